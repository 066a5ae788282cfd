/*
 * Maps a row of the produto table onto typed fields, each a TrackableField bound to its column by
 * an ORMField annotation that gives the column name and storage type. The getters and setters only
 * read and write those fields' values. Status, type, conversion type and the two unit links are
 * kept as raw integers, and costs, prices, discounts and quantities as floats. The _id column is
 * the primary key, and the two unit columns are marked as foreign keys.
 */
package melbeTec.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/**
 * The ORM reads and writes this class through the produto table named here, so the name must match
 * that table.
 */
@ORMTable(TableName = "produto")
public class ProdutoLoockup extends BaseCadastro {
    /** Stored by ordinal in produto.status and status_mobile. */
    public enum ProdutoStatus {
        /**
         * The constant order is what gets stored, INATIVO as 0 and ATIVO as 1, so adding or
         * reordering constants changes what the stored values mean.
         */
        INATIVO, ATIVO
    }

    /**
     * Id starts at 0 until it is set or loaded from the _id column.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "referencia", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Referencia = new TrackableField<String>(null);

    @ORMField(FieldName = "descricao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    /**
     * Holds the ProdutoStatus ordinal as a plain integer; the default 0 reads as INATIVO.
     */
    @ORMField(FieldName = "status", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Status = new TrackableField<Integer>(0);

    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    @ORMField(FieldName = "custo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Custo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "valorvenda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorVenda = new TrackableField<Float>(0f);

    /**
     * Kept as a raw integer; no enum in this class gives its values meaning.
     */
    @ORMField(FieldName = "fator_conversao_tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> FatorConversaoTipo = new TrackableField<Integer>(0);

    /**
     * This field is stored in column fator_conversao, while the field named FatorConversao below
     * is stored in itens_caixa; when changing either, keep the field-to-column pairing exactly as
     * the annotations state.
     */
    @ORMField(FieldName = "fator_conversao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FatorConvesaoSemCalculo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "itens_caixa", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FatorConversao = new TrackableField<Float>(0f);

    @ORMField(FieldName = "produtoprecolucro", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ProdutoPrecoLucro = new TrackableField<Float>(0f);

    /**
     * Holds the row id of a price record next to its profit value above; both are plain columns of
     * produto here.
     */
    @ORMField(FieldName = "produtoprecoid", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoPrecoID = new TrackableField<Integer>(0);

    @ORMField(FieldName = "codigobarra", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> CodigoBarra = new TrackableField<String>(null);

    @ORMField(FieldName = "codigobarraid", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CodigoBarraID = new TrackableField<Integer>(0);

    @ORMField(FieldName = "desconto_maximo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> DescontoMaximo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "valor_minimo_venda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorMinimoVenda = new TrackableField<Float>(0f);

    /**
     * Marked as a foreign key to a second unit; its getter reads it through getFk rather than
     * get().
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_unidade_2", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoUnidade2 = new TrackableField<Integer>(0);

    @ORMField(FieldName = "qtde_minima_venda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QuantidadeMinimaVenda = new TrackableField<Float>(0f);

    @ORMField(FieldName = "qtde_maxima_venda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QuantidadeMaximaVenda = new TrackableField<Float>(0f);

    /**
     * Marked as a foreign key, like ProdutoUnidade2, and read the same way through getFk.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_unidade", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoUnidade = new TrackableField<Integer>(0);

    @ORMField(FieldName = "desconto_flex_maximo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> DescontoFlexMaximo = new TrackableField<Float>(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public String getReferencia() {
        return Referencia.get();
    }

    public void setReferencia(String value) {
        Referencia.set(value);
    }

    public String getDescricao() {
        return Descricao.get();
    }

    public void setDescricao(String value) {
        Descricao.set(value);
    }

    public Integer getStatusInteger() {
        return Status.get();
    }

    public void setStatusInteger(Integer value) {
        Status.set(value);
    }

    public Integer getTipoInteger() {
        return Tipo.get();
    }

    public void setTipoInteger(Integer value) {
        Tipo.set(value);
    }

    /**
     * The float getters unbox the stored Float, so they depend on the value being non-null; each
     * such field starts at 0f and its setter takes a primitive.
     */
    public float getCusto() {
        return Custo.get();
    }

    public void setCusto(float value) {
        Custo.set(value);
    }

    public float getValorVenda() {
        return ValorVenda.get();
    }

    public void setValorVenda(float value) {
        ValorVenda.set(value);
    }

    public Integer getFatorConversaoTipoInteger() {
        return FatorConversaoTipo.get();
    }

    public void setFatorConversaoTipoInteger(Integer value) {
        FatorConversaoTipo.set(value);
    }

    /**
     * Returns the fator_conversao column, not the itens_caixa column that getFatorConversao
     * returns.
     */
    public float getFatorConvesaoSemCalculo() {
        return FatorConvesaoSemCalculo.get();
    }

    public void setFatorConvesaoSemCalculo(float value) {
        FatorConvesaoSemCalculo.set(value);
    }

    /**
     * Returns the itens_caixa column.
     */
    public float getFatorConversao() {
        return FatorConversao.get();
    }

    public void setFatorConversao(float value) {
        FatorConversao.set(value);
    }

    public float getProdutoPrecoLucro() {
        return ProdutoPrecoLucro.get();
    }

    public void setProdutoPrecoLucro(float value) {
        ProdutoPrecoLucro.set(value);
    }

    public Integer getProdutoPrecoID() {
        return ProdutoPrecoID.get();
    }

    public void setProdutoPrecoID(Integer value) {
        ProdutoPrecoID.set(value);
    }

    public String getCodigoBarra() {
        return CodigoBarra.get();
    }

    public void setCodigoBarra(String value) {
        CodigoBarra.set(value);
    }

    public Integer getCodigoBarraID() {
        return CodigoBarraID.get();
    }

    public void setCodigoBarraID(Integer value) {
        CodigoBarraID.set(value);
    }

    public float getDescontoMaximo() {
        return DescontoMaximo.get();
    }

    public void setDescontoMaximo(float value) {
        DescontoMaximo.set(value);
    }

    public float getValorMinimoVenda() {
        return ValorMinimoVenda.get();
    }

    public void setValorMinimoVenda(float value) {
        ValorMinimoVenda.set(value);
    }

    /**
     * Unlike the plain getters, this passes the field itself to getFk, inherited from
     * BaseCadastro, which produces the value returned.
     */
    public Integer getProdutoUnidade2Integer() {
        return getFk(ProdutoUnidade2);
    }

    /**
     * Stores the value straight into the field; only the read side goes through getFk.
     */
    public void setProdutoUnidade2Integer(Integer value) {
        ProdutoUnidade2.set(value);
    }

    public float getQuantidadeMinimaVenda() {
        return QuantidadeMinimaVenda.get();
    }

    public void setQuantidadeMinimaVenda(float value) {
        QuantidadeMinimaVenda.set(value);
    }

    public float getQuantidadeMaximaVenda() {
        return QuantidadeMaximaVenda.get();
    }

    public void setQuantidadeMaximaVenda(float value) {
        QuantidadeMaximaVenda.set(value);
    }

    /**
     * Read through getFk in the same way as getProdutoUnidade2Integer.
     */
    public Integer getProdutoUnidadeInteger() {
        return getFk(ProdutoUnidade);
    }

    public void setProdutoUnidadeInteger(Integer value) {
        ProdutoUnidade.set(value);
    }

    public float getDescontoFlexMaximo() {
        return DescontoFlexMaximo.get();
    }

    public void setDescontoFlexMaximo(float value) {
        DescontoFlexMaximo.set(value);
    }
}
