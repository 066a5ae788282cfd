package br.com.syrotix.gourmet.replicador.controle;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.base.ReplicadorBaseCmd;

/**
 * Sends the records waiting in change to the ERP server: each inserted or updated row as it is now,
 * each deleted one by its key. A record the server took leaves change.
 */
public class ControleReplicacaoEnvioRegistro extends ReplicadorSincronoRunnable {
    /**
     * Column order matters: Registro reads columns 0 to 4 by index; pk_master_value is used only
     * in the filters.
     */
    private static final String CAMPOS = "select _id, table_name, pk_field, pk_value, type_operation, pk_master_value from change";

    /** A row of change: which record, and how it changed. */
    private static class Registro {
        final long id;
        final String tabela;
        final String campoChave;
        final String chave;
        final String operacao;

        Registro(Cursor c) {
            id = c.getLong(0);
            tabela = c.getString(1);
            campoChave = c.getString(2);
            chave = c.getString(3);
            operacao = c.getString(4);
        }
    }

    private final ArrayList<Registro> mRegistros = new ArrayList<>();
    /**
     * Keeps each order id once, in the order added; the whole set goes with every record sent.
     */
    private final LinkedHashSet<String> mRegistrosRecalculo = new LinkedHashSet<>();

    public void clearRegistros() {
        mRegistros.clear();
    }

    /** Forgets the orders whose totals the server is asked to recalculate. */
    public void clearRegistrosRecalculo() {
        mRegistrosRecalculo.clear();
    }

    /** Takes every record waiting to be sent; false when there is none. */
    public boolean BuscaRegistroPendente() {
        // Results are appended to those already taken; the result is true if any record is held,
        // including earlier ones.
        return buscar(CAMPOS + " order by _id", null);
    }

    /**
     * Takes the records of one order: the order itself, its items, their garnishes (change keeps an
     * item's id as theirs) and the groups (pizza, combo, meal) of its items.
     */
    public boolean BuscaPedidos(Integer pedidoId) {
        // The order is recalculated even when none of its records is pending.
        mRegistrosRecalculo.add(String.valueOf(pedidoId));
        String id = String.valueOf(pedidoId);
        // The one id fills all four placeholders.
        return buscar(CAMPOS + " where (table_name = 'pedido' and pk_value = ?) or (table_name = 'pedido_item' and pk_master_value = ?)"
                + " or (table_name = 'pedido_item_guarnicao' and pk_master_value in (select _id from pedido_item where fk_pedido = ?))"
                + " or (table_name = 'pedido_item_agrupamento' and pk_value in (select fk_pedido_item_agrupamento from pedido_item where fk_pedido = ?))"
                + " order by _id", new String[]{id, id, id, id});
    }

    private boolean buscar(String sql, String[] args) {
        try (Cursor cursor = BaseDados.getInstance().select(sql, args)) {
            while (cursor.moveToNext()) {
                Registro registro = new Registro(cursor);
                mRegistros.add(registro);
                if (registro.tabela.equals("pedido")) {
                    mRegistrosRecalculo.add(registro.chave);
                }
            }
        } catch (Exception e) {
            // Records read before a failure stay in the list.
            throw new IllegalStateException(e);
        }
        return !mRegistros.isEmpty();
    }

    @Override
    protected void executar() throws Exception {
        BaseDados baseDados = BaseDados.getInstance();
        for (Registro registro : mRegistros) {
            JSONObject envio = new JSONObject().put("tabela", registro.tabela).put("operacao", registro.operacao)
                    .put("pk_value", registro.chave).put("pedidos_recalculo", new JSONArray(mRegistrosRecalculo));
            if (!registro.operacao.equals("D")) {
                // The table and key column come from change, which only the schema's triggers write.
                try (Cursor linha = baseDados.select("select * from " + registro.tabela + " where " + registro.campoChave + " = ?",
                        new String[]{registro.chave})) {
                    // A row deleted since it was changed goes without its data, only with its key.
                    if (linha.moveToFirst()) {
                        envio.put("registro", paraJson(linha));
                    }
                }
            }
            ReplicadorBaseCmd.post("/registros", envio);
            // A change row is deleted only after its post returns, so a failed post leaves it and
            // later ones waiting.
            baseDados.delete("change", "_id = ?", new String[]{String.valueOf(registro.id)});
        }
        mRegistros.clear();
    }

    /**
     * Types follow the column's stored value; text and anything else go as strings.
     */
    private static JSONObject paraJson(Cursor linha) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < linha.getColumnCount(); i++) {
            switch (linha.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    json.put(linha.getColumnName(i), JSONObject.NULL);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    json.put(linha.getColumnName(i), linha.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    json.put(linha.getColumnName(i), linha.getDouble(i));
                    break;
                default:
                    json.put(linha.getColumnName(i), linha.getString(i));
            }
        }
        return json;
    }
}
