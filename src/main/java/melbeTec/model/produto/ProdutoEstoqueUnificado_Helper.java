/*
 * Moves ProdutoEstoqueUnificado between the produto_ctl_est table, Cursor rows and JSON using
 * three fields: id, descricao and tipo_custo. The cost type travels as an integer through
 * getTipoCustoInteger and setTipoCustoInteger in every path. The description is trimmed and
 * upper-cased before it reaches ContentValues or the string form. It is read, and sent as JSON,
 * unchanged.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoEstoqueUnificado_Helper implements ORMEntityHelper<ProdutoEstoqueUnificado> {

    @Override
    public void bindToContentValues(ContentValues values, ProdutoEstoqueUnificado entity) throws Exception {
        values.put("_id", entity.getId());
        // A null description is put as null. Otherwise ' estoque central ' is stored as 'ESTOQUE
        // CENTRAL'.
        String valueDescricao = entity.getDescricao();
        if (valueDescricao != null) {
            valueDescricao = valueDescricao.trim().toUpperCase();
        }
        values.put("descricao", valueDescricao);
        // tipo_custo is put on every call, as the integer the entity exposes.
        values.put("tipo_custo", entity.getTipoCustoInteger());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoEstoqueUnificado entity, boolean resetDefaults) throws Exception {
        // A reset fills defaults without reading the cursor: id 0, an empty description and cost
        // type 0.
        if (resetDefaults) {
            entity.setId(0);
            entity.setDescricao("");
            entity.setTipoCustoInteger(0);
        } else {
            // Each of the three columns is read only when the cursor has it, so narrower
            // projections leave the missing fields as they were.
            int columnIndexId = cursor.getColumnIndex("_id");
            if (columnIndexId != -1) {
                entity.setId(cursor.getInt(columnIndexId));
            }
            int columnIndexDescricao = cursor.getColumnIndex("descricao");
            if (columnIndexDescricao != -1) {
                entity.setDescricao(cursor.getString(columnIndexDescricao));
            }
            int columnIndexTipoCusto = cursor.getColumnIndex("tipo_custo");
            if (columnIndexTipoCusto != -1) {
                entity.setTipoCustoInteger(cursor.getInt(columnIndexTipoCusto));
            }
        }
    }

    public String getTableName() {
        // The table name differs from the class name, so SQL written against this entity has to
        // use 'produto_ctl_est'.
        return "produto_ctl_est";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoEstoqueUnificado entity) {
        return entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoEstoqueUnificado entity, long id) {
        // The generated long id is cast to int, losing any bits above 32.
        entity.setId((int) id);
    }

    @Override
    public String getClassAsString(ProdutoEstoqueUnificado entity) throws Exception {

        ContentValues values = new ContentValues();

        values.put("_id", entity.getId() + ";");

        String valueDescricao = entity.getDescricao();
        if (valueDescricao != null) {
            valueDescricao = valueDescricao.trim().toUpperCase();
            values.put("descricao", valueDescricao + ";");
        }
        // A cost type of 2 renders as '2;'. Unlike descricao, this key is always present in the
        // string.
        values.put("tipo_custo", entity.getTipoCustoInteger() + ";");

        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoEstoqueUnificado entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("descricao", entity.getDescricao());
        jsonObject.put("tipo_custo", entity.getTipoCustoInteger());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoEstoqueUnificado entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("descricao") && !jsonObject.isNull("descricao")) {
            entity.setDescricao(jsonObject.getString("descricao"));
        }
        // Android's getInt also accepts a numeric string such as "3". It throws JSONException for
        // non-numeric text, which aborts the rest of fromJson.
        if (jsonObject.has("tipo_custo") && !jsonObject.isNull("tipo_custo")) {
            entity.setTipoCustoInteger(jsonObject.getInt("tipo_custo"));
        }
    }

}
