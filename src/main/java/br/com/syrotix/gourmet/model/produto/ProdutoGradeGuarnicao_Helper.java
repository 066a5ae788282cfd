/*
 * Maps a ProdutoGradeGuarnicao entity to and from the produto_grade_guarnicao table, a JSON object
 * and a debug string. bindToContentValues and readFromCursor handle SQLite rows, and toJson and
 * fromJson handle JSON. The _id column is the primary key, read and written through the key
 * accessors. The boolean atualiza_valor is stored as the text S or N in the table but as a real
 * boolean in JSON. tipo goes through the table and the string but not through JSON.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoGradeGuarnicao_Helper implements ORMEntityHelper<ProdutoGradeGuarnicao> {
  @Override
  public void bindToContentValues(final ContentValues cv, ProdutoGradeGuarnicao t) throws Exception {
    cv.put("_id", t.getId());

    cv.put("tipo", t.getTipoInteger());
    cv.put("valor", t.getValor());
    cv.put("fk_produto_guarnicao", t.getProdutoGuarnicaoInteger());
    // The flag is stored as one-letter text, and readFromCursor turns it back into a boolean with
    // a case-insensitive match on S.
    cv.put("atualiza_valor", t.getAtualizaValor() ? "S" : "N");
  }

  @Override
  public void readFromCursor(final Cursor cursor, final ProdutoGradeGuarnicao entity, final boolean resetDefaults) throws Exception {
    // With resetDefaults set, the cursor is not read at all: fields get zero defaults and
    // tipo is left untouched.
    if (resetDefaults) {
      entity.setId(Integer.valueOf(0));
      entity.setValor(0f);
      entity.setProdutoGuarnicaoInteger(Integer.valueOf(0));
      entity.setAtualizaValor(Boolean.valueOf(false));
      return;
    }
    int columnIndex;
    // getColumnIndex gives -1 when the cursor's projection lacks a column, so each field is
    // overwritten only if its column was selected and otherwise keeps its earlier value.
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

    columnIndex = cursor.getColumnIndex("atualiza_valor");
    if (columnIndex != -1) {
    	 String atualizaValor = cursor.getString(columnIndex);
        // A NULL column or any text other than S or s gives false, so both "n" and NULL read as
        // false.
        entity.setAtualizaValor((atualizaValor!=null && atualizaValor.equalsIgnoreCase("S")) ? true : false);
    }

  }

  public String getTableName() {
    return "produto_grade_guarnicao";
  }

  public String getSqlConsulta() {
    return "";
  }

  public String getPrimaryKeyColumnName() {
    return "_id";
  }

  @Override
  public Object getPrimaryKeyValue(ProdutoGradeGuarnicao t){
    return t.getId();
  }

  @Override
  public void setPrimaryKeyValue(ProdutoGradeGuarnicao t, long value){
    // The long key is narrowed to int, so a value past Integer.MAX_VALUE wraps; for example
    // 2147483648 becomes -2147483648.
    t.setId((int)value);
  }

  @Override
  public String getClassAsString(ProdutoGradeGuarnicao t) throws Exception {
    ContentValues cv = new ContentValues();
    cv.put("_id", t.getId() + ";");
    cv.put("tipo", t.getTipoInteger() + ";");
    cv.put("valor", t.getValor() + ";");
    cv.put("fk_produto_guarnicao", t.getProdutoGuarnicaoInteger() + ";");
    cv.put("atualiza_valor", (t.getAtualizaValor() ? "S;": "N;"));
    // Every value ends in a semicolon, so a valor of 2.5 shows as "2.5;" and the flag shows as
    // "S;" or "N;".
    return cv.toString();
  }

  @Override
  public JSONObject toJson(ProdutoGradeGuarnicao t) throws Exception {
	  // tipo is not written here, so a round trip through fromJson leaves the entity's tipo as it
	  // was.
	  JSONObject json = new JSONObject();
	  json.put ("_id", t.getId());
	  json.put ("valor", t.getValor());
	  json.put ("fk_produto_guarnicao", t.getProdutoGuarnicaoInteger());
	  json.put ("atualiza_valor", t.getAtualizaValor());

      return json;
  }

  @Override
  public void fromJson(JSONObject json, ProdutoGradeGuarnicao t) throws Exception {
  	// A key that is absent or JSON null leaves its field unchanged, so a partial object updates
  	// only the fields it carries.
  	if (json.has("_id") && !json.isNull("_id"))
  		t.setId(Integer.valueOf(json.getInt("_id")));
  	if (json.has("valor") && !json.isNull("valor"))
  		t.setValor(Float.valueOf((float)json.getDouble("valor")));
  	if (json.has("fk_produto_guarnicao") && !json.isNull("fk_produto_guarnicao"))
  		t.setProdutoGuarnicaoInteger(Integer.valueOf(json.getInt("fk_produto_guarnicao")));
  	if (json.has("atualiza_valor") && !json.isNull("atualiza_valor"))
  		t.setAtualizaValor(Boolean.valueOf(json.getBoolean("atualiza_valor")));
  }

}
