/*
 * Maps ProdutoComboOpcaoItem objects onto rows of produto_combo_opcao_item and back, and to and
 * from JSON and a semicolon-tagged text form. Every method uses the same four keys: _id,
 * fk_produto_combo_opcao, fk_produto and valor_adicional. The helper holds no state and none of
 * its columns is text, so nothing is trimmed, upper-cased or generated on the way out.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoComboOpcaoItem_Helper implements ORMEntityHelper<ProdutoComboOpcaoItem> {


    @Override
    public void bindToContentValues(ContentValues contentValues, ProdutoComboOpcaoItem model) throws Exception {
        contentValues.put("_id", model.getId());
        contentValues.put("fk_produto_combo_opcao", model.getProdutoComboOpcaoInteger());
        contentValues.put("fk_produto", model.getProdutoInteger());
        contentValues.put("valor_adicional", model.getValorAdicional());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoComboOpcaoItem model, boolean cleanRead) throws Exception {
        // cleanRead skips the cursor entirely and resets all four fields to zero.
        if (cleanRead) {
            model.setId(0);
            model.setProdutoComboOpcaoInteger(0);
            model.setProdutoInteger(0);
            model.setValorAdicional(0.0f);
        } else {
            // A column missing from the cursor's projection leaves that field unchanged rather
            // than zeroing it, so a query returning only _id keeps the other three as they were.
            int columnIndex = cursor.getColumnIndex("_id");
            if (columnIndex != -1) {
                model.setId(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("fk_produto_combo_opcao");
            if (columnIndex != -1) {
                model.setProdutoComboOpcaoInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("fk_produto");
            if (columnIndex != -1) {
                model.setProdutoInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("valor_adicional");
            if (columnIndex != -1) {
                model.setValorAdicional(cursor.getFloat(columnIndex));
            }
        }
    }

    public String getTableName() {
        return "produto_combo_opcao_item";
    }

    public String getSqlConsulta(){
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoComboOpcaoItem model) {
        return model.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoComboOpcaoItem model, long key) {
        // The key must fit in an int; the cast keeps only its low 32 bits.
        model.setId((int) key);
    }

    @Override
    public String getClassAsString(ProdutoComboOpcaoItem model) throws Exception {
        // Each value becomes a string with a trailing ";", for example valor_adicional 1.5f gives
        // "1.5;". The method returns the ContentValues toString.
        ContentValues values = new ContentValues();
        values.put("_id", model.getId() + ";");
        values.put("fk_produto_combo_opcao", model.getProdutoComboOpcaoInteger() + ";");
        values.put("fk_produto", model.getProdutoInteger() + ";");
        values.put("valor_adicional", model.getValorAdicional() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoComboOpcaoItem model) throws Exception {
        // valor_adicional is widened from float to double by JSONObject.put, so 0.1f is written as
        // 0.10000000149011612.
        JSONObject values = new JSONObject();
        values.put("_id", model.getId());
        values.put("fk_produto_combo_opcao", model.getProdutoComboOpcaoInteger());
        values.put("fk_produto", model.getProdutoInteger());
        values.put("valor_adicional", model.getValorAdicional());
        return values;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoComboOpcaoItem model) throws Exception {
        // Only keys that are present and non-null are applied; absent or null keys keep the
        // model's values. valor_adicional is read as double and narrowed back to float.
        if(jsonObject.has("_id") && !jsonObject.isNull("_id")){
            model.setId(jsonObject.getInt("_id"));
        }
        if(jsonObject.has("fk_produto_combo_opcao") && !jsonObject.isNull("fk_produto_combo_opcao")){
            model.setProdutoComboOpcaoInteger(jsonObject.getInt("fk_produto_combo_opcao"));
        }
        if(jsonObject.has("fk_produto") && !jsonObject.isNull("fk_produto")){
            model.setProdutoInteger(jsonObject.getInt("fk_produto"));
        }
        if(jsonObject.has("valor_adicional") && !jsonObject.isNull("valor_adicional")){
            model.setValorAdicional((float)jsonObject.getDouble("valor_adicional"));
        }
    }


}
