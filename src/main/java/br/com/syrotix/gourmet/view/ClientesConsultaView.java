/*
 * Finds clients and shows each with its addresses in one list entry. buscar runs one left-joined
 * query and folds consecutive rows of the same client into a Cliente whose text grows by one line
 * per address; the adapter shows that text through toString. onCreate wires the search box and the
 * new-client button; onItemClick either returns the client or opens the address screen, and
 * onActivityResult reloads the list with the current search when that screen returns. listar is
 * public and static, so any screen can fill a ListView with the same search.
 */
package br.com.syrotix.gourmet.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.view.BaseActivity;

/**
 * The clients, searched by name or phone, with their delivery addresses. Started for result
 * (CLIENTES_CONSULTA) a tap returns the client as the int extra "id"; otherwise a tap adds a
 * delivery address to the client, and "Novo cliente" adds a client.
 */
public class ClientesConsultaView extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code callers use when starting this screen for a chosen client.
     */
    public static final int CLIENTES_CONSULTA = 26984;

    private EditText edPesquisa;
    private ListView lvClientes;

    /** A client and its addresses, as the lists show it. */
    public static class Cliente {
        public final int id;
        /**
         * A builder because buscar appends each address after the client is created; toString
         * gives the adapter's row text.
         */
        private final StringBuilder texto;

        Cliente(int id, String nome) {
            this.id = id;
            texto = new StringBuilder(nome);
        }

        @Override
        public String toString() {
            return texto.toString();
        }
    }

    /** The phone column without its punctuation. */
    private static String fone(String coluna) {
        // SQL that strips "(", ")", "-" and spaces, so "(12) 3456-7890" is compared as
        // "1234567890".
        return "replace(replace(replace(replace(" + coluna + ", '(', ''), ')', ''), '-', ''), ' ', '')";
    }

    /** The clients whose name has the text or whose phone has its digits (all for an empty text), with their addresses. */
    private static ArrayList<Cliente> buscar(String pesquisa) throws Exception {
        // "ana 12" gives digits "12", so phones containing 12 match while the name is still
        // matched against "%ana 12%".
        String digitos = pesquisa.replaceAll("[^0-9]", "");
        // "-" matches no phone once its punctuation is gone: without digits, only the name is searched.
        String fone = digitos.isEmpty() ? "-" : "%" + digitos + "%";
        ArrayList<Cliente> clientes = new ArrayList<>();
        // The left join keeps clients without an address as one row with null address columns.
        // Ordering by name, then client id, then address id keeps all rows of a client together,
        // even when two clients share a name, which the fold below relies on.
        try (Cursor c = BaseDados.getInstance().select("select c._id, c.razao_social, e.logradouro, e.numero, e.bairro, e.cidade, e.uf,"
                + " coalesce(e.celular, e.fone), e.observacao from cadastro c left join cadastro_endereco e on e.fk_cadastro = c._id"
                + " where c.chk_cliente = 'S' and (c.razao_social like ? or c.fantasia like ? or c._id in (select e2.fk_cadastro"
                + " from cadastro_endereco e2 where " + fone("e2.celular") + " like ? or " + fone("e2.fone") + " like ?))"
                + " order by c.razao_social, c._id, e._id", new String[]{"%" + pesquisa + "%", "%" + pesquisa + "%", fone, fone})) {
            Cliente cliente = null;
            while (c.moveToNext()) {
                // A new entry starts whenever the client id changes from the previous row.
                if (cliente == null || cliente.id != c.getInt(0)) {
                    cliente = new Cliente(c.getInt(0), c.getString(1));
                    clientes.add(cliente);
                }
                // A null street marks the address-less row of the left join, so that client gets
                // no address line.
                if (c.getString(2) != null) {
                    // Each address adds a line "street, number - district - city/uf  phone", using
                    // the mobile and falling back to the phone, plus its note in parentheses on a
                    // further line when there is one.
                    cliente.texto.append('\n').append(c.getString(2)).append(", ").append(c.getString(3)).append(" - ").append(c.getString(4))
                            .append(" - ").append(c.getString(5)).append('/').append(c.getString(6)).append("  ").append(c.getString(7))
                            .append(TextUtils.isEmpty(c.getString(8)) ? "" : "\n(" + c.getString(8) + ")");
                }
            }
        }
        return clientes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_clientes_consulta_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_clientes);
        edPesquisa = findViewById(R.id.ClientesConsultaView_edPesquisa);
        lvClientes = findViewById(R.id.ClientesConsultaView_lvClientes);
        lvClientes.setOnItemClickListener(this);
        // Null sends no CLIENTE_ID, so the next screen creates a client instead of adding an
        // address.
        findViewById(R.id.ClientesConsultaView_btNovo).setOnClickListener(v -> novaEntrega(null));
        FuncoesUteis.aoDigitar(edPesquisa, this::carregar);
        carregar("");
    }

    /** Shows in the list the clients that the search finds. */
    public static void listar(Activity activity, ListView lista, String pesquisa) {
        try {
            // buscar throws before setAdapter, so on an error the previous list stays shown.
            lista.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, buscar(pesquisa)));
        } catch (Exception ex) {
            MensagemView.show(activity, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    private void carregar(String pesquisa) {
        listar(this, lvClientes, pesquisa);
    }

    private void novaEntrega(Integer clienteId) {
        Intent intent = new Intent(this, ClientesCadastroEnderecoEntregaView.class);
        if (clienteId != null) {
            // Unboxed on purpose: putExtra with an Integer would pick the Serializable overload,
            // which getIntExtra on the other screen would not read as an int.
            intent.putExtra(ClientesCadastroEnderecoEntregaView.CLIENTE_ID, clienteId.intValue());
        }
        startActivityForResult(intent, ClientesCadastroEnderecoEntregaView.CLIENTE_CADASTRO_NOVA_ENTREGA);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cliente cliente = (Cliente) parent.getItemAtPosition(position);
        // Null when this screen was not started for a result, so a tap adds an address instead of
        // returning a choice.
        if (getCallingActivity() == null) {
            novaEntrega(cliente.id);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("id", cliente.id));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads with the current search whatever the result, so a client or address just added
        // appears.
        carregar(edPesquisa.getText().toString().trim());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The closing animation is applied on every pause, including when a chosen client is
        // returned.
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }
}
