/*
 * Maps ProdutoCor, an id plus a description, between produto_cor rows, Cursor reads and JSON. The
 * description is trimmed and upper-cased on its way into ContentValues and into the string form.
 * JSON output and every read path keep the text exactly as given, so a description taken from JSON
 * can differ in case and spacing from what the table stores.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoCor_Helper implements ORMEntityHelper<ProdutoCor> {

    @Override
    public void bindToContentValues(ContentValues values, ProdutoCor entity) throws Exception {
        values.put("_id", entity.getId());
        // ' verde claro ' is written as 'VERDE CLARO'. toUpperCase() with no argument follows the
        // device's default locale, so a letter such as 'i' can map differently under some locales.
        String valueDescricao = entity.getDescricao();
        if (valueDescricao != null) {
            valueDescricao = valueDescricao.trim().toUpperCase();
        }
        values.put("descricao", valueDescricao);
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoCor entity, boolean resetDefaults) throws Exception {
        // A reset does not touch the cursor. The id becomes 0 and the description empty.
        if (resetDefaults) {
            entity.setId(0);
            entity.setDescricao("");
        } else {
            // A column that is not in the cursor (index -1) is skipped, and the entity keeps its
            // existing value for that field.
            int columnIndexId = cursor.getColumnIndex("_id");
            if (columnIndexId != -1) {
                entity.setId(cursor.getInt(columnIndexId));
            }
            int columnIndexDescricao = cursor.getColumnIndex("descricao");
            if (columnIndexDescricao != -1) {
                entity.setDescricao(cursor.getString(columnIndexDescricao));
            }
        }
    }

    public String getTableName() {
        return "produto_cor";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoCor entity) {
        return entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoCor entity, long id) {
        // Narrowing to int keeps only the low 32 bits of the generated row id.
        entity.setId((int) id);
    }

    @Override
    public String getClassAsString(ProdutoCor entity) throws Exception {

        ContentValues values = new ContentValues();

        values.put("_id", entity.getId() + ";");

        // A null description omits the descricao key from the string instead of writing 'null;'.
        String valueDescricao = entity.getDescricao();
        if (valueDescricao != null) {
            valueDescricao = valueDescricao.trim().toUpperCase();
            values.put("descricao", valueDescricao + ";");
        }

        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoCor entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("descricao", entity.getDescricao());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoCor entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        // A missing or null descricao keeps the current description, which after a reset is the
        // empty string.
        if (jsonObject.has("descricao") && !jsonObject.isNull("descricao")) {
            entity.setDescricao(jsonObject.getString("descricao"));
        }
    }

}
