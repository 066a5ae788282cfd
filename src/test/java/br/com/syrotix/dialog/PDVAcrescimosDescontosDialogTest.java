/*
 * Drives the discount and surcharge dialog under Robolectric on an order built in code. It types
 * into the numeric fields and checks that each amount and its percentage follow each other, that
 * the total follows both, and that only the confirm button writes into the order. Every test
 * starts from the @Before setup. A test that calls abre again replaces the activity, order and
 * dialog it works on.
 */
package br.com.syrotix.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.syrotix.genericmodel.R;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;

@RunWith(RobolectricTestRunner.class)
public class PDVAcrescimosDescontosDialogTest {
    private PedidoGourmet pedido;
    private PDVAcrescimosDescontosDialog dialogo;
    private Dialog tela;

    @Before
    public void abreNaMesaDeCemComTaxaDeDez() {
        // One item of 100 plus the 10 % fee gives the first total of 110,00.
        abre(100f);
    }

    /** Opens the dialog on a table order with a fee of 10 % and an item of each value. */
    private void abre(float... valores) {
        // A fresh activity on each call, so later lookups reach only the newest dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pedido = new PedidoGourmet();
        pedido.setServicoTaxaPercentual(10);
        for (float valor : valores) {
            PedidoItemGourmet item = new PedidoItemGourmet();
            // Quantity 1 makes each item's value its unit value, so the items add up to the sum of
            // valores.
            item.setQuantidade(1f);
            item.setUnitValor(valor);
            pedido.AddItem(item, true);
        }
        dialogo = new PDVAcrescimosDescontosDialog();
        dialogo.show(activity, pedido, true);
        tela = dialogo.getPDVAcrescimosDescontosView();
    }

    private TextView texto(int id) {
        return tela.findViewById(id);
    }

    /** Types the value one key at a time at the cursor, as a soft keyboard does; what was typed stays, cursor at its end. */
    private void digita(int id, String valor) {
        // Text committed through an input connection takes the editing path a keyboard uses,
        // rather than setText.
        InputConnection teclado = texto(id).onCreateInputConnection(new EditorInfo());
        for (char tecla : valor.toCharArray()) {
            teclado.commitText(String.valueOf(tecla), 1);
            // Runs what the key posted to the main looper, so reactions to one key finish before
            // the next arrives.
            ShadowLooper.idleMainLooper();
        }
        // Fails if anything reacting to the keys rewrote the field's text or moved the cursor away
        // from its end.
        assertEquals(valor, texto(id).getText().toString());
        assertEquals(valor.length(), texto(id).getSelectionStart());
    }

    @Test
    public void discountAndSurchargeFollowEachOtherAndConfirmCopiesThemIntoTheOrder() {
        assertEquals("110,00", texto(R.id.dialog_acrescimos_descontos_total).getText().toString());
        // The surcharge fields stay hidden until the "Outros" label is clicked.
        assertEquals(View.GONE, texto(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input).getVisibility());

        // 12,34 on items of 100 is 12,34 %; 110,00 − 12,34 = 97,66.
        digita(R.id.dialog_acrescimos_descontos_desconto_numeric_input, "12,34");
        assertEquals("12,34", texto(R.id.dialog_acrescimos_descontos_desconto_percentual_numeric_input).getText().toString());
        assertEquals("97,66", texto(R.id.dialog_acrescimos_descontos_total).getText().toString());

        texto(R.id.dialog_acrescimos_descontos_outros_text_view).performClick();
        assertEquals(View.VISIBLE, texto(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input).getVisibility());
        assertEquals("- Outros valores", texto(R.id.dialog_acrescimos_descontos_outros_text_view).getText().toString());
        // 5 % of the 100 of items is 5,00, and 97,66 + 5,00 = 102,66. So percentages apply to the
        // items' sum, not to the sum that includes the fee.
        digita(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input, "5");
        assertEquals("5,00", texto(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input).getText().toString());
        assertEquals("102,66", texto(R.id.dialog_acrescimos_descontos_total).getText().toString());

        texto(R.id.card_dialog_confirm_button).performClick();
        // The order receives the amounts, not the percentages, and the dialog closes.
        assertEquals(12.34f, pedido.getTotalDesconto(), 0.001f);
        assertEquals(5f, pedido.getTotalAcrescimo(), 0.001f);
        assertEquals(false, tela.isShowing());
    }

    private void toca(int id) {
        // Moves focus to this field, so the field that had it loses focus.
        texto(id).requestFocus();
    }

    @Test
    public void whatWasTypedStaysWhenTheFocusMovesAndTheOtherFieldShowsItRounded() {
        // Items 54,9 + 54,9 + 7 = 116,8, the fee is 11,68, and the total before discount is
        // 128,48.
        abre(54.9f, 54.9f, 7f);
        digita(R.id.dialog_acrescimos_descontos_desconto_numeric_input, "12,34");
        toca(R.id.dialog_acrescimos_descontos_desconto_percentual_numeric_input);
        toca(R.id.dialog_acrescimos_descontos_desconto_numeric_input);
        // After focus leaves and returns, the typed text is still there and has not been rewritten
        // from the percentage.
        assertEquals("12,34", texto(R.id.dialog_acrescimos_descontos_desconto_numeric_input).getText().toString());
        // 12,34 / 116,8 = 10,565 %, shown as 10,57; 128,48 − 12,34 = 116,14.
        assertEquals("10,57", texto(R.id.dialog_acrescimos_descontos_desconto_percentual_numeric_input).getText().toString());
        assertEquals("116,14", texto(R.id.dialog_acrescimos_descontos_total).getText().toString());
        texto(R.id.card_dialog_confirm_button).performClick();
        // The amount as typed. Recomputing it from the rounded 10,57 % would give 12,35.
        assertEquals(12.34f, pedido.getTotalDesconto(), 0.001f);

        abre(7f);
        texto(R.id.dialog_acrescimos_descontos_outros_text_view).performClick();
        digita(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input, "10,55");
        toca(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input);
        toca(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input);
        assertEquals("10,55", texto(R.id.dialog_acrescimos_descontos_acrescimo_percentual_numeric_input).getText().toString());
        // 10,55 % of 7 is 0,7385, shown as 0,74.
        assertEquals("0,74", texto(R.id.dialog_acrescimos_descontos_acrescimo_numeric_input).getText().toString());
    }

    @Test
    public void closingLeavesTheOrderUnchanged() {
        // 20 % of 100 gives 20,00, and 110,00 − 20,00 = 90,00.
        digita(R.id.dialog_acrescimos_descontos_desconto_percentual_numeric_input, "20");
        assertEquals("20,00", texto(R.id.dialog_acrescimos_descontos_desconto_numeric_input).getText().toString());
        assertEquals("90,00", texto(R.id.dialog_acrescimos_descontos_total).getText().toString());

        tela.findViewById(R.id.card_dialog_close_icon).performClick();
        assertEquals(false, tela.isShowing());
        // The values typed before closing never reach the order.
        assertEquals(0f, pedido.getTotalDesconto(), 0f);
        assertEquals(110f, pedido.getTotalPedido(), 0f);
    }
}
