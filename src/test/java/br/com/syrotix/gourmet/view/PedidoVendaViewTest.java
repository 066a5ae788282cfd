/*
 * Robolectric tests of the order screen, which ControlePedido opens from a bare Activity while an
 * ErpServer runs on the side. Setup starts the server, points the device's server port at it and
 * receives the listed tables through the replicator; teardown stops the server and resets the port
 * to 8080. Static helpers, shared with the print dialog test, tap views and list items, idle the
 * main looper so posted work runs, and read or answer the latest AlertDialog. The tests cover
 * reusing orders per kind, card totals with the service fee, the item dialog, cancelling or moving
 * sent items, and bill, finalize and print, including errors after the server stops.
 */
package br.com.syrotix.gourmet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;


import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ControlePedidoParametros;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.replicador.br.controle.ReplicadorManager;
import futura.android.util.br.FuncoesUteis;
import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido.GourmetTipo;

/** The order screen as Main opens it, with the ERP server replacement running. */
@RunWith(RobolectricTestRunner.class)
public class PedidoVendaViewTest {
    /**
     * This field is package-private so the print dialog test can read the server's print list
     * through it.
     */
    ErpServer servidor;
    /**
     * Order screens are started for result from this activity, and abrir reads the intent it
     * started.
     */
    private Activity main;

    @Before
    public void iniciaServidorERecebeAsTabelas() throws Exception {
        servidor = iniciaServidor("cadastro", "mesa", "tabela_preco", "produto_tamanho", "produto_grupo", "produto_subgrupo", "produto",
                "produto_preco", "produto_guarnicoes", "produto_refeicao", "parametros_gourmet");
        // A bare Activity is enough to start the order screen and to catch its result.
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the server replacement, receives these tables from it and points the device at it. */
    static ErpServer iniciaServidor(String... tabelas) throws Exception {
        // The port actually in use is read back with getPorta and written into the device settings
        // before the tables are received, so the replicator fetches from this server.
        ErpServer servidor = new ErpServer(0);
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas(tabelas);
        // The insert-or-replace on id 1 keeps a single parameters row (company 1, price table 1,
        // two decimal places) whatever the table held before.
        BaseDados.getInstance().getDb().execSQL("insert or replace into parametros(_id, fk_empresa, fk_tabela_preco, casas_decimais) values (1, 1, 1, 2)");
        ParametrosDB.getInstance().LoadParametros(RuntimeEnvironment.getApplication());
        // The port is set again after the parameters load, so the port in effect stays this
        // server's.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        return servidor;
    }

    @After
    public void paraServidor() {
        servidor.stop();
        // 8080 is the port left for whatever runs next.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
    }

    PedidoVendaView abrir(GourmetTipo tipo, Integer mesa, String numero, Integer cliente) throws Exception {
        // The number is passed as the comanda number only for COMANDA and as the counter number
        // only for VENDA_DIRETA; every other kind gets null in both.
        ControlePedido.getInstance().Abrir(main, new ControlePedidoParametros(tipo, mesa,
                tipo == GourmetTipo.COMANDA ? numero : null, tipo == GourmetTipo.VENDA_DIRETA ? numero : null, cliente));
        ShadowActivity.IntentForResult aberto = shadowOf(main).getNextStartedActivityForResult();
        // The test fails unless the screen was started for result with request code 1.
        assertEquals(1, aberto.requestCode);
        // The screen is built from the intent ControlePedido started, and the calling activity is
        // set so the screen has a caller, as when it is started for result.
        PedidoVendaView tela = Robolectric.buildActivity(PedidoVendaView.class, aberto.intent).setup().get();
        shadowOf(tela).setCallingActivity(main.getComponentName());
        return tela;
    }

    static void idle() {
        // Idling runs every task queued on the main looper, such as page changes and dialog
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the group, then the product, on the products page. */
    static void adicionar(PedidoVendaView tela, int grupo, int produto) {
        ((ViewPager) tela.findViewById(R.id.PedidoVendaView_vpPrincipal)).setCurrentItem(0);
        // The group and product are list positions: per these tests, (1, 0) adds FILE A PARMEGIANA
        // at 54,90 and (0, 0) adds REFRIGERANTE LATA at 7,00.
        shadowOf((ListView) tela.findViewById(R.id.PedVendaProdutosFrag_lvGrupos)).performItemClick(grupo);
        shadowOf((ListView) tela.findViewById(R.id.PedVendaProdutosFrag_lvProdutos)).performItemClick(produto);
    }

    /** Goes to the "Conta" page and gives its cards, newest first. */
    static RecyclerView conta(PedidoVendaView tela) {
        ((ViewPager) tela.findViewById(R.id.PedidoVendaView_vpPrincipal)).setCurrentItem(1);
        // The page change and the adapter update run on the looper before the list is read.
        idle();
        RecyclerView cartoes = tela.findViewById(R.id.PedVendaItensFrag_listView);
        // A fixed measure and layout of 480x800 makes the RecyclerView create child views; without
        // it getChildCount would stay 0.
        cartoes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        cartoes.layout(0, 0, 480, 800);
        return cartoes;
    }

    static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on screen; null when none shows. */
    static String mensagem() {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that exists but is dismissed also counts as no message.
        return dialogo == null || !dialogo.isShowing() ? null : String.valueOf(shadowOf(dialogo).getMessage());
    }

    static void responde(String valor) {
        AlertDialog pergunta = ShadowAlertDialog.getLatestAlertDialog();
        if (valor != null) {
            ((EditText) shadowOf(pergunta).getView()).setText(valor);
        }
        pergunta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler finish before the next step.
        idle();
    }

    static long linhas(String tabela) {
        // The row count is read from the local database, not from the server.
        return DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), tabela);
    }

