/*
 * Opens a decimal input prefilled with the formatted current quantity. On confirmation it parses
 * the value and passes a positive one to the listener.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;

import futura.android.mensage.br.MensagemView;
import melbeTec.utils.GenericUtils;

/** Asks for an item's quantity, starting from the one it has; a quantity of 0 or less is refused. */
public class ProdutoVendaDialog {

    public interface ProdutoVendaDialogListener {
        void onSetQuantidade(Float valor);
    }

    public static void show(final Activity activity, String produtoDescricao, Float quantidadeAtual, final ProdutoVendaDialogListener listener) throws Exception {
        final InputDialog dialog = new InputDialog();
        dialog.setValor(GenericUtils.formatarQuantidade(quantidadeAtual));
        dialog.ShowDialog(activity, "Quantidade: " + produtoDescricao, InputDialog.InputDialogType.DECIMAL, v -> {
            try {
                Float valor = dialog.getValueDecimal();
                // Zero or a negative value throws here, for example 0 or -1. Parse errors from
                // getValueDecimal land in the same catch. Either way a warning prefixed
                // "Quantidade inválida:" is shown and the listener is not called.
                if (valor <= 0) {
                    throw new Exception("Informe uma quantidade maior que zero.");
                }
                listener.onSetQuantidade(valor);
            } catch (Exception e) {
                MensagemView.show(activity, "Quantidade inválida: " + e.getMessage(), MensagemView.MensageTipo.AVISO);
            }
        });
    }
}
