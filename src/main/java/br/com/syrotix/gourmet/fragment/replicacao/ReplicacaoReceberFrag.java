/*
 * Lists each table that the database constants name as received, with its current row count.
 * atualizarDados recounts on demand and can be called by the host after a receive.
 */
package br.com.syrotix.gourmet.fragment.replicacao;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import futura.android.basedados.br.BaseDados;

/** The tables received from the ERP server, each with its number of rows here. */
public class ReplicacaoReceberFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_replicacao_receber, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First count as soon as the view exists.
        atualizarDados();
    }

    /** Counts the rows of each received table now. */
    public void atualizarDados() {
        View view = getView();
        // Without a view there is nothing to fill, so the call returns.
        if (view == null) {
            return;
        }
        BaseDados baseDados = BaseDados.getInstance();
        ArrayList<String> tabelas = new ArrayList<>();
        for (String tabela : baseDados.getConstantes().TabelasAReceber()) {
            // queryNumEntries counts the table's rows, giving lines such as "produto: 120". There
            // is no catch here, so a failing count propagates to the caller and no list is set.
            tabelas.add(tabela + ": " + DatabaseUtils.queryNumEntries(baseDados.getDb(), tabela));
        }
        ((ListView) view.findViewById(R.id.ReplicacaoReceberFrag_lvTabelas))
                .setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, tabelas));
    }
}
