/*
 * Shows a dialog for choosing a delivery client. Typing in the search field fills the dialog's
 * list through ClientesConsultaView.listar, and tapping a row dismisses the dialog and passes that
 * client's id to the listener. The new-client button goes through ControlePedido.novaEntrega, and
 * the consult button starts ClientesConsultaView for result. The cancel button, back and an
 * outside tap all end in onCancel.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.view.ClientesConsultaView;
import futura.android.util.br.FuncoesUteis;

/**
 * The delivery's client: found by phone or name and picked (onSelectCliente), or looked up on
 * ClientesConsultaView, or a new client with its address (ClientesCadastroEnderecoEntregaView); both
 * screens are started for result from the activity. Cancelling calls onCancel.
 */
public class DeliveryDialog {

    public interface OnDeliveryDialog {
        void onSelectCliente(Integer pClienteId);

        void onCancel();
    }

    public void showDialog(final Activity activity, final OnDeliveryDialog listener) throws Exception {
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_delivery, null);
        final ListView lvClientes = layout.findViewById(R.id.DialogDelivery_lvClientes);
        // These buttons close the dialog on their own. The consult screen's result comes back in
        // the activity's onActivityResult, not through this listener.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.delivery)
                .setView(layout)
                .setPositiveButton(R.string.novo_cliente, (d, b) -> ControlePedido.getInstance().novaEntrega(activity))
                .setNeutralButton(R.string.consultar, (d, b) -> activity.startActivityForResult(
                        new Intent(activity, ClientesConsultaView.class), ClientesConsultaView.CLIENTES_CONSULTA))
                .setNegativeButton(R.string.cancelar, (d, b) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .create();

        // The click listener is set after create so it can dismiss its own dialog. The cast
        // requires each list item to be a ClientesConsultaView.Cliente.
        lvClientes.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onSelectCliente(((ClientesConsultaView.Cliente) parent.getItemAtPosition(position)).id);
        });
        FuncoesUteis.aoDigitar(layout.findViewById(R.id.DialogDelivery_edPesquisa),
                pesquisa -> ClientesConsultaView.listar(activity, lvClientes, pesquisa));
        dialog.show();
    }
}
