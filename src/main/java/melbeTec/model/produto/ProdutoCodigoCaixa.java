/*
 * Maps a row of produto_codigo_caixa to a conversion factor, three foreign keys and an operation
 * code. Only the key and the factor can be read back here, while the foreign keys and the
 * operation have setters alone.
 */
package melbeTec.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_codigo_caixa")
public class ProdutoCodigoCaixa extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "fator_conversao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FatorConversao = new TrackableField<Float>(0f);

    /**
     * Two barcode foreign keys, fk_cod_bar_caixa and fk_cod_bar_produto, sit side by side, and
     * their Java names CodigoBarraCaixa and CodigoBarraProduto follow the column names.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_cod_bar_caixa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CodigoBarraCaixa = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_cod_bar_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CodigoBarraProduto = new TrackableField<Integer>(0);

    /**
     * Java name ProdutoUnidade maps to column fk_unidade_caixa.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_unidade_caixa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoUnidade = new TrackableField<Integer>(0);

    @ORMField(FieldName = "operacao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Operacao = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    /**
     * FatorConversao.get() is unboxed to a primitive float, so a null in the field would throw
     * NullPointerException; the field starts at 0f, and the setter takes a primitive.
     */
    public float getFatorConversao() {
        return FatorConversao.get();
    }

    public void setFatorConversao(float value) {
        FatorConversao.set(value);
    }

    public void setCodigoBarraCaixaInteger(Integer value) {
        CodigoBarraCaixa.set(value);
    }

    public void setCodigoBarraProdutoInteger(Integer value) {
        CodigoBarraProduto.set(value);
    }

    public void setProdutoUnidadeInteger(Integer value) {
        ProdutoUnidade.set(value);
    }

    public void setOperacaoInteger(Integer value) {
        Operacao.set(value);
    }
}
