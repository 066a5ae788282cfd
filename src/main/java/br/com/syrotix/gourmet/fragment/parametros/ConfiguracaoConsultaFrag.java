/*
 * Lets the user search the configuration entries listed in ConfiguracaoInfo.PARAMETROS_TYPES and
 * jump to the screen that edits one. Each edit of the search field rebuilds mLista with the
 * entries whose title or subtitle contains the query, ignoring case, and refreshes the
 * RecyclerView, whose adapter reads mLista directly. Tapping a row finds an entry with the same
 * title and subtitle, finishes the hosting activity and starts the activity class given by the
 * entry's type, passing the entry's component under the "Component" extra.
 */
package br.com.syrotix.gourmet.fragment.parametros;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ConfiguracaoInfo;

import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.consulta.dinamica.br.DinamicaConsultaView;

import melbeTec.model.geral.Parametros;

import java.util.ArrayList;

public class ConfiguracaoConsultaFrag extends Fragment implements View.OnClickListener, DinamicaConsultaView.DinamicaConsultaResult, Parametros.IOnChangeUsaConfiguracaoServidorListener, BaseCadastro.FieldOnChangeListener {
    /**
     * Filtered entries shown by the adapter. The list is created in onActivityCreated and then
     * cleared and refilled in place on every search, so the adapter never needs a new list.
     */
    private ArrayList<ConfiguracaoInfo.ParametrosEntry> mLista;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_configuracao_view_consulta, parent, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before the adapter is attached so the adapter reads from a list that exists.
        mLista = new ArrayList<>();

        RecyclerView rvItens = getView().findViewById(R.id.ConfiguracaoConsultaFrag_rvItens);
        // The list does not take part in nested scrolling and cannot take focus. setHasFixedSize
        // assumes that item changes do not resize the RecyclerView itself.
        rvItens.setHasFixedSize(true);
        rvItens.setNestedScrollingEnabled(false);
        rvItens.setFocusable(false);
        rvItens.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvItens.setAdapter(new RegistrosAdapter());

        TextView edPesquisa = getView().findViewById(R.id.ConfiguracaoFrag_edPesquisa);
        edPesquisa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list starts empty on each change, so an empty query shows no entries rather
                // than all of them. Otherwise the query "caixa" matches any entry with "Caixa"
                // anywhere in its title or subtitle, since both sides are lower-cased.
                mLista.clear();
                for (ConfiguracaoInfo.ParametrosType type : ConfiguracaoInfo.PARAMETROS_TYPES) {
                    for (ConfiguracaoInfo.ParametrosEntry entry : type.mEntries) {
                        if (!((TextView) getView().findViewById(R.id.ConfiguracaoFrag_edPesquisa)).getText().toString().isEmpty()
                                && (entry.getTitulo().toLowerCase().contains(((TextView) getView().findViewById(R.id.ConfiguracaoFrag_edPesquisa)).getText().toString().toLowerCase())
                                | entry.getSubTitulo().toLowerCase().contains(((TextView) getView().findViewById(R.id.ConfiguracaoFrag_edPesquisa)).getText().toString().toLowerCase()))) {
                            mLista.add(entry);
                        }
                    }
                }
                ((RecyclerView) getView().findViewById(R.id.ConfiguracaoConsultaFrag_rvItens)).getAdapter().notifyDataSetChanged();
            }
        });

        edPesquisa.setFocusable(true);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onChange(String propertyName, Object value) {

    }

    public void OnResult(Object result, Integer tipo) {

    }

    public void HabilitaCampos(boolean enabled) {

    }

    private static class RegistrosViewHolder extends RecyclerView.ViewHolder {
        private RegistrosViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class RegistrosAdapter extends RecyclerView.Adapter<RegistrosViewHolder> {

        @Override
        public RegistrosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return new RegistrosViewHolder(inflater.inflate(R.layout.item_consulta_configuracao, parent, false));
        }

        @Override
        public void onBindViewHolder(RegistrosViewHolder holder, int position) {
            // Position indexes mLista as filtered by the last search.
            final ConfiguracaoInfo.ParametrosEntry entry = mLista.get(position);

            TextView tvTitulo = holder.itemView.findViewById(R.id.ConfigConsultaItem_tvTitulo);
            tvTitulo.setText(entry.getTitulo());

            TextView tvSubTitulo = holder.itemView.findViewById(R.id.ConfigConsultaItem_tvSubtitulo);
            tvSubTitulo.setText(entry.getSubTitulo());

            // The click handler receives the clicked content view and reads the title and subtitle
            // from the text views under it, rather than using the entry bound here. It opens an
            // entry from PARAMETROS_TYPES whose title and subtitle both equal those texts.
            holder.itemView.findViewById(R.id.ConfItem_lyContent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (ConfiguracaoInfo.ParametrosType type : ConfiguracaoInfo.PARAMETROS_TYPES) {
                        for (ConfiguracaoInfo.ParametrosEntry entry : type.mEntries) {
                            if (((TextView) view.findViewById(R.id.ConfigConsultaItem_tvTitulo)).getText().equals(entry.getTitulo()) &&
                                    ((TextView) view.findViewById(R.id.ConfigConsultaItem_tvSubtitulo)).getText().equals(entry.getSubTitulo())) {
                                // The hosting activity is finished before the new one starts, so
                                // going back from the opened screen does not return to this
                                // search.
                                Activity activity = ConfiguracaoConsultaFrag.this.getActivity();
                                if (activity != null)
                                    activity.finish();
                                Intent intent = new Intent(getActivity(), type.getFragment());
                                intent.putExtra("Component", entry.getComponent());
                                startActivity(intent);
                                break;
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 if asked for a count before onActivityCreated has created the list.
            return mLista != null ? mLista.size() : 0;
        }
    }

    public interface Listener {

    }
}
