/*
 * Maps ProdutoComboOpcao objects onto rows of produto_combo_opcao and back, and to and from JSON
 * and a semicolon-tagged text form, using eight keys in every method. The helper keeps no state.
 * descricao is the only text column: the table write and the text form trim and upper-case it,
 * while toJson sends the model's own spelling. A description can therefore differ in case between
 * the stored row and the JSON of the same model.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoComboOpcao_Helper implements ORMEntityHelper<ProdutoComboOpcao> {


    @Override
    public void bindToContentValues(ContentValues contentValues, ProdutoComboOpcao model) throws Exception {
        contentValues.put("_id", model.getId());
        contentValues.put("fk_produto_combo", model.getProdutoComboInteger());
        contentValues.put("valor_opcao", model.getValorOpcao());
        String descricao = model.getDescricao();
        // " Bebida " is stored as "BEBIDA". A null description stays null and is written as SQL
        // NULL.
        contentValues.put("descricao", descricao != null ? descricao.trim().toUpperCase() : descricao);
        contentValues.put("tipo", model.getTipoInteger());
        contentValues.put("opcao", model.getOpcao());
        contentValues.put("qtd_minima", model.getQtdMinima());
        contentValues.put("qtd_maxima", model.getQtdMaxima());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoComboOpcao model, boolean cleanRead) throws Exception {
        // cleanRead ignores the cursor and resets every field, using "" for descricao rather than
        // null.
        if (cleanRead) {
            model.setId(0);
            model.setProdutoComboInteger(0);
            model.setValorOpcao(0.0f);
            model.setDescricao("");
            model.setTipoInteger(0);
            model.setOpcao(0);
            model.setQtdMinima(0.0f);
            model.setQtdMaxima(0.0f);
        } else {
            // Each column is read only if getColumnIndex finds it. A field whose column is absent
            // from the projection keeps its previous value.
            int columnIndex = cursor.getColumnIndex("_id");
            if (columnIndex != -1) {
                model.setId(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("fk_produto_combo");
            if (columnIndex != -1) {
                model.setProdutoComboInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("valor_opcao");
            if (columnIndex != -1) {
                model.setValorOpcao(cursor.getFloat(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("descricao");
            if (columnIndex != -1) {
                model.setDescricao(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("tipo");
            if (columnIndex != -1) {
                model.setTipoInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("opcao");
            if (columnIndex != -1) {
                model.setOpcao(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("qtd_minima");
            if (columnIndex != -1) {
                model.setQtdMinima(cursor.getFloat(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("qtd_maxima");
            if (columnIndex != -1) {
                model.setQtdMaxima(cursor.getFloat(columnIndex));
            }
        }
    }

    public String getTableName() {
        return "produto_combo_opcao";
    }

    public String getSqlConsulta(){
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoComboOpcao model) {
        return model.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoComboOpcao model, long key) {
        // The key must fit in an int; the cast keeps only its low 32 bits.
        model.setId((int) key);
    }

    @Override
    public String getClassAsString(ProdutoComboOpcao model) throws Exception {
        // Values are stored as strings ending in ";", so qtd_maxima 3.0f becomes "3.0;". A null
        // descricao is left out instead of being written.
        ContentValues values = new ContentValues();
        values.put("_id", model.getId() + ";");
        values.put("fk_produto_combo", model.getProdutoComboInteger() + ";");
        values.put("valor_opcao", model.getValorOpcao() + ";");
        String descricao = model.getDescricao();
        if(descricao != null){
            values.put("descricao", descricao.trim().toUpperCase() + ";");
        }
        values.put("tipo", model.getTipoInteger() + ";");
        values.put("opcao", model.getOpcao() + ";");
        values.put("qtd_minima", model.getQtdMinima() + ";");
        values.put("qtd_maxima", model.getQtdMaxima() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoComboOpcao model) throws Exception {
        // No trimming or upper-casing happens here. org.json removes a key put with null, so a
        // null descricao is absent, and the float fields are widened to double.
        JSONObject values = new JSONObject();
        values.put("_id", model.getId());
        values.put("fk_produto_combo", model.getProdutoComboInteger());
        values.put("valor_opcao", model.getValorOpcao());
        values.put("descricao", model.getDescricao());
        values.put("tipo", model.getTipoInteger());
        values.put("opcao", model.getOpcao());
        values.put("qtd_minima", model.getQtdMinima());
        values.put("qtd_maxima", model.getQtdMaxima());
        return values;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoComboOpcao model) throws Exception {
        // Only present, non-null keys overwrite the model. getString converts a non-string value
        // to text, so a descricao of 12 becomes "12", while getInt throws on non-numeric input.
        if(jsonObject.has("_id") && !jsonObject.isNull("_id")){
            model.setId(jsonObject.getInt("_id"));
        }
        if(jsonObject.has("fk_produto_combo") && !jsonObject.isNull("fk_produto_combo")){
            model.setProdutoComboInteger(jsonObject.getInt("fk_produto_combo"));
        }
        if(jsonObject.has("valor_opcao") && !jsonObject.isNull("valor_opcao")){
            model.setValorOpcao((float) jsonObject.getDouble("valor_opcao"));
        }
        if(jsonObject.has("descricao") && !jsonObject.isNull("descricao")){
            model.setDescricao(jsonObject.getString("descricao"));
        }
        if(jsonObject.has("tipo") && !jsonObject.isNull("tipo")){
            model.setTipoInteger(jsonObject.getInt("tipo"));
        }
        if(jsonObject.has("opcao") && !jsonObject.isNull("opcao")){
            model.setOpcao(jsonObject.getInt("opcao"));
        }
        if(jsonObject.has("qtd_minima") && !jsonObject.isNull("qtd_minima")){
            // Both quantities are read as double and narrowed to float, losing precision beyond
            // about seven significant digits.
            model.setQtdMinima((float) jsonObject.getDouble("qtd_minima"));
        }
        if(jsonObject.has("qtd_maxima") && !jsonObject.isNull("qtd_maxima")){
            model.setQtdMaxima((float) jsonObject.getDouble("qtd_maxima"));
        }
    }


}
