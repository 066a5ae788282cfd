/*
 * Asks a gift voucher's code and hands the listener only a non-blank one; perguntar takes any view
 * holding the code field, so the voucher-sale dialog reuses it with its own layout.
 */
package melbeTec.bd.pedido.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import br.com.syrotix.genericmodel.R;

/** Asks the code of the gift voucher used as payment. */
public class ValePresenteCodigoPagamentoDialog {

    public interface ProdutoCodigoValePresentePagamentoListener {
        void onSetCodigo(String codigo);
    }

    public static void show(Activity activity, String mensagem, ProdutoCodigoValePresentePagamentoListener listener) {
        perguntar(activity, mensagem, activity.getLayoutInflater().inflate(R.layout.dialog_vale_presente_codigo_pagamento, null), listener);
    }

    /** Shows the view under the title; "Confirmar" hands over the code typed, and asks again while it is empty. */
    static void perguntar(Activity activity, String titulo, View view, ProdutoCodigoValePresentePagamentoListener listener) {
        EditText codigo = view.findViewById(R.id.ValePresenteCodigo_edtCodigo);
        // Confirmar gets no builder listener, which would close the dialog even on an empty code;
        // its own listener is set after show, when getButton first returns it.
        AlertDialog dialogo = new AlertDialog.Builder(activity)
                .setTitle(titulo)
                .setView(view)
                .setPositiveButton(R.string.confirmar, null)
                .setNegativeButton(R.string.fechar, null)
                .show();
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String texto = codigo.getText().toString().trim();
            // A code of only spaces counts as empty: the dialog stays open with the error on the
            // field.
            if (texto.isEmpty()) {
                codigo.setError(activity.getString(R.string.informe_codigo_vale_presente));
                return;
            }
            dialogo.dismiss();
            listener.onSetCodigo(texto);
        });
    }
}
