/*
 * Converts a ProdutoLoockupGourmet to and from four forms: a ContentValues row for the produto
 * table, a database Cursor, a JSON object and a debug string whose values end in semicolons. All
 * of them use the same 23 column keys. Each one pairs the column fator_conversao with
 * getFatorConvesaoSemCalculo and itens_caixa with getFatorConversao, so renaming a key means
 * changing every method. Only writes to ContentValues trim and uppercase the three text fields;
 * cursor and JSON reads take text as given. Cursor and JSON reads set only fields whose key is
 * present, and getSqlConsulta supplies zero-valued barcode and price columns so cursors from that
 * query always overwrite those fields.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoLoockupGourmet_Helper implements ORMEntityHelper<ProdutoLoockupGourmet> {

   
	/**
	 * Puts one entry per column, _id included, and numbers go in unchanged. The key names are the
	 * column names that readFromCursor and the query look up.
	 */
	public void bindToContentValues(ContentValues values, ProdutoLoockupGourmet e ) throws Exception {
        values.put("guarnicoes",e.getGuarnicoes());
        // Fields with an Integer suffix are written through their integer getters and restored
        // through the matching Integer setters in readFromCursor and fromJson, so the entity's own
        // conversion is what round-trips.
        values.put("tipo_refeicao",e.getTipo_refeicaoInteger());
        values.put("_id",e.getId());
        String _referencia = e.getReferencia();
        // Text is trimmed and uppercased before storage, so " ab-1 " is written as "AB-1". The
        // entity itself is left as it was and can differ from the stored row until it is read
        // back. A null string is put as null, which ContentValues stores as SQL NULL.
        values.put("referencia",_referencia!=null?_referencia.trim().toUpperCase():_referencia);
        String _descricao = e.getDescricao();
        values.put("descricao",_descricao!=null?_descricao.trim().toUpperCase():_descricao);
        values.put("status",e.getStatusInteger());
        values.put("tipo",e.getTipoInteger());
        values.put("custo",e.getCusto());
        values.put("valorvenda",e.getValorVenda());
        values.put("fator_conversao_tipo",e.getFatorConversaoTipoInteger());
        values.put("fator_conversao",e.getFatorConvesaoSemCalculo());
        values.put("itens_caixa",e.getFatorConversao());
        values.put("produtoprecolucro",e.getProdutoPrecoLucro());
        values.put("produtoprecoid",e.getProdutoPrecoID());
        String _codigobarra = e.getCodigoBarra();
        values.put("codigobarra",_codigobarra!=null?_codigobarra.trim().toUpperCase():_codigobarra);
        values.put("codigobarraid",e.getCodigoBarraID());
        values.put("desconto_maximo",e.getDescontoMaximo());
        values.put("valor_minimo_venda",e.getValorMinimoVenda());
        values.put("fk_produto_unidade_2",e.getProdutoUnidade2Integer());
        values.put("qtde_minima_venda",e.getQuantidadeMinimaVenda());
        values.put("qtde_maxima_venda",e.getQuantidadeMaximaVenda());
        values.put("fk_produto_unidade",e.getProdutoUnidadeInteger());
        values.put("desconto_flex_maximo",e.getDescontoFlexMaximo());
    }


	/**
	 * When a column is absent from the cursor, the entity keeps its current value for that field.
	 * With resetDefaults set, the entity is reset to its defaults; the cursor is not read.
	 */
	public void readFromCursor(Cursor cursor, ProdutoLoockupGourmet e, boolean resetDefaults) throws Exception {
        // reset every field to its default value instead of reading the cursor
        if (resetDefaults) {
            e.setGuarnicoes(0);
            e.setTipo_refeicaoInteger(0);
            e.setId(0);
            e.setReferencia("");
            e.setDescricao("");
            e.setStatusInteger(0);
            e.setTipoInteger(0);
            e.setCusto(0);
            e.setValorVenda(0);
            e.setFatorConversaoTipoInteger(0);
            e.setFatorConvesaoSemCalculo(0);
            e.setFatorConversao(0);
            e.setProdutoPrecoLucro(0);
            e.setProdutoPrecoID(0);
            e.setCodigoBarra("");
            e.setCodigoBarraID(0);
            e.setDescontoMaximo(0);
            e.setValorMinimoVenda(0);
            e.setProdutoUnidade2Integer(0);
            e.setQuantidadeMinimaVenda(0);
            e.setQuantidadeMaximaVenda(0);
            e.setProdutoUnidadeInteger(0);
            e.setDescontoFlexMaximo(0);
            return;
        }
        // getColumnIndex returns -1 for a name the cursor lacks, and that value makes each block
        // below skip its field; the one variable is reused for every column.
        int columnIndex = -1;
        if ((columnIndex = cursor.getColumnIndex("guarnicoes")) != -1) {
			 e.setGuarnicoes(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("tipo_refeicao")) != -1) {
			 e.setTipo_refeicaoInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("_id")) != -1) {
			 e.setId(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("referencia")) != -1) {
			 // A SQL NULL here can give a null string, even though the reset branch never
			 // stores null.
			 e.setReferencia(cursor.getString(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("descricao")) != -1) {
			 e.setDescricao(cursor.getString(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("status")) != -1) {
			 e.setStatusInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("tipo")) != -1) {
			 e.setTipoInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("custo")) != -1) {
			 // Money and quantity columns are read with getFloat, so a stored REAL is narrowed to
			 // float precision; for example 0.1 comes back as 0.1f.
			 e.setCusto(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("valorvenda")) != -1) {
			 e.setValorVenda(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("fator_conversao_tipo")) != -1) {
			 e.setFatorConversaoTipoInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("fator_conversao")) != -1) {
			 e.setFatorConvesaoSemCalculo(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("itens_caixa")) != -1) {
			 // Reads mirror the writes in bindToContentValues: itens_caixa goes to
			 // setFatorConversao and fator_conversao to setFatorConvesaoSemCalculo, so each value
			 // returns to the field it was written from.
			 e.setFatorConversao(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("produtoprecolucro")) != -1) {
			 e.setProdutoPrecoLucro(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("produtoprecoid")) != -1) {
			 e.setProdutoPrecoID(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("codigobarra")) != -1) {
			 // With the query from getSqlConsulta this column holds the integer 0, and getString
			 // returns that as the text "0", not an empty string.
			 e.setCodigoBarra(cursor.getString(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("codigobarraid")) != -1) {
			 e.setCodigoBarraID(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("desconto_maximo")) != -1) {
			 e.setDescontoMaximo(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("valor_minimo_venda")) != -1) {
			 e.setValorMinimoVenda(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("fk_produto_unidade_2")) != -1) {
			 e.setProdutoUnidade2Integer(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("qtde_minima_venda")) != -1) {
			 e.setQuantidadeMinimaVenda(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("qtde_maxima_venda")) != -1) {
			 e.setQuantidadeMaximaVenda(cursor.getFloat(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("fk_produto_unidade")) != -1) {
			 e.setProdutoUnidadeInteger(cursor.getInt(columnIndex));	
        }
        if ((columnIndex = cursor.getColumnIndex("desconto_flex_maximo")) != -1) {
			 e.setDescontoFlexMaximo(cursor.getFloat(columnIndex));	
        }
    }

    
	public String getTableName() {
        return "produto";
    }
    
	/**
	 * A cursor from this query always has the five aliased columns. readFromCursor therefore sets
	 * valorvenda, produtoprecoid, produtoprecolucro and codigobarraid to 0 and codigobarra to "0"
	 * on every row, whatever the entity held before.
	 */
	public String getSqlConsulta() {
		// barcode and price columns are returned as zero placeholders
		return "select pr.*, (0)as codigobarra , (0)as codigobarraid, (0)as valorvenda, (0)as produtoprecoid, (0)as produtoprecolucro" + " from produto pr";
	}

    
	/**
	 * Matches the _id key written by bindToContentValues and read by readFromCursor and fromJson.
	 */
	public String getPrimaryKeyColumnName() {
        return "_id";
    }
    
	public Object getPrimaryKeyValue(ProdutoLoockupGourmet e) {
        return  e.getId();
    }
            
	public void setPrimaryKeyValue(ProdutoLoockupGourmet e, long id) {
        // The long id is narrowed to int: ids up to 2147483647 pass unchanged, while 2147483648
        // would wrap to -2147483648.
        e.setId((int)id);
    }
    
	/**
	 * Builds a readable dump rather than a row. Every value becomes a string ending in ";", so
	 * custo 12.5 becomes "12.5;". Null text fields are left out entirely instead of being put as
	 * null, unlike in bindToContentValues.
	 */
	public String getClassAsString(ProdutoLoockupGourmet entity) throws Exception {

        ContentValues values = new ContentValues();
        values.put("guarnicoes",entity.getGuarnicoes()+";");
        values.put("tipo_refeicao",entity.getTipo_refeicaoInteger()+";");
        values.put("_id",entity.getId()+";");
        String _referencia = entity.getReferencia();
        if(_referencia!=null) { values.put("referencia",_referencia.trim().toUpperCase()+";"); }
        String _descricao = entity.getDescricao();
        if(_descricao!=null) { values.put("descricao",_descricao.trim().toUpperCase()+";"); }
        values.put("status",entity.getStatusInteger()+";");
        values.put("tipo",entity.getTipoInteger()+";");
        values.put("custo",entity.getCusto()+";");
        values.put("valorvenda",entity.getValorVenda()+";");
        values.put("fator_conversao_tipo",entity.getFatorConversaoTipoInteger()+";");
        values.put("fator_conversao",entity.getFatorConvesaoSemCalculo()+";");
        values.put("itens_caixa",entity.getFatorConversao()+";");
        values.put("produtoprecolucro",entity.getProdutoPrecoLucro()+";");
        values.put("produtoprecoid",entity.getProdutoPrecoID()+";");
        String _codigobarra = entity.getCodigoBarra();
        if(_codigobarra!=null) { values.put("codigobarra",_codigobarra.trim().toUpperCase()+";"); }
        values.put("codigobarraid",entity.getCodigoBarraID()+";");
        values.put("desconto_maximo",entity.getDescontoMaximo()+";");
        values.put("valor_minimo_venda",entity.getValorMinimoVenda()+";");
        values.put("fk_produto_unidade_2",entity.getProdutoUnidade2Integer()+";");
        values.put("qtde_minima_venda",entity.getQuantidadeMinimaVenda()+";");
        values.put("qtde_maxima_venda",entity.getQuantidadeMaximaVenda()+";");
        values.put("fk_produto_unidade",entity.getProdutoUnidadeInteger()+";");
        values.put("desconto_flex_maximo",entity.getDescontoFlexMaximo()+";");
        // The result is whatever ContentValues.toString produces for these string entries; no
        // method here parses it back.
        return values.toString();
    }
    
	/**
	 * Values go in without the trim and uppercase applied by bindToContentValues, so text keeps
	 * its original case and spacing.
	 */
	public JSONObject toJson(ProdutoLoockupGourmet entity) throws Exception{
        JSONObject json = new JSONObject();
         
         json.put("guarnicoes", entity.getGuarnicoes());
         json.put("tipo_refeicao", entity.getTipo_refeicaoInteger());
         json.put("_id", entity.getId());
         // JSONObject.put with a null value removes the name. A null referencia, descricao or
         // codigobarra therefore produces no key at all, and fromJson then leaves that field
         // unchanged.
         json.put("referencia", entity.getReferencia());
         json.put("descricao", entity.getDescricao());
         json.put("status", entity.getStatusInteger());
         json.put("tipo", entity.getTipoInteger());
         json.put("custo", entity.getCusto());
         json.put("valorvenda", entity.getValorVenda());
         json.put("fator_conversao_tipo", entity.getFatorConversaoTipoInteger());
         json.put("fator_conversao", entity.getFatorConvesaoSemCalculo());
         json.put("itens_caixa", entity.getFatorConversao());
         json.put("produtoprecolucro", entity.getProdutoPrecoLucro());
         json.put("produtoprecoid", entity.getProdutoPrecoID());
         json.put("codigobarra", entity.getCodigoBarra());
         json.put("codigobarraid", entity.getCodigoBarraID());
         json.put("desconto_maximo", entity.getDescontoMaximo());
         json.put("valor_minimo_venda", entity.getValorMinimoVenda());
         json.put("fk_produto_unidade_2", entity.getProdutoUnidade2Integer());
         json.put("qtde_minima_venda", entity.getQuantidadeMinimaVenda());
         json.put("qtde_maxima_venda", entity.getQuantidadeMaximaVenda());
         json.put("fk_produto_unidade", entity.getProdutoUnidadeInteger());
         json.put("desconto_flex_maximo", entity.getDescontoFlexMaximo());
        return json;
    }
    
	/**
	 * Applies only keys that are present and not JSON null, so a partial object updates just those
	 * fields. The updates run in order and are not undone: if a later value can't be converted, as
	 * with "status":"abc", JSONException is thrown after the earlier fields were already set.
	 */
	public void fromJson(JSONObject jo,ProdutoLoockupGourmet e) throws Exception {
        if(jo.has("guarnicoes") && !jo.isNull("guarnicoes")){
            e.setGuarnicoes(jo.getInt("guarnicoes"));
        }
        if(jo.has("tipo_refeicao") && !jo.isNull("tipo_refeicao")){
            e.setTipo_refeicaoInteger(jo.getInt("tipo_refeicao"));
        }
        if(jo.has("_id") && !jo.isNull("_id")){
            // getInt truncates a fractional JSON number, so 7.9 gives 7, and it also accepts
            // numeric strings such as "7".
            e.setId(jo.getInt("_id"));
        }
        if(jo.has("referencia") && !jo.isNull("referencia")){
            // Text is taken as sent, without the trim and uppercase applied when writing a row.
            e.setReferencia(jo.getString("referencia"));
        }
        if(jo.has("descricao") && !jo.isNull("descricao")){
            e.setDescricao(jo.getString("descricao"));
        }
        if(jo.has("status") && !jo.isNull("status")){
            e.setStatusInteger(jo.getInt("status"));
        }
        if(jo.has("tipo") && !jo.isNull("tipo")){
            e.setTipoInteger(jo.getInt("tipo"));
        }
        if(jo.has("custo") && !jo.isNull("custo")){
            // getDouble returns a double, which the cast narrows to float, so a JSON 0.1 becomes
            // 0.1f.
            e.setCusto((float)jo.getDouble("custo"));
        }
        if(jo.has("valorvenda") && !jo.isNull("valorvenda")){
            e.setValorVenda((float)jo.getDouble("valorvenda"));
        }
        if(jo.has("fator_conversao_tipo") && !jo.isNull("fator_conversao_tipo")){
            e.setFatorConversaoTipoInteger(jo.getInt("fator_conversao_tipo"));
        }
        if(jo.has("fator_conversao") && !jo.isNull("fator_conversao")){
            e.setFatorConvesaoSemCalculo((float)jo.getDouble("fator_conversao"));
        }
        if(jo.has("itens_caixa") && !jo.isNull("itens_caixa")){
            e.setFatorConversao((float)jo.getDouble("itens_caixa"));
        }
        if(jo.has("produtoprecolucro") && !jo.isNull("produtoprecolucro")){
            e.setProdutoPrecoLucro((float)jo.getDouble("produtoprecolucro"));
        }
        if(jo.has("produtoprecoid") && !jo.isNull("produtoprecoid")){
            e.setProdutoPrecoID(jo.getInt("produtoprecoid"));
        }
        if(jo.has("codigobarra") && !jo.isNull("codigobarra")){
            e.setCodigoBarra(jo.getString("codigobarra"));
        }
        if(jo.has("codigobarraid") && !jo.isNull("codigobarraid")){
            e.setCodigoBarraID(jo.getInt("codigobarraid"));
        }
        if(jo.has("desconto_maximo") && !jo.isNull("desconto_maximo")){
            e.setDescontoMaximo((float)jo.getDouble("desconto_maximo"));
        }
        if(jo.has("valor_minimo_venda") && !jo.isNull("valor_minimo_venda")){
            e.setValorMinimoVenda((float)jo.getDouble("valor_minimo_venda"));
        }
        if(jo.has("fk_produto_unidade_2") && !jo.isNull("fk_produto_unidade_2")){
            e.setProdutoUnidade2Integer(jo.getInt("fk_produto_unidade_2"));
        }
        if(jo.has("qtde_minima_venda") && !jo.isNull("qtde_minima_venda")){
            e.setQuantidadeMinimaVenda((float)jo.getDouble("qtde_minima_venda"));
        }
        if(jo.has("qtde_maxima_venda") && !jo.isNull("qtde_maxima_venda")){
            e.setQuantidadeMaximaVenda((float)jo.getDouble("qtde_maxima_venda"));
        }
        if(jo.has("fk_produto_unidade") && !jo.isNull("fk_produto_unidade")){
            e.setProdutoUnidadeInteger(jo.getInt("fk_produto_unidade"));
        }
        if(jo.has("desconto_flex_maximo") && !jo.isNull("desconto_flex_maximo")){
            e.setDescontoFlexMaximo((float)jo.getDouble("desconto_flex_maximo"));
        }
	}
}
