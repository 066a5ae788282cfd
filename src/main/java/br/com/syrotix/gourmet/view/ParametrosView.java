/*
 * Builds the settings screen. It lays out the screen for the device's orientation with a toolbar
 * and places the search fragment in its frame on a first creation. It then fills the section list
 * from ConfiguracaoInfo.PARAMETROS_TYPES, one two-line row per entry. The adapter and the click
 * handler both index that same array, so a row's position names its section.
 */
package br.com.syrotix.gourmet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ConfiguracaoInfo;
import br.com.syrotix.gourmet.fragment.parametros.ConfiguracaoConsultaFrag;
import futura.android.util.br.FuncoesUteis;
import melbeTec.view.BaseActivity;

/** The settings: a search over every setting, above the list of sections; a tap opens a section. */
public class ParametrosView extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_parametros_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_configuracoes);

        // A re-created activity gets its fragments restored by the fragment manager, so a second
        // add here would stack another search fragment in the frame.
        if (!hasSavedInstance()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ParametrosView_flConsulta, new ConfiguracaoConsultaFrag())
                    .commit();
        }

        ListView secoes = findViewById(R.id.ParametrosView_lvSecoes);
        secoes.setAdapter(new ArrayAdapter<ConfiguracaoInfo.ParametrosType>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1, ConfiguracaoInfo.PARAMETROS_TYPES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses or inflates the row and writes the item's toString into
                // text1; the next two lines overwrite it with the title and the subtitle.
                View linha = super.getView(position, convertView, parent);
                ConfiguracaoInfo.ParametrosType secao = getItem(position);
                ((TextView) linha.findViewById(android.R.id.text1)).setText(secao.getTitulo());
                ((TextView) linha.findViewById(android.R.id.text2)).setText(secao.getSubTitulo());
                return linha;
            }
        });
        // The position is also the array index, and the class that getFragment returns is started
        // as an activity.
        secoes.setOnItemClickListener((AdapterView<?> lista, View linha, int posicao, long id) ->
                startActivity(new Intent(this, ConfiguracaoInfo.PARAMETROS_TYPES[posicao].getFragment())));
    }
}
