/*
 * Records a delivery client in the local database from one form. onCreate fills the city
 * suggestions with "municipio - uf" entries and, when CLIENTE_ID is given, shows that client's
 * name locked. onClick reads the fields trimmed and uppercased, resolves the city to an
 * uf_municipio_ibge row, and lists any missing field instead of saving. Otherwise it inserts, in
 * one transaction, a cadastro row (only when clienteId is null) and the cadastro_endereco row,
 * both through inserir, then hands the client to ControlePedido.
 */
package br.com.syrotix.gourmet.view;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.lib.tipo.TiposCadastro;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.view.BaseActivity;

/**
 * A new client with its delivery address, or (with the int extra CLIENTE_ID) a new delivery address
 * of a client. The rows are saved marked to be sent; the screen then returns RESULT_OK, and the
 * client's delivery order is the one ControlePedido.novoPedido opens.
 */
public class ClientesCadastroEnderecoEntregaView extends BaseActivity implements View.OnClickListener {

    /**
     * Request code callers pass to startActivityForResult for this screen, as ClientesConsultaView
     * does.
     */
    public static final int CLIENTE_CADASTRO_NOVA_ENTREGA = 26985;
    public static final String CLIENTE_ID = "id";

    /**
     * Null makes onClick insert a new cadastro row first; the id of that row, or the one from the
     * extra, becomes fk_cadastro of the address.
     */
    private Integer clienteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_clientes_cadastro_endereco_entrega_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_clientes);
        findViewById(R.id.ClientesCadastroEnderecoEntregaView_btSalvar).setOnClickListener(this);

        ArrayList<String> municipios = new ArrayList<>();
        // The entries are built in SQL in the same "municipio - uf" form that onClick matches
        // against, so a picked suggestion resolves to its row.
        try (Cursor c = BaseDados.getInstance().select("select municipio || ' - ' || uf from uf_municipio_ibge order by municipio", null)) {
            while (c.moveToNext()) {
                municipios.add(c.getString(0));
            }
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
        ((AutoCompleteTextView) findViewById(R.id.ClientesCadastroEnderecoEntregaView_acCidade))
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, municipios));

        // A new address of a client: its name is the client's.
        if (getIntent().hasExtra(CLIENTE_ID)) {
            clienteId = getIntent().getIntExtra(CLIENTE_ID, 0);
            EditText edNome = findViewById(R.id.ClientesCadastroEnderecoEntregaView_edNome);
            edNome.setText(BaseDados.getInstance().getLoockup(String.valueOf(clienteId), "cadastro", "_id", "razao_social", null));
            // With clienteId set onClick never writes the name; it is only checked as filled.
            edNome.setEnabled(false);
        }
    }

    private String texto(int id) {
        // Every field is stored in this form: " rua a " becomes "RUA A", uppercased with the app's
        // locale.
        return ((TextView) findViewById(id)).getText().toString().trim().toUpperCase(FuncoesUteis.getLocale());
    }

    @Override
    public void onClick(View v) {
        try {
            String nome = texto(R.id.ClientesCadastroEnderecoEntregaView_edNome);
            // Only digits are kept: "(12) 3456-7890" becomes "1234567890".
            String telefone = texto(R.id.ClientesCadastroEnderecoEntregaView_edTelefone).replaceAll("[^0-9]", "");
            String logradouro = texto(R.id.ClientesCadastroEnderecoEntregaView_edLogradouro);
            String numero = texto(R.id.ClientesCadastroEnderecoEntregaView_edNumero);
            String bairro = texto(R.id.ClientesCadastroEnderecoEntregaView_edBairro);
            String cidade = texto(R.id.ClientesCadastroEnderecoEntregaView_acCidade);

            ContentValues endereco = new ContentValues();
            // Accepts either a picked "municipio - uf" suggestion or a bare city name; the first
            // matching row is used.
            try (Cursor c = BaseDados.getInstance().select("select _id, municipio, uf from uf_municipio_ibge where municipio || ' - ' || uf = ? or municipio = ?",
                    new String[]{cidade, cidade})) {
                // With no match endereco stays empty, and its size of zero is what marks Cidade as
                // missing below.
                if (c.moveToFirst()) {
                    endereco.put("fk_uf_municipio_ibge", c.getInt(0));
                    endereco.put("cidade", c.getString(1));
                    endereco.put("uf", c.getString(2));
                }
            }

            ArrayList<String> faltam = new ArrayList<>();
            // Labels and checks are paired by index, so both arrays must keep the same order; with
            // an empty phone and district the message is "Preencha: Telefone, Bairro."
            String[] nomes = {"Nome", "Telefone", "Rua", "Número", "Bairro", "Cidade"};
            boolean[] vazios = {nome.isEmpty(), telefone.isEmpty(), logradouro.isEmpty(), numero.isEmpty(), bairro.isEmpty(), endereco.size() == 0};
            for (int i = 0; i < nomes.length; i++) {
                if (vazios[i]) {
                    faltam.add(nomes[i]);
                }
            }
            if (!faltam.isEmpty()) {
                MensagemView.show(this, "Preencha: " + String.join(", ", faltam) + ".", MensagemView.MensageTipo.AVISO);
                // Nothing is written and the screen stays open for the user to complete the form.
                return;
            }

            BaseDados baseDados = BaseDados.getInstance();
            // The client and its address are committed together or not at all.
            baseDados.StartTransaction();
            try {
                if (clienteId == null) {
                    ContentValues cadastro = new ContentValues();
                    cadastro.put("razao_social", nome);
                    cadastro.put("fantasia", nome);
                    cadastro.put("chk_cliente", "S");
                    cadastro.put("fisica_juridica", "F");
                    cadastro.put("status", TiposCadastro.CadastroStatus.ATIVO.ordinal());
                    cadastro.put("data_cadastro", FuncoesUteis.fastFormatDateTime(new Date()));
                    // insertOrThrow gives the new row id as a long, narrowed to int for
                    // fk_cadastro and ControlePedido.
                    clienteId = (int) inserir("cadastro", cadastro);
                }
                // endereco already holds the city fields from the lookup; the rest of the address
                // is added to it.
                endereco.put("fk_cadastro", clienteId);
                endereco.put("descricao", "ENTREGA");
                endereco.put("celular", telefone);
                endereco.put("logradouro", logradouro);
                // A number with non-digits, such as "12A", throws here, which rolls back and shows
                // the error.
                endereco.put("numero", Integer.valueOf(numero));
                endereco.put("bairro", bairro);
                // The reference is optional: it is not among the checked fields and may be stored
                // empty.
                endereco.put("observacao", texto(R.id.ClientesCadastroEnderecoEntregaView_edReferencia));
                inserir("cadastro_endereco", endereco);
                baseDados.CommitTransaction();
            } catch (Exception ex) {
                baseDados.RollbackTransaction();
                // Rethrown after the rollback so the outer catch shows the message and the screen
                // stays open.
                throw ex;
            }

            // Reached only after the commit, so the client handed over always has its address
            // saved.
            ControlePedido.getInstance().setClienteEntrega(clienteId);
            setResult(Activity.RESULT_OK);
            finish();
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /** Inserts the row, marked (log = 1) to be sent as the entities' rows are; gives its id. */
    private static long inserir(String tabela, ContentValues valores) {
        // With replication off the row is stored with log 0.
        valores.put("log", BaseDados.getInstance().getReplicacao() ? 1 : 0);
        // Each inserted row gets its own new UUID, so the client and its address have different
        // codes.
        valores.put("codigo_integracao", FuncoesUteis.GetUUID());
        // insertOrThrow raises SQLException on a failed insert instead of returning -1, which lets
        // onClick roll back.
        return BaseDados.getInstance().getDb().insertOrThrow(tabela, null, valores);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The closing animation is applied on each pause, including when the screen finishes after
        // saving.
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }
}
