/*
 * Tests of the app's start: the splash, the phone-state permission request, the login forms that
 * each user-control setting brings, which tiles a user gets, the action bar menu and the screen or
 * dialog each tile opens. Each test starts an ErpServer. parametros writes the settings row and
 * loads it, and aposSplash or iniciado drives the splash into Main. The teardown waits for the
 * replication Main started, runs the looper, stops the server, logs out and resets the parameters
 * it changed. idle, mensagem and responde are shared with PedidoVendaViewTest.
 */
package br.com.syrotix.gourmet.view;

import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.idle;
import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.mensagem;
import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.responde;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.geral.Tipos;
import futura.android.replicador.br.controle.ReplicadorManager;
import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.controle.GenericModelPendingActivityController;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.ParametrosTipos.ControlaUsuarioTipo;
import melbeTec.model.geral.ParametrosTipos.TemaTipo;
import melbeTec.view.CaixaFechamentoActivity;
import melbeTec.view.CaixaMovimentoActivity;

/** The app as it starts: the splash, then the home screen, with the server replacement running. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Order of the digits ativos writes: "0000001100" means only finished orders and join tables
     * are enabled, and "1100001100" adds table and tab.
     */
    private static final int[] BLOCOS = {R.id.Main_lyMesa, R.id.Main_lyComanda, R.id.Main_lyBalcao, R.id.Main_lyDelivery,
            R.id.Main_lyCliente, R.id.Main_lyCardapio, R.id.Main_lyPedidosFinalizados, R.id.Main_lyJuntarMesa,
            R.id.Main_lyCaixaMovimento, R.id.Main_lyCaixaFechamento};
    private ErpServer servidor;
    /**
     * The Main under test; aposSplash sets it, and the rotation test replaces it with the
     * recreated one.
     */
    private Main main;

    @Before
    public void iniciaServidor() throws Exception {
        servidor = new ErpServer(0);
    }

    @After
    public void paraServidor() throws InterruptedException {
        // The replication and terminal check Main started end within this test, not in the next one.
        ReplicacaoViewTest.aguardaReplicacao();
        shadowOf(Looper.getMainLooper()).idle();
        servidor.stop();
        ControleAcesso.getInstance().logout();
        Parametros.getInstace().setControla_usuarioInteger(0);
        Parametros.getInstace().setPedidoBaixaUtiliza(false);
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
    }

    /** The parameters as the settings screen stores them, with the server replacement's port, and the company and price table they name. */
    private void parametros(ControlaUsuarioTipo usuario, boolean caixa, TemaTipo tema) throws Exception {
        // The port must point at the server before receiving the company and price table that the
        // row names.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas("cadastro", "tabela_preco");
        // The register flag caixa sets settlement, register control and operator change together;
        // the register number 3 gives Main's title "Caixa 3". User control and theme are stored as
        // ordinals.
        BaseDados.getInstance().getDb().execSQL("insert or replace into parametros(_id, fk_empresa, fk_tabela_preco, casas_decimais,"
                + " servidor_porta, controla_usuario, tema, pedido_baixa_utiliza, pedido_baixa_tipo, pedido_baixa_nro_caixa, controle_caixa,"
                + " controle_troca_operador) values (1, 1, 1, 2, ?, ?, ?, ?, ?, 3, ?, ?)", new Object[]{servidor.getPorta(), usuario.ordinal(),
                tema.ordinal(), caixa ? "S" : "N", Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA.ordinal(), caixa ? "S" : "N", caixa ? "S" : "N"});
        ParametrosDB.getInstance().LoadParametros(RuntimeEnvironment.getApplication());
    }

    /** The home screen that the splash opens, the looper run past its 2 s. */
    private ActivityController<Main> aposSplash(Intent extra) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Main is started 2 s after the splash, so the looper is advanced by exactly that.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent aberta = shadowOf(splash).getNextStartedActivity();
        // The given extras, such as a pending screen, are added to the splash's intent before Main
        // is built.
        ActivityController<Main> controlador = Robolectric.buildActivity(Main.class, aberta.putExtras(extra));
        main = controlador.setup().get();
        return controlador;
    }

    /** Main started on a device whose user granted the permissions before. */
    private ActivityController<Main> iniciado(Intent extra) {
        // With the permission already granted, Main does not wait on the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return aposSplash(extra);
    }

    /** Home and back: Main resumes and, once it has received the parameters, checks the login again. */
    private static void homeEVolta(ActivityController<Main> controlador) throws InterruptedException {
        // A full pause-to-resume pass, as the home button and a return make.
        controlador.pause().stop().restart().resume();
        ReplicacaoViewTest.aguarda("ParametrosGourmetDB");
        idle();
    }

    /** How many login dialogs are showing. */
    private static long logins() {
        // Counts login forms of both kinds: the password form titled "Login" and the user list
        // titled "Escolha o usuário".
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog
                && String.valueOf(shadowOf((AlertDialog) d).getTitle()).matches("Login|Escolha o usuário")).count();
    }

    /**
     * The licence check's message after each login (no device holds a seat on the replacement): Back leaves
     * it, and the screens under it are driven as before.
     */
    private static AlertDialog terminalNaoAutorizado() throws InterruptedException {
        // Back leaves this dialog showing, as the assertion checks.
        AlertDialog terminal = dialogo("Terminal não autorizado");
        terminal.onBackPressed();
        idle();
        assertTrue(terminal.isShowing());
        return terminal;
    }

    private static AlertDialog dialogo(String titulo) throws InterruptedException {
        // Runs the looper, then polls until the latest dialog is showing with the given title.
        idle();
        Espera.ate(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && titulo.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void entra(AlertDialog login, String usuario, String senha) {
        ((TextView) login.findViewById(R.id.LoginDialog_edtUsuario)).setText(usuario);
        ((TextView) login.findViewById(R.id.LoginDialog_edtSenha)).setText(senha);
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Which tiles are enabled, in BLOCOS' order: 1 on, 0 off. */
    private String ativos() {
        StringBuilder ativos = new StringBuilder();
        for (int bloco : BLOCOS) {
            ativos.append(main.findViewById(bloco).isEnabled() ? 1 : 0);
        }
        return ativos.toString();
    }

    private String usuario() {
        // null when the user card is hidden, that is, when no one is logged in.
        return main.findViewById(R.id.Main_cvUser).getVisibility() == View.VISIBLE
                ? ((TextView) main.findViewById(R.id.Main_tvUser)).getText().toString() : null;
    }

    /** The next screen that Main opened, in order (the permission request is not a screen); null when none. */
    private String aberta() {
        Intent aberta;
        // Intents without a component, such as the permission request, are skipped.
        do {
            aberta = shadowOf(main).getNextStartedActivity();
        } while (aberta != null && aberta.getComponent() == null);
        return aberta == null ? null : aberta.getComponent().getClassName();
    }

    @Test
    public void theSplashIsTintedByTheStoredThemeThenOpensMain() throws Exception {
        parametros(ControlaUsuarioTipo.NAO, false, TemaTipo.FUTURA_RED);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(splash.getColor(R.color.futura_red_color_primary),
                ((ColorDrawable) splash.findViewById(R.id.activity_splash_layout).getBackground()).getColor());
        // At 1.9 s nothing has started; 0.1 s more starts Main and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Answers Main's permission request as the device's user does. */
    private void permite(ActivityController<Main> controlador, int resultado) {
        ShadowActivity.PermissionsRequest pedido = shadowOf(main).getLastRequestedPermission();
        assertEquals("[android.permission.READ_PHONE_STATE]", Arrays.toString(pedido.requestedPermissions));
        // The activity is paused around the answer, as the system's permission dialog pauses it.
        controlador.pause();
        main.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, new int[]{resultado});
        controlador.resume();
    }

    @Test
    public void aRefusedPermissionClosesMainAndWithNoParametersMainOpensTheSettings() {
        // A refusal shows the message and opens nothing; dismissing the message finishes Main.
        permite(aposSplash(new Intent()), PackageManager.PERMISSION_DENIED);
        assertEquals("É necessário conceder as permissões solicitadas para utilizar o aplicativo.", mensagem());
        assertNull(aberta());
        responde(null);
        assertTrue(main.isFinishing());

        // A grant with no stored parameters opens the settings.
        permite(aposSplash(new Intent()), PackageManager.PERMISSION_GRANTED);
        assertEquals(ParametrosView.class.getName(), aberta());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aControlledUserLogsInSeesTheirTilesAndSairAsksAgainUnlessTheirRegisterIsOpen() throws Exception {
        parametros(ControlaUsuarioTipo.SIM, true, TemaTipo.FUTURA_BLUE);
        ActivityController<Main> controlador = iniciado(new Intent());
        AlertDialog login = dialogo("Login");
        // Going home and back while the form shows must not add a second login form.
        homeEVolta(controlador);
        assertEquals(1, logins());
        // Login needs the user-module rows, so the test waits until replication has stored all 14.
        Espera.ate(() -> DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "sys_usuario_modulo") == 14);
        entra(login, "garcom", "999");
        // A wrong password shows a message and leaves the form open, with only finished orders and
        // join tables enabled.
        assertEquals("Usuário ou senha inválidos.", mensagem());
        responde(null);
        assertTrue(login.isShowing());
        assertEquals("0000001100", ativos());
        entra(login, "garcom", "1111");
        assertEquals(0, logins());
        assertEquals("GARCOM", usuario());
        assertEquals("1100001100", ativos());
        terminalNaoAutorizado();
        assertEquals("Gourmet Mobile - Caixa 3", main.getTitle().toString());
        // Settings and replication are hidden for this user; update and logout show.
        assertEquals("[false, false, true, true]", menu());

        shadowOf(main).clickMenuItem(R.id.menu_Logout);
        assertNull(ControleAcesso.getInstance().getUser_current());
        login = dialogo("Login");
        // The neutral button switches to code entry, and the code logs in the manager, who gets
        // every tile.
        login.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ((TextView) login.findViewById(R.id.LoginDialog_edtCodigo)).setText("9090");
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("GERENTE", usuario());
        assertEquals("1111111111", ativos());

        // Opening a register as the manager blocks the next logout until that register is closed.
        main.findViewById(R.id.Main_lyMesa).performClick();
        ((TextView) shadowOf(dialogo("Abertura de caixa")).getView()).setText("100,00");
        responde(null);
        dialogo("Mesa").dismiss();
        shadowOf(main).clickMenuItem(R.id.menu_Logout);
        assertEquals("Há um caixa aberto por este usuário. Feche o caixa antes de trocar de operador.", mensagem());
        assertEquals("GERENTE", ControleAcesso.getInstance().getUser_current().getNome());
    }

    @Test
    public void theMenuOpensSettingsAndReplicationAndChecksForAnUpdate() throws Exception {
        parametros(ControlaUsuarioTipo.NAO, false, TemaTipo.FUTURA_BLUE);
        iniciado(new Intent());
        AlertDialog terminal = terminalNaoAutorizado();
        // Without user control logout is absent, so the menu reports three items.
        assertEquals("[true, true, true]", menu());
        shadowOf(main).clickMenuItem(R.id.menu_configuracoes);
        assertEquals(ParametrosView.class.getName(), aberta());
        shadowOf(main).clickMenuItem(R.id.menu_replicacao);
        assertEquals(ReplicacaoView.class.getName(), aberta());
        shadowOf(main).clickMenuItem(R.id.menu_atualizacao);
        Espera.ate(() -> "O aplicativo está atualizado.".equals(mensagem()));
        // The terminal dialog's positive button closes the app.
        terminal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    /** Which of settings, replication, update and logout the action bar's menu shows (null: not there). */
    private String menu() {
        // A fresh menu is filled on each call; missing items are skipped, so the list's length
        // shows which items exist.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        ArrayList<Boolean> visiveis = new ArrayList<>();
        for (int item : new int[]{R.id.menu_configuracoes, R.id.menu_replicacao, R.id.menu_atualizacao, R.id.menu_Logout}) {
            if (menu.findItem(item) != null) {
                visiveis.add(menu.findItem(item).isVisible());
            }
        }
        return visiveis.toString();
    }

    /** Taps the tile, and types the number when it asks for one. */
    private void toca(int bloco, String titulo, String numero) throws InterruptedException {
        main.findViewById(bloco).performClick();
        if (titulo != null) {
            dialogo(titulo);
            responde(numero);
        }
    }

    @Test
    public void eachTileOpensItsScreenTheOrderOnesAfterTheNumber() throws Exception {
        parametros(ControlaUsuarioTipo.NAO, true, TemaTipo.FUTURA_BLUE);
        iniciado(new Intent());
        terminalNaoAutorizado();
        // The table tile needs the tables, so the test waits for all 8.
        Espera.ate(() -> DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "mesa") == 8);
        // With the register flag on, the first order tile asks to open a register first.
        toca(R.id.Main_lyMesa, "Abertura de caixa", "100,00");
        // Users aren't controlled: the default user, id 0, who is not in sys_usuario, so the register keeps no user.
        assertEquals(0, (int) ControleAcesso.getInstance().getUser_current().getId());
        assertEquals(1, DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "caixa", "fk_abertura_usuario is null"));
        dialogo("Mesa");
        // An empty number is refused with a message, and dismissing it opens no screen.
        responde(null);
        assertEquals("Erro:Informe o número!", mensagem());
        responde(null);
        assertNull(aberta());
        toca(R.id.Main_lyMesa, "Mesa", "4");
        toca(R.id.Main_lyComanda, "Comanda", "12");
        toca(R.id.Main_lyBalcao, "Balcão", "3");
        // Table, tab and counter each start the order screen, in tapping order.
        for (int i = 0; i < 3; i++) {
            assertEquals(PedidoVendaView.class.getName(), aberta());
        }
        // Delivery shows its client dialog instead of starting a screen.
        toca(R.id.Main_lyDelivery, null, null);
        assertTrue(dialogo("Delivery").isShowing());
        Object[][] telas = {{R.id.Main_lyCliente, ClientesConsultaView.class}, {R.id.Main_lyCardapio, CardapioView.class},
                {R.id.Main_lyPedidosFinalizados, PedidoVendaConsultaView.class}, {R.id.Main_lyJuntarMesa, JuntarMesaView.class},
                {R.id.Main_lyCaixaMovimento, CaixaMovimentoActivity.class}, {R.id.Main_lyCaixaFechamento, CaixaFechamentoActivity.class}};
        for (Object[] tela : telas) {
            toca((Integer) tela[0], null, null);
            assertEquals(((Class<?>) tela[1]).getName(), aberta());
        }
    }

    @Test
    public void withoutPasswordsTheUserPicksTheirNameAndThePendingScreenOpensForItsModuleOnly() throws Exception {
        parametros(ControlaUsuarioTipo.SIM_SEM_VALIDACAO, false, TemaTipo.FUTURA_BLUE);
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas("sys_usuario", "sys_modulo", "sys_usuario_modulo");
        // A user with no modules, placed first in the list, so the choice is refused and the list
        // stays.
        BaseDados.getInstance().getDb().execSQL("insert into sys_usuario(_id, nome) values (3, 'CAIXA')");
        iniciado(new Intent().putExtra(GenericModelPendingActivityController.EXTRA_ACTIVITY, CardapioView.class.getName()));
        AlertDialog lista = dialogo("Escolha o usuário");
        shadowOf(lista.getListView()).performItemClick(0);
        assertEquals("O usuário CAIXA não tem acesso a este módulo.", mensagem());
        responde(null);
        assertTrue(lista.isShowing());
        // The second user logs in but has no access to the pending menu screen, so nothing opens.
        shadowOf(lista.getListView()).performItemClick(1);
        assertEquals("GARCOM", usuario());
        assertEquals("Acesso negado: o usuário não tem permissão para abrir esta tela.", mensagem());
        responde(null);
        terminalNaoAutorizado();
        assertNull(aberta());

        shadowOf(main).clickMenuItem(R.id.menu_Logout);
        lista = dialogo("Escolha o usuário");
        // Back does not close the list, and with no one logged in only two tiles are enabled.
        lista.onBackPressed();
        assertTrue(lista.isShowing());
        assertNull(usuario());
        assertEquals("0000001100", ativos());
        // The third user has access, so the pending screen opens right after login.
        shadowOf(lista.getListView()).performItemClick(2);
        assertEquals("GERENTE", usuario());
        assertEquals(CardapioView.class.getName(), aberta());
    }

    @Test
    public void aNoPasswordListOpenedBeforeTheUsersArriveShowsThemWhenTheReplicationEndsOnTheTurnedMainAndAResumeOpensNoOther() throws Exception {
        parametros(ControlaUsuarioTipo.SIM_SEM_VALIDACAO, false, TemaTipo.FUTURA_BLUE);
        ActivityController<Main> controlador = iniciado(new Intent());
        // The users haven't arrived yet, so the first list is empty.
        assertEquals(0, dialogo("Escolha o usuário").getListView().getCount());
        // Turned while the replication runs: the Main destroyed leaves no list when it ends, the new one shows its own.
        main = controlador.recreate().get();
        homeEVolta(controlador);
        ReplicacaoViewTest.aguardaReplicacao();
        idle();
        assertEquals(1, logins());
        AlertDialog lista = dialogo("Escolha o usuário");
        // After replication the new Main shows a single list, holding the two replicated users.
        assertEquals(2, lista.getListView().getCount());
        shadowOf(lista.getListView()).performItemClick(0);
        assertEquals("GARCOM", usuario());
        assertEquals(0, logins());
    }
}
