/*
 * Maps a PedidoItemAgrupamento, with its id, valor (stored as valor_total), codigo_integracao and
 * tipo, to and from the pedido_item_agrupamento table, a text dump and JSON. When the integration
 * code is null or empty, the database write and the dump each use a value from
 * FuncoesUteis.GetUUID instead, then trim and upper-case it. The JSON output sends the entity's
 * own code unchanged.
 */
package br.com.syrotix.gourmet.model.pedido;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.util.br.FuncoesUteis;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class PedidoItemAgrupamento_Helper implements ORMEntityHelper<PedidoItemAgrupamento> {

    @Override
    public void bindToContentValues(ContentValues values, PedidoItemAgrupamento item) throws Exception {
        values.put("_id", item.getId());
        values.put("valor_total", item.getValor());
        String codigoIntegracao = item.getCodigo_Integracao();
        // A null or empty code is replaced only in values; item keeps its own code, so every call
        // on such an item asks GetUUID again and the code that was written is not visible on item
        // afterwards.
        if (codigoIntegracao == null || codigoIntegracao.isEmpty()) {
            codigoIntegracao = FuncoesUteis.GetUUID();
        }
        // Trims and upper-cases the code, so " ab-1 " is stored as "AB-1".
        values.put("codigo_integracao", (codigoIntegracao != null)?codigoIntegracao.trim().toUpperCase():codigoIntegracao);
        values.put("tipo", item.getTipoInteger());
    }

    @Override
    public void readFromCursor(Cursor cursor, PedidoItemAgrupamento item, boolean ignoreFields) throws Exception {
        int index;

        // com a flag ativa, apenas zera os campos sem ler o cursor
        if (ignoreFields) {
            item.setId(0);
            item.setValor(0);
            item.setCodigo_Integracao("");
            item.setTipoInteger(0);
            return;
        }

        index = cursor.getColumnIndex("_id");
        if (index != -1) {
            item.setId(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("valor_total");
        if (index != -1) {
            item.setValor(cursor.getFloat(index));
        }
        index = cursor.getColumnIndex("codigo_integracao");
        if (index != -1) {
            item.setCodigo_Integracao(cursor.getString(index));
        }
        index = cursor.getColumnIndex("tipo");
        if (index != -1) {
            item.setTipoInteger(cursor.getInt(index));
        }
    }

    public String getTableName() {
        return "pedido_item_agrupamento";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(PedidoItemAgrupamento object) {
        return object.getId();
    }

    @Override
    public void setPrimaryKeyValue(PedidoItemAgrupamento object, long value) {
        object.setId((int) value);
    }

    @Override
    public String getClassAsString(PedidoItemAgrupamento entity) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId() + ";");
        values.put("valor_total", entity.getValor() + ";");
        // Repeats the substitution from bindToContentValues with its own call to GetUUID; the
        // entity is not updated.
        String codigoIntegracao = entity.getCodigo_Integracao();
        if (codigoIntegracao == null || codigoIntegracao.isEmpty()) {
            codigoIntegracao = FuncoesUteis.GetUUID();
        }
        if (codigoIntegracao != null) {
            values.put("codigo_integracao", codigoIntegracao.trim().toUpperCase() + ";");
        }
        values.put("tipo", entity.getTipoInteger() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(PedidoItemAgrupamento entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("valor_total", entity.getValor());
        // Writes the code as held by the entity, with no fallback and no normalising; a null code
        // leaves the key out, because JSONObject.put with null removes it.
        jsonObject.put("codigo_integracao", entity.getCodigo_Integracao());
        jsonObject.put("tipo", entity.getTipoInteger());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, PedidoItemAgrupamento entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("valor_total") && !jsonObject.isNull("valor_total")) {
            entity.setValor((float)jsonObject.getDouble("valor_total"));
        }
        if (jsonObject.has("codigo_integracao") && !jsonObject.isNull("codigo_integracao")) {
            entity.setCodigo_Integracao(jsonObject.getString("codigo_integracao"));
        }
        if (jsonObject.has("tipo") && !jsonObject.isNull("tipo")) {
            entity.setTipoInteger(jsonObject.getInt("tipo"));
        }
    }
}
