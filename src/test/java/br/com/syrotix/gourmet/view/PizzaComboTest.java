/*
 * Robolectric tests that drive the order screen for table 5 against a local ERP test server seeded
 * with product, price, pizza, combo and meal tables. Pizzas are built in the pizza editor, and
 * combos and meals through list dialogs; the tests then check the order's cards, totals, printed
 * text and grouping rows. Setup opens the order controller and builds the screen from the intent
 * it started. Helpers open the editor the screen started for result, return its result to the
 * screen, and send touches to the flavour panel. The main looper is idled after UI actions so that
 * posted work and animations finish before each assertion.
 */
package br.com.syrotix.gourmet.view;

import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.adicionar;
import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.conta;
import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.linhas;
import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.mensagem;
import static br.com.syrotix.gourmet.view.PedidoVendaViewTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ControlePedidoParametros;
import br.com.syrotix.gourmet.pizza.view.PizzaView;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido.GourmetTipo;

/** Pizzas, combos and meals built into a table's order, as a waiter does it. */
@RunWith(RobolectricTestRunner.class)
public class PizzaComboTest {
    /**
     * Started fresh for each test by the setup method and stopped in the teardown.
     */
    private ErpServer servidor;
    private PedidoVendaView tela;

    @Before
    public void abreAMesaComAsTabelasDoServidor() throws Exception {
        // Reuses the order-screen test's helper to start the server with only these tables pulled
        // into the local base.
        servidor = PedidoVendaViewTest.iniciaServidor("cadastro", "tabela_preco", "produto_grupo", "produto_subgrupo", "produto",
                "produto_preco", "produto_guarnicoes", "produto_tamanho", "produto_combo", "produto_combo_opcao", "produto_combo_opcao_item",
                "produto_refeicao", "parametros_gourmet", "mesa");
        // The controller opens table 5 from a blank activity, and the screen under test is built
        // from the intent that activity started, so Abrir must run before the screen is built.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ControlePedido.getInstance().Abrir(main, new ControlePedidoParametros(GourmetTipo.MESA, 5, null, null, null));
        tela = Robolectric.buildActivity(PedidoVendaView.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void paraServidor() {
        servidor.stop();
        // Parametros is a shared singleton that outlives the test, so the device port is reset
        // here and later tests do not keep this server's port.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
    }

    private static void anima() {
        // Advances the main looper by 500 ms of virtual time, which runs delayed callbacks and
        // animations that a plain idle would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The editor that the screen opened for result. */
    private PizzaView editor() {
        // Consumes the next intent the screen started for result, so each call returns the editor
        // opened since the previous call.
        ShadowActivity.IntentForResult aberto = shadowOf(tela).getNextStartedActivityForResult();
        PizzaView editor = Robolectric.buildActivity(PizzaView.class, aberto.intent).setup().get();
        anima();
        return editor;
    }

    /** Confirms the editor; the screen gets its result. */
    private void confirma(PizzaView editor) {
        editor.findViewById(R.id.PizzaView_btConfirmar).performClick();
        assertTrue(editor.isFinishing());
        // Hands the editor's own intent and result code back to the screen; Robolectric matches
        // the intent to its request code, so the screen's result handler runs as on a device.
        shadowOf(tela).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
    }

    private static void toca(View tela, int acao, float x, float y) {
        // Down and event times are both 0 and the meta state is 0; the event goes to the window's
        // decor view, so normal hit-testing picks the target.
        tela.dispatchTouchEvent(MotionEvent.obtain(0, 0, acao, x, y, 0));
    }

    /** Drags on the window from (x, y) by dy, or taps when dy is 0. */
    private static void arrasta(Activity activity, View onde, float dy) {
        int[] xy = new int[2];
        onde.getLocationInWindow(xy);
        View janela = activity.getWindow().getDecorView();
        // Offsets the touch by 10 px from the view's top-left corner so that it lands inside the
        // view and not on its edge.
        float x = xy[0] + 10;
        float y = xy[1] + 10;
        // A down, move and up sequence; with dy 0 the pointer never moves, so it reads as a tap,
        // while -150 drags upward and 150 drags downward.
        toca(janela, MotionEvent.ACTION_DOWN, x, y);
        toca(janela, MotionEvent.ACTION_MOVE, x, y + dy);
        toca(janela, MotionEvent.ACTION_UP, x, y + dy);
        anima();
    }

    private static RecyclerView lista(View painel) {
        RecyclerView lista = painel.findViewById(R.id.PizzaSelectionContainer_rvItens);
        anima();
        return lista;
    }

    private static void escolhe(int posicao) {
        // Clicks the given row in the latest alert's list, then answers whatever question follows
        // through the shared helper.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(posicao);
        PedidoVendaViewTest.responde(null);
    }

    @Test
    public void aPizzaOfTwoFlavoursShowsOnContaByThePriceRuleAndIsEditedOverItsGroup() throws Exception {
        // The pizza price rule is set before the pizza is added, so the card's total of 67,00
        // comes from this setting; the edit below switches it to 0 and the total becomes 69,00.
        BaseDados.getInstance().getDb().execSQL("update parametros_gourmet set pizza_valor = 1");
        adicionar(tela, 1, 1);
        PizzaView editor = editor();
        // After this click the selection panel holds two flavours, as the next test's count of "2"
        // confirms, and the card shows both.
        shadowOf((ListView) editor.findViewById(R.id.PizzaView_lvSabores)).performItemClick(1);
        View painel = editor.findViewById(R.id.PizzaView_ctSabores);
        // A tap on the collapsed bar shows the list; clicking its first flavour opens a choice
        // dialog, and option 0 puts "Adicionais: Bacon." on that flavour.
        arrasta(editor, painel.findViewById(R.id.PizzaSelectionContainer_lyCollapsed), 0);
        lista(painel).getChildAt(0).performClick();
        escolhe(0);
        ((EditText) editor.findViewById(R.id.PizzaView_edObservacao)).setText("sem cebola");
        confirma(editor);

        // Both flavours form one pizza, so the order shows a single card.
        RecyclerView cartoes = conta(tela);
        assertEquals(1, cartoes.getChildCount());
        View cartao = cartoes.getChildAt(0);
        assertEquals("Grande", texto(cartao, R.id.ListaPedidoItemDinamicoPizza_tvTamanho));
        assertEquals("67,00", texto(cartao, R.id.ListaPedidoItemDinamicoPizza_tvTotal));
        assertEquals("sem cebola", texto(cartao, R.id.ListaPedidoItemDinamicoPizza_tvObservacao));
        ViewGroup sabores = cartao.findViewById(R.id.ListaPedidoItemDinamicoPizza_lySabores);
        assertEquals("PIZZA CALABRESA", texto(sabores.getChildAt(0), R.id.ListaPedidoItemDinamicoPizzaSabor_tvDescricao));
        assertEquals("Adicionais: Bacon.", texto(sabores.getChildAt(0), R.id.ListaPedidoItemDinamicoPizzaSabor_tvAdicionais));
        assertEquals("PIZZA MARGUERITA", texto(sabores.getChildAt(1), R.id.ListaPedidoItemDinamicoPizzaSabor_tvDescricao));

        // The rule changes before the pizza is reopened, so confirming the edit recomputes the
        // total under rule 0.
        BaseDados.getInstance().getDb().execSQL("update parametros_gourmet set pizza_valor = 0");
        // Clicking a pizza card reopens the editor loaded with the saved pizza, including its
        // observation.
        cartao.performClick();
        editor = editor();
        assertEquals("sem cebola", ((EditText) editor.findViewById(R.id.PizzaView_edObservacao)).getText().toString());
        ((EditText) editor.findViewById(R.id.PizzaView_edObservacao)).setText("bem assada");
        confirma(editor);
        // The card is fetched again because confirming the edit rebinds the list.
        cartao = conta(tela).getChildAt(0);
        assertEquals(1, conta(tela).getChildCount());
        assertEquals("69,00", texto(cartao, R.id.ListaPedidoItemDinamicoPizza_tvTotal));
        assertEquals("bem assada", texto(cartao, R.id.ListaPedidoItemDinamicoPizza_tvObservacao));
        assertEquals("Adicionais: Bacon.", texto(((ViewGroup) cartao.findViewById(R.id.ListaPedidoItemDinamicoPizza_lySabores)).getChildAt(0),
                R.id.ListaPedidoItemDinamicoPizzaSabor_tvAdicionais));
        // Exactly one grouping row exists, so the edit replaced the pizza's group rather than
        // adding a second one.
        assertEquals(1, linhas("pedido_item_agrupamento"));
    }

    @Test
    public void thePanelDragsOpenAndShutItsRemoveIconDropsAFlavourAndNoFlavourIsRefused() throws Exception {
        adicionar(tela, 1, 1);
        PizzaView editor = editor();
        shadowOf((ListView) editor.findViewById(R.id.PizzaView_lvSabores)).performItemClick(1);
        View painel = editor.findViewById(R.id.PizzaView_ctSabores);
        View recolhido = painel.findViewById(R.id.PizzaSelectionContainer_lyCollapsed);
        View expandido = painel.findViewById(R.id.PizzaSelectionContainer_lyExpanded);
        // The collapsed bar shows the number of chosen flavours.
        assertEquals("2", texto(painel, R.id.PizzaSelectionContainer_tvQtdItens));
        // Dragging the bar up by 150 px expands the panel and hides the collapsed bar.
        arrasta(editor, recolhido, -150);
        assertEquals(View.VISIBLE, expandido.getVisibility());
        assertEquals(View.GONE, recolhido.getVisibility());

        // The remove icon on the first row drops PIZZA CALABRESA, which leaves PIZZA MARGUERITA
        // alone in the list.
        lista(painel).getChildAt(0).findViewById(R.id.PizzaSelectionItem_imgRemove).performClick();
        assertEquals(1, lista(painel).getChildCount());
        assertEquals("PIZZA MARGUERITA", texto(lista(painel).getChildAt(0), R.id.PizzaSelectionItem_tvDescricao));
        // Dragging down by 150 px collapses the panel again.
        arrasta(editor, expandido, 150);
        assertEquals(View.VISIBLE, recolhido.getVisibility());
        assertEquals(View.GONE, expandido.getVisibility());

        // Removing the last flavour hides the whole panel once the animation has run.
        arrasta(editor, recolhido, 0);
        lista(painel).getChildAt(0).findViewById(R.id.PizzaSelectionItem_imgRemove).performClick();
        anima();
        assertEquals(View.GONE, painel.getVisibility());
        // With no flavour chosen, the confirm button shows a message and the editor stays open.
        editor.findViewById(R.id.PizzaView_btConfirmar).performClick();
        assertEquals("Escolha ao menos um sabor.", mensagem());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aComboOrAMealAssemblyAsksForAnItemOfEachOptionAndADishWithADescriptionIsAnOrdinaryItem() throws Exception {
        // Adding this product asks for one item from each of its options through successive list
        // dialogs; each clickOnItem answers the dialog that is open at that moment.
        adicionar(tela, 2, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        adicionar(tela, 1, 5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        adicionar(tela, 1, 0);
        // The ordinary item added just above is deleted through its item dialog, and the
        // confirmation is answered, so only the meal and the combo remain.
        PedidoVendaViewTest.clica(PedidoVendaViewTest.dialogoDoItem(conta(tela), 0), R.id.DialogProdutoInfo_lyExcluir);
        PedidoVendaViewTest.responde(null);

        // Two cards remain: card 0 uses the ordinary-item layout and card 1 the combo layout,
        // which lists the combo's items.
        RecyclerView cartoes = conta(tela);
        assertEquals(2, cartoes.getChildCount());
        assertEquals("PRATO FEITO", texto(cartoes.getChildAt(0), R.id.ListaPedidoItemDinamicoComum_tvDescricao));
        assertEquals("32,00", texto(cartoes.getChildAt(0), R.id.ListaPedidoItemDinamicoComum_tvTotal));
        View combo = cartoes.getChildAt(1);
        assertEquals("47,00", texto(combo, R.id.ListaPedidoItemDinamicoCombo_tvTotal));
        ViewGroup itens = combo.findViewById(R.id.ListaPedidoItemDinamicoCombo_lyItens);
        assertEquals("PRATO FEITO", texto(itens.getChildAt(0), R.id.ListaPedidoItemDinamicoComboItem_tvDescricao));
        assertEquals("REFRIGERANTE LATA", texto(itens.getChildAt(1), R.id.ListaPedidoItemDinamicoComboItem_tvDescricao));
        // Clicking a combo card opens a dialog titled "Combo", not the pizza editor.
        combo.performClick();
        assertEquals("Combo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Leaving the screen sends the order to print; the test waits until the server records a
        // printout, and then its tail must list each item.
        tela.onBackPressed();
        Espera.ate(() -> !servidor.getImpressos().isEmpty());
        assertTrue(servidor.getImpressos().get(0).endsWith("1 x REFRIGERANTE LATA\n1 x PRATO FEITO\n1 x FRITAS\n"));

        // Joining table 5 into table 6 keeps the combo's and the meal's items in their groups.
        ControlePedido.getInstance().Abrir(Robolectric.buildActivity(Activity.class).setup().get(),
                new ControlePedidoParametros(GourmetTipo.MESA, 6, null, null, null));
        // The join screen is given target table 6 and source table 5.
        JuntarMesaView juntar = Robolectric.buildActivity(JuntarMesaView.class).setup().get();
        ((TextView) juntar.findViewById(R.id.JuntarMesaView_edMesa)).setText("6");
        ((TextView) juntar.findViewById(R.id.JuntarMesaView_edMesas)).setText("5");
        juntar.findViewById(R.id.JuntarMesaView_btJuntar).performClick();
        Espera.ate(() -> "Mesas juntadas.".equals(ShadowToast.getTextOfLatestToast()));
        // Sums the items with a null group key and counts the distinct group keys for order 2; "0
        // 2" means that every item is still in a group and that two groups exist.
        assertEquals("0 2", DatabaseUtils.stringForQuery(BaseDados.getInstance().getDb(), "select sum(fk_pedido_item_agrupamento is null)"
                + " || ' ' || count(distinct fk_pedido_item_agrupamento) from pedido_item where fk_pedido = 2", null));
    }
}
