/*
 * Maps a ProdutoRefeicao entity to and from rows of the produto_refeicao table and to and from
 * JSON, for the ORMEntityHelper layer. Its conventions match ProdutoMontagem_Helper. Strings are
 * trimmed and upper-cased on their way into the database, cursor columns are read only when
 * present, and JSON keys are applied only when present and not null. The int _id column is the
 * primary key.
 */
package br.com.syrotix.gourmet.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoRefeicao_Helper implements ORMEntityHelper<ProdutoRefeicao> {

  @Override
  public void bindToContentValues(@NonNull ContentValues contentValues, @NonNull ProdutoRefeicao entity)
      throws Exception {
    contentValues.put("_id", entity.getId());
    String temp = entity.getDescricaoPrato();
    // A null stays SQL NULL. Any other value is trimmed and upper-cased using the default locale,
    // so " sopa " is stored as "SOPA".
    contentValues.put("descricao_prato", temp != null ? temp.trim().toUpperCase() : temp);
    temp = entity.getNomePrato();
    contentValues.put("nome_prato", temp != null ? temp.trim().toUpperCase() : temp);
  }

  @Override
  public void readFromCursor(@NonNull Cursor cursor, @NonNull ProdutoRefeicao entity, boolean limparCampos)
      throws Exception {
    // When limparCampos is set, the fields are reset to 0 and empty strings and the cursor is not
    // read.
    if (limparCampos) {
      entity.setId(0);
      entity.setDescricaoPrato("");
      entity.setNomePrato("");
      return;
    }

    int indiceColuna;

    // A column missing from the projection makes getColumnIndex return -1, and the matching field
    // keeps its current value.
    indiceColuna = cursor.getColumnIndex("_id");
    if (indiceColuna != -1)
      entity.setId(cursor.getInt(indiceColuna));

    indiceColuna = cursor.getColumnIndex("descricao_prato");
    if (indiceColuna != -1)
      entity.setDescricaoPrato(cursor.getString(indiceColuna));

    indiceColuna = cursor.getColumnIndex("nome_prato");
    if (indiceColuna != -1)
      entity.setNomePrato(cursor.getString(indiceColuna));
  }

  @NonNull
  public String getTableName() {
    return "produto_refeicao";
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
  public Object getPrimaryKeyValue(@NonNull ProdutoRefeicao entity) {
    return entity.getId();
  }

  @Override
  public void setPrimaryKeyValue(@NonNull ProdutoRefeicao entity, long id) {
    // The long row id is narrowed to int, so only ids within int range survive the cast unchanged.
    entity.setId((int) id);
  }

  @Override
  public String getClassAsString(@NonNull ProdutoRefeicao entity) throws Exception {
    ContentValues contentValues = new ContentValues();

    // Each value gets a trailing semicolon. A null dish string adds no key at all, rather than a
    // null entry.
    contentValues.put("_id", entity.getId() + ";");
    String temp;
    temp = entity.getDescricaoPrato();
    if (temp != null)
      contentValues.put("descricao_prato", temp.trim().toUpperCase() + ";");
    temp = entity.getNomePrato();
    if (temp != null)
      contentValues.put("nome_prato", temp.trim().toUpperCase() + ";");

    return contentValues.toString();
  }

  @Override
  public JSONObject toJson(@NonNull ProdutoRefeicao entity) throws Exception {
    JSONObject jsonObject = new JSONObject();

    // A null string is dropped by JSONObject.put, so the key is absent from the output.
    jsonObject.put("_id", entity.getId());
    jsonObject.put("descricao_prato", entity.getDescricaoPrato());
    jsonObject.put("nome_prato", entity.getNomePrato());

    return jsonObject;
  }

  @Override
  public void fromJson(JSONObject json, ProdutoRefeicao entity) throws Exception {
    // Missing or null keys leave the field unchanged, so a partial object updates only the fields
    // it carries.
    if (json.has("_id") && !json.isNull("_id"))
      entity.setId(json.getInt("_id"));

    if (json.has("descricao_prato") && !json.isNull("descricao_prato"))
      entity.setDescricaoPrato(json.getString("descricao_prato"));

    if (json.has("nome_prato") && !json.isNull("nome_prato"))
      entity.setNomePrato(json.getString("nome_prato"));
  }
}
