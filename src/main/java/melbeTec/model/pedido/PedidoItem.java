/*
 * Maps one full row of pedido_item, the same table PedidoConferenciaItem reads through a narrower
 * set of columns, with one TrackableField per column and a getter and setter for each. The ORM
 * annotation on each field, not the Java name, gives the column and its type, and it marks the
 * key, the foreign keys and the integration code. Getters of foreign-key fields go through the
 * inherited getFk, while the key and the plain numeric fields return the stored value directly.
 * Only getProdutoDescricao reaches beyond the row, by asking the shared BaseDados instance for the
 * product's description.
 */
package melbeTec.model.pedido;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import java.util.Date;
import solvorio.trackable.TrackableField;

/**
 * The columns shared with PedidoConferenciaItem are _id, fk_produto, quantidade and
 * quantidade_conf_entrega, so renaming any of them here means renaming it in that class too.
 */
@ORMTable(TableName = "pedido_item")
public class PedidoItem extends BaseCadastro {
    /**
     * The Java name drops the fk_ prefix, so hand-written SQL must use fk_vendedor.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_vendedor", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Vendedor = new TrackableField<Integer>(0);

    /**
     * Starts null, unlike the numeric fields, so getDataHora returns null until something sets it.
     */
    @ORMField(FieldName = "data_hora", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataHora = new TrackableField<Date>(null);

    /**
     * The key column _id and the one field here flagged PrimaryKey; getId reads it with get(), not
     * getFk.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Links the item to its order by fk_pedido, the same column name PedidoRegistro uses for the
     * order of a separation or conference.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_pedido", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_pedido = new TrackableField<Integer>(0);

    /**
     * Read by getProdutoDescricao as the key of the product lookup.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Produto = new TrackableField<Integer>(0);

    /**
     * A foreign key kept apart from Produto, so an item stores both a product key and a separate
     * fk_codigo_barra key.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_codigo_barra", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_codigo_barra = new TrackableField<Integer>(0);

    /**
     * Java name TabelaPreco maps to column fk_tabela_preco and is read through getFk like the
     * other foreign keys.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_tabela_preco", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TabelaPreco = new TrackableField<Integer>(0);

    /**
     * A plain integer, not a foreign key, so getSequencia reads it without getFk.
     */
    @ORMField(FieldName = "sequencia", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Sequencia = new TrackableField<Integer>(0);

    /**
     * The quantidade column, whose value PedidoConferenciaItem also sees through
     * PedidoProdutoItem.Quantidade.
     */
    @ORMField(FieldName = "quantidade", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Quantidade = new TrackableField<Float>(0f);

    /**
     * Java name UnitValor maps to column valor_unitario; every field from here through ISelValor
     * is a FLOAT that starts at 0f.
     */
    @ORMField(FieldName = "valor_unitario", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> UnitValor = new TrackableField<Float>(0f);

    /**
     * DescontoValor and AcrescimoValor are kept apart from UnitValor, and no total is derived from
     * them in this class.
     */
    @ORMField(FieldName = "valor_desconto", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> DescontoValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "valor_acrescimo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> AcrescimoValor = new TrackableField<Float>(0f);

    /**
     * The IPI, ICMS, ST, FCP and other tax fields below each hold a value, a percentage or a base
     * in their own column; this class stores them and computes none of them.
     */
    @ORMField(FieldName = "valor_ipi", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IPIValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "percentual_ipi", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IPIPercentual = new TrackableField<Float>(0f);

    /**
     * The words in this column name run the other way from its neighbours: iva_percentual, not
     * percentual_iva.
     */
    @ORMField(FieldName = "iva_percentual", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IvaPercentual = new TrackableField<Float>(0f);

    @ORMField(FieldName = "subs_trib_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> STBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "subs_trib_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> STValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "percentual_comissao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ComissaoPercentual = new TrackableField<Float>(0f);

    /**
     * ComissaoPercentual and ComissaoValor are stored independently, and setting one does not
     * update the other.
     */
    @ORMField(FieldName = "valor_comissao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ComissaoValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "percentual_icms", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IcmsPercentual = new TrackableField<Float>(0f);

    @ORMField(FieldName = "valor_icms", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IcmsValor = new TrackableField<Float>(0f);

    /**
     * FreteValor and SeguroValor are per-item values in their own columns, like the tax fields.
     */
    @ORMField(FieldName = "frete_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FreteValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "seguro_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> SeguroValor = new TrackableField<Float>(0f);

    /**
     * The FCP and FCP ST groups each keep a base, an aliquota and a value in three separate
     * columns, and nothing here checks that they agree.
     */
    @ORMField(FieldName = "fcp_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FCPBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "fcp_aliquota", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FCPAliquota = new TrackableField<Float>(0f);

    @ORMField(FieldName = "fcp_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FCPValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "fcp_st_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FCPSTBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "fcp_st_aliquota", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FCPSTAliquota = new TrackableField<Float>(0f);

    @ORMField(FieldName = "fcp_st_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> FCPSTValor = new TrackableField<Float>(0f);

    /**
     * RTCBase, CBSValor, IBSUFValor, IBSMunValor and ISelValor follow the same pattern: each is
     * stored as given, with no derivation in this class.
     */
    @ORMField(FieldName = "rtc_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> RTCBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "cbs_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CBSValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "ibs_uf_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IBSUFValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "ibs_mun_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> IBSMunValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "isel_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ISelValor = new TrackableField<Float>(0f);

    /**
     * The only field here flagged CodigoIntegracao; like Observacao, it starts null.
     */
    @ORMField(CodigoIntegracao = true, FieldName = "codigo_integracao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Codigo_Integracao = new TrackableField<String>(null);

    @ORMField(FieldName = "observacao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Observacao = new TrackableField<String>(null);

    /**
     * TipoDesconto and DescontoAutoTipo are plain integers read with get(), not getFk, since they
     * are not foreign keys.
     */
    @ORMField(FieldName = "tipo_desconto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TipoDesconto = new TrackableField<Integer>(0);

    @ORMField(FieldName = "valor_flex", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorFlex = new TrackableField<Float>(0f);

    @ORMField(FieldName = "desc_auto_tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> DescontoAutoTipo = new TrackableField<Integer>(0);

    /**
     * Java name PedidoDescontoAuto maps to column fk_desc_auto; it is a foreign key, so its getter
     * goes through getFk.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_desc_auto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> PedidoDescontoAuto = new TrackableField<Integer>(0);

    /**
     * PedidoConferenciaItem maps this same column, so the delivery count stored in this row is the
     * value both classes map.
     */
    @ORMField(FieldName = "quantidade_conf_entrega", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QuantidadeConfEntrega = new TrackableField<Float>(0f);

    /**
     * Returns the fk_vendedor value through the inherited getFk rather than Vendedor.get(), and
     * every foreign-key getter below follows the same pattern.
     */
    public Integer getVendedorInteger() {
        return getFk(Vendedor);
    }

    public void setVendedorInteger(Integer value) {
        Vendedor.set(value);
    }

    public Date getDataHora() {
        return DataHora.get();
    }

    public void setDataHora(Date value) {
        DataHora.set(value);
    }

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getFk_pedidoInteger() {
        return getFk(Fk_pedido);
    }

    public void setFk_pedidoInteger(Integer value) {
        Fk_pedido.set(value);
    }

    public Integer getProdutoInteger() {
        return getFk(Produto);
    }

    public void setProdutoInteger(Integer value) {
        Produto.set(value);
    }

    public Integer getFk_codigo_barraInteger() {
        return getFk(Fk_codigo_barra);
    }

    public void setFk_codigo_barraInteger(Integer value) {
        Fk_codigo_barra.set(value);
    }

    public Integer getTabelaPrecoInteger() {
        return getFk(TabelaPreco);
    }

    public void setTabelaPrecoInteger(Integer value) {
        TabelaPreco.set(value);
    }

    public Integer getSequencia() {
        return Sequencia.get();
    }

    public void setSequencia(Integer value) {
        Sequencia.set(value);
    }

    /** The description of the item's product. */
    public String getProdutoDescricao() throws Exception {
        // Passes the product key as text, with table produto, key column _id, wanted column
        // descricao and null as the last argument, to the shared BaseDados lookup, and any
        // exception from it propagates. String.valueOf turns a null key into the text "null"
        // instead of throwing.
        return BaseDados.getInstance().getLoockup(String.valueOf(getProdutoInteger()), "produto", "_id", "descricao", null);
    }

    /**
     * Returns a boxed Float, so a caller that unboxes it to float gets a NullPointerException if
     * null has been set.
     */
    public Float getQuantidade() {
        return Quantidade.get();
    }

    public void setQuantidade(Float value) {
        Quantidade.set(value);
    }

    public Float getUnitValor() {
        return UnitValor.get();
    }

    public void setUnitValor(Float value) {
        UnitValor.set(value);
    }

    public Float getDescontoValor() {
        return DescontoValor.get();
    }

    public void setDescontoValor(Float value) {
        DescontoValor.set(value);
    }

    public Float getAcrescimoValor() {
        return AcrescimoValor.get();
    }

    public void setAcrescimoValor(Float value) {
        AcrescimoValor.set(value);
    }

    public Float getIPIValor() {
        return IPIValor.get();
    }

    public void setIPIValor(Float value) {
        IPIValor.set(value);
    }

    public Float getIPIPercentual() {
        return IPIPercentual.get();
    }

    public void setIPIPercentual(Float value) {
        IPIPercentual.set(value);
    }

    public Float getIvaPercentual() {
        return IvaPercentual.get();
    }

    public void setIvaPercentual(Float value) {
        IvaPercentual.set(value);
    }

    public Float getSTBase() {
        return STBase.get();
    }

    public void setSTBase(Float value) {
        STBase.set(value);
    }

    public Float getSTValor() {
        return STValor.get();
    }

    public void setSTValor(Float value) {
        STValor.set(value);
    }

    public Float getComissaoPercentual() {
        return ComissaoPercentual.get();
    }

    public void setComissaoPercentual(Float value) {
        ComissaoPercentual.set(value);
    }

    public Float getComissaoValor() {
        return ComissaoValor.get();
    }

    public void setComissaoValor(Float value) {
        ComissaoValor.set(value);
    }

    public Float getIcmsPercentual() {
        return IcmsPercentual.get();
    }

    public void setIcmsPercentual(Float value) {
        IcmsPercentual.set(value);
    }

    public Float getIcmsValor() {
        return IcmsValor.get();
    }

    public void setIcmsValor(Float value) {
        IcmsValor.set(value);
    }

    public Float getFreteValor() {
        return FreteValor.get();
    }

    public void setFreteValor(Float value) {
        FreteValor.set(value);
    }

    public Float getSeguroValor() {
        return SeguroValor.get();
    }

    public void setSeguroValor(Float value) {
        SeguroValor.set(value);
    }

    public Float getFCPBase() {
        return FCPBase.get();
    }

    public void setFCPBase(Float value) {
        FCPBase.set(value);
    }

    public Float getFCPAliquota() {
        return FCPAliquota.get();
    }

    public void setFCPAliquota(Float value) {
        FCPAliquota.set(value);
    }

    public Float getFCPValor() {
        return FCPValor.get();
    }

    public void setFCPValor(Float value) {
        FCPValor.set(value);
    }

    public Float getFCPSTBase() {
        return FCPSTBase.get();
    }

    public void setFCPSTBase(Float value) {
        FCPSTBase.set(value);
    }

    public Float getFCPSTAliquota() {
        return FCPSTAliquota.get();
    }

    public void setFCPSTAliquota(Float value) {
        FCPSTAliquota.set(value);
    }

    public Float getFCPSTValor() {
        return FCPSTValor.get();
    }

    public void setFCPSTValor(Float value) {
        FCPSTValor.set(value);
    }

    public Float getRTCBase() {
        return RTCBase.get();
    }

    public void setRTCBase(Float value) {
        RTCBase.set(value);
    }

    public Float getCBSValor() {
        return CBSValor.get();
    }

    public void setCBSValor(Float value) {
        CBSValor.set(value);
    }

    public Float getIBSUFValor() {
        return IBSUFValor.get();
    }

    public void setIBSUFValor(Float value) {
        IBSUFValor.set(value);
    }

    public Float getIBSMunValor() {
        return IBSMunValor.get();
    }

    public void setIBSMunValor(Float value) {
        IBSMunValor.set(value);
    }

    public Float getISelValor() {
        return ISelValor.get();
    }

    public void setISelValor(Float value) {
        ISelValor.set(value);
    }

    public String getCodigo_Integracao() {
        return Codigo_Integracao.get();
    }

    public void setCodigo_Integracao(String value) {
        Codigo_Integracao.set(value);
    }

    public String getObservacao() {
        return Observacao.get();
    }

    public void setObservacao(String value) {
        Observacao.set(value);
    }

    public Integer getTipoDescontoInteger() {
        return TipoDesconto.get();
    }

    public void setTipoDescontoInteger(Integer value) {
        TipoDesconto.set(value);
    }

    public Float getValorFlex() {
        return ValorFlex.get();
    }

    public void setValorFlex(Float value) {
        ValorFlex.set(value);
    }

    public Integer getDescontoAutoTipoInteger() {
        return DescontoAutoTipo.get();
    }

    public void setDescontoAutoTipoInteger(Integer value) {
        DescontoAutoTipo.set(value);
    }

    public Integer getPedidoDescontoAutoInteger() {
        return getFk(PedidoDescontoAuto);
    }

    public void setPedidoDescontoAutoInteger(Integer value) {
        PedidoDescontoAuto.set(value);
    }

    /**
     * Gives the same value that PedidoConferenciaItem.getQuantidadeConfEntrega gives once both are
     * loaded from the same row.
     */
    public Float getQuantidadeConfEntrega() {
        return QuantidadeConfEntrega.get();
    }

    public void setQuantidadeConfEntrega(Float value) {
        QuantidadeConfEntrega.set(value);
    }
}
