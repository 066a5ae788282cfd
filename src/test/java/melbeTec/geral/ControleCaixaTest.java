/*
 * Robolectric tests of the cash register control around order taking. They cover opening a
 * register through a dialog, orders and a withdrawal shown as movements, closing with totals, a
 * blocked operator change and the switched-off case. Before each test, a company row, a price
 * table and parameters row 1 are seeded and loaded. Then the flags that make the check demand a
 * register with number 3 are set. After each test those flags are reset and the user is logged
 * out, because Parametros and ControleAcesso are singletons shared between tests. Helpers drive
 * the dialogs through the main looper and append each listener outcome to resultados in call
 * order.
 */
package melbeTec.geral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Map;

import br.com.syrotix.genericmodel.R;
import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ControlePedidoParametros;
import br.com.syrotix.gourmet.view.PedidoVendaView;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.geral.Tipos;
import futura.android.replicador.br.controle.ReplicadorManager;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.model.geral.Parametros;
import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.model.pedido.CaixaItem;
import melbeTec.model.pedido.Pedido.GourmetTipo;
import melbeTec.view.CaixaFechamentoActivity;
import melbeTec.view.CaixaMovimentoActivity;

@RunWith(RobolectricTestRunner.class)
public class ControleCaixaTest {
    private Activity main;
    private final ArrayList<String> resultados = new ArrayList<>();

