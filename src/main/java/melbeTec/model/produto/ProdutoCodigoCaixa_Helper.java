/*
 * Maps ProdutoCodigoCaixa between the produto_codigo_caixa table, Cursor rows and JSON. Reading
 * from a cursor fills six fields: the id, three integer keys for the box barcode, the product
 * barcode and the unit, an operation code, and the conversion factor. The ContentValues, the
 * string form and the JSON output carry only the id and fator_conversao. Changes made in memory to
 * the other four fields are therefore not carried by any of these outputs.
 */
package melbeTec.model.produto;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

public final class ProdutoCodigoCaixa_Helper implements ORMEntityHelper<ProdutoCodigoCaixa> {

    @Override
    public void bindToContentValues(ContentValues values, ProdutoCodigoCaixa entity) throws Exception {
        // Only these two columns are put. fk_cod_bar_caixa, fk_cod_bar_produto, fk_unidade_caixa
        // and operacao are absent. On an insert SQLite fills those columns with their column
        // defaults, and on an update they keep their stored values.
        values.put("_id", entity.getId());
        values.put("fator_conversao", entity.getFatorConversao());
    }

    @Override
    public void readFromCursor(Cursor cursor, ProdutoCodigoCaixa entity, boolean resetDefaults) throws Exception {
        // A reset skips the cursor and zeroes every field, including the float factor.
        if (resetDefaults) {
            entity.setId(0);
            entity.setCodigoBarraCaixaInteger(0);
            entity.setCodigoBarraProdutoInteger(0);
            entity.setProdutoUnidadeInteger(0);
            entity.setOperacaoInteger(0);
            entity.setFatorConversao(0);
        } else {
            int columnIndexId = cursor.getColumnIndex("_id");
            if (columnIndexId != -1) {
                entity.setId(cursor.getInt(columnIndexId));
            }
            // Each column is looked up by name and skipped when the lookup returns -1. A
            // projection holding only _id and fator_conversao still works, and the other fields
            // keep their previous values.
            int columnIndexCodigoBarraCaixa = cursor.getColumnIndex("fk_cod_bar_caixa");
            if (columnIndexCodigoBarraCaixa != -1) {
                entity.setCodigoBarraCaixaInteger(cursor.getInt(columnIndexCodigoBarraCaixa));
            }
            int columnIndexFkcodigoBarraProduto = cursor.getColumnIndex("fk_cod_bar_produto");
            if (columnIndexFkcodigoBarraProduto != -1) {
                entity.setCodigoBarraProdutoInteger(cursor.getInt(columnIndexFkcodigoBarraProduto));
            }
            int columnIndexFkProdutoUnidade = cursor.getColumnIndex("fk_unidade_caixa");
            if (columnIndexFkProdutoUnidade != -1) {
                entity.setProdutoUnidadeInteger(cursor.getInt(columnIndexFkProdutoUnidade));
            }
            int columnIndexOperacao = cursor.getColumnIndex("operacao");
            if (columnIndexOperacao != -1) {
                entity.setOperacaoInteger(cursor.getInt(columnIndexOperacao));
            }
            int columnIndexFatorConversao = cursor.getColumnIndex("fator_conversao");
            if (columnIndexFatorConversao != -1) {
                // The factor is read as a float. A stored REAL such as 1.5 comes back exactly,
                // while digits beyond float precision are rounded.
                entity.setFatorConversao(cursor.getFloat(columnIndexFatorConversao));
            }
        }
    }

    public String getTableName() {
        return "produto_codigo_caixa";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ProdutoCodigoCaixa entity) {
        return entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(ProdutoCodigoCaixa entity, long id) {
        // The id is cast from long to int, which keeps only the low 32 bits of a larger value.
        entity.setId((int) id);
    }

    @Override
    public String getClassAsString(ProdutoCodigoCaixa entity) throws Exception {

        ContentValues values = new ContentValues();

        values.put("_id", entity.getId() + ";");
        // The float is turned into text through string concatenation, so a factor of 12.0f renders
        // as '12.0;'.
        values.put("fator_conversao", entity.getFatorConversao() + ";");

        return values.toString();
    }

    @Override
    public JSONObject toJson(ProdutoCodigoCaixa entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("fator_conversao", entity.getFatorConversao());
        return jsonObject;
    }

    @Override
    public void fromJson(JSONObject jsonObject, ProdutoCodigoCaixa entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("fator_conversao") && !jsonObject.isNull("fator_conversao")) {
            // Android's getDouble accepts numbers and numeric strings. The cast then rounds to the
            // nearest float, so 0.1 is held as 0.1f.
            entity.setFatorConversao((float) jsonObject.getDouble("fator_conversao"));
        }
    }

}
