/*
 * Maps a Comanda, with its id, fk_empresa, nro_inicial and nro_final, to and from the comanda
 * table, a semicolon-suffixed text dump and JSON. Every method uses the same four column names as
 * keys. All four fields are ints, so nothing is formatted or narrowed except the primary key cast.
 */
package br.com.syrotix.gourmet.model.pedido;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class Comanda_Helper implements ORMEntityHelper<Comanda> {

    @Override
    public void bindToContentValues(ContentValues values, Comanda item) throws Exception {
        values.put("_id", item.getId());
        values.put("fk_empresa", item.getEmpresaInteger());
        values.put("nro_inicial", item.getNroInicial());
        values.put("nro_final", item.getNroFinal());
    }

    @Override
    public void readFromCursor(Cursor cursor, Comanda item, boolean ignoreFields) throws Exception {
        int index;

        // com a flag ativa, apenas zera os campos sem ler o cursor
        if (ignoreFields) {
            item.setId(0);
            item.setEmpresaInteger(0);
            item.setNroInicial(0);
            item.setNroFinal(0);
            return;
        }

        index = cursor.getColumnIndex("_id");
        if (index != -1) {
            item.setId(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("fk_empresa");
        if (index != -1) {
            item.setEmpresaInteger(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("nro_inicial");
        if (index != -1) {
            item.setNroInicial(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("nro_final");
        if (index != -1) {
            item.setNroFinal(cursor.getInt(index));
        }
    }

    public String getTableName() {
        return "comanda";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(Comanda object) {
        return object.getId();
    }

    @Override
    public void setPrimaryKeyValue(Comanda object, long value) {
        object.setId((int) value);
    }

    @Override
    public String getClassAsString(Comanda entity) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId() + ";");
        values.put("fk_empresa", entity.getEmpresaInteger() + ";");
        values.put("nro_inicial", entity.getNroInicial() + ";");
        values.put("nro_final", entity.getNroFinal() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(Comanda entity) throws Exception {
        // The keys match the column names, so fromJson can read this object back.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("fk_empresa", entity.getEmpresaInteger());
        jsonObject.put("nro_inicial", entity.getNroInicial());
        jsonObject.put("nro_final", entity.getNroFinal());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, Comanda entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("fk_empresa") && !jsonObject.isNull("fk_empresa")) {
            entity.setEmpresaInteger(jsonObject.getInt("fk_empresa"));
        }
        if (jsonObject.has("nro_inicial") && !jsonObject.isNull("nro_inicial")) {
            entity.setNroInicial(jsonObject.getInt("nro_inicial"));
        }
        if (jsonObject.has("nro_final") && !jsonObject.isNull("nro_final")) {
            entity.setNroFinal(jsonObject.getInt("nro_final"));
        }
    }
}
