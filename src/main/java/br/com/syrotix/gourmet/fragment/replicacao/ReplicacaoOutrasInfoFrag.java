/*
 * Reads every row of the change table in _id order and lists each as table, key and an operation
 * word. A separate empty view shows when nothing is waiting. atualizarDados is public so the host
 * can refresh the list after a send.
 */
package br.com.syrotix.gourmet.fragment.replicacao;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import futura.android.basedados.br.BaseDados;

/** The records waiting to be sent to the ERP server (the rows of change). */
public class ReplicacaoOutrasInfoFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_replicacao_outras_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ListView) view.findViewById(R.id.ReplicacaoOutrasInfoFrag_lvRegistros)).setEmptyView(view.findViewById(R.id.ReplicacaoOutrasInfoFrag_tvVazio));
        // The empty view is attached before the first load, so an empty result shows it at once.
        atualizarDados();
    }

    /** Lists the records waiting now: table, key and operation. */
    public void atualizarDados() {
        View view = getView();
        // Before the view exists or after it is gone, a refresh does nothing.
        if (view == null) {
            return;
        }
        ArrayList<String> registros = new ArrayList<>();
        // Ordering by _id lists the changes in the order they were recorded.
        try (Cursor c = BaseDados.getInstance().select("select table_name, pk_value, type_operation from change order by _id", null)) {
            while (c.moveToNext()) {
                String operacao = c.getString(2);
                // "I" reads as inclusão and "D" as exclusão. Any other code, null included, reads
                // as alteração. Table produto, key 15 and "I" gives "produto 15 (inclusão)".
                registros.add(c.getString(0) + " " + c.getString(1) + " ("
                        + ("I".equals(operacao) ? "inclusão" : "D".equals(operacao) ? "exclusão" : "alteração") + ")");
            }
        } catch (Exception e) {
            // A read failure is only logged. The rows read before it are still listed below.
            Log.e("ReplicacaoOutrasInfoFrag", "atualizarDados", e);
        }
        ((ListView) view.findViewById(R.id.ReplicacaoOutrasInfoFrag_lvRegistros))
                .setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, registros));
    }
}
