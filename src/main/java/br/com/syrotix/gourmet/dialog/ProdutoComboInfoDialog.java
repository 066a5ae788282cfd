/*
 * Builds one line per combo item, "quantity x description  unit gross total", with formatted
 * numbers. It shows them in a list dialog whose only button closes it. The listener is told when
 * the dialog is dismissed in any way.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

import br.com.syrotix.gourmet.controle.PedidoItemDinamico.PedidoItemDinamicoCombo;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import melbeTec.utils.GenericUtils;

/** Shows the items of a combo of the order. */
public class ProdutoComboInfoDialog {

    /**
     * Runs on every dismissal, by the Fechar button or by cancelling.
     */
    public interface ProdutoComboInfoDialogListener {
        void onCloseDialog();
    }

    public static void showDialog(Activity activity, final ProdutoComboInfoDialogListener listener, PedidoGourmet pedido,
                                  ArrayList<PedidoItemDinamicoCombo.Item> comboItens) throws Exception {
        // Lines keep the order of comboItens. An empty list shows an empty dialog.
        String[] linhas = new String[comboItens.size()];
        for (int i = 0; i < comboItens.size(); i++) {
            PedidoItemGourmet item = comboItens.get(i).getPedidoItemGorumet();
            linhas[i] = GenericUtils.formatarQuantidade(item.getQuantidade()) + " x " + item.getProdutoDescricao()
                    + "  " + GenericUtils.formatarValor(item.getTotalUnitBruto());
        }
        new AlertDialog.Builder(activity)
                .setTitle("Combo")
                .setItems(linhas, null)
                .setPositiveButton("Fechar", null)
                .setOnDismissListener(dialog -> listener.onCloseDialog())
                .show();
    }
}
