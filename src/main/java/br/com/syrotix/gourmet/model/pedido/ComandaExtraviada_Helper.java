/*
 * Maps a ComandaExtraviada to and from the comanda_extraviada table, a text dump and JSON,
 * covering id, nro_ficha, fk_empresa, data_hora and fk_usuario. data_hora is kept as text:
 * FuncoesUteis.fastFormatDateTime formats it on the way out and fastParseDateTime reads it back,
 * so the two must agree on one format. nro_ficha is trimmed and upper-cased for the database and
 * the dump, but JSON gets it as held.
 */
package br.com.syrotix.gourmet.model.pedido;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.util.br.FuncoesUteis;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class ComandaExtraviada_Helper implements ORMEntityHelper<ComandaExtraviada> {

    @Override
    public void bindToContentValues(ContentValues values, ComandaExtraviada item) throws Exception {
        values.put("_id", item.getId());
        // A null nro_ficha is written as null; otherwise surrounding spaces are removed and
        // letters upper-cased, so " a12 " is stored as "A12".
        values.put("nro_ficha", (item.getNroFicha() != null)?item.getNroFicha().trim().toUpperCase():item.getNroFicha());
        values.put("fk_empresa", item.getEmpresaInteger());
        // A missing date becomes an SQL null, not a formatted string.
        if (item.getDataHora() == null) {
            values.putNull("data_hora");
        } else {
            values.put("data_hora", FuncoesUteis.fastFormatDateTime(item.getDataHora()));
        }
        values.put("fk_usuario", item.getUsuarioInteger());
    }

    /**
     * Copies only the columns present in the cursor. With ignoreFields set, the cursor is skipped
     * and the fields are reset, with nro_ficha becoming an empty string and data_hora becoming new
     * Date(0), the epoch.
     */
    @Override
    public void readFromCursor(Cursor cursor, ComandaExtraviada item, boolean ignoreFields) throws Exception {
        int index;

        // com a flag ativa, apenas zera os campos sem ler o cursor
        if (ignoreFields) {
            item.setId(0);
            item.setNroFicha("");
            item.setEmpresaInteger(0);
            item.setDataHora(new java.util.Date (0));
            item.setUsuarioInteger(0);
            return;
        }

        index = cursor.getColumnIndex("_id");
        if (index != -1) {
            item.setId(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("nro_ficha");
        if (index != -1) {
            item.setNroFicha(cursor.getString(index));
        }
        index = cursor.getColumnIndex("fk_empresa");
        if (index != -1) {
            item.setEmpresaInteger(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("data_hora");
        if (index != -1) {
            String value = cursor.getString(index);
            // A null data_hora column is read back as the epoch date, not as null, so a null
            // written by bindToContentValues returns as Date(0).
            if (value != null) {
                item.setDataHora(FuncoesUteis.fastParseDateTime(value));
            } else {
                item.setDataHora(new java.util.Date (0));
            }
        }
        index = cursor.getColumnIndex("fk_usuario");
        if (index != -1) {
            item.setUsuarioInteger(cursor.getInt(index));
        }
    }

    public String getTableName() {
        return "comanda_extraviada";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ComandaExtraviada object) {
        return object.getId();
    }

    @Override
    public void setPrimaryKeyValue(ComandaExtraviada object, long value) {
        object.setId((int) value);
    }

    @Override
    public String getClassAsString(ComandaExtraviada entity) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId() + ";");
        // A null nro_ficha is left out of the dump entirely, while a null data_hora below stays in
        // as a null entry without the semicolon.
        if (entity.getNroFicha() != null) {
            values.put("nro_ficha", entity.getNroFicha().trim().toUpperCase() + ";");
        }
        values.put("fk_empresa", entity.getEmpresaInteger() + ";");
        if (entity.getDataHora() == null) {
            values.putNull("data_hora");
        } else {
            values.put("data_hora", FuncoesUteis.fastFormatDateTime(entity.getDataHora()) + ";");
        }
        values.put("fk_usuario", entity.getUsuarioInteger() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(ComandaExtraviada entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        // If nro_ficha is null the key is left out, because JSONObject.put with a null value
        // removes the mapping.
        jsonObject.put("nro_ficha", entity.getNroFicha());
        jsonObject.put("fk_empresa", entity.getEmpresaInteger());
        // A null date is sent as JSONObject.NULL, which fromJson skips, leaving the target's date
        // as it was.
        if (entity.getDataHora() == null) {
            jsonObject.put("data_hora", JSONObject.NULL);
        } else {
            jsonObject.put("data_hora", FuncoesUteis.fastFormatDateTime(entity.getDataHora()));
        }
        jsonObject.put("fk_usuario", entity.getUsuarioInteger());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ComandaExtraviada entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("nro_ficha") && !jsonObject.isNull("nro_ficha")) {
            entity.setNroFicha(jsonObject.getString("nro_ficha"));
        }
        if (jsonObject.has("fk_empresa") && !jsonObject.isNull("fk_empresa")) {
            entity.setEmpresaInteger(jsonObject.getInt("fk_empresa"));
        }
        if (jsonObject.has("data_hora") && !jsonObject.isNull("data_hora")) {
            entity.setDataHora(FuncoesUteis.fastParseDateTime(jsonObject.getString("data_hora")));
        }
        if (jsonObject.has("fk_usuario") && !jsonObject.isNull("fk_usuario")) {
            entity.setUsuarioInteger(jsonObject.getInt("fk_usuario"));
        }
    }
}
