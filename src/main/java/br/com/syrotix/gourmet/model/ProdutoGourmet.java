/*
 * Maps one row of the produto table through the ORM annotations. Each field names its column and
 * storage type, plus its role for the primary and foreign keys, and holds its value in a
 * TrackableField. Getters and setters read and write those fields, with two exceptions. The
 * foreign-key getters go through the inherited getFk, and getPesoLiquido hands out the field
 * itself. Numeric fields start at 0 or 0f, and text and date fields at null. The fields have no
 * access modifier, so code in this package can reach them without the setters.
 */
package br.com.syrotix.gourmet.model;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import java.util.Date;
import solvorio.trackable.TrackableField;

/**
 * The same table is also read by raw SQL in the order screen's product list. It uses _id,
 * descricao, status, fk_produto_subgrupo and fk_produto_tamanho by name.
 */
@ORMTable(TableName = "produto")
public class ProdutoGourmet extends BaseCadastro {
    /**
     * The only field marked PrimaryKey. It starts at 0. Its setter takes a primitive int while the
     * getter returns Integer.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Each fk_ field is flagged ForeignKey and starts at 0. The order screen joins
     * fk_produto_subgrupo to produto_subgrupo to find a product's group.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_subgrupo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoSubGrupo = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_unidade", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoUnidade = new TrackableField<Integer>(0);

    /**
     * A second unit key with its own column and accessors, kept apart from fk_produto_unidade.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_unidade_2", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoUnidade2 = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_marca", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoMarca = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_cor", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoCor = new TrackableField<Integer>(0);

    /**
     * The order screen looks this key up in produto_tamanho and appends the size after descricao.
     * When no size row matches, coalesce leaves the description unchanged.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_tamanho", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoTamanho = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_especificacao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoEspecificacao = new TrackableField<Integer>(0);

    @ORMField(FieldName = "codigo_peso", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CodigoPeso = new TrackableField<Integer>(0);

    @ORMField(FieldName = "referencia", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Referencia = new TrackableField<String>(null);

    /**
     * The text the order screen's lists show, followed by the size from fk_produto_tamanho when
     * there is one.
     */
    @ORMField(FieldName = "descricao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    /**
     * Stored as an integer. The order screen keeps only products whose status equals
     * ProdutoLoockup.ProdutoStatus.ATIVO.ordinal(), so the stored number follows that enum's
     * order.
     */
    @ORMField(FieldName = "status", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Status = new TrackableField<Integer>(0);

    @ORMField(FieldName = "observacao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Observacao = new TrackableField<String>(null);

    @ORMField(FieldName = "estoque_maximo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> EstoqueMaximo = new TrackableField<Float>(0f);

    /**
     * The column itens_caixa is held in FatorConvercao. The separate column fator_conversao is
     * held in FatorConvesaoSemCalculo, so field names do not follow column names here.
     */
    @ORMField(FieldName = "itens_caixa", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FatorConvercao = new TrackableField<Float>(0f);

    @ORMField(FieldName = "embalagem_quant_itens", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> EmbalagemQtdeItens = new TrackableField<Float>(0f);

    /**
     * The only DATETIME column. It starts null until set.
     */
    @ORMField(FieldName = "data_cadastro", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataCadastro = new TrackableField<Date>(null);

    @ORMField(FieldName = "desconto_maximo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> DescontoMaximo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "peso_bruto", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> PesoBruto = new TrackableField<Float>(0f);

    @ORMField(FieldName = "peso_liquido", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> PesoLiquido = new TrackableField<Float>(0f);

    @ORMField(FieldName = "custo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Custo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "custo_medio", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CustoMedio = new TrackableField<Float>(0f);

    @ORMField(FieldName = "custo_dolar", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CustoDolar = new TrackableField<Float>(0f);

    @ORMField(FieldName = "cubagem", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Cubagem = new TrackableField<Float>(0f);

    @ORMField(FieldName = "custo_ultimo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CustoUltimo = new TrackableField<Float>(0f);

    /**
     * Holds a Boolean but is mapped with STRING as its storage type. It starts false.
     */
    @ORMField(FieldName = "utiliza_balanca_peso", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> UtilizaBalancaPeso = new TrackableField<Boolean>(false);

    /**
     * Mapped like UtilizaBalancaPeso: a Boolean with STRING storage, starting false.
     */
    @ORMField(FieldName = "site_utiliza", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> SiteUtiliza = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "fator_conversao_tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> FatorConversaoTipo = new TrackableField<Integer>(0);

    /**
     * Column fator_conversao, distinct from itens_caixa, which FatorConvercao holds.
     */
    @ORMField(FieldName = "fator_conversao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FatorConvesaoSemCalculo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "valor_minimo_venda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorMinimoVenda = new TrackableField<Float>(0f);

    @ORMField(FieldName = "qtde_minima_venda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QuantidadeMinimaVenda = new TrackableField<Float>(0f);

    @ORMField(FieldName = "qtde_maxima_venda", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QuantidadeMaximaVenda = new TrackableField<Float>(0f);

    @ORMField(FieldName = "desconto_flex_maximo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> DescontoFlexMaximo = new TrackableField<Float>(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(int value) {
        Id.set(value);
    }

    /**
     * Like every foreign-key getter here, it returns getFk of the field, inherited from
     * BaseCadastro, instead of the stored value. The matching setter stores what it is given, null
     * included.
     */
    public Integer getProdutoSubGrupoInteger() {
        return getFk(ProdutoSubGrupo);
    }

    public void setProdutoSubGrupoInteger(Integer value) {
        ProdutoSubGrupo.set(value);
    }

    public Integer getProdutoUnidadeInteger() {
        return getFk(ProdutoUnidade);
    }

    public void setProdutoUnidadeInteger(Integer value) {
        ProdutoUnidade.set(value);
    }

    public Integer getProdutoUnidade2Integer() {
        return getFk(ProdutoUnidade2);
    }

    public void setProdutoUnidade2Integer(Integer value) {
        ProdutoUnidade2.set(value);
    }

    public Integer getProdutoMarcaInteger() {
        return getFk(ProdutoMarca);
    }

    public void setProdutoMarcaInteger(Integer value) {
        ProdutoMarca.set(value);
    }

    public Integer getProdutoCorInteger() {
        return getFk(ProdutoCor);
    }

    public void setProdutoCorInteger(Integer value) {
        ProdutoCor.set(value);
    }

    public Integer getProdutoTamanhoInteger() {
        return getFk(ProdutoTamanho);
    }

    public void setProdutoTamanhoInteger(Integer value) {
        ProdutoTamanho.set(value);
    }

    public Integer getProdutoEspecificacaoInteger() {
        return getFk(ProdutoEspecificacao);
    }

    public void setProdutoEspecificacaoInteger(Integer value) {
        ProdutoEspecificacao.set(value);
    }

    public Integer getCodigoPeso() {
        return CodigoPeso.get();
    }

    public void setCodigoPeso(Integer value) {
        CodigoPeso.set(value);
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

    public Integer getTipoInteger() {
        return Tipo.get();
    }

    public void setTipoInteger(Integer value) {
        Tipo.set(value);
    }

    public Integer getStatusInteger() {
        return Status.get();
    }

    public void setStatusInteger(Integer value) {
        Status.set(value);
    }

    public String getObservacao() {
        return Observacao.get();
    }

    public void setObservacao(String value) {
        Observacao.set(value);
    }

    public Float getEstoqueMaximo() {
        return EstoqueMaximo.get();
    }

    public void setEstoqueMaximo(Float value) {
        EstoqueMaximo.set(value);
    }

    public Float getFatorConvercao() {
        return FatorConvercao.get();
    }

    public void setFatorConvercao(Float value) {
        FatorConvercao.set(value);
    }

    public Float getEmbalagemQtdeItens() {
        return EmbalagemQtdeItens.get();
    }

    public void setEmbalagemQtdeItens(Float value) {
        EmbalagemQtdeItens.set(value);
    }

    public Date getDataCadastro() {
        return DataCadastro.get();
    }

    public void setDataCadastro(Date value) {
        DataCadastro.set(value);
    }

    public Float getDescontoMaximo() {
        return DescontoMaximo.get();
    }

    public void setDescontoMaximo(Float value) {
        DescontoMaximo.set(value);
    }

    public Float getPesoBruto() {
        return PesoBruto.get();
    }

    public void setPesoBruto(Float value) {
        PesoBruto.set(value);
    }

    /**
     * Returns the TrackableField itself, not its Float value as the other getters do. Read the
     * value with get() on the result. The setter still takes a plain Float.
     */
    public TrackableField<Float> getPesoLiquido() {
        return PesoLiquido;
    }

    public void setPesoLiquido(Float value) {
        PesoLiquido.set(value);
    }

    public Float getCusto() {
        return Custo.get();
    }

    public void setCusto(Float value) {
        Custo.set(value);
    }

    public Float getCustoMedio() {
        return CustoMedio.get();
    }

    public void setCustoMedio(Float value) {
        CustoMedio.set(value);
    }

    public Float getCustoDolar() {
        return CustoDolar.get();
    }

    public void setCustoDolar(Float value) {
        CustoDolar.set(value);
    }

    public Float getCubagem() {
        return Cubagem.get();
    }

    public void setCubagem(Float value) {
        Cubagem.set(value);
    }

    public Float getCustoUltimo() {
        return CustoUltimo.get();
    }

    public void setCustoUltimo(Float value) {
        CustoUltimo.set(value);
    }

    /**
     * Returns a primitive boolean from the stored Boolean. The setter also takes a primitive, so
     * these two accessors never store null.
     */
    public boolean getUtilizaBalancaPeso() {
        return UtilizaBalancaPeso.get();
    }

    public void setUtilizaBalancaPeso(boolean value) {
        UtilizaBalancaPeso.set(value);
    }

    public boolean getSiteUtiliza() {
        return SiteUtiliza.get();
    }

    public void setSiteUtiliza(boolean value) {
        SiteUtiliza.set(value);
    }

    public Integer getFatorConversaoTipoInteger() {
        return FatorConversaoTipo.get();
    }

    public void setFatorConversaoTipoInteger(Integer value) {
        FatorConversaoTipo.set(value);
    }

    public Float getFatorConvesaoSemCalculo() {
        return FatorConvesaoSemCalculo.get();
    }

    public void setFatorConvesaoSemCalculo(Float value) {
        FatorConvesaoSemCalculo.set(value);
    }

    public Float getValorMinimoVenda() {
        return ValorMinimoVenda.get();
    }

    public void setValorMinimoVenda(Float value) {
        ValorMinimoVenda.set(value);
    }

    public Float getQuantidadeMinimaVenda() {
        return QuantidadeMinimaVenda.get();
    }

    public void setQuantidadeMinimaVenda(Float value) {
        QuantidadeMinimaVenda.set(value);
    }

    public Float getQuantidadeMaximaVenda() {
        return QuantidadeMaximaVenda.get();
    }

    public void setQuantidadeMaximaVenda(Float value) {
        QuantidadeMaximaVenda.set(value);
    }

    public Float getDescontoFlexMaximo() {
        return DescontoFlexMaximo.get();
    }

    public void setDescontoFlexMaximo(Float value) {
        DescontoFlexMaximo.set(value);
    }
}
