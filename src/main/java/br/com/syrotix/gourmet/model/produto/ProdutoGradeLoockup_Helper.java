/*
 * Maps a ProdutoGradeLoockup entity to and from the PRODUTO_GRADE table, JSON and a debug string.
 * On the way into the table and into the string, referencia and descricao are trimmed and
 * upper-cased. Going back from the cursor and through JSON, they pass as stored or as given.
 * status, tipo and tipo_refeicao move through every path as integers, and _id is the primary key
 * used by the key accessors.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoGradeLoockup_Helper implements ORMEntityHelper<ProdutoGradeLoockup> {
  @Override
  public void bindToContentValues(final ContentValues cv, ProdutoGradeLoockup t) throws Exception {
    cv.put("_id", t.getId());

    String texto = t.getReferencia();
    // The text is normalized before storing, so "  pizza g " is written as "PIZZA G". A null stays
    // null, and the column gets NULL.
    texto = texto!=null? texto.trim().toUpperCase() : texto;
    cv.put("referencia", texto);
    texto = t.getDescricao();
    texto = texto!=null? texto.trim().toUpperCase() : texto;
    cv.put("descricao", texto);

    cv.put("status", t.getStatusInteger());
    cv.put("tipo", t.getTipoInteger());
    cv.put("tipo_refeicao", t.getTipo_refeicaoInteger());
  }

  @Override
  public void readFromCursor(final Cursor cursor, final ProdutoGradeLoockup entity, final boolean resetDefaults) throws Exception {
    // With resetDefaults set, the cursor is ignored, text fields become empty strings and numeric
    // fields become zero.
    if (resetDefaults) {
      entity.setId(Integer.valueOf(0));
      entity.setReferencia("");
      entity.setDescricao("");
      entity.setStatusInteger(Integer.valueOf(0));
      entity.setTipoInteger(Integer.valueOf(0));
      entity.setTipo_refeicaoInteger(Integer.valueOf(0));
      return;
    }
    int columnIndex;
    // A column missing from the projection gives -1 and is skipped, so that field keeps its
    // current value.
    columnIndex = cursor.getColumnIndex("_id");
    if (columnIndex != -1) {
    	entity.setId(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("referencia");
    if (columnIndex != -1) {
    	// No trimming or upper-casing is done here, so the text comes back exactly as the column
    	// holds it.
    	entity.setReferencia(cursor.getString(columnIndex));
    }

    columnIndex = cursor.getColumnIndex("descricao");
    if (columnIndex != -1) {
    	entity.setDescricao(cursor.getString(columnIndex));
    }

    columnIndex = cursor.getColumnIndex("status");
    if (columnIndex != -1) {
    	entity.setStatusInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("tipo");
    if (columnIndex != -1) {
    	entity.setTipoInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

    columnIndex = cursor.getColumnIndex("tipo_refeicao");
    if (columnIndex != -1) {
    	entity.setTipo_refeicaoInteger(Integer.valueOf(cursor.getInt(columnIndex)));
    }

  }

  public String getTableName() {
    return "PRODUTO_GRADE";
  }

  public String getSqlConsulta() {
    return "";
  }

  public String getPrimaryKeyColumnName() {
    return "_id";
  }

  @Override
  public Object getPrimaryKeyValue(ProdutoGradeLoockup t){
    return t.getId();
  }

  @Override
  public void setPrimaryKeyValue(ProdutoGradeLoockup t, long value){
    // The narrowing to int wraps keys above Integer.MAX_VALUE.
    t.setId((int)value);
  }

  @Override
  public String getClassAsString(ProdutoGradeLoockup t) throws Exception {
    ContentValues cv = new ContentValues();
    cv.put("_id", t.getId() + ";");
    String texto = t.getReferencia();
    texto = texto != null ? texto.trim().toUpperCase() : texto;
    // A null text is left out of the string entirely, while the numeric fields are always appended
    // with their semicolon.
    if (texto != null) {
      cv.put("referencia", texto + ";");
    }
    texto = t.getDescricao();
    texto = texto != null ? texto.trim().toUpperCase() : texto;
    if (texto != null) {
      cv.put("descricao", texto + ";");
    }
    cv.put("status", t.getStatusInteger() + ";");
    cv.put("tipo", t.getTipoInteger() + ";");
    cv.put("tipo_refeicao", t.getTipo_refeicaoInteger() + ";");
    return cv.toString();
  }

  @Override
  public JSONObject toJson(ProdutoGradeLoockup t) throws Exception {
	  JSONObject json = new JSONObject();
	  json.put ("_id", t.getId());
	  // The raw text goes out without normalization. A null from either getter drops its key,
	  // because JSONObject.put with a null value removes the mapping.
	  json.put ("referencia", t.getReferencia());
	  json.put ("descricao", t.getDescricao());
	  json.put ("status", t.getStatusInteger());
	  json.put ("tipo", t.getTipoInteger());
	  json.put ("tipo_refeicao", t.getTipo_refeicaoInteger());

      return json;
  }

  @Override
  public void fromJson(JSONObject json, ProdutoGradeLoockup t) throws Exception {
  	// A key that is absent or null leaves its field untouched, and text arriving here is stored on
  	// the entity without trimming or upper-casing.
  	if (json.has("_id") && !json.isNull("_id"))
  		t.setId(Integer.valueOf(json.getInt("_id")));
  	if (json.has("referencia") && !json.isNull("referencia"))
  		t.setReferencia(json.getString("referencia"));
  	if (json.has("descricao") && !json.isNull("descricao"))
  		t.setDescricao(json.getString("descricao"));
  	if (json.has("status") && !json.isNull("status"))
  		t.setStatusInteger(Integer.valueOf(json.getInt("status")));
  	if (json.has("tipo") && !json.isNull("tipo"))
  		t.setTipoInteger(Integer.valueOf(json.getInt("tipo")));
  	if (json.has("tipo_refeicao") && !json.isNull("tipo_refeicao"))
  		t.setTipo_refeicaoInteger(Integer.valueOf(json.getInt("tipo_refeicao")));
  }

}
