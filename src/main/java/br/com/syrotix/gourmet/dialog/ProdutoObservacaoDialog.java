/*
 * Opens a text input prefilled with the item's note and, on confirmation, stores the typed text
 * back on the item.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;

import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;

/** Edits an item's note (for the kitchen). */
public class ProdutoObservacaoDialog {

    public void showDialog(Activity activity, final PedidoItemGourmet item) throws Exception {
        final InputDialog dialog = new InputDialog();
        dialog.setValor(item.getObservacao());
        dialog.ShowDialog(activity, "Observação: " + item.getProdutoDescricao(), InputDialog.InputDialogType.TEXTO,
                v -> item.setObservacao(dialog.getValue()));
    }
}