    @Test
    public void abrirFindsTheOpenOrderOrCreatesItForEachKind() throws Exception {
        int mesa5 = abrir(GourmetTipo.MESA, 5, null, null).getIntent().getIntExtra(PedidoVendaView.PEDIDO_VENDA_ID, 0);
        PedidoVendaView deNovo = abrir(GourmetTipo.MESA, 5, null, null);
        // Reopening table 5 finds the same order id instead of creating a row.
        assertEquals(mesa5, deNovo.getIntent().getIntExtra(PedidoVendaView.PEDIDO_VENDA_ID, 0));
        assertEquals("Mesa 5", deNovo.getTitle().toString());
        assertEquals(1, linhas("pedido"));

        assertEquals("Comanda 12", abrir(GourmetTipo.COMANDA, null, "12", null).getTitle().toString());
        assertEquals("Balcão 3", abrir(GourmetTipo.VENDA_DIRETA, null, "3", null).getTitle().toString());
        assertEquals("Delivery JOAO", abrir(GourmetTipo.DELIVERY, null, null, 2).getTitle().toString());
        abrir(GourmetTipo.COMANDA, null, "12", null);
        // There are four orders: table 5, comanda 12, counter 3 and the delivery for customer 2;
        // opening comanda 12 a second time adds none.
        assertEquals(4, linhas("pedido"));
    }

    @Test
    public void twoProductsShowAsTwoCardsWithTheTotalsAndTheServiceFee() throws Exception {
        PedidoVendaView tela = abrir(GourmetTipo.MESA, 5, null, null);
        adicionar(tela, 1, 0);
        adicionar(tela, 0, 0);
        RecyclerView cartoes = conta(tela);
        // Cards are newest first, so the soft drink is card 0 and the 54,90 dish is card 1.
        assertEquals(2, cartoes.getChildCount());
        assertEquals("REFRIGERANTE LATA", texto(cartoes.getChildAt(0), R.id.ListaPedidoItemDinamicoComum_tvDescricao));
        assertEquals("54,90", texto(cartoes.getChildAt(1), R.id.ListaPedidoItemDinamicoComum_tvTotal));
        assertEquals("61,90", texto(tela.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvSubTotal));
        assertEquals("10,00", texto(tela.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvTaxaServicoPercentual));
        // The subtotal is 54,90 + 7,00 = 61,90, the 10% fee is 6,19 and the total is 61,90 + 6,19
        // = 68,09.
        assertEquals("6,19", texto(tela.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvTaxaServico));
        assertEquals("68,09", texto(tela.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvTotal));

        // With the fee turned off in the parameters, a new table 6 order hides the fee row, and
        // its total is just the 7,00 drink.
        BaseDados.getInstance().getDb().execSQL("update parametros_gourmet set taxa_servico_utiliza = 0");
        PedidoVendaView semTaxa = abrir(GourmetTipo.MESA, 6, null, null);
        adicionar(semTaxa, 0, 0);
        conta(semTaxa);
        assertEquals(View.GONE, semTaxa.findViewById(R.id.PedVendaItensFrag_TaxaServicoLayout).getVisibility());
        assertEquals("7,00", texto(semTaxa.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvTotal));
    }

