/*
 * Robolectric tests of the settings screens: the section list and its search, the general
 * parameters screen and the order settlement screen. Each screen is checked through what it writes
 * to the local parametros table and what it shows when opened again. Before each test the app's
 * start-up runs as in ParametrosTest. After each test every recorded screen's lifecycle is ended,
 * any server is stopped, and the Parametros singleton and the development flag are set back to
 * fixed values, because they outlive a single test. Tests that replicate start an ErpServer on
 * port 0 and point the device configuration at the port it reports.
 */
package br.com.syrotix.gourmet.fragment.parametros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.view.ParametrosView;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.controle.ReplicadorManager;
import futura.android.geral.Tipos;
import futura.android.util.br.FuncoesUteis;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.ParametrosTest;

@RunWith(RobolectricTestRunner.class)
public class ParametrosScreensTest {
    /**
     * Controllers of every activity a test opened, walked by the teardown to end each lifecycle; a
     * screen built with Robolectric.buildActivity outside abre must be added here by hand, as the
     * search test and baixaDePedido do.
     */
    private final List<ActivityController<?>> telas = new ArrayList<>();
    /**
     * Set only by the tests that replicate; it stays null in the others, which is why the teardown
     * checks it before stopping.
     */
    private ErpServer servidor;

    /**
     * setup takes the activity through create, start and resume; the controller is recorded for
     * teardown and the live activity is returned.
     */
    private <T extends Activity> T abre(Class<T> classe) {
        ActivityController<T> controller = Robolectric.buildActivity(classe).setup();
        telas.add(controller);
        return controller.get();
    }

    /**
     * Gives these screens the same database and parameters that ParametrosTest's start-up leaves.
     */
    @Before
    public void comoOAplicativoInicia() throws Exception {
        new ParametrosTest().comoOAplicativoInicia();
    }

    /**
     * Screens are ended first, then the server is stopped. Each parameter a test below can change
     * goes back to a fixed value: 2 decimals, grouping off, user control 0, no server
     * configuration, settlement off with type 0, no mobile configuration and port 8080. Without
     * this the singleton would carry one test's values into the next.
     */
    @After
    public void fechaEVoltaAosPadroes() {
        for (ActivityController<?> tela : telas) {
            tela.pause().stop().destroy();
        }
        if (servidor != null) {
            servidor.stop();
        }
        Parametros parametros = Parametros.getInstace();
        parametros.setCasasDecimais(2);
        parametros.setAgrupamentoProduto(false);
        parametros.setControla_usuarioInteger(0);
        parametros.setUsaConfigServidor(false);
        parametros.setPedidoBaixaUtiliza(false);
        parametros.setTipoPedidoBaixaInteger(0);
        parametros.getInstanceDispositivo().setConfiguracaoMobileInteger(null);
        parametros.getInstanceDispositivo().setServidorPorta(8080);
        FuncoesUteis.setVersaoDesenvolvimento(false);
    }


    /**
     * Runs the field's focus listener as if focus had left it, because setText alone does not run
     * it and the screens validate on focus loss; a field with no listener would throw here.
     */
    private static void perdeFoco(TextView campo) {
        campo.getOnFocusChangeListener().onFocusChange(campo, false);
    }

