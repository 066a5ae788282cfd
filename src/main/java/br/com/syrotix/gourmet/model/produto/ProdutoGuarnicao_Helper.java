/*
 * Maps a ProdutoGuarnicao entity, which holds _id, tipo, valor, fk_produto_guarnicao and
 * fk_produto_principal, to and from the produto_guarnicoes table, JSON and a debug string. The
 * table paths carry all five fields. JSON carries every field except tipo, so a JSON round trip
 * leaves tipo as it was. resetDefaults zeroes every field except tipo.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoGuarnicao_Helper implements ORMEntityHelper<ProdutoGuarnicao> {
  @Override
  public void bindToContentValues(final ContentValues cv, ProdutoGuarnicao t) throws Exception {
    cv.put("_id", t.getId());
    cv.put("tipo", t.getTipoInteger());
    cv.put("valor", t.getValor());
    cv.put("fk_produto_guarnicao", t.getProdutoGuarnicaoInteger());
    cv.put("fk_produto_principal", t.getProdutoPrincipalInteger());
  }

  @Override
  public void readFromCursor(final Cursor cursor, final ProdutoGuarnicao entity, final boolean resetDefaults) throws Exception {
    if (resetDefaults) {
      entity.setId(Integer.valueOf(0));
      entity.setValor(0f);
      entity.setProdutoGuarnicaoInteger(Integer.valueOf(0));
      entity.setProdutoPrincipalInteger(Integer.valueOf(0));
      return;
    }
    int columnIndex;
    // Each lookup returns -1 when the column is not in the cursor, and such fields are not
    // overwritten, so a narrow query fills only what it selected.
    columnIndex = cursor.getColumnIndex("_id");
    if (columnIndex != -1) {
    	entity.setId(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("tipo");
    if (columnIndex != -1) {
    	entity.setTipoInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("valor");
    if (columnIndex != -1) {
    	entity.setValor(Float.valueOf(cursor.getFloat(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("fk_produto_guarnicao");
    if (columnIndex != -1) {
    	entity.setProdutoGuarnicaoInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("fk_produto_principal");
    if (columnIndex != -1) {
    	entity.setProdutoPrincipalInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

  }

  public String getTableName() {
    return "produto_guarnicoes";
  }

  public String getSqlConsulta() {
    return "";
  }

  public String getPrimaryKeyColumnName() {
    return "_id";
  }

  @Override
  public Object getPrimaryKeyValue(ProdutoGuarnicao t){
    return t.getId();
  }

  @Override
  public void setPrimaryKeyValue(ProdutoGuarnicao t, long value){
    // Casting the long key to int wraps above Integer.MAX_VALUE; for example 4294967297 becomes 1.
    t.setId((int)value);
  }

  @Override
  public String getClassAsString(ProdutoGuarnicao t) throws Exception {
    ContentValues cv = new ContentValues();
    cv.put("_id", t.getId() + ";");
    cv.put("tipo", t.getTipoInteger() + ";");
    // A semicolon follows each value, so a valor of 3.5 appears as "3.5;".
    cv.put("valor", t.getValor() + ";");
    cv.put("fk_produto_guarnicao", t.getProdutoGuarnicaoInteger() + ";");
    cv.put("fk_produto_principal", t.getProdutoPrincipalInteger() + ";");
    return cv.toString();
  }

  @Override
  public JSONObject toJson(ProdutoGuarnicao t) throws Exception {
	  JSONObject json = new JSONObject();
	  json.put ("_id", t.getId());
	  json.put ("valor", t.getValor());
	  json.put ("fk_produto_guarnicao", t.getProdutoGuarnicaoInteger());
	  json.put ("fk_produto_principal", t.getProdutoPrincipalInteger());

      return json;
  }

  @Override
  public void fromJson(JSONObject json, ProdutoGuarnicao t) throws Exception {
  	// A key that is absent or JSON null keeps the entity's current value, which lets partial
  	// objects patch only some fields.
  	if (json.has("_id") && !json.isNull("_id")) 
  		t.setId(Integer.valueOf(json.getInt("_id")));
  	if (json.has("valor") && !json.isNull("valor")) 
  		t.setValor(Float.valueOf((float)json.getDouble("valor")));
  	if (json.has("fk_produto_guarnicao") && !json.isNull("fk_produto_guarnicao")) 
  		t.setProdutoGuarnicaoInteger(Integer.valueOf(json.getInt("fk_produto_guarnicao")));
  	if (json.has("fk_produto_principal") && !json.isNull("fk_produto_principal")) 
  		t.setProdutoPrincipalInteger(Integer.valueOf(json.getInt("fk_produto_principal")));
  }

}
