/*
 * Asks a voucher's code and validity in one dialog: the code-and-date layout goes to the payment
 * dialog's perguntar, which checks the code, and on confirm the listener gets it with the picked
 * date.
 */
package melbeTec.bd.pedido.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;

import java.util.Date;
import java.util.GregorianCalendar;

import br.com.syrotix.genericmodel.R;

/** Asks the code and validity of a gift voucher sold as one unit of a voucher product. */
public class ValePresenteCodigoDialog {

    public interface ProdutoCodigoValePresenteListener {
        void onSetCodigo(String codigo, Date dataValidade);
    }

    public static void show(Activity activity, Integer produtoId, String produtoDescricao, ProdutoCodigoValePresenteListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_vale_presente_codigo, null);
        DatePicker validade = view.findViewById(R.id.ValePresenteCodigoDialog_dtpValidade);
        // The date is read when Confirmar is pressed; DatePicker months start at 0 as
        // GregorianCalendar's do, giving that day's local midnight.
        ValePresenteCodigoPagamentoDialog.perguntar(activity, produtoDescricao, view, codigo -> listener.onSetCodigo(codigo,
                new GregorianCalendar(validade.getYear(), validade.getMonth(), validade.getDayOfMonth()).getTime()));
    }
}
