/*
 * Converts a ProdutoMontagemOpcao to and from a ContentValues row of produto_combo_opcao, a
 * database Cursor, a JSON object and a debug string whose values end in semicolons, using the same
 * eight column keys in each. descricao is the only field that is trimmed and uppercased, and only
 * on the two ContentValues paths. Cursor and JSON reads set just the fields whose key is present,
 * so the entity passed in keeps its other values.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoMontagemOpcao_Helper implements ORMEntityHelper<ProdutoMontagemOpcao> {

   
	/**
	 * Writes all eight columns, _id included, with numbers unchanged and under the same names that
	 * readFromCursor looks up.
	 */
	public void bindToContentValues(ContentValues values, ProdutoMontagemOpcao e ) throws Exception {
        values.put("_id",e.getId());
        values.put("fk_produto_combo",e.getProdutoComboInteger());
        values.put("valor_opcao",e.getValorOpcao());
        String _descricao = e.getDescricao();
        // " extra queijo " is stored as "EXTRA QUEIJO". A null descricao is put as null, giving
        // SQL NULL in the row.
        values.put("descricao",_descricao!=null?_descricao.trim().toUpperCase():_descricao);
        values.put("tipo",e.getTipoInteger());
        values.put("opcao",e.getOpcao());
        values.put("qtd_minima",e.getQtdMinima());
        values.put("qtd_maxima",e.getQtdMaxima());
    }


	/**
	 * When a column is absent from the cursor, the entity keeps its current value for that field.
	 * With resetDefaults set, text is reset to "" and numbers to 0, without reading the cursor.
	 */
	public void readFromCursor(Cursor cursor, ProdutoMontagemOpcao e, boolean resetDefaults) throws Exception {
        // reset every field to its default value instead of reading the cursor
        if (resetDefaults) {
            e.setId(0);
            e.setProdutoComboInteger(0);
            e.setValorOpcao(0);
            e.setDescricao("");
            e.setTipoInteger(0);
            e.setOpcao(0);
            e.setQtdMinima(0);
            e.setQtdMaxima(0);
            return;
        }
        // getColumnIndex gives -1 for a missing column, which skips that field. A SQL NULL in
        // descricao can still arrive as a null string, unlike the "" set by the reset branch.
        int columnIndex = -1;
        if ((columnIndex = cursor.getColumnIndex("_id")) != -1) {
			 e.setId(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("fk_produto_combo")) != -1) {
			 e.setProdutoComboInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("valor_opcao")) != -1) {
			 e.setValorOpcao(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("descricao")) != -1) {
			 e.setDescricao(cursor.getString(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("tipo")) != -1) {
			 e.setTipoInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("opcao")) != -1) {
			 // opcao is read as an int, whereas valor_opcao, qtd_minima and qtd_maxima are read
			 // with getFloat at float precision.
			 e.setOpcao(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("qtd_minima")) != -1) {
			 e.setQtdMinima(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("qtd_maxima")) != -1) {
			 e.setQtdMaxima(cursor.getFloat(columnIndex));	
        }
    }

    
	public String getTableName() {
        return "produto_combo_opcao";
    }
    
	public String getSqlConsulta() {
        return "";
    }

    
	public String getPrimaryKeyColumnName() {
        return "_id";
    }
    
	public Object getPrimaryKeyValue(ProdutoMontagemOpcao e) {
        return  e.getId();
    }
            
	/**
	 * The long id is narrowed to int, so ids above 2147483647 wrap to negative values.
	 */
	public void setPrimaryKeyValue(ProdutoMontagemOpcao e, long id) {
        e.setId((int)id);
    }
    
	/**
	 * Every value is turned into text ending in ";", so qtd_maxima 3.0 gives "3.0;". A null
	 * descricao is left out rather than put as null. The result is ContentValues.toString of these
	 * entries.
	 */
	public String getClassAsString(ProdutoMontagemOpcao entity) throws Exception {

        ContentValues values = new ContentValues();
        values.put("_id",entity.getId()+";");
        values.put("fk_produto_combo",entity.getProdutoComboInteger()+";");
        values.put("valor_opcao",entity.getValorOpcao()+";");
        String _descricao = entity.getDescricao();
        if(_descricao!=null) { values.put("descricao",_descricao.trim().toUpperCase()+";"); }
        values.put("tipo",entity.getTipoInteger()+";");
        values.put("opcao",entity.getOpcao()+";");
        values.put("qtd_minima",entity.getQtdMinima()+";");
        values.put("qtd_maxima",entity.getQtdMaxima()+";");
        return values.toString();
    }
    
	/**
	 * descricao goes out as held, without trim or uppercase. A null descricao removes the key,
	 * because JSONObject.put drops names mapped to null.
	 */
	public JSONObject toJson(ProdutoMontagemOpcao entity) throws Exception{
        JSONObject json = new JSONObject();
         
         json.put("_id", entity.getId());
         json.put("fk_produto_combo", entity.getProdutoComboInteger());
         json.put("valor_opcao", entity.getValorOpcao());
         json.put("descricao", entity.getDescricao());
         json.put("tipo", entity.getTipoInteger());
         json.put("opcao", entity.getOpcao());
         json.put("qtd_minima", entity.getQtdMinima());
         json.put("qtd_maxima", entity.getQtdMaxima());
        return json;
    }
    
	/**
	 * Each key is applied only if it is present and not JSON null. A value that can't be
	 * converted, such as "opcao":"x", throws JSONException after the earlier fields have already
	 * been set.
	 */
	public void fromJson(JSONObject jo,ProdutoMontagemOpcao e) throws Exception {
        if(jo.has("_id") && !jo.isNull("_id")){
            e.setId(jo.getInt("_id"));
        }
        if(jo.has("fk_produto_combo") && !jo.isNull("fk_produto_combo")){
            e.setProdutoComboInteger(jo.getInt("fk_produto_combo"));
        }
        if(jo.has("valor_opcao") && !jo.isNull("valor_opcao")){
            // The double from getDouble is narrowed to float, so a JSON 0.1 becomes 0.1f.
            e.setValorOpcao((float)jo.getDouble("valor_opcao"));
        }
        if(jo.has("descricao") && !jo.isNull("descricao")){
            e.setDescricao(jo.getString("descricao"));
        }
        if(jo.has("tipo") && !jo.isNull("tipo")){
            e.setTipoInteger(jo.getInt("tipo"));
        }
        if(jo.has("opcao") && !jo.isNull("opcao")){
            e.setOpcao(jo.getInt("opcao"));
        }
        if(jo.has("qtd_minima") && !jo.isNull("qtd_minima")){
            e.setQtdMinima((float)jo.getDouble("qtd_minima"));
        }
        if(jo.has("qtd_maxima") && !jo.isNull("qtd_maxima")){
            e.setQtdMaxima((float)jo.getDouble("qtd_maxima"));
        }
	}
}
