/*
 * Maps produto_combo_opcao, the table and column names that ProdutoComboOpcao also maps, with
 * primitive float accessors for the option value and both quantity bounds. The combo link in
 * fk_produto_combo points at produto_combo, which ProdutoMontagem and ProdutoCombo map, and is
 * read through the inherited getFk helper. Every other accessor goes straight to its
 * TrackableField.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_combo_opcao")
public class ProdutoMontagemOpcao extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_combo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoCombo = new TrackableField<Integer>(0);

    /**
     * The three Float fields are unboxed by their getters, so each would throw
     * NullPointerException if it held null; the float setters cannot store null.
     */
    @ORMField(FieldName = "valor_opcao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorOpcao = new TrackableField<Float>(0f);

    @ORMField(FieldName = "descricao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    @ORMField(FieldName = "opcao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Opcao = new TrackableField<Integer>(0);

    /**
     * Both bounds start at 0f. The setters store any value, so keeping the minimum at or below the
     * maximum is up to callers.
     */
    @ORMField(FieldName = "qtd_minima", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QtdMinima = new TrackableField<Float>(0f);

    @ORMField(FieldName = "qtd_maxima", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QtdMaxima = new TrackableField<Float>(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getProdutoComboInteger() {
        return getFk(ProdutoCombo);
    }

    public void setProdutoComboInteger(Integer value) {
        ProdutoCombo.set(value);
    }

    public float getValorOpcao() {
        return ValorOpcao.get();
    }

    public void setValorOpcao(float value) {
        ValorOpcao.set(value);
    }

    public String getDescricao() {
        return Descricao.get();
    }

    public void setDescricao(String value) {
        Descricao.set(value);
    }

    /**
     * Tipo and Opcao stay raw integers with no enum mapping, each starting at 0.
     */
    public Integer getTipoInteger() {
        return Tipo.get();
    }

    public void setTipoInteger(Integer value) {
        Tipo.set(value);
    }

    public Integer getOpcao() {
        return Opcao.get();
    }

    public void setOpcao(Integer value) {
        Opcao.set(value);
    }

    public float getQtdMinima() {
        return QtdMinima.get();
    }

    public void setQtdMinima(float value) {
        QtdMinima.set(value);
    }

    public float getQtdMaxima() {
        return QtdMaxima.get();
    }

    public void setQtdMaxima(float value) {
        QtdMaxima.set(value);
    }
}
