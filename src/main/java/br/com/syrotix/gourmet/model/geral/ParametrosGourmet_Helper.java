/*
 * Maps a ParametrosGourmet to and from the nine columns of the parametros_gourmet table, a text
 * dump and a JSON object. bindToContentValues and readFromCursor move the entity into and out of
 * the database. toJson and fromJson use the column names as keys, so the output of one can be fed
 * back into the other. Every conversion method repeats the same nine names, so adding or renaming
 * a column means changing all five methods together. Integer fields pass through the *Integer
 * accessors, and amounts pass through float setters.
 */
package br.com.syrotix.gourmet.model.geral;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class ParametrosGourmet_Helper implements ORMEntityHelper<ParametrosGourmet> {

    /**
     * Puts one entry per column into the caller's ContentValues, keyed by column name, replacing
     * any entry already held under that key. The taxa_couvert_percentual column is filled from
     * getTaxaCouvertValor, and readFromCursor and both JSON methods use the same pairing, so keep
     * all four matched if either side is renamed.
     */
    @Override
    public void bindToContentValues(ContentValues values, ParametrosGourmet item) throws Exception {
        values.put("_id", item.getId());
        values.put("pizza_valor", item.getPizzaValorInteger());
        values.put("taxa_servico_utiliza", item.getTaxaServicoInteger());
        values.put("taxa_servico_percentual", item.getTaxaServicoPercentual());
        values.put("taxa_entrega_utiliza", item.getTaxaEntregaInteger());
        values.put("taxa_entrega_valor", item.getTaxaEntregaValor());
        values.put("taxa_couvert_utiliza", item.getTaxaCouvertInteger());
        values.put("taxa_couvert_percentual", item.getTaxaCouvertValor());
        values.put("tipo_taxa_entrega", item.getTipoTaxaEntregaInteger());
    }

    /**
     * Fills item from the cursor's current row, which the caller must already have positioned. A
     * field is copied only when its column is in the result, so a field whose column is absent
     * keeps the value item already had. With ignoreFields set, the cursor is never read and all
     * nine fields become zero.
     */
    @Override
    public void readFromCursor(Cursor cursor, ParametrosGourmet item, boolean ignoreFields) throws Exception {
        int index;

        // com a flag ativa, apenas zera os campos sem ler o cursor
        if (ignoreFields) {
            item.setId(0);
            item.setPizzaValorInteger(0);
            item.setTaxaServicoInteger(0);
            item.setTaxaServicoPercentual(0);
            item.setTaxaEntregaInteger(0);
            item.setTaxaEntregaValor(0);
            item.setTaxaCouvertInteger(0);
            item.setTaxaCouvertValor(0);
            item.setTipoTaxaEntregaInteger(0);
            return;
        }

        // getColumnIndex gives -1 when the query did not return that column, which is why every
        // read below is guarded.
        index = cursor.getColumnIndex("_id");
        if (index != -1) {
            item.setId(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("pizza_valor");
        if (index != -1) {
            item.setPizzaValorInteger(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("taxa_servico_utiliza");
        if (index != -1) {
            item.setTaxaServicoInteger(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("taxa_servico_percentual");
        if (index != -1) {
            // The percentual and valor columns are read as floats and the rest as ints.
            item.setTaxaServicoPercentual(cursor.getFloat(index));
        }
        index = cursor.getColumnIndex("taxa_entrega_utiliza");
        if (index != -1) {
            item.setTaxaEntregaInteger(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("taxa_entrega_valor");
        if (index != -1) {
            item.setTaxaEntregaValor(cursor.getFloat(index));
        }
        index = cursor.getColumnIndex("taxa_couvert_utiliza");
        if (index != -1) {
            item.setTaxaCouvertInteger(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("taxa_couvert_percentual");
        if (index != -1) {
            item.setTaxaCouvertValor(cursor.getFloat(index));
        }
        index = cursor.getColumnIndex("tipo_taxa_entrega");
        if (index != -1) {
            item.setTipoTaxaEntregaInteger(cursor.getInt(index));
        }
    }

    public String getTableName() {
        return "parametros_gourmet";
    }

    public String getSqlConsulta() {
        return "";
    }

    public String getPrimaryKeyColumnName() {
        return "_id";
    }

    @Override
    public Object getPrimaryKeyValue(ParametrosGourmet object) {
        return object.getId();
    }

    /**
     * The key arrives as a long and is narrowed to int, so a value outside the int range wraps;
     * for example, 2147483648 becomes -2147483648.
     */
    @Override
    public void setPrimaryKeyValue(ParametrosGourmet object, long value) {
        object.setId((int) value);
    }

    /**
     * Builds a readable dump, not database values: each field becomes a string with a trailing
     * semicolon, so id 7 gives "7;" and a percentual of 10.0 gives "10.0;". The method returns the
     * text form of the ContentValues.
     */
    @Override
    public String getClassAsString(ParametrosGourmet entity) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_id", entity.getId() + ";");
        values.put("pizza_valor", entity.getPizzaValorInteger() + ";");
        values.put("taxa_servico_utiliza", entity.getTaxaServicoInteger() + ";");
        values.put("taxa_servico_percentual", entity.getTaxaServicoPercentual() + ";");
        values.put("taxa_entrega_utiliza", entity.getTaxaEntregaInteger() + ";");
        values.put("taxa_entrega_valor", entity.getTaxaEntregaValor() + ";");
        values.put("taxa_couvert_utiliza", entity.getTaxaCouvertInteger() + ";");
        values.put("taxa_couvert_percentual", entity.getTaxaCouvertValor() + ";");
        values.put("tipo_taxa_entrega", entity.getTipoTaxaEntregaInteger() + ";");
        return values.toString();
    }

    /**
     * Uses the column names as keys, so fromJson accepts the result directly.
     */
    @Override
    public JSONObject toJson(ParametrosGourmet entity) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("_id", entity.getId());
        jsonObject.put("pizza_valor", entity.getPizzaValorInteger());
        jsonObject.put("taxa_servico_utiliza", entity.getTaxaServicoInteger());
        jsonObject.put("taxa_servico_percentual", entity.getTaxaServicoPercentual());
        jsonObject.put("taxa_entrega_utiliza", entity.getTaxaEntregaInteger());
        jsonObject.put("taxa_entrega_valor", entity.getTaxaEntregaValor());
        jsonObject.put("taxa_couvert_utiliza", entity.getTaxaCouvertInteger());
        jsonObject.put("taxa_couvert_percentual", entity.getTaxaCouvertValor());
        jsonObject.put("tipo_taxa_entrega", entity.getTipoTaxaEntregaInteger());
        return jsonObject;
    }

    /**
     * Applies only keys that are present and not JSON null, leaving every other field of entity
     * unchanged, so a partial object updates just the fields it carries.
     */
    @Override
    public void fromJson(JSONObject jsonObject, ParametrosGourmet entity) throws Exception {
        if (jsonObject.has("_id") && !jsonObject.isNull("_id")) {
            entity.setId(jsonObject.getInt("_id"));
        }
        if (jsonObject.has("pizza_valor") && !jsonObject.isNull("pizza_valor")) {
            entity.setPizzaValorInteger(jsonObject.getInt("pizza_valor"));
        }
        if (jsonObject.has("taxa_servico_utiliza") && !jsonObject.isNull("taxa_servico_utiliza")) {
            entity.setTaxaServicoInteger(jsonObject.getInt("taxa_servico_utiliza"));
        }
        if (jsonObject.has("taxa_servico_percentual") && !jsonObject.isNull("taxa_servico_percentual")) {
            // The JSON double is narrowed to float, so a value such as 0.1 is kept as the nearest
            // float, not exactly.
            entity.setTaxaServicoPercentual((float) jsonObject.getDouble("taxa_servico_percentual"));
        }
        if (jsonObject.has("taxa_entrega_utiliza") && !jsonObject.isNull("taxa_entrega_utiliza")) {
            entity.setTaxaEntregaInteger(jsonObject.getInt("taxa_entrega_utiliza"));
        }
        if (jsonObject.has("taxa_entrega_valor") && !jsonObject.isNull("taxa_entrega_valor")) {
            entity.setTaxaEntregaValor((float) jsonObject.getDouble("taxa_entrega_valor"));
        }
        if (jsonObject.has("taxa_couvert_utiliza") && !jsonObject.isNull("taxa_couvert_utiliza")) {
            entity.setTaxaCouvertInteger(jsonObject.getInt("taxa_couvert_utiliza"));
        }
        if (jsonObject.has("taxa_couvert_percentual") && !jsonObject.isNull("taxa_couvert_percentual")) {
            entity.setTaxaCouvertValor((float) jsonObject.getDouble("taxa_couvert_percentual"));
        }
        if (jsonObject.has("tipo_taxa_entrega") && !jsonObject.isNull("tipo_taxa_entrega")) {
            entity.setTipoTaxaEntregaInteger(jsonObject.getInt("tipo_taxa_entrega"));
        }
    }
}
