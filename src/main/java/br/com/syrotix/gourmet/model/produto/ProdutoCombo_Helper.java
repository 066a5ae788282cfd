/*
 * Maps ProdutoCombo objects onto rows of produto_combo and back, and to and from JSON and a
 * semicolon-tagged text form, using the same eight keys throughout. The helper holds no state. The
 * four text columns (codigo_combo, descricao, foto, foto_low) are trimmed and upper-cased when
 * written to the table or to the text form, but not in toJson. A row read back therefore carries
 * the normalized strings, not the ones originally set on the model.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoCombo_Helper implements ORMEntityHelper<ProdutoCombo> {


    @Override
    public void bindToContentValues(ContentValues contentValues, ProdutoCombo model) throws Exception {
        contentValues.put("_id", model.getId());
        contentValues.put("valor_total", model.getValorTotal());
        String codigoCombo = model.getCodigoCombo();
        // Each string is trimmed and upper-cased when not null; null stays null and becomes SQL
        // NULL.
        contentValues.put("codigo_combo", codigoCombo != null ? codigoCombo.trim().toUpperCase() : codigoCombo);
        String descricao = model.getDescricao();
        contentValues.put("descricao", descricao != null ? descricao.trim().toUpperCase() : descricao);
        String foto = model.getFoto();
        // foto and foto_low get the same treatment, so " img/a.png" is stored as "IMG/A.PNG".
        contentValues.put("foto", foto != null ? foto.trim().toUpperCase() : foto);
        String fotoLow = model.getFotoLow();
        contentValues.put("foto_low", fotoLow != null ? fotoLow.trim().toUpperCase() : fotoLow);
        contentValues.put("tipo", model.getTipoInteger());
        contentValues.put("fk_produto", model.getProdutoInteger());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoCombo model, boolean cleanRead) throws Exception {
        // cleanRead skips the cursor and resets every field: zero for numbers and "" for the four
        // strings.
        if (cleanRead) {
            model.setId(0);
            model.setValorTotal(0.0f);
            model.setCodigoCombo("");
            model.setDescricao("");
            model.setFoto("");
            model.setFotoLow("");
            model.setTipoInteger(0);
            model.setProdutoInteger(0);
        } else {
            // Columns are looked up by name one at a time. One that is missing from the projection
            // leaves its field unchanged rather than cleared.
            int columnIndex = cursor.getColumnIndex("_id");
            if (columnIndex != -1) {
                model.setId(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("valor_total");
            if (columnIndex != -1) {
                // valor_total is read as a float, matching the float type used on the JSON and
                // write paths.
                model.setValorTotal(cursor.getFloat(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("codigo_combo");
            if (columnIndex != -1) {
                model.setCodigoCombo(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("descricao");
            if (columnIndex != -1) {
                model.setDescricao(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("foto");
            if (columnIndex != -1) {
                model.setFoto(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("foto_low");
            if (columnIndex != -1) {
                model.setFotoLow(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("tipo");
            if (columnIndex != -1) {
                model.setTipoInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("fk_produto");
            if (columnIndex != -1) {
                model.setProdutoInteger(cursor.getInt(columnIndex));
            }
        }
    }

    public String getTableName() {
        return "produto_combo";
    }

    public String getSqlConsulta(){
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoCombo model) {
        return model.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoCombo model, long key) {
        // The key must fit in an int; the cast keeps only its low 32 bits.
        model.setId((int) key);
    }

    @Override
    public String getClassAsString(ProdutoCombo model) throws Exception {
        // Values are strings with a trailing ";", so valor_total 12.5f becomes "12.5;". A null
        // string field is left out rather than written as "null;".
        ContentValues values = new ContentValues();
        values.put("_id", model.getId() + ";");
        values.put("valor_total", model.getValorTotal() + ";");
        String codigoCombo = model.getCodigoCombo();
        if(codigoCombo != null){
            values.put("codigo_combo", codigoCombo.trim().toUpperCase() + ";");
        }
        String descricao = model.getDescricao();
        if(descricao != null){
            values.put("descricao", descricao.trim().toUpperCase() + ";");
        }
        String foto = model.getFoto();
        if(foto != null){
            values.put("foto", foto.trim().toUpperCase() + ";");
        }
        String fotoLow = model.getFotoLow();
        if(fotoLow != null){
            values.put("foto_low", fotoLow.trim().toUpperCase() + ";");
        }
        values.put("tipo", model.getTipoInteger() + ";");
        values.put("fk_produto", model.getProdutoInteger() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoCombo model) throws Exception {
        // Strings are sent exactly as held by the model, and org.json drops any key whose value is
        // null. valor_total is widened to double.
        JSONObject values = new JSONObject();
        values.put("_id", model.getId());
        values.put("valor_total", model.getValorTotal());
        values.put("codigo_combo", model.getCodigoCombo());
        values.put("descricao", model.getDescricao());
        values.put("foto", model.getFoto());
        values.put("foto_low", model.getFotoLow());
        values.put("tipo", model.getTipoInteger());
        values.put("fk_produto", model.getProdutoInteger());
        return values;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoCombo model) throws Exception {
        // Only keys that are present and non-null are applied, so a partial object changes just
        // those fields. valor_total is read as double and narrowed to float, and the strings are
        // stored as received, without upper-casing.
        if(jsonObject.has("_id") && !jsonObject.isNull("_id")){
            model.setId(jsonObject.getInt("_id"));
        }
        if(jsonObject.has("valor_total") && !jsonObject.isNull("valor_total")){
            model.setValorTotal((float)jsonObject.getDouble("valor_total"));
        }
        if(jsonObject.has("codigo_combo") && !jsonObject.isNull("codigo_combo")){
            model.setCodigoCombo(jsonObject.getString("codigo_combo"));
        }
        if(jsonObject.has("descricao") && !jsonObject.isNull("descricao")){
            model.setDescricao(jsonObject.getString("descricao"));
        }
        if(jsonObject.has("foto") && !jsonObject.isNull("foto")){
            model.setFoto(jsonObject.getString("foto"));
        }
        if(jsonObject.has("foto_low") && !jsonObject.isNull("foto_low")){
            model.setFotoLow(jsonObject.getString("foto_low"));
        }
        if(jsonObject.has("tipo") && !jsonObject.isNull("tipo")){
            model.setTipoInteger(jsonObject.getInt("tipo"));
        }
        if(jsonObject.has("fk_produto") && !jsonObject.isNull("fk_produto")){
            model.setProdutoInteger(jsonObject.getInt("fk_produto"));
        }
    }


}