    @Before
    public void controlaCaixa() {
        // A bare, set-up Activity hosts the dialogs and starts the register screens, whose intents
        // the tests read back through its shadow.
        main = Robolectric.buildActivity(Activity.class).setup().get();
        BaseDados.getInstance().getDb().execSQL("insert into cadastro(_id, data_cadastro) values (1, '2026-01-01')");
        BaseDados.getInstance().getDb().execSQL("insert into tabela_preco(_id) values (1)");
        // insert or replace keeps this working if row 1 already exists; fk_tabela_preco points at
        // the price table inserted just above.
        BaseDados.getInstance().getDb().execSQL("insert or replace into parametros(_id, fk_empresa, fk_tabela_preco, casas_decimais) values (1, 1, 1, 2)");
        // The stored row is loaded first, so the setters below win over whatever it holds.
        ParametrosDB.getInstance().LoadParametros(main);
        BaseDados.getInstance().setReplicacao(true);
        Parametros.getInstace().setPedidoBaixaUtiliza(true);
        // The type is passed as its enum ordinal, so reordering that enum changes which type this
        // selects.
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA.ordinal());
        Parametros.getInstace().setPedidoBaixaNroCaixa(3);
        Parametros.getInstace().setControleCaixa(true);
        Parametros.getInstace().setControleTrocaOperador(true);
    }

    @After
    public void voltaAosPadroes() {
        Parametros.getInstace().setPedidoBaixaUtiliza(false);
        Parametros.getInstace().setTipoPedidoBaixaInteger(0);
        Parametros.getInstace().setPedidoBaixaNroCaixa(0);
        Parametros.getInstace().setControleCaixa(false);
        Parametros.getInstace().setControleTrocaOperador(false);
        ControleAcesso.getInstance().logout();
    }

    /** The check of Main's order tiles, with a listener that notes how it ended. */
    private void verificaCaixa() {
        // Outcomes are appended, so tests read them by position: index 0 is the first check's
        // outcome.
        ControleCaixa.execute(main, new ControleCaixa.Listener() {
            public void onSucesso() {
                resultados.add("ok");
            }

            public void onErro(Exception pException) {
                resultados.add(pException.getMessage());
            }
        });
    }

    private static AlertDialog dialogo() {
        // Running queued main-looper work first lets a dialog posted by the check appear before
        // the latest one is read; the result is null when none was shown.
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void clica(AlertDialog dialogo, int botao) {
        dialogo.getButton(botao).performClick();
        // Idling after the click lets the button's handler and any follow-up dialog run before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private void abreComCem() {
        verificaCaixa();
        AlertDialog abertura = dialogo();
        ((EditText) shadowOf(abertura).getView()).setText("100,00");
        clica(abertura, DialogInterface.BUTTON_POSITIVE);
    }

    /** The open register becomes a daily one left open since yesterday. */
    private static void abertoOntem() {
        // datetime with '-1 day' moves every caixa row's opening back one day, and log = 0 resets
        // that column, which the closing test later expects to read 1.
        BaseDados.getInstance().getDb().execSQL("update caixa set abertura_data_hora = datetime(abertura_data_hora, '-1 day'), log = 0");
    }

    /** Two counter orders, a drink and a dish, finalized on the order screen as a waiter does it. */
    private void doisPedidos() throws Exception {
        // The server's actual port is read back and written into the device parameters, so the
        // replication below reaches this server.
        ErpServer servidor = new ErpServer(0);
        try {
            Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
            // Products, their groups and their prices are received before any order is opened, so
            // the order screen has lists to click.
            ReplicadorManager.getInstance(main).receberTabelas("produto_tamanho", "produto_grupo", "produto_subgrupo", "produto", "produto_preco");
            for (int grupo = 0; grupo < 2; grupo++) {
                // The loop index chooses the group: order 0 takes the first product of group 0,
                // and order 1 the first product of group 1.
                ControlePedido.getInstance().Abrir(main, new ControlePedidoParametros(GourmetTipo.VENDA_DIRETA, null, null, "" + grupo, null));
                // Abrir starts the order screen for a result; its intent is taken from the main
                // activity's shadow to build that screen.
                PedidoVendaView tela = Robolectric.buildActivity(PedidoVendaView.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
                shadowOf((ListView) tela.findViewById(br.com.syrotix.gourmet.R.id.PedVendaProdutosFrag_lvGrupos)).performItemClick(grupo);
                shadowOf((ListView) tela.findViewById(br.com.syrotix.gourmet.R.id.PedVendaProdutosFrag_lvProdutos)).performItemClick(0);
                tela.BaixarPedido();
                // The loop waits for RESULT_OK after BaixarPedido before opening the next order.
                Espera.ate(() -> shadowOf(tela).getResultCode() == Activity.RESULT_OK);
            }
        } finally {
            servidor.stop();
            // The finally block puts the port back to 8080, so later tests do not point at a
            // stopped server.
            Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
        }
    }

    private static ArrayList<String> linhas(Activity tela, int lista) {
        ListAdapter adapter = ((ListView) tela.findViewById(lista)).getAdapter();
        ArrayList<String> linhas = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is a Map of the row's columns; the toString of its values gives
            // one searchable string per row, holding both the description and the formatted
            // amount.
            Map<?, ?> linha = (Map<?, ?>) adapter.getItem(i);
            linhas.add(linha.values().toString());
        }
        return linhas;
    }

    @Test
    public void theOrderCheckOffersToOpenTheRegisterAndARefusalIsAnError() {
        verificaCaixa();
        // Refusing the opening dialog reports the error through onErro, which lands at index 0.
        clica(dialogo(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("O caixa não foi aberto.", resultados.get(0));

        abreComCem();
        assertEquals("ok", resultados.get(1));
        // The amount typed as 100,00 becomes a caixa_item of register 1 with value 100.
        assertEquals("100", BaseDados.getInstance().getLoockup("1", "caixa_item", "fk_caixa", "valor", null));
        // Main's title: the terminal's code, which is the register number of the parameters
        assertEquals("3", BaseDados.getInstance().getLoockup(String.valueOf(ControleCaixa.getConfig().getTerminalId()), "TERMINAL", "_ID", "COD_TERMINAL", ""));

        // Resetting the shadow lets the assertNull below prove that the second check showed no
        // dialog at all.
        ShadowAlertDialog.reset();
        verificaCaixa();
        assertEquals("ok", resultados.get(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once the open register dates from yesterday, the check offers a new opening instead of
        // passing.
        abertoOntem();
        verificaCaixa();
        assertEquals("Abertura de caixa", shadowOf(dialogo()).getTitle().toString());
    }

    @Test
    public void ordersAndAWithdrawalShowInTheMovementsAndAZeroAmountIsRefused() throws Exception {
        abreComCem();
        doisPedidos();
        // The movements screen starts only if the register check succeeds.
        ControleCaixa.execute(main, new ControleCaixa.Listener() {
            public void onSucesso() {
                main.startActivity(new Intent(main, CaixaMovimentoActivity.class));
            }

            public void onErro(Exception pException) {
            }
        });
        CaixaMovimentoActivity tela = Robolectric.buildActivity(CaixaMovimentoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tela.findViewById(R.id.CaixaMovimento_btSangria).performClick();
        // With the value field still empty, the withdrawal is refused with a message dialog.
        assertEquals("Informe um valor maior que zero.", shadowOf(dialogo()).getMessage().toString());

        ((TextView) tela.findViewById(R.id.CaixaMovimento_edValor)).setText("30,00");
        ((TextView) tela.findViewById(R.id.CaixaMovimento_edObservacao)).setText("troco");
        tela.findViewById(R.id.CaixaMovimento_btSangria).performClick();
        // Rows come in order: the opening, the two orders, then the withdrawal as a negative
        // amount.
        ArrayList<String> movimentos = linhas(tela, R.id.CaixaMovimento_lvMovimentos);
        assertEquals(4, movimentos.size());
        assertTrue(movimentos.get(0), movimentos.get(0).contains("Abertura de caixa") && movimentos.get(0).contains("100,00"));
        assertTrue(movimentos.get(1), movimentos.get(1).contains("Pedido 1") && movimentos.get(1).contains("7,00"));
        assertTrue(movimentos.get(2), movimentos.get(2).contains("Pedido 2") && movimentos.get(2).contains("54,90"));
        assertTrue(movimentos.get(3), movimentos.get(3).contains("Sangria: troco") && movimentos.get(3).contains("-30,00"));
    }

    @Test
    public void closingShowsTheTotalsClosesAndTheNextCheckOffersANewRegister() throws Exception {
        abreComCem();
        doisPedidos();
        // This records the 30 withdrawal directly, without the movements screen.
        ControleCaixa.lancar(CaixaItem.EntradaSaidaTipo.SAIDA, 30f, "Sangria", null);
        abertoOntem();
        main.startActivity(new Intent(main, CaixaFechamentoActivity.class));
        CaixaFechamentoActivity tela = Robolectric.buildActivity(CaixaFechamentoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ArrayList<String> totais = linhas(tela, R.id.CaixaFechamento_lvTotais);
        // 131,90 is 100 opening plus 7,00 and 54,90 from the orders minus the 30 withdrawal, all
        // in a single Dinheiro line.
        assertTrue(totais.toString(), totais.size() == 1 && totais.get(0).contains("Dinheiro") && totais.get(0).contains("131,90"));
        assertEquals("Total: 131,90", ((TextView) tela.findViewById(R.id.CaixaFechamento_tvTotal)).getText().toString());

        tela.findViewById(R.id.CaixaFechamento_btFechar).performClick();
        // Confirming the close dialog closes the register; the screen then shows no open register
        // and disables its close button.
        clica(dialogo(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Caixa fechado.", shadowOf(dialogo()).getMessage().toString());
        assertEquals("Nenhum caixa aberto.", ((TextView) tela.findViewById(R.id.CaixaFechamento_tvCaixa)).getText().toString());
        assertFalse(tela.findViewById(R.id.CaixaFechamento_btFechar).isEnabled());
        // The change table holds exactly one update of caixa, and the closed row has log set to 1.
        assertEquals(1, DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "change", "table_name = 'caixa' and type_operation = 'U'"));
        assertEquals("1", BaseDados.getInstance().getLoockup("1", "caixa", "_id", "log", "fechamento_data_hora is not null"));

        ShadowAlertDialog.reset();
        // After closing, the check offers an opening again.
        verificaCaixa();
        assertEquals("Abertura de caixa", shadowOf(dialogo()).getTitle().toString());
    }

    /** Main's "Sair": the check, then the logout; a refusal is noted and the user stays. */
    private void sair() {
        try {
            // validarTrocaOperador throws while this user has a register open under operator
            // control, so the logout after it is skipped.
            ControleCaixa.validarTrocaOperador();
            ControleAcesso.getInstance().logout();
        } catch (Exception ex) {
            resultados.add(ex.getMessage());
        }
    }

    @Test
    public void aLogoutIsRefusedWhileTheUserHasTheRegisterOpenUnderOperatorControlOnly() throws Exception {
        // ANA logs in before the opening, so the register opened next is hers.
        BaseDados.getInstance().getDb().execSQL("insert into sys_usuario (_id, nome, senha) values (7, 'ANA', '1')");
        ControleAcesso.getInstance().login("ANA", "1");
        abreComCem();
        abertoOntem();
        sair();
        // Index 1 is used because index 0 holds the ok from the check inside abreComCem.
        assertEquals("Há um caixa aberto por este usuário. Feche o caixa antes de trocar de operador.", resultados.get(1));
        assertEquals("ANA", ControleAcesso.getInstance().getUser_current().getNome());

        // Without operator-change control the same open register no longer blocks: no result is
        // added and the current user's id reads 0.
        Parametros.getInstace().setControleTrocaOperador(false);
        sair();
        assertEquals(2, resultados.size());
        assertEquals(0, (int) ControleAcesso.getInstance().getUser_current().getId());
    }

    @Test
    public void withPdvOrControlaCaixaUntickedTheCheckPassesAtOnceTheTilesAreOffAndOrdersLeaveNoMovement() throws Exception {
        // PDV without register control switches the control off, even with every other flag set.
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV.ordinal());
        assertFalse(ControleCaixa.isControlaCaixa());
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA.ordinal());
        // PDV with register control is also off when the controleCaixa flag is unticked.
        Parametros.getInstace().setControleCaixa(false);
        assertFalse(ControleCaixa.isControlaCaixa());
        verificaCaixa();
        // The check succeeds at once without a dialog, and the finalized orders write no
        // caixa_item rows.
        assertEquals("[ok]", resultados.toString());
        assertNull(dialogo());
        doisPedidos();
        assertEquals(0, DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "caixa_item"));
    }
}
