/*
 * Maps a Mesa, with its id, nro_mesa and fk_empresa, to and from the mesa table, a
 * semicolon-suffixed text dump and JSON. All three fields are ints and use the same column names
 * in every method, so database rows and JSON objects share one key set.
 */
package br.com.syrotix.gourmet.model.pedido;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class Mesa_Helper implements ORMEntityHelper<Mesa> {

    @Override
    public void bindToContentValues(ContentValues values, Mesa item) throws Exception {
        values.put("_id", item.getId());
        values.put("nro_mesa", item.getNroMesa());
        values.put("fk_empresa", item.getEmpresaInteger());
    }

    @Override
    public void readFromCursor(Cursor cursor, Mesa item, boolean ignoreFields) throws Exception {
        int index;

        // com a flag ativa, apenas zera os campos sem ler o cursor
        if (ignoreFields) {
            item.setId(0);
            item.setNroMesa(0);
            item.setEmpresaInteger(0);
            return;
        }

        index = cursor.getColumnIndex("_id");
        if (index != -1) {
            item.setId(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("nro_mesa");
        if (index != -1) {
            item.setNroMesa(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("fk_empresa");
        if (index != -1) {
            item.setEmpresaInteger(cursor.getInt(index));
        }
    }

    public String getTableName() {
        return "mesa";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(Mesa object) {
        return object.getId();
    }

    @Override
    public void setPrimaryKeyValue(Mesa object, long value) {
        object.setId((int) value);
    }

    @Override
    public String getClassAsString(Mesa entity) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId() + ";");
        values.put("nro_mesa", entity.getNroMesa() + ";");
        values.put("fk_empresa", entity.getEmpresaInteger() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(Mesa entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("nro_mesa", entity.getNroMesa());
        jsonObject.put("fk_empresa", entity.getEmpresaInteger());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, Mesa entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("nro_mesa") && !jsonObject.isNull("nro_mesa")) {
            entity.setNroMesa(jsonObject.getInt("nro_mesa"));
        }
        if (jsonObject.has("fk_empresa") && !jsonObject.isNull("fk_empresa")) {
            entity.setEmpresaInteger(jsonObject.getInt("fk_empresa"));
        }
    }
}
