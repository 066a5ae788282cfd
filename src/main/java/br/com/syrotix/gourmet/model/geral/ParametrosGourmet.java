/*
 * Maps one row of parametros_gourmet onto tracked fields through the ORM annotations, each column
 * read and written by a plain getter and setter pair with no logic between. The "utiliza" columns
 * are integers kept beside the amount they go with: service fee with a percentage, delivery fee
 * with a value, couvert with a percentage column. Every field starts at zero, so an instance that
 * was never loaded reports zero for each setting and amount.
 */
package br.com.syrotix.gourmet.model.geral;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "parametros_gourmet")
public class ParametrosGourmet extends BaseCadastro {
    /**
     * Primary key _id; stays 0 until a row is loaded or the record is saved.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "pizza_valor", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> PizzaValor = new TrackableField<Integer>(0);

    /**
     * Kept as an integer column; the setter stores whatever it is given, with no check of range.
     */
    @ORMField(FieldName = "taxa_servico_utiliza", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TaxaServico = new TrackableField<Integer>(0);

    @ORMField(FieldName = "taxa_servico_percentual", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TaxaServicoPercentual = new TrackableField<Float>(0f);

    @ORMField(FieldName = "taxa_entrega_utiliza", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TaxaEntrega = new TrackableField<Integer>(0);

    @ORMField(FieldName = "taxa_entrega_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TaxaEntregaValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "taxa_couvert_utiliza", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TaxaCouvert = new TrackableField<Integer>(0);

    /**
     * Although named TaxaCouvertValor and exposed by getTaxaCouvertValor, this field maps the
     * taxa_couvert_percentual column, so the "valor" accessors read and write what is stored
     * there.
     */
    @ORMField(FieldName = "taxa_couvert_percentual", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TaxaCouvertValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "tipo_taxa_entrega", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TipoTaxaEntrega = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getPizzaValorInteger() {
        return PizzaValor.get();
    }

    public void setPizzaValorInteger(Integer value) {
        PizzaValor.set(value);
    }

    public Integer getTaxaServicoInteger() {
        return TaxaServico.get();
    }

    public void setTaxaServicoInteger(Integer value) {
        TaxaServico.set(value);
    }

    /**
     * Returns a primitive float unboxed from the tracked Float, whereas the integer getters hand
     * back the boxed Integer.
     */
    public float getTaxaServicoPercentual() {
        return TaxaServicoPercentual.get();
    }

    public void setTaxaServicoPercentual(float value) {
        TaxaServicoPercentual.set(value);
    }

    public Integer getTaxaEntregaInteger() {
        return TaxaEntrega.get();
    }

    public void setTaxaEntregaInteger(Integer value) {
        TaxaEntrega.set(value);
    }

    public float getTaxaEntregaValor() {
        return TaxaEntregaValor.get();
    }

    public void setTaxaEntregaValor(float value) {
        TaxaEntregaValor.set(value);
    }

    public Integer getTaxaCouvertInteger() {
        return TaxaCouvert.get();
    }

    public void setTaxaCouvertInteger(Integer value) {
        TaxaCouvert.set(value);
    }

    public float getTaxaCouvertValor() {
        return TaxaCouvertValor.get();
    }

    public void setTaxaCouvertValor(float value) {
        TaxaCouvertValor.set(value);
    }

    /**
     * Returned as the raw stored integer; no enum conversion is done here, unlike the
     * ordinal-based kinds in the order models.
     */
    public Integer getTipoTaxaEntregaInteger() {
        return TipoTaxaEntrega.get();
    }

    public void setTipoTaxaEntregaInteger(Integer value) {
        TipoTaxaEntrega.set(value);
    }
}
