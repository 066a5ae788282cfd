/*
 * Maps produto_combo, the same table and column names as ProdutoCombo, in a separate class whose
 * total-value accessors use primitive float. Accessors read and write their TrackableFields
 * directly, except the product link, which is read through the inherited getFk helper. The type
 * stays a raw integer.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_combo")
public class ProdutoMontagem extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Declared as a boxed Float, which getValorTotal unboxes. A null held in the field would throw
     * NullPointerException there, while setValorTotal can never store null.
     */
    @ORMField(FieldName = "valor_total", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorTotal = new TrackableField<Float>(0f);

    @ORMField(FieldName = "codigo_combo", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> CodigoCombo = new TrackableField<String>(null);

    @ORMField(FieldName = "descricao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    @ORMField(FieldName = "foto", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Foto = new TrackableField<String>(null);

    @ORMField(FieldName = "foto_low", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> FotoLow = new TrackableField<String>(null);

    /**
     * Raw integer with no enum mapping, starting at 0 until set or loaded.
     */
    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Produto = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    /**
     * Unlike ProdutoCombo's getter for the same column, this returns a primitive, giving 0f on a
     * fresh instance.
     */
    public float getValorTotal() {
        return ValorTotal.get();
    }

    public void setValorTotal(float value) {
        ValorTotal.set(value);
    }

    public String getCodigoCombo() {
        return CodigoCombo.get();
    }

    public void setCodigoCombo(String value) {
        CodigoCombo.set(value);
    }

    public String getDescricao() {
        return Descricao.get();
    }

    public void setDescricao(String value) {
        Descricao.set(value);
    }

    public String getFoto() {
        return Foto.get();
    }

    public void setFoto(String value) {
        Foto.set(value);
    }

    public String getFotoLow() {
        return FotoLow.get();
    }

    public void setFotoLow(String value) {
        FotoLow.set(value);
    }

    public Integer getTipoInteger() {
        return Tipo.get();
    }

    public void setTipoInteger(Integer value) {
        Tipo.set(value);
    }

    /**
     * Read through the inherited getFk helper, while the setter stores the value as is.
     */
    public Integer getProdutoInteger() {
        return getFk(Produto);
    }

    public void setProdutoInteger(Integer value) {
        Produto.set(value);
    }
}