    static Dialog dialogoDoItem(RecyclerView cartoes, int posicao) {
        cartoes.getChildAt(posicao).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void clica(Dialog dialogo, int id) {
        dialogo.findViewById(id).performClick();
        idle();
    }

    @Test
    public void theItemDialogChangesQuantityNoteAndGarnishesAndDeletesAnUnsentItem() throws Exception {
        PedidoVendaView tela = abrir(GourmetTipo.MESA, 5, null, null);
        adicionar(tela, 1, 0);
        Dialog dialogo = dialogoDoItem(conta(tela), 0);
        assertEquals("Bife empanado com molho de tomate e queijo gratinado", texto(dialogo.getWindow().getDecorView(), R.id.DialogProdutoInfo_tvDescricaoPrato));
        clica(dialogo, R.id.DialogProdutoInfo_ibMais);
        assertEquals("2", texto(dialogo.getWindow().getDecorView(), R.id.DialogProdutoInfo_tvQuantidade));
        // Plus takes the quantity to 2 and minus back to 1; the typed quantity then sets it to 3.
        clica(dialogo, R.id.DialogProdutoInfo_ibMenos);
        clica(dialogo, R.id.DialogProdutoInfo_ibQtdInput);
        responde("3");
        assertEquals("3", texto(dialogo.getWindow().getDecorView(), R.id.DialogProdutoInfo_tvQuantidade));
        clica(dialogo, R.id.DialogProdutoInfo_lyObservacao);
        responde("sem cebola");
        clica(dialogo, R.id.DialogProdutoInfo_lyGuarnicoes);
        // Position 1 in the garnish list is selected and confirmed with the positive button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
        responde(null);
        // Back closes the item dialog, and the card list is read again afterwards.
        dialogo.onBackPressed();
        idle();

        RecyclerView cartoes = conta(tela);
        View cartao = cartoes.getChildAt(0);
        assertEquals("3", texto(cartao, R.id.ListaPedidoItemDinamicoComum_tvQuantidade));
        // Three dishes at 54,90 come to 164,70, and with the 10% fee of 16,47 the total is 181,17.
        assertEquals("164,70", texto(cartao, R.id.ListaPedidoItemDinamicoComum_tvTotal));
        assertEquals("sem cebola", texto(cartao, R.id.ListaPedidoItemDinamicoComum_tvObservacao));
        assertEquals("Guarnições: Fritas.", texto(cartao, R.id.ListaPedidoItemDinamicoComum_tvGuarnicoes));
        assertEquals("181,17", texto(tela.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvTotal));

        // Deleting an item that was never sent asks for confirmation, removes it locally and drops
        // the total to 0,00.
        clica(dialogoDoItem(cartoes, 0), R.id.DialogProdutoInfo_lyExcluir);
        assertEquals("Deseja realmente excluir o produto?", mensagem());
        responde(null);
        assertEquals(0, conta(tela).getChildCount());
        assertEquals("0,00", texto(tela.getWindow().getDecorView(), R.id.PedVendaItensFrag_tvTotal));
    }

    @Test
    public void aSentItemIsCancelledThroughTheServerAndTheKitchenOrMovedToATableWithNoOrder() throws Exception {
        PedidoVendaView enviada = abrir(GourmetTipo.MESA, 5, null, null);
        adicionar(enviada, 1, 0);
        adicionar(enviada, 0, 0);
        // Back sends the order and closes the screen; the first print lists the soft drink.
        enviada.onBackPressed();
        Espera.ate(enviada::isFinishing);
        assertTrue(servidor.getImpressos().get(0).contains("1 x REFRIGERANTE LATA"));

        PedidoVendaView tela = abrir(GourmetTipo.MESA, 5, null, null);
        Dialog refrigerante = dialogoDoItem(conta(tela), 0);
        // The soft drink has no dish description, so that field is empty.
        assertEquals("", texto(refrigerante.getWindow().getDecorView(), R.id.DialogProdutoInfo_tvDescricaoPrato));
        clica(refrigerante, R.id.DialogProdutoInfo_lyExcluir);
        responde(null);
        Espera.ate(() -> servidor.getImpressos().size() == 2);
        // Deleting a sent item goes through the server and prints a kitchen slip marked CANCELADO.
        assertTrue(servidor.getImpressos().get(1).startsWith("COZINHA - PEDIDO 1 - MESA 5\nCANCELADO 1 x REFRIGERANTE LATA"));
        assertEquals(1, conta(tela).getChildCount());

        Dialog dialogo = dialogoDoItem(conta(tela), 0);
        clica(dialogo, R.id.DialogProdutoInfo_lyAlterarMesa);
        responde("5");
        // Moving the item to its own table is refused with a message.
        assertEquals("O item já está nesta mesa", mensagem());
        clica(dialogo, R.id.DialogProdutoInfo_lyAlterarMesa);
        responde("7");
        // Moving the item to table 7 empties this order, and the wait also requires the change
        // table to hold no pending rows.
        Espera.ate(() -> conta(tela).getChildCount() == 0 && linhas("change") == 0);
        // The order the move opened on table 7 is a table order as the tile opens it, found by the next move.
        adicionar(tela, 0, 0);
        clica(dialogoDoItem(conta(tela), 0), R.id.DialogProdutoInfo_lyAlterarMesa);
        responde("7");
        Espera.ate(() -> conta(tela).getChildCount() == 0);
        // Both moves land on the same table 7 order, so there are only two orders in all.
        assertEquals(2, linhas("pedido"));
        PedidoGourmet destino = new PedidoGourmet();
        destino.LoadDB(2);
        assertEquals("[FILE A PARMEGIANA, REFRIGERANTE LATA]", Arrays.asList(destino.getPedidoItens().get(0).getProdutoDescricao(),
                destino.getPedidoItens().get(1).getProdutoDescricao()).toString());
        // The destination order takes company 1, price table 1, a 10% fee and 6.19 as the fee
        // value (10% of 54,90 + 7,00 = 61,90), dated today.
        assertEquals("1 1 10.0 6.19 " + FuncoesUteis.fastFormatDate(new Date()), destino.getEmpresaInteger() + " " + destino.getTabelaPrecoInteger()
                + " " + destino.getServicoTaxaPercentual() + " " + destino.getServicoTaxaValor() + " " + FuncoesUteis.fastFormatDate(destino.getDataEmissao()));
    }

    @Test
    public void finalizePrintAndBillReachTheServerAndThePrinterOrShowAnError() throws Exception {
        PedidoVendaView tela = abrir(GourmetTipo.MESA, 5, null, null);
        adicionar(tela, 1, 0);
        conta(tela);
        tela.findViewById(R.id.PedVendaItensFrag_btnConta).performClick();
        Espera.ate(() -> !servidor.getImpressos().isEmpty());
        // The bill is 54,90 plus a 10% fee of 5,49, for a total of 60,39.
        assertEquals("CONTA - PEDIDO 1 - MESA 5\n1 x FILE A PARMEGIANA  54,90\nTAXA DE SERVIÇO: 5,49\nTOTAL: 60,39\n",
                servidor.getImpressos().get(0));

        tela.findViewById(R.id.PedVendaItensFrag_btnFinalizar).performClick();
        // Finalizing swaps the finalize frame for the print frame, asynchronously.
        Espera.ate(tela::isPedidoFinalizado);
        Espera.ate(() -> tela.findViewById(R.id.PedVendaItensFrag_frmImprimir).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tela.findViewById(R.id.PedVendaItensFrag_frmFinalizar).getVisibility());
        // The server's own database shows status 2 for the order after finalizing.
        assertEquals("[{\"STATUS\":2}]", ReplicadorBaseCmd.post("/consulta", new JSONObject().put("sql", "select status from pedido"))
                .getJSONArray("registros").toString());
        assertEquals(1, shadowOf(tela).getResultIntent().getIntExtra(PedidoVendaView.PEDIDO_VENDA_ID, 0));

        Espera.ate(() -> servidor.getImpressos().size() == 2);
        // Finalizing printed a kitchen slip as the second print, after the bill.
        assertEquals("COZINHA - PEDIDO 1 - MESA 5\n1 x FILE A PARMEGIANA\n", servidor.getImpressos().get(1));
        // Main waits for the result: "Imprimir" hands it the print and closes; opened from "Pedidos finalizados" it prints.
        tela.findViewById(R.id.PedVendaItensFrag_btnImprimir).performClick();
        assertTrue(tela.isFinishing() && shadowOf(tela).getResultIntent().hasExtra(PedidoVendaView.PEDIDO_VENDA_IMPRIMIR));
        PedidoVendaConsultaView consulta = Robolectric.buildActivity(PedidoVendaConsultaView.class).setup().get();
        shadowOf((ListView) consulta.findViewById(R.id.PedidoVendaConsultaView_lvPedidos)).performItemClick(0);
        // The finalized-orders list opens the order screen with a plain start, not for result, and
        // there "Imprimir" prints at once: the third print.
        PedidoVendaView finalizado = Robolectric.buildActivity(PedidoVendaView.class, shadowOf(consulta).getNextStartedActivity()).setup().get();
        conta(finalizado);
        finalizado.findViewById(R.id.PedVendaItensFrag_btnImprimir).performClick();
        Espera.ate(() -> servidor.getImpressos().size() == 3);
        assertTrue(servidor.getImpressos().get(2).startsWith("PEDIDO - PEDIDO 1 - MESA 5\n1 x FILE A PARMEGIANA  54,90"));

        servidor.stop();
        // With the server stopped, printing shows an error instead of closing.
        finalizado.findViewById(R.id.PedVendaItensFrag_btnImprimir).performClick();
        Espera.ate(() -> "Erro na impressão do pedido.".equals(mensagem()));
        PedidoVendaView outra = abrir(GourmetTipo.MESA, 6, null, null);
        adicionar(outra, 0, 0);
        conta(outra);
        outra.findViewById(R.id.PedVendaItensFrag_btnConta).performClick();
        // Sending the bill of a new order fails with the send error.
        Espera.ate(() -> "Erro ao enviar o pedido ao servidor.".equals(mensagem()));
        responde(null);
        outra.findViewById(R.id.PedVendaItensFrag_btnFinalizar).performClick();
        Espera.ate(() -> "Erro ao enviar o pedido ao servidor.".equals(mensagem()));
        // Finalizing also fails; the order stays open and the finalize frame stays visible.
        assertFalse(outra.isPedidoFinalizado());
        assertEquals(View.VISIBLE, outra.findViewById(R.id.PedVendaItensFrag_frmFinalizar).getVisibility());
        responde(null);
        // Back shows the error and closes; the order and its item wait in change for the next send.
        outra.onBackPressed();
        Espera.ate(() -> "Erro ao enviar o pedido ao servidor.".equals(mensagem()));
        responde(null);
        assertTrue(outra.isFinishing());
        // Two inserts, one for the order and one for its item, wait in the change table.
        assertEquals(2, DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "change", "type_operation = 'I'"));
    }
}
