/*
 * Maps a ProdutoIngrediente entity, which holds _id, fk_produto, fk_produto_ingrediente and a
 * float quantidade, to and from the produto_ingredientes_item table, JSON and a debug string. All
 * four fields travel through every path, so the table, JSON and string views carry the same data.
 * readFromCursor and fromJson overwrite only the fields found in their source.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoIngrediente_Helper implements ORMEntityHelper<ProdutoIngrediente> {
  @Override
  public void bindToContentValues(final ContentValues cv, ProdutoIngrediente t) throws Exception {
    cv.put("_id", t.getId());
    cv.put("fk_produto", t.getProdutoInteger());
    cv.put("fk_produto_ingrediente", t.getProdutoIngredienteInteger());
    cv.put("quantidade", t.getQuantidade());
  }

  @Override
  public void readFromCursor(final Cursor cursor, final ProdutoIngrediente entity, final boolean resetDefaults) throws Exception {
    // With resetDefaults set, nothing is read from the cursor and all four fields are set to zero.
    if (resetDefaults) {
      entity.setId(Integer.valueOf(0));
      entity.setProdutoInteger(Integer.valueOf(0));
      entity.setProdutoIngredienteInteger(Integer.valueOf(0));
      entity.setQuantidade(0f);
      return;
    }
    int columnIndex;
    // A column absent from the cursor gives index -1, and its field keeps the value it already
    // had.
    columnIndex = cursor.getColumnIndex("_id");
    if (columnIndex != -1) {
    	entity.setId(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("fk_produto");
    if (columnIndex != -1) {
    	entity.setProdutoInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("fk_produto_ingrediente");
    if (columnIndex != -1) {
    	entity.setProdutoIngredienteInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("quantidade");
    if (columnIndex != -1) {
    	// quantidade is read with getFloat, so fractional amounts such as 0.5 survive the round
    	// trip through the table.
    	entity.setQuantidade(Float.valueOf(cursor.getFloat(columnIndex)));
    }

  }

  public String getTableName() {
    return "produto_ingredientes_item";
  }

  public String getSqlConsulta() {
    return "";
  }

  public String getPrimaryKeyColumnName() {
    return "_id";
  }

  @Override
  public Object getPrimaryKeyValue(ProdutoIngrediente t){
    return t.getId();
  }

  @Override
  public void setPrimaryKeyValue(ProdutoIngrediente t, long value){
    // Keys larger than Integer.MAX_VALUE wrap when narrowed to int.
    t.setId((int)value);
  }

  @Override
  public String getClassAsString(ProdutoIngrediente t) throws Exception {
    ContentValues cv = new ContentValues();
    cv.put("_id", t.getId() + ";");
    cv.put("fk_produto", t.getProdutoInteger() + ";");
    cv.put("fk_produto_ingrediente", t.getProdutoIngredienteInteger() + ";");
    // Each value is followed by a semicolon, so a quantidade of 2.0 shows as "2.0;".
    cv.put("quantidade", t.getQuantidade() + ";");
    return cv.toString();
  }

  @Override
  public JSONObject toJson(ProdutoIngrediente t) throws Exception {
	  JSONObject json = new JSONObject();
	  json.put ("_id", t.getId());
	  json.put ("fk_produto", t.getProdutoInteger());
	  json.put ("fk_produto_ingrediente", t.getProdutoIngredienteInteger());
	  json.put ("quantidade", t.getQuantidade());

      return json;
  }

  @Override
  public void fromJson(JSONObject json, ProdutoIngrediente t) throws Exception {
  	// An absent or null key leaves the matching field unchanged.
  	if (json.has("_id") && !json.isNull("_id")) 
  		t.setId(Integer.valueOf(json.getInt("_id")));
  	if (json.has("fk_produto") && !json.isNull("fk_produto")) 
  		t.setProdutoInteger(Integer.valueOf(json.getInt("fk_produto")));
  	if (json.has("fk_produto_ingrediente") && !json.isNull("fk_produto_ingrediente")) 
  		t.setProdutoIngredienteInteger(Integer.valueOf(json.getInt("fk_produto_ingrediente")));
  	// The double is narrowed to float, so 2.75 is kept exactly but 0.3 becomes the nearest float
  	// value.
  	if (json.has("quantidade") && !json.isNull("quantidade")) 
  		t.setQuantidade(Float.valueOf((float)json.getDouble("quantidade")));
  }

}
