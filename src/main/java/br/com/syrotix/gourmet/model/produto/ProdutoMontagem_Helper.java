/*
 * Maps a ProdutoMontagem entity to and from rows of the produto_combo table and to and from JSON,
 * for the ORMEntityHelper layer. bindToContentValues and readFromCursor use the same column names
 * as toJson and fromJson, so renaming a key in one method means renaming it in all of them.
 * Strings written to the database are trimmed and upper-cased. The JSON path carries them exactly
 * as the entity holds them. The primary key is the int _id column.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoMontagem_Helper implements ORMEntityHelper<ProdutoMontagem> {

  @Override
  public void bindToContentValues(@NonNull ContentValues contentValues, @NonNull ProdutoMontagem entity)
      throws Exception {
    contentValues.put("_id", entity.getId());
    contentValues.put("valor_total", entity.getValorTotal());
    String temp = entity.getCodigoCombo();
    // A null string is stored as SQL NULL. Other strings are trimmed and upper-cased using the
    // default locale, so " pizza g " is written as "PIZZA G". The same rule applies to descricao,
    // foto and foto_low below.
    contentValues.put("codigo_combo", temp != null ? temp.trim().toUpperCase() : temp);
    temp = entity.getDescricao();
    contentValues.put("descricao", temp != null ? temp.trim().toUpperCase() : temp);
    temp = entity.getFoto();
    contentValues.put("foto", temp != null ? temp.trim().toUpperCase() : temp);
    temp = entity.getFotoLow();
    contentValues.put("foto_low", temp != null ? temp.trim().toUpperCase() : temp);
    contentValues.put("tipo", entity.getTipoInteger());
    contentValues.put("fk_produto", entity.getProdutoInteger());
  }

  @Override
  public void readFromCursor(@NonNull Cursor cursor, @NonNull ProdutoMontagem entity, boolean limparCampos)
      throws Exception {
    // When limparCampos is set, every field is reset to 0 or an empty string and the method
    // returns without reading the cursor at all, not even _id.
    if (limparCampos) {
      entity.setId(0);
      entity.setValorTotal(0);
      entity.setCodigoCombo("");
      entity.setDescricao("");
      entity.setFoto("");
      entity.setFotoLow("");
      entity.setTipoInteger(0);
      entity.setProdutoInteger(0);
      return;
    }

    int indiceColuna;

    // getColumnIndex returns -1 when the query's projection lacks the column. A partial projection
    // therefore leaves those fields at their current values instead of failing. The same check
    // guards every column below.
    indiceColuna = cursor.getColumnIndex("_id");
    if (indiceColuna != -1)
      entity.setId(cursor.getInt(indiceColuna));

    indiceColuna = cursor.getColumnIndex("valor_total");
    if (indiceColuna != -1)
      entity.setValorTotal(cursor.getFloat(indiceColuna));

    indiceColuna = cursor.getColumnIndex("codigo_combo");
    if (indiceColuna != -1)
      entity.setCodigoCombo(cursor.getString(indiceColuna));

    indiceColuna = cursor.getColumnIndex("descricao");
    if (indiceColuna != -1)
      entity.setDescricao(cursor.getString(indiceColuna));

    indiceColuna = cursor.getColumnIndex("foto");
    if (indiceColuna != -1)
      entity.setFoto(cursor.getString(indiceColuna));

    indiceColuna = cursor.getColumnIndex("foto_low");
    if (indiceColuna != -1)
      entity.setFotoLow(cursor.getString(indiceColuna));

    indiceColuna = cursor.getColumnIndex("tipo");
    if (indiceColuna != -1)
      entity.setTipoInteger(cursor.getInt(indiceColuna));

    indiceColuna = cursor.getColumnIndex("fk_produto");
    if (indiceColuna != -1)
      entity.setProdutoInteger(cursor.getInt(indiceColuna));
  }

  @NonNull
  public String getTableName() {
    return "produto_combo";
  }

  @NonNull
  public String getSqlConsulta() {
    return "";
  }

  @NonNull
  public String getPrimaryKeyColumnName() {
    return "_id";
  }

  @Override
  public Object getPrimaryKeyValue(@NonNull ProdutoMontagem entity) {
    // The int id is boxed as an Integer, and that boxed value is what the ORM layer receives as
    // the key.
    return entity.getId();
  }

  @Override
  public void setPrimaryKeyValue(@NonNull ProdutoMontagem entity, long id) {
    // The long row id is narrowed to int, keeping only its low 32 bits. For example, 5L becomes 5,
    // but ids beyond Integer.MAX_VALUE would wrap.
    entity.setId((int) id);
  }

  @Override
  public String getClassAsString(@NonNull ProdutoMontagem entity) throws Exception {
    ContentValues contentValues = new ContentValues();

    // Builds a text form in which every value carries a trailing semicolon, so an id of 7 appears
    // as _id=7;. Strings are trimmed and upper-cased as in bindToContentValues. The key order
    // comes from ContentValues.toString.
    contentValues.put("_id", entity.getId() + ";");
    contentValues.put("valor_total", entity.getValorTotal() + ";");
    String temp;
    temp = entity.getCodigoCombo();
    // A null string adds no key at all, where bindToContentValues would store NULL.
    if (temp != null)
      contentValues.put("codigo_combo", temp.trim().toUpperCase() + ";");
    temp = entity.getDescricao();
    if (temp != null)
      contentValues.put("descricao", temp.trim().toUpperCase() + ";");
    temp = entity.getFoto();
    if (temp != null)
      contentValues.put("foto", temp.trim().toUpperCase() + ";");
    temp = entity.getFotoLow();
    if (temp != null)
      contentValues.put("foto_low", temp.trim().toUpperCase() + ";");
    contentValues.put("tipo", entity.getTipoInteger() + ";");
    contentValues.put("fk_produto", entity.getProdutoInteger() + ";");

    return contentValues.toString();
  }

  @Override
  public JSONObject toJson(@NonNull ProdutoMontagem entity) throws Exception {
    JSONObject jsonObject = new JSONObject();

    // The org.json library drops a key whose value is null. A null string therefore produces no
    // key, and fromJson then leaves that field untouched on the way back.
    jsonObject.put("_id", entity.getId());
    jsonObject.put("valor_total", entity.getValorTotal());
    jsonObject.put("codigo_combo", entity.getCodigoCombo());
    jsonObject.put("descricao", entity.getDescricao());
    jsonObject.put("foto", entity.getFoto());
    jsonObject.put("foto_low", entity.getFotoLow());
    jsonObject.put("tipo", entity.getTipoInteger());
    jsonObject.put("fk_produto", entity.getProdutoInteger());

    return jsonObject;
  }

  @Override
  public void fromJson(JSONObject json, ProdutoMontagem entity) throws Exception {
    // Keys that are missing or hold JSON null are skipped, so only fields present in the object
    // are overwritten. getInt also accepts numeric strings, and it throws JSONException for values
    // it cannot convert.
    if (json.has("_id") && !json.isNull("_id"))
      entity.setId(json.getInt("_id"));

    if (json.has("valor_total") && !json.isNull("valor_total"))
      entity.setValorTotal((float) json.getDouble("valor_total"));

    if (json.has("codigo_combo") && !json.isNull("codigo_combo"))
      entity.setCodigoCombo(json.getString("codigo_combo"));

    if (json.has("descricao") && !json.isNull("descricao"))
      entity.setDescricao(json.getString("descricao"));

    if (json.has("foto") && !json.isNull("foto"))
      entity.setFoto(json.getString("foto"));

    if (json.has("foto_low") && !json.isNull("foto_low"))
      entity.setFotoLow(json.getString("foto_low"));

    if (json.has("tipo") && !json.isNull("tipo"))
      entity.setTipoInteger(json.getInt("tipo"));

    if (json.has("fk_produto") && !json.isNull("fk_produto"))
      entity.setProdutoInteger(json.getInt("fk_produto"));
  }
}
