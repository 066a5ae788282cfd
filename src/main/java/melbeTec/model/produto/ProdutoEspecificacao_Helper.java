/*
 * Builds, reads and serializes ProdutoEspecificacao rows of produto_especificacao as an id plus a
 * description. Written values pass through trim and upper-case. Cursor and JSON reads take the
 * stored text as it comes, and toJson sends the in-memory description without that normalization.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoEspecificacao_Helper implements ORMEntityHelper<ProdutoEspecificacao> {

    @Override
    public void bindToContentValues(ContentValues values, ProdutoEspecificacao entity) throws Exception {
        values.put("_id", entity.getId());
        // Normalization applies only to this local copy, and the entity keeps its own text. For
        // example, ' aço inox' on the entity becomes 'AÇO INOX' in the row.
        String valueDescricao = entity.getDescricao();
        if (valueDescricao != null) {
            valueDescricao = valueDescricao.trim().toUpperCase();
        }
        values.put("descricao", valueDescricao);
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoEspecificacao entity, boolean resetDefaults) throws Exception {
        // A reset sets defaults without reading the cursor: id 0 and an empty description.
        if (resetDefaults) {
            entity.setId(0);
            entity.setDescricao("");
        } else {
            // Lookups by name return -1 for absent columns, and those fields are left unchanged
            // rather than reset.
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
        return "produto_especificacao";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoEspecificacao entity) {
        return entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoEspecificacao entity, long id) {
        // The cast drops the high bits, so row ids outside the int range wrap around.
        entity.setId((int) id);
    }

    @Override
    public String getClassAsString(ProdutoEspecificacao entity) throws Exception {

        ContentValues values = new ContentValues();

        values.put("_id", entity.getId() + ";");

        // Only a non-null description adds a descricao entry. Its text is normalized the same way
        // as in bindToContentValues before the ';' is appended.
        String valueDescricao = entity.getDescricao();
        if (valueDescricao != null) {
            valueDescricao = valueDescricao.trim().toUpperCase();
            values.put("descricao", valueDescricao + ";");
        }

        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoEspecificacao entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        // Android's JSONObject.put removes the key when the description is null. fromJson on that
        // result then leaves the target's description unchanged.
        jsonObject.put("descricao", entity.getDescricao());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoEspecificacao entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("descricao") && !jsonObject.isNull("descricao")) {
            entity.setDescricao(jsonObject.getString("descricao"));
        }
    }

}
