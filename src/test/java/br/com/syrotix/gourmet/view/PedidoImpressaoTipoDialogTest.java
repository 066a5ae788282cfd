/*
 * Robolectric tests that finalize a table order on the order screen, then pass the screen's result
 * to Main's onActivityResult so that Main offers a choice of print type. The tests print the bill,
 * issue and reprint fiscal notes, and check for refusals and server errors. Each test borrows a
 * PedidoVendaViewTest instance for its server and tables, calling that instance's start and stop
 * methods by hand around every test. Helpers pick a dialog item, wait for an expected message and
 * read the newest text the server printed.
 */
package br.com.syrotix.gourmet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.lib.tipo.TiposComum;
import melbeTec.model.pedido.Pedido.GourmetTipo;

/** The print choice of a finalized order and its fiscal notes, driven from the order screen through Main. */
@RunWith(RobolectricTestRunner.class)
public class PedidoImpressaoTipoDialogTest {
    /**
     * JUnit does not run this instance, so its setup and teardown are called from this class, and
     * its servidor field holds the running server.
     */
    private final PedidoVendaViewTest pedidos = new PedidoVendaViewTest();
    private Main main;

    @Before
    public void iniciaServidor() throws Exception {
        pedidos.iniciaServidorERecebeAsTabelas();
        // Main is built only after the tables arrive and the device points at the server.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    @After
    public void paraServidor() {
        pedidos.paraServidor();
    }

    /** An order of the table with one dish, finalized and printed by the user. */
    private PedidoVendaView finalizado(int mesa) throws Exception {
        PedidoVendaView tela = pedidos.abrir(GourmetTipo.MESA, mesa, null, null);
        PedidoVendaViewTest.adicionar(tela, 1, 0);
        // Finalize is tapped on the "Conta" page, which conta shows and lays out first.
        PedidoVendaViewTest.conta(tela);
        tela.findViewById(R.id.PedVendaItensFrag_btnFinalizar).performClick();
        // Finalizing runs asynchronously, so the test polls until the print frame appears.
        Espera.ate(() -> tela.findViewById(R.id.PedVendaItensFrag_frmImprimir).getVisibility() == View.VISIBLE);
        tela.findViewById(R.id.PedVendaItensFrag_btnImprimir).performClick();
        // Tapping "Imprimir" prints nothing here: the screen closes with a result flagged
        // PEDIDO_VENDA_IMPRIMIR.
        assertTrue(tela.isFinishing() && shadowOf(tela).getResultIntent().hasExtra(PedidoVendaView.PEDIDO_VENDA_IMPRIMIR));
        return tela;
    }

    /** The order screen's result reaches Main, as when the screen closes. */
    private void aoVoltar(PedidoVendaView tela) {
        // The screen was built on its own, so its result intent is handed to Main by hand, with
        // the request code ControlePedido uses for the order screen.
        main.onActivityResult(ControlePedido.PEDIDO_VENDA_REQUEST, Activity.RESULT_OK, shadowOf(tela).getResultIntent());
    }

    /** Main's print branch for the order, as a finalized and printed order's result gives it. */
    private void imprimirPedido(int pedidoId) {
        // The extras match what a printed screen returns, but any order id can be given, including
        // one the server lacks, such as 99.
        main.onActivityResult(ControlePedido.PEDIDO_VENDA_REQUEST, Activity.RESULT_OK, new Intent()
                .putExtra(PedidoVendaView.PEDIDO_VENDA_ID, pedidoId).putExtra(PedidoVendaView.PEDIDO_VENDA_IMPRIMIR, true));
    }

    /** Chooses the dialog's item and taps "Imprimir". */
    private static void escolhe(int posicao) {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // The click selects a position in the choice list, and the positive button then confirms
        // it.
        shadowOf(dialogo.getListView()).performItemClick(posicao);
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirmation posted on the main looper.
        PedidoVendaViewTest.idle();
    }

    private void esperaMensagem(String mensagem) throws InterruptedException {
        Espera.ate(() -> mensagem.equals(PedidoVendaViewTest.mensagem()));
        // A null answer only presses the positive button, dismissing the message.
        PedidoVendaViewTest.responde(null);
    }

    private String impresso() {
        List<String> impressos = pedidos.servidor.getImpressos();
        // The newest print is the list's last entry; with nothing printed, the get call throws.
        return impressos.get(impressos.size() - 1);
    }

    @Test
    public void theDialogOffersBillAndNotesAndTheBillReachesThePrinter() throws Exception {
        PedidoVendaView tela = finalizado(5);
        aoVoltar(tela);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter itens = dialogo.getListView().getAdapter();
        // The positions used by escolhe depend on this order: 0 is Conta, 1 is NFC-e and 2 is SAT.
        assertEquals("[Conta, NFC-e, SAT]", Arrays.asList(itens.getItem(0), itens.getItem(1), itens.getItem(2)).toString());
        escolhe(0);
        // The order prints once: the screen only handed the print to Main.
        Espera.ate(() -> pedidos.servidor.getImpressos().size() == 2);
        // Exactly one printed text is the order print for order 1 on table 5.
        assertEquals(1, pedidos.servidor.getImpressos().stream().filter(i -> i.startsWith("PEDIDO - PEDIDO 1 - MESA 5\n1 x FILE A PARMEGIANA  54,90")).count());
    }

    @Test
    public void aNoteIsNumberedOnItsModelsSequenceAndASecondOneIsAReprintWithTheReason() throws Exception {
        PedidoVendaView tela = finalizado(5);
        aoVoltar(tela);
        escolhe(1);
        // The first note of the NFC-e model is number 1.
        esperaMensagem("Nota Fiscal gerada com sucesso.\n\nNFC-e nº 1 emitida");
        String nota = impresso();
        assertTrue(nota.startsWith("NFC-e Nº 1 - PEDIDO 1 - MESA 5\n1 x FILE A PARMEGIANA  54,90"));
        PedidoGourmet pedido = new PedidoGourmet();
        pedido.LoadDB(1);
        // Issuing the note sets the order's situation in the local database to 1.
        assertEquals(1, pedido.getSituacaoInteger().intValue());

        // The same result is delivered again to ask for a second NFC-e on the same order.
        aoVoltar(tela);
        escolhe(1);
        Espera.ate(() -> "A nota NFC-e nº 1 deste pedido já foi emitida. Deseja reimprimi-la?".equals(PedidoVendaViewTest.mensagem()));
        // The first answer confirms the reprint; the second types the reason into the text prompt
        // that follows.
        PedidoVendaViewTest.responde(null);
        PedidoVendaViewTest.responde("segunda via ao cliente");
        esperaMensagem("Nota Fiscal gerada com sucesso.\n\nNFC-e nº 1 reimpressa");
        // The reprint is the first note's text plus one reason line.
        assertEquals(nota + "REIMPRESSÃO - MOTIVO: segunda via ao cliente\n", impresso());

        // Table 6 becomes order 2, and its SAT is also number 1, because SAT keeps its own
        // sequence apart from NFC-e.
        aoVoltar(finalizado(6));
        escolhe(2);
        esperaMensagem("Nota Fiscal gerada com sucesso.\n\nSAT nº 1 emitida");
        assertTrue(impresso().startsWith("SAT Nº 1 - PEDIDO 2 - MESA 6\n"));
    }

    @Test
    public void anOpenOrderIsRefusedUntilFinalizedAndSentAndAnUnknownOneShowsTheServersError() throws Exception {
        PedidoVendaView tela = pedidos.abrir(GourmetTipo.MESA, 5, null, null);
        PedidoVendaViewTest.adicionar(tela, 1, 0);
        PedidoVendaViewTest.conta(tela);
        // "Conta" sends the order and prints the bill without finalizing it.
        tela.findViewById(R.id.PedVendaItensFrag_btnConta).performClick();
        // Waiting for the bill print ensures the server already has order 1.
        Espera.ate(() -> !pedidos.servidor.getImpressos().isEmpty());
        imprimirPedido(1);
        escolhe(1);
        // The NFC-e is refused while the order is still open.
        esperaMensagem("O pedido 1 não está finalizado");

        PedidoGourmet pedido = new PedidoGourmet();
        pedido.LoadDB(1);
        pedido.setStatus(TiposComum.PedidoStatus.FINALIZADO);
        // Once the order is saved locally as FINALIZADO, the next NFC-e request succeeds.
        pedido.Save();
        imprimirPedido(1);
        escolhe(1);
        esperaMensagem("Nota Fiscal gerada com sucesso.\n\nNFC-e nº 1 emitida");

        imprimirPedido(99);
        escolhe(2);
        // For an id the server lacks, the dialog shows the server's own error text.
        esperaMensagem("Pedido 99 não encontrado no servidor");
    }
}
