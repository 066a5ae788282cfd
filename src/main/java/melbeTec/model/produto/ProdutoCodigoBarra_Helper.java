/*
 * Converts ProdutoCodigoBarra objects to and from three forms: ContentValues for writing rows of
 * produto_codigo_barra, Cursor rows for reading them back, and JSONObject for exchange. The write
 * paths trim and upper-case the barcode. The cursor and JSON read paths store whatever text they
 * are given. The same three names, _id, codigo_barra and fk_produto, serve as both column names
 * and JSON keys, so a row and its JSON line up field for field.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoCodigoBarra_Helper implements ORMEntityHelper<ProdutoCodigoBarra> {

    /**
     * A null barcode is put as null. Any other barcode is trimmed and upper-cased on this copy
     * only, so ' 789abc ' goes into the row as '789ABC' while the entity keeps its original text.
     */
    @Override
    public void bindToContentValues(ContentValues values, ProdutoCodigoBarra entity) throws Exception {
        values.put("_id", entity.getId());
        String valueCodigoBarra = entity.getCodigoBarra();
        if (valueCodigoBarra != null) {
            valueCodigoBarra = valueCodigoBarra.trim().toUpperCase();
        }
        values.put("codigo_barra", valueCodigoBarra);
        values.put("fk_produto", entity.getFk_Produto());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoCodigoBarra entity, boolean resetDefaults) throws Exception {
        // On a reset the cursor is not read at all. The entity gets neutral values: zero ids
        // and an empty barcode.
        if (resetDefaults) {
            entity.setId(0);
            entity.setCodigoBarra("");
            entity.setFk_Produto(0);
        } else {
            // getColumnIndex returns -1 for a column that is not in the query's projection, and
            // that field then keeps its current value instead of being read.
            int columnIndexId = cursor.getColumnIndex("_id");
            if (columnIndexId != -1) {
                entity.setId(cursor.getInt(columnIndexId));
            }
            int columnIndexCodigoBarra = cursor.getColumnIndex("codigo_barra");
            if (columnIndexCodigoBarra != -1) {
                entity.setCodigoBarra(cursor.getString(columnIndexCodigoBarra));
            }
            int columnIndexFkProduto = cursor.getColumnIndex("fk_produto");
            if (columnIndexFkProduto != -1) {
                entity.setFk_Produto(cursor.getInt(columnIndexFkProduto));
            }
        }
    }

    public String getTableName() {
        return "produto_codigo_barra";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoCodigoBarra entity) {
        return entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoCodigoBarra entity, long id) {
        // The long id is narrowed to int, so an id above Integer.MAX_VALUE wraps: 2147483648
        // becomes -2147483648.
        entity.setId((int) id);
    }

    @Override
    public String getClassAsString(ProdutoCodigoBarra entity) throws Exception {

        ContentValues values = new ContentValues();

        // Each value gets a trailing ';'. A null barcode leaves the codigo_barra key out of the
        // string entirely rather than writing 'null;'.
        values.put("_id", entity.getId() + ";");

        String valueCodigoBarra = entity.getCodigoBarra();
        if (valueCodigoBarra != null) {
            valueCodigoBarra = valueCodigoBarra.trim().toUpperCase();
            values.put("codigo_barra", valueCodigoBarra + ";");
        }
        values.put("fk_produto", entity.getFk_Produto() + ";");

        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoCodigoBarra entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        // The barcode is sent without trim or upper-case. Android's JSONObject.put removes the key
        // when the value is null, so a null barcode produces no codigo_barra key.
        jsonObject.put("codigo_barra", entity.getCodigoBarra());
        jsonObject.put("fk_produto", entity.getFk_Produto());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoCodigoBarra entity) throws Exception {
        // A key that is missing or holds JSON null leaves its field untouched, so a partial object
        // updates only the fields it carries.
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("codigo_barra") && !jsonObject.isNull("codigo_barra")) {
            entity.setCodigoBarra(jsonObject.getString("codigo_barra"));
        }
        if (jsonObject.has("fk_produto") && !jsonObject.isNull("fk_produto")) {
            entity.setFk_Produto(jsonObject.getInt("fk_produto"));
        }
    }

}
