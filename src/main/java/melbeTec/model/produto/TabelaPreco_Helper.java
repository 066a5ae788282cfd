/*
 * Maps TabelaPreco objects to and from rows of the "tabela_preco" table, ContentValues, a text
 * dump and JSON, always using the columns _id, descricao and status. The database and text forms
 * trim and uppercase the description, but toJson sends it exactly as held. Reading from a cursor
 * or JSON skips any column or key that is absent, so that field keeps whatever value the object
 * already had.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class TabelaPreco_Helper implements ORMEntityHelper<TabelaPreco> {
    public TabelaPreco_Helper() {
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, TabelaPreco objeto) throws Exception {
        contentValues.put("_id", objeto.getId());
        String descricao;
        // A null description is stored as SQL null, not as an empty string; for example " padrao "
        // is stored as "PADRAO".
        contentValues.put("descricao", (descricao = objeto.getDescricao()) != null ? descricao.trim().toUpperCase() : descricao);
        contentValues.put("status", objeto.getStatusInteger());

    }

    @Override
    public void readFromCursor(Cursor cursor, TabelaPreco objeto, boolean bUsarValoresPreDefinidos) throws Exception {
        int index;

        // With the flag set the cursor is not read at all, and the object is reset to the defaults
        // 0, "" and 0.
        if (bUsarValoresPreDefinidos) {
            objeto.setId(0);
            objeto.setDescricao("");
            objeto.setStatusInteger(0);

            return;
        }

        // getColumnIndex returns -1 when the query did not select that column, and the field is
        // then left unchanged.
        index = cursor.getColumnIndex("_id");
        if (index != -1)
            objeto.setId(cursor.getInt(index));

        index = cursor.getColumnIndex("descricao");
        if (index != -1)
            objeto.setDescricao(cursor.getString(index));

        index = cursor.getColumnIndex("status");
        if (index != -1)
            objeto.setStatusInteger(cursor.getInt(index));

    }

    public String getTableName() {
        return "tabela_preco";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(TabelaPreco objeto) {
        return objeto.getId();
    }

    @Override
    public void setPrimaryKeyValue(TabelaPreco objeto, long valor) {
        // The long key is narrowed to int, so a value outside the int range wraps around.
        objeto.setId((int) valor);
    }
    @Override
    public String getClassAsString(TabelaPreco objeto) throws Exception {
        ContentValues contentValues = new ContentValues();
        // Every value gets a trailing ";", and ContentValues.toString joins them as key=value
        // pairs; a null description is left out entirely.
        contentValues.put("_id", objeto.getId() + ";");
        String descricao;
        if ((descricao = objeto.getDescricao()) != null)
            contentValues.put("descricao", descricao.trim().toUpperCase() + ";");
        contentValues.put("status", objeto.getStatusInteger() + ";");

        return contentValues.toString();

    }

    @Override
    public JSONObject toJson(TabelaPreco objeto) throws Exception {
        JSONObject obj = new JSONObject();
        obj.put("_id", objeto.getId());
        obj.put("descricao", objeto.getDescricao());
        obj.put("status", objeto.getStatusInteger());

        return obj;

    }

    @Override
    public void fromJson(JSONObject json, TabelaPreco objeto) throws Exception {

        // A key that is missing or JSON null leaves its field untouched, unlike the
        // default-filling mode of readFromCursor.
        if (json.has("_id") && !json.isNull("_id"))
            objeto.setId(json.getInt("_id"));
        if (json.has("descricao") && !json.isNull("descricao"))
            objeto.setDescricao(json.getString("descricao"));
        if (json.has("status") && !json.isNull("status"))
            objeto.setStatusInteger(json.getInt("status"));

    }

}