    @Test
    public void theSettingsListTheirSectionsAndASearchOpensTheSectionOfAnEntry() {
        ParametrosView tela = abre(ParametrosView.class);
        ListView secoes = tela.findViewById(R.id.ParametrosView_lvSecoes);
        // Two sections: position 0 starts ParametrosGeralFrag and position 1
        // ParametrosBaixaPedidoFrag, as the click below and baixaDePedido show.
        assertEquals(2, secoes.getAdapter().getCount());

        ((TextView) tela.findViewById(R.id.ConfiguracaoFrag_edPesquisa)).setText("caixa");
        RecyclerView itens = tela.findViewById(R.id.ConfiguracaoConsultaFrag_rvItens);
        // The RecyclerView is in no window, so it is measured and laid out by hand in a 1000 by
        // 2000 box; without this it has no child views for getChildAt.
        itens.measure(0, 0);
        itens.layout(0, 0, 1000, 2000);
        assertEquals(4, itens.getAdapter().getItemCount());
        assertEquals("Número do caixa", ((TextView) itens.getChildAt(1).findViewById(R.id.ConfigConsultaItem_tvTitulo)).getText().toString());

        // Tapping an entry starts its section with the field's view id in the "Component" extra
        // and finishes the settings list.
        itens.getChildAt(1).findViewById(R.id.ConfItem_lyContent).performClick();
        Intent aberta = shadowOf(tela).getNextStartedActivity();
        assertEquals(ParametrosBaixaPedidoFrag.class.getName(), aberta.getComponent().getClassName());
        assertEquals(R.id.ParametrosBaixaPedidoFrag_edPedidoBaixaNroCaixa, aberta.getIntExtra("Component", 0));
        assertTrue(tela.isFinishing());

        ((TextView) tela.findViewById(R.id.ConfiguracaoFrag_edPesquisa)).setText("quantidade");
        // The search text changed, so the rows are laid out again before child 1 is read.
        itens.measure(0, 0);
        itens.layout(0, 0, 1000, 2000);
        assertEquals("Casas decimais da quantidade", ((TextView) itens.getChildAt(1).findViewById(R.id.ConfigConsultaItem_tvTitulo)).getText().toString());
        itens.getChildAt(1).findViewById(R.id.ConfItem_lyContent).performClick();
        aberta = shadowOf(tela).getNextStartedActivity();
        // Built from the started intent so the section can read the "Component" extra; the looper
        // is run so queued main-thread work is done before the field's focus is checked.
        ActivityController<ParametrosGeralFrag> secao = Robolectric.buildActivity(ParametrosGeralFrag.class, aberta).setup();
        telas.add(secao);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(secao.get().findViewById(R.id.ParametrosGeralFrag_edCasasDecimaisQuantidade).isFocused());

        // The list is already finishing after the earlier tap, yet a tap on section 0 still starts
        // ParametrosGeralFrag.
        secoes.performItemClick(null, 0, 0);
        assertEquals(ParametrosGeralFrag.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void generalParametersAreStoredOnBackAndShownAgain() {
        ParametrosGeralFrag tela = abre(ParametrosGeralFrag.class);
        EditText casas = tela.findViewById(R.id.ParametrosGeralFrag_edCasasDecimais);
        // The screen opens with 2, the value the teardown restores.
        assertEquals("2", casas.getText().toString());
        // A non-numeric value is rejected when focus leaves, with the error on the field itself; a
        // valid value then clears it.
        casas.setText("dois");
        perdeFoco(casas);
        assertEquals("Informe um número inteiro.", casas.getError().toString());
        casas.setText("3");
        perdeFoco(casas);
        assertEquals(null, casas.getError());
        ((CheckBox) tela.findViewById(R.id.ParametrosGeralFrag_chkAgrupamentoProduto)).performClick();
        ((Spinner) tela.findViewById(R.id.ParametrosGeralFrag_spLoginObrigatorio)).setSelection(1);
        // Runs the spinner's selection handling, which is queued on the main looper, before Back
        // saves.
        shadowOf(Looper.getMainLooper()).idle();
        // Back stores the screen: casas_decimais 3, controla_usuario 1 from spinner position 1,
        // and agrupamento_produto "S" from the ticked box.
        tela.onBackPressed();
        assertTrue(tela.isFinishing());
        assertEquals("3", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "casas_decimais", null));
        assertEquals("1", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "controla_usuario", null));
        assertEquals("S", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "agrupamento_produto", null));

        // The value in memory is set back to 2, so the 3 shown on reopening comes from the stored
        // row and not from the singleton.
        Parametros.getInstace().setCasasDecimais(2);
        ParametrosGeralFrag denovo = abre(ParametrosGeralFrag.class);
        assertEquals("3", ((EditText) denovo.findViewById(R.id.ParametrosGeralFrag_edCasasDecimais)).getText().toString());
        assertEquals(1, ((Spinner) denovo.findViewById(R.id.ParametrosGeralFrag_spLoginObrigatorio)).getSelectedItemPosition());
        assertTrue(((CheckBox) denovo.findViewById(R.id.ParametrosGeralFrag_chkAgrupamentoProduto)).isChecked());

