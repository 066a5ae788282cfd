/*
 * Maps a row of produto_conversao to a product unit foreign key, an operation code and two
 * factors, fator and fator_conversao, stored side by side. The Operacao column has a setter but no
 * getter here.
 */
package melbeTec.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_conversao")
public class ProdutoConversao extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_unidade", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoUnidade = new TrackableField<Integer>(0);

    /**
     * An integer code, like the operacao column of ProdutoCodigoCaixa.
     */
    @ORMField(FieldName = "operacao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Operacao = new TrackableField<Integer>(0);

    @ORMField(FieldName = "fator", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Fator = new TrackableField<Float>(0f);

    @ORMField(FieldName = "fator_conversao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FatorConversao = new TrackableField<Float>(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    /**
     * Goes through the inherited getFk, like the other foreign-key getters.
     */
    public Integer getProdutoUnidadeInteger() {
        return getFk(ProdutoUnidade);
    }

    public void setProdutoUnidadeInteger(Integer value) {
        ProdutoUnidade.set(value);
    }

    public void setOperacaoInteger(Integer value) {
        Operacao.set(value);
    }

    /**
     * Both factor getters unbox a Float to float, so a null in either field would throw
     * NullPointerException; both fields start at 0f.
     */
    public float getFator() {
        return Fator.get();
    }

    /**
     * The two factors are independent columns, so setting one leaves the other untouched.
     */
    public void setFator(float value) {
        Fator.set(value);
    }

    public float getFatorConversao() {
        return FatorConversao.get();
    }

    public void setFatorConversao(float value) {
        FatorConversao.set(value);
    }
}
