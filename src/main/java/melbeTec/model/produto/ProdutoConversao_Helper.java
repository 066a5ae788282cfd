/*
 * Converts ProdutoConversao between Cursor rows, ContentValues and JSON, using the same snake_case
 * names for columns and JSON keys. Because toJson and fromJson use identical names, calling toJson
 * on one instance and fromJson on another copies the id, the unit key and both factors. On the way
 * back the floats pass through double.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

/**
 * Maps ProdutoConversao to produto_conversao. Writes cover id, unit key and both factors. The
 * operation column is filled only when reading a cursor or on a reset to defaults.
 */
public final class ProdutoConversao_Helper implements ORMEntityHelper<ProdutoConversao> {

    @Override
    public void bindToContentValues(ContentValues values, ProdutoConversao entity) throws Exception {
        values.put("_id", entity.getId());
        // The unit key is written in its integer form. The two float factors go in as Float
        // values.
        values.put("fk_produto_unidade", entity.getProdutoUnidadeInteger());
        values.put("fator", entity.getFator());
        values.put("fator_conversao", entity.getFatorConversao());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoConversao entity, boolean resetDefaults) throws Exception {
        // A reset ignores the cursor and zeroes all five fields, operation included.
        if (resetDefaults) {
            entity.setId(0);
            entity.setProdutoUnidadeInteger(0);
            entity.setOperacaoInteger(0);
            entity.setFator(0);
            entity.setFatorConversao(0);
        } else {
            // Columns missing from the cursor are skipped, so a query that selects only some
            // columns updates just those fields and leaves the rest as they were.
            int columnIndexId = cursor.getColumnIndex("_id");
            if (columnIndexId != -1) {
                entity.setId(cursor.getInt(columnIndexId));
            }
            int columnIndexFkProdutoUnidade = cursor.getColumnIndex("fk_produto_unidade");
            if (columnIndexFkProdutoUnidade != -1) {
                entity.setProdutoUnidadeInteger(cursor.getInt(columnIndexFkProdutoUnidade));
            }
            int columnIndexOperacao = cursor.getColumnIndex("operacao");
            if (columnIndexOperacao != -1) {
                entity.setOperacaoInteger(cursor.getInt(columnIndexOperacao));
            }
            int columnIndexFator = cursor.getColumnIndex("fator");
            if (columnIndexFator != -1) {
                entity.setFator(cursor.getFloat(columnIndexFator));
            }
            int columnIndexFatorConversao = cursor.getColumnIndex("fator_conversao");
            if (columnIndexFatorConversao != -1) {
                entity.setFatorConversao(cursor.getFloat(columnIndexFatorConversao));
            }
        }
    }

    public String getTableName() {
        return "produto_conversao";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoConversao entity) {
        return entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoConversao entity, long id) {
        // The long is narrowed to int, so ids past the int range wrap instead of failing.
        entity.setId((int) id);
    }

    @Override
    public String getClassAsString(ProdutoConversao entity) throws Exception {

        ContentValues values = new ContentValues();

        values.put("_id", entity.getId() + ";");
        values.put("fk_produto_unidade", entity.getProdutoUnidadeInteger() + ";");
        // With fator 2.0f and fator_conversao 0.5f, these entries read '2.0;' and '0.5;'.
        values.put("fator", entity.getFator() + ";");
        values.put("fator_conversao", entity.getFatorConversao() + ";");

        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoConversao entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("fk_produto_unidade", entity.getProdutoUnidadeInteger());
        // Each float is widened to double for JSONObject.put. Android's put throws JSONException
        // for NaN or infinite values, so a factor in that state stops toJson.
        jsonObject.put("fator", entity.getFator());
        jsonObject.put("fator_conversao", entity.getFatorConversao());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoConversao entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("fk_produto_unidade") && !jsonObject.isNull("fk_produto_unidade")) {
            entity.setProdutoUnidadeInteger(jsonObject.getInt("fk_produto_unidade"));
        }
        if (jsonObject.has("fator") && !jsonObject.isNull("fator")) {
            // Both factors are read as double and cast to float, so a JSON value such as 0.3 lands
            // as the nearest float, not the exact decimal.
            entity.setFator((float) jsonObject.getDouble("fator"));
        }
        if (jsonObject.has("fator_conversao") && !jsonObject.isNull("fator_conversao")) {
            entity.setFatorConversao((float) jsonObject.getDouble("fator_conversao"));
        }
    }

}