        TextView build = denovo.findViewById(R.id.ParametrosGeralFrag_tvBuild);
        TextView desenvolvimento = denovo.findViewById(R.id.ParametrosGeralFrag_tvDesenvolvimernto);
        // Nine taps on the build label leave the development marker empty; the tenth shows
        // "[TESTE]". The teardown turns development mode off again.
        for (int i = 0; i < 9; i++) {
            build.performClick();
        }
        assertEquals("", desenvolvimento.getText().toString());
        build.performClick();
        assertEquals("[TESTE]", desenvolvimento.getText().toString());
    }

    @Test
    public void afterAWipeTheSettingsSaveBeforeTheTablesComeBackWhoseReferencesThenHold() throws Exception {
        servidor = new ErpServer(0);
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        // Receives only the company and price table rows, so the parametros row below can name
        // fk_empresa 1 and fk_tabela_preco 1.
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas("cadastro", "tabela_preco");
        BaseDados.getInstance().getDb().execSQL("insert or replace into parametros(_id, fk_empresa, fk_tabela_preco, casas_decimais, servidor_porta)"
                + " values (1, 1, 1, 2, ?)", new Object[]{servidor.getPorta()});
        // Wipes the app data, so the rows those references point at are gone when the screen
        // saves.
        FuncoesUteis.limparDadosApp();

        ParametrosGeralFrag tela = abre(ParametrosGeralFrag.class);
        EditText casas = tela.findViewById(R.id.ParametrosGeralFrag_edCasasDecimais);
        casas.setText("3");
        perdeFoco(casas);
        // Saving still succeeds without the referenced rows: casas_decimais 3 is stored.
        tela.onBackPressed();
        assertTrue(tela.isFinishing());
        assertEquals("3", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "casas_decimais", null));

        // Receiving every table the constants list brings the company and price table back, and
        // fk_empresa is still 1.
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas(BaseDados.getInstance().getConstantes().TabelasAReceber());
        assertEquals("1", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "fk_empresa", null));
        try (Cursor falhas = BaseDados.getInstance().select("select 1 from pragma_foreign_key_check(?)", new String[]{"parametros"})) {
            assertFalse(falhas.moveToFirst());
        }
    }

    @Test
    public void usingTheServerConfigurationDisablesTheFieldsAndTakesItFromTheServer() throws Exception {
        servidor = new ErpServer(0);
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        ParametrosGeralFrag tela = abre(ParametrosGeralFrag.class);
        CheckBox usaServidor = tela.findViewById(R.id.ParametrosGeralFrag_chkUtilizaConfigServidor);
        // The local fields are editable before the box is ticked.
        assertTrue(tela.findViewById(R.id.ParametrosGeralFrag_chkMultiEmpresa).isEnabled());

        // Ticking the box disables the local fields at once and asks the server for its mobile
        // configurations. The choice dialog comes later, so Espera.ate polls for it.
        usaServidor.performClick();
        assertFalse(tela.findViewById(R.id.ParametrosGeralFrag_chkMultiEmpresa).isEnabled());
        assertFalse(tela.findViewById(R.id.ParametrosGeralFrag_edCasasDecimais).isEnabled());
        Espera.ate(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog escolha = ShadowAlertDialog.getLatestAlertDialog();
        // The server offers two configurations, and item 1 is "SALAO".
        assertEquals(2, escolha.getListView().getAdapter().getCount());
        assertEquals("SALAO", escolha.getListView().getAdapter().getItem(1).toString());
        shadowOf(escolha).clickOnItem(1);
        // Runs the choice's handler; the chosen name then shows in the configuration label, now
        // visible.
        shadowOf(Looper.getMainLooper()).idle();

        TextView configuracao = tela.findViewById(R.id.ParametrosGeralFrag_tvCfgMobile);
        assertEquals(TextView.VISIBLE, configuracao.getVisibility());
        assertEquals("SALAO", configuracao.getText().toString());
    }

    @Test
    public void settlementFieldsFollowTheSettlementTypeChosen() {
        ParametrosBaixaPedidoFrag tela = abre(ParametrosBaixaPedidoFrag.class);
        ((CheckBox) tela.findViewById(R.id.ParametrosBaixaPedidoFrag_chkPedidoBaixaUtiliza)).performClick();
        assertTrue(tela.findViewById(R.id.ParametrosBaixaPedidoFrag_edPedidoBaixaNroCaixa).isEnabled());
        assertFalse(tela.findViewById(R.id.ParametrosBaixaPedidoFrag_chkTrocaOperador).isEnabled());
        assertFalse(tela.findViewById(R.id.ParametrosBaixaPedidoFrag_chkControlaCaixa).isEnabled());

        ((Spinner) tela.findViewById(R.id.ParametrosBaixaPedidoFrag_spPedidoBaixaTipo)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tela.findViewById(R.id.ParametrosBaixaPedidoFrag_edPedidoBaixaNroCaixa).isEnabled());
        assertTrue(tela.findViewById(R.id.ParametrosBaixaPedidoFrag_chkTrocaOperador).isEnabled());
        assertTrue(tela.findViewById(R.id.ParametrosBaixaPedidoFrag_chkControlaCaixa).isEnabled());
    }

    /** "Baixa de pedido" opened from the settings' sections as the user opens it, left with back. */
    private ParametrosBaixaPedidoFrag baixaDePedido(ParametrosView lista) {
        ((ListView) lista.findViewById(R.id.ParametrosView_lvSecoes)).performItemClick(null, 1, 1);
        // Each call builds a new instance of the section from the intent the list started and
        // records it for teardown. The list stays open and keeps starting sections.
        ActivityController<ParametrosBaixaPedidoFrag> secao = Robolectric.buildActivity(ParametrosBaixaPedidoFrag.class, shadowOf(lista).getNextStartedActivity()).setup();
        telas.add(secao);
        shadowOf(Looper.getMainLooper()).idle();
        return secao.get();
    }

    @Test
    public void aStoredTypeTheSpinnerDoesNotListIsKeptUntilAnotherIsPicked() {
        // The stored type's ordinal is 2, which is what the first Back writes although the spinner
        // was never touched.
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA_MULTIDIAS.ordinal());
        ParametrosView lista = abre(ParametrosView.class);
        baixaDePedido(lista).onBackPressed();
        assertEquals("2", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "pedido_baixa_tipo", null));

        // Picking spinner position 1 and going back replaces the kept 2 with 1.
        ParametrosBaixaPedidoFrag tela = baixaDePedido(lista);
        ((Spinner) tela.findViewById(R.id.ParametrosBaixaPedidoFrag_spPedidoBaixaTipo)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        tela.onBackPressed();
        assertEquals("1", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "pedido_baixa_tipo", null));
    }
}
