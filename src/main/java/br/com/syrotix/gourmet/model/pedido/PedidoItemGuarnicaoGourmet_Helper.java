/*
 * Maps PedidoItemGuarnicaoGourmet objects onto rows of pedido_item_guarnicao and back, and to and
 * from JSON and a semicolon-tagged text form. The helper holds no state, so each method works only
 * on the model and container passed in. The same seven keys appear in every write and read method,
 * so renaming a column means changing it in all five. Only bindToContentValues and
 * getClassAsString fill in a blank codigo_integracao; the cursor and JSON paths pass the stored
 * value through unchanged.
 */
package br.com.syrotix.gourmet.model.pedido;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.util.br.FuncoesUteis;

import org.json.JSONObject;

public final class PedidoItemGuarnicaoGourmet_Helper implements ORMEntityHelper<PedidoItemGuarnicaoGourmet> {


    @Override
    public void bindToContentValues(ContentValues contentValues, PedidoItemGuarnicaoGourmet model) throws Exception {
        contentValues.put("_id", model.getId());
        contentValues.put("fk_pedido_item", model.getFk_PedidoItemInteger());
        contentValues.put("fk_produto_guarnicao", model.getProdutoInteger());
        contentValues.put("tipo", model.getTipoInteger());
        contentValues.put("valor", model.getValor());
        // A null or empty integration code is replaced by FuncoesUteis.GetUUID() before writing.
        // The new value goes only into contentValues and is never set back on the model, so the
        // model still holds the blank code after this call.
        String codigoIntegracao = model.getCodigo_Integracao();
        if(codigoIntegracao == null || codigoIntegracao.isEmpty()){
            codigoIntegracao = FuncoesUteis.GetUUID();
        }
        // A non-null code is trimmed and upper-cased, so " ab-12 " is stored as "AB-12". If
        // GetUUID returned null, the column is written as SQL NULL.
        contentValues.put("codigo_integracao", ( codigoIntegracao != null ? codigoIntegracao.trim().toUpperCase() : codigoIntegracao));
        contentValues.put("opcao", model.getOpcao());
    }

    @Override
    public void readFromCursor(Cursor cursor, PedidoItemGuarnicaoGourmet model, boolean cleanRead) throws Exception {
        // With cleanRead set, the cursor is never read and every field is reset to its zero
        // default, with "" for the integration code.
        if (cleanRead) {
            model.setId(0);
            model.setFk_PedidoItemInteger(0);
            model.setProdutoInteger(0);
            model.setTipoInteger(0);
            model.setValor(0);
            model.setCodigo_Integracao("");
            model.setOpcao(0);
        } else {
            // Each column is looked up by name and read only if the cursor has it. A projection
            // without "valor" leaves the model's current valor as it was instead of zeroing it.
            int columnIndex = cursor.getColumnIndex("_id");
            if (columnIndex != -1) {
                model.setId(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("fk_pedido_item");
            if (columnIndex != -1) {
                model.setFk_PedidoItemInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("fk_produto_guarnicao");
            if (columnIndex != -1) {
                model.setProdutoInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("tipo");
            if (columnIndex != -1) {
                model.setTipoInteger(cursor.getInt(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("valor");
            if (columnIndex != -1) {
                model.setValor(cursor.getFloat(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("codigo_integracao");
            if (columnIndex != -1) {
                model.setCodigo_Integracao(cursor.getString(columnIndex));
            }
            columnIndex = cursor.getColumnIndex("opcao");
            if (columnIndex != -1) {
                model.setOpcao(cursor.getInt(columnIndex));
            }
        }
    }

    public String getTableName() {
        return "pedido_item_guarnicao";
    }

    public String getSqlConsulta(){
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(PedidoItemGuarnicaoGourmet model) {
        return model.getId();
    }

    @Override
    public void setPrimaryKeyValue(PedidoItemGuarnicaoGourmet model, long key) {
        // The long key is narrowed to int, so it must fit in an int; the cast keeps only the low
        // 32 bits.
        model.setId((int) key);
    }

    @Override
    public String getClassAsString(PedidoItemGuarnicaoGourmet model) throws Exception {
        // Every value is stored as a string ending in ";", so id 7 becomes "7;" and valor 2.5f
        // becomes "2.5;". The result is the ContentValues toString.
        ContentValues values = new ContentValues();
        values.put("_id", model.getId() + ";");
        values.put("fk_pedido_item", model.getFk_PedidoItemInteger() + ";");
        values.put("fk_produto_guarnicao", model.getProdutoInteger() + ";");
        values.put("tipo", model.getTipoInteger() + ";");
        values.put("valor", model.getValor() + ";");
        String codigoIntegracao = model.getCodigo_Integracao();
        // This method also generates a new code for a blank one without storing it on the model.
        // If that value is null, the key is left out.
        if(codigoIntegracao == null || codigoIntegracao.isEmpty()){
            codigoIntegracao = FuncoesUteis.GetUUID();
        }
        if(codigoIntegracao != null){
            values.put("codigo_integracao", codigoIntegracao.trim().toUpperCase() + ";");
        }
        values.put("opcao", model.getOpcao() + ";");
        return values.toString();
    }

    @Override
    public JSONObject toJson(PedidoItemGuarnicaoGourmet model) throws Exception {
        // Values go in as they are, with no trimming, upper-casing or generated code. org.json
        // drops a key whose value is null, and the float valor is widened to double, so 0.1f
        // appears as 0.10000000149011612.
        JSONObject values = new JSONObject();
        values.put("_id", model.getId());
        values.put("fk_pedido_item", model.getFk_PedidoItemInteger());
        values.put("fk_produto_guarnicao", model.getProdutoInteger());
        values.put("tipo", model.getTipoInteger());
        values.put("valor", model.getValor());
        values.put("codigo_integracao", model.getCodigo_Integracao());
        values.put("opcao", model.getOpcao());
        return values;
    }

    @Override
    public void fromJson(JSONObject jsonObject, PedidoItemGuarnicaoGourmet model) throws Exception {
        // Only keys that are present and non-null overwrite the model, so a partial object updates
        // just those fields. getInt accepts numeric strings such as "3" and throws JSONException
        // for anything non-numeric.
        if(jsonObject.has("_id") && !jsonObject.isNull("_id")){
            model.setId(jsonObject.getInt("_id"));
        }
        if(jsonObject.has("fk_pedido_item") && !jsonObject.isNull("fk_pedido_item")){
            model.setFk_PedidoItemInteger(jsonObject.getInt("fk_pedido_item"));
        }
        if(jsonObject.has("fk_produto_guarnicao") && !jsonObject.isNull("fk_produto_guarnicao")){
            model.setProdutoInteger(jsonObject.getInt("fk_produto_guarnicao"));
        }
        if(jsonObject.has("tipo") && !jsonObject.isNull("tipo")){
            model.setTipoInteger(jsonObject.getInt("tipo"));
        }
        if(jsonObject.has("valor") && !jsonObject.isNull("valor")){
            model.setValor((float) jsonObject.getDouble("valor"));
        }
        if(jsonObject.has("codigo_integracao") && !jsonObject.isNull("codigo_integracao")){
            model.setCodigo_Integracao(jsonObject.getString("codigo_integracao"));
        }
        if(jsonObject.has("opcao") && !jsonObject.isNull("opcao")){
            model.setOpcao(jsonObject.getInt("opcao"));
        }

    }


}
