/*
 * Holds an order as a pedido row plus its items in memory. The annotated TrackableField members
 * map one-to-one onto columns. Foreign keys are read back through the inherited getFk, while plain
 * numbers, strings and dates are read through get(). The status is exposed both as a
 * TiposComum.PedidoStatus value and as its ordinal. Totals are stored as given, and only the two
 * percentage getters derive anything from them. Items live in two unannotated lists: AddItem
 * appends, RemoveItem moves an item from the live list to the deleted list, and LimpaItens empties
 * both.
 */
package melbeTec.model.pedido;

import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import solvorio.trackable.TrackableField;

/**
 * The starting values below are what a new, unloaded order reports: 0 for keys, integers and
 * totals, null for strings and dates, and ABERTO for the status.
 */
@ORMTable(TableName = "pedido")
public class Pedido extends BaseCadastro {
    /** How the order is served; stored by ordinal in gourmet_tipo. */
    public enum GourmetTipo {
        /**
         * If stored by ordinal like the other enums here, MESA is 0, COMANDA 1, DELIVERY 2 and
         * VENDA_DIRETA 3. New constants therefore belong at the end.
         */
        MESA, COMANDA, DELIVERY, VENDA_DIRETA
    }

    /**
     * The primary key is the one integer key with a public setter, and its getter reads it through
     * get() rather than getFk.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * The foreign keys from here to fk_fatura_prazo, plus fk_tabela_preco further down, all start
     * at 0. Their getters read them back through the inherited getFk instead of get(), so what an
     * unset key returns is decided by that helper, not here.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_tipo_pedido", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TipoPedido = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Empresa = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_cadastro", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Cadastro = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_transportadora", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Transportadora = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_vendedor", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Vendedor = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_vendedor_externo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> VendedorExterno = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_usuario_ped", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> SysUsuario = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_ultimo_usuario_edicao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> SysUltimoUsuarioEdicao = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_usuario_ped_cancelamento", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> SysUsuarioCancelamento = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_cadastro_endereco", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> EnderecoEntrega = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_sys_controle_entrega_tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TipoEntrega = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_fatura_prazo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> FaturaPrazo = new TrackableField<Integer>(0);

    /**
     * The string columns of this table declare no Tamanho, unlike those in CaixaItem or Usuario.
     * None of their setters trims or cuts the value.
     */
    @ORMField(FieldName = "nro_ficha", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> NroFicha = new TrackableField<String>(null);

    @ORMField(FieldName = "nro_pedido", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> NroPedido = new TrackableField<String>(null);

    @ORMField(FieldName = "seu_nro_pedido", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> SeuNroPedido = new TrackableField<String>(null);

    @ORMField(FieldName = "especie", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Especie = new TrackableField<String>(null);

    /**
     * QtdVolume is a plain integer column; its getter returns the boxed Integer as stored, without
     * going through getFk.
     */
    @ORMField(FieldName = "quantidade_volume", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> QtdVolume = new TrackableField<Integer>(0);

    @ORMField(FieldName = "origem", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Origem = new TrackableField<Integer>(0);

    /**
     * Status is the only enum column of the order and starts at ABERTO. It is reachable two ways:
     * as the enum through getStatus/setStatus, and as its ordinal through
     * getStatusInteger/setStatusInteger.
     */
    @ORMField(FieldName = "status", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<TiposComum.PedidoStatus> Status = new TrackableField<>(TiposComum.PedidoStatus.ABERTO);

    /**
     * ProcessoStatus, Situacao, FretePorConta and Prioridade are bare integer codes with no enum
     * in this class. Any Integer is accepted for them, and no range is checked.
     */
    @ORMField(FieldName = "processo_status", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProcessoStatus = new TrackableField<Integer>(0);

    @ORMField(FieldName = "situacao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Situacao = new TrackableField<Integer>(0);

    @ORMField(FieldName = "frete_por_conta", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> FretePorConta = new TrackableField<Integer>(0);

    @ORMField(FieldName = "prioridade_entrega", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Prioridade = new TrackableField<Integer>(0);

    @ORMField(FieldName = "observacao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Observacao = new TrackableField<String>(null);

    @ORMField(FieldName = "contato", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Contato = new TrackableField<String>(null);

    /**
     * The four date columns start as null, so code reading them from a new order must handle null.
     */
    @ORMField(FieldName = "data_emissao", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataEmissao = new TrackableField<Date>(null);

    @ORMField(FieldName = "data_previsao", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataPrevisao = new TrackableField<Date>(null);

    @ORMField(FieldName = "data_saida_entrada", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataSaidaEntrada = new TrackableField<Date>(null);

    @ORMField(FieldName = "data_cancelamento", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataCancelamento = new TrackableField<Date>(null);

    @ORMField(FieldName = "motivo_cancelamento", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> MotivoCancelamento = new TrackableField<String>(null);

    /**
     * The money totals start at 0f and change only through their setters. Nothing in this class
     * sums the items or recomputes TotalPedido from products, discount, surcharge or the tax
     * totals.
     */
    @ORMField(FieldName = "total_produto", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalProduto = new TrackableField<Float>(0f);

    /**
     * TotalDesconto and TotalAcrescimo are the two totals read back as percentages of TotalProduto
     * by the percentage getters near the end.
     */
    @ORMField(FieldName = "total_desconto", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalDesconto = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_acrescimo", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalAcrescimo = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_pedido", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalPedido = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_ipi", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalIpi = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_subs_trib_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalStBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_subs_trib_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalStValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_comissao", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalComissao = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_frete", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalFrete = new TrackableField<Float>(0f);

    /**
     * The column is spelled dispesas_diversas, and the Java field and accessors follow that
     * spelling, so callers must use it exactly.
     */
    @ORMField(FieldName = "dispesas_diversas", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalDispesasDiversas = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_icms", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalIcms = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_seguro", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalSeguro = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_fcp_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalFCPBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_fcp_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalFCPValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_fcp_st_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalFCPSTBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_fcp_st_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalFCPSTValor = new TrackableField<Float>(0f);

    /**
     * The totals from total_rtc_base to total_isel follow the same pattern as the earlier tax
     * columns: float, 0f by default, and a plain getter and setter.
     */
    @ORMField(FieldName = "total_rtc_base", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalRTCBase = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_cbs", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalCBS = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_ibs_uf", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalIBSUF = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_ibs_mun", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalIBSMun = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_isel", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalISEL = new TrackableField<Float>(0f);

    @ORMField(FieldName = "finalidade_nfe", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> FinalidadeNFE = new TrackableField<Integer>(0);

    /**
     * Codigo_Integracao is the only column flagged CodigoIntegracao = true, and it starts as null.
     */
    @ORMField(CodigoIntegracao = true, FieldName = "codigo_integracao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Codigo_Integracao = new TrackableField<String>(null);

    /**
     * TabelaPreco is declared apart from the other foreign keys but behaves like them, reading
     * back through getFk.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_tabela_preco", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TabelaPreco = new TrackableField<Integer>(0);

    @ORMField(FieldName = "pedido_nro_vias", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> PedidoNroVias = new TrackableField<Integer>(0);

    @ORMField(FieldName = "total_flex", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalFlex = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_peso_bruto", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalPesoBruto = new TrackableField<Float>(0f);

    @ORMField(FieldName = "total_peso_liquido", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> TotalPesoLiquido = new TrackableField<Float>(0f);

    /**
     * ControleItens is a stored integer. It is not kept in step with the item lists below, since
     * AddItem, RemoveItem and LimpaItens never touch it.
     */
    @ORMField(FieldName = "controle_itens", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ControleItens = new TrackableField<Integer>(0);

    @ORMField(FieldName = "link_acompanhamento", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> LinkAcompanhamento = new TrackableField<String>(null);

    @ORMField(FieldName = "entrega_status", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> EntregaStatus = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    /**
     * Reads go through getFk, while writes go straight to the field. This pairing repeats for
     * every foreign key down to TabelaPreco.
     */
    public Integer getTipoPedidoInteger() {
        return getFk(TipoPedido);
    }

    public void setTipoPedidoInteger(Integer value) {
        TipoPedido.set(value);
    }

    public Integer getEmpresaInteger() {
        return getFk(Empresa);
    }

    public void setEmpresaInteger(Integer value) {
        Empresa.set(value);
    }

    public Integer getCadastroInteger() {
        return getFk(Cadastro);
    }

    public void setCadastroInteger(Integer value) {
        Cadastro.set(value);
    }

    public Integer getTransportadoraInteger() {
        return getFk(Transportadora);
    }

    public void setTransportadoraInteger(Integer value) {
        Transportadora.set(value);
    }

    public Integer getVendedorInteger() {
        return getFk(Vendedor);
    }

    public void setVendedorInteger(Integer value) {
        Vendedor.set(value);
    }

    public Integer getVendedorExternoInteger() {
        return getFk(VendedorExterno);
    }

    public void setVendedorExternoInteger(Integer value) {
        VendedorExterno.set(value);
    }

    public Integer getSysUsuarioInteger() {
        return getFk(SysUsuario);
    }

    public void setSysUsuarioInteger(Integer value) {
        SysUsuario.set(value);
    }

    public Integer getSysUltimoUsuarioEdicaoInteger() {
        return getFk(SysUltimoUsuarioEdicao);
    }

    public void setSysUltimoUsuarioEdicaoInteger(Integer value) {
        SysUltimoUsuarioEdicao.set(value);
    }

    public Integer getSysUsuarioCancelamentoInteger() {
        return getFk(SysUsuarioCancelamento);
    }

    public void setSysUsuarioCancelamentoInteger(Integer value) {
        SysUsuarioCancelamento.set(value);
    }

    public Integer getEnderecoEntregaInteger() {
        return getFk(EnderecoEntrega);
    }

    public void setEnderecoEntregaInteger(Integer value) {
        EnderecoEntrega.set(value);
    }

    public Integer getTipoEntregaInteger() {
        return getFk(TipoEntrega);
    }

    public void setTipoEntregaInteger(Integer value) {
        TipoEntrega.set(value);
    }

    public Integer getFaturaPrazoInteger() {
        return getFk(FaturaPrazo);
    }

    public void setFaturaPrazoInteger(Integer value) {
        FaturaPrazo.set(value);
    }

    public String getNroFicha() {
        return NroFicha.get();
    }

    public void setNroFicha(String value) {
        NroFicha.set(value);
    }

    public String getNroPedido() {
        return NroPedido.get();
    }

    public void setNroPedido(String value) {
        NroPedido.set(value);
    }

    public String getSeuNroPedido() {
        return SeuNroPedido.get();
    }

    public void setSeuNroPedido(String value) {
        SeuNroPedido.set(value);
    }

    public String getEspecie() {
        return Especie.get();
    }

    public void setEspecie(String value) {
        Especie.set(value);
    }

    public Integer getQtdVolume() {
        return QtdVolume.get();
    }

    public void setQtdVolume(Integer value) {
        QtdVolume.set(value);
    }

    /**
     * Origem has an Integer suffix like the foreign keys, but its getter uses get() rather than
     * getFk, and its setter passes the value to the field as is.
     */
    public Integer getOrigemInteger() {
        return Origem.get();
    }

    public void setOrigemInteger(Integer value) {
        Origem.set(value);
    }

    /**
     * Returns the ordinal of the current constant. This throws NullPointerException if setStatus
     * was given null, because ordinal() is called on the stored value.
     */
    public Integer getStatusInteger() {
        return Status.get().ordinal();
    }

    /**
     * Turns an ordinal back into a constant, the inverse of getStatusInteger. 0 picks the first
     * declared PedidoStatus. A value below 0, or at least values().length, throws
     * ArrayIndexOutOfBoundsException, and null throws NullPointerException on unboxing. The
     * declaration order of PedidoStatus therefore fixes what each stored number means.
     */
    public void setStatusInteger(Integer value) {
        Status.set(TiposComum.PedidoStatus.values()[value]);
    }

    public Integer getProcessoStatusInteger() {
        return ProcessoStatus.get();
    }

    public void setProcessoStatusInteger(Integer value) {
        ProcessoStatus.set(value);
    }

    public Integer getSituacaoInteger() {
        return Situacao.get();
    }

    public void setSituacaoInteger(Integer value) {
        Situacao.set(value);
    }

    public Integer getFretePorContaInteger() {
        return FretePorConta.get();
    }

    public void setFretePorContaInteger(Integer value) {
        FretePorConta.set(value);
    }

    public Integer getPrioridadeInteger() {
        return Prioridade.get();
    }

    public void setPrioridadeInteger(Integer value) {
        Prioridade.set(value);
    }

    public String getObservacao() {
        return Observacao.get();
    }

    public void setObservacao(String value) {
        Observacao.set(value);
    }

    public String getContato() {
        return Contato.get();
    }

    public void setContato(String value) {
        Contato.set(value);
    }

    public Date getDataEmissao() {
        return DataEmissao.get();
    }

    public void setDataEmissao(Date value) {
        DataEmissao.set(value);
    }

    public Date getDataPrevisao() {
        return DataPrevisao.get();
    }

    public void setDataPrevisao(Date value) {
        DataPrevisao.set(value);
    }

    public Date getDataSaidaEntrada() {
        return DataSaidaEntrada.get();
    }

    public void setDataSaidaEntrada(Date value) {
        DataSaidaEntrada.set(value);
    }

    public Date getDataCancelamento() {
        return DataCancelamento.get();
    }

    public void setDataCancelamento(Date value) {
        DataCancelamento.set(value);
    }

    public String getMotivoCancelamento() {
        return MotivoCancelamento.get();
    }

    public void setMotivoCancelamento(String value) {
        MotivoCancelamento.set(value);
    }

    /**
     * The float getters unbox the stored Float. The setters take a primitive float, so a value
     * written through them is never null.
     */
    public float getTotalProduto() {
        return TotalProduto.get();
    }

    public void setTotalProduto(float value) {
        TotalProduto.set(value);
    }

    public float getTotalDesconto() {
        return TotalDesconto.get();
    }

    public void setTotalDesconto(float value) {
        TotalDesconto.set(value);
    }

    public float getTotalAcrescimo() {
        return TotalAcrescimo.get();
    }

    public void setTotalAcrescimo(float value) {
        TotalAcrescimo.set(value);
    }

    public float getTotalPedido() {
        return TotalPedido.get();
    }

    /**
     * The setter stores TotalPedido without comparing it to the other totals, so callers keep it
     * consistent with products, discount, surcharge and taxes themselves.
     */
    public void setTotalPedido(float value) {
        TotalPedido.set(value);
    }

    public float getTotalIpi() {
        return TotalIpi.get();
    }

    public void setTotalIpi(float value) {
        TotalIpi.set(value);
    }

    public float getTotalStBase() {
        return TotalStBase.get();
    }

    public void setTotalStBase(float value) {
        TotalStBase.set(value);
    }

    public float getTotalStValor() {
        return TotalStValor.get();
    }

    public void setTotalStValor(float value) {
        TotalStValor.set(value);
    }

    public float getTotalComissao() {
        return TotalComissao.get();
    }

    public void setTotalComissao(float value) {
        TotalComissao.set(value);
    }

    public float getTotalFrete() {
        return TotalFrete.get();
    }

    public void setTotalFrete(float value) {
        TotalFrete.set(value);
    }

    public float getTotalDispesasDiversas() {
        return TotalDispesasDiversas.get();
    }

    public void setTotalDispesasDiversas(float value) {
        TotalDispesasDiversas.set(value);
    }

    public float getTotalIcms() {
        return TotalIcms.get();
    }

    public void setTotalIcms(float value) {
        TotalIcms.set(value);
    }

    public float getTotalSeguro() {
        return TotalSeguro.get();
    }

    public void setTotalSeguro(float value) {
        TotalSeguro.set(value);
    }

    public float getTotalFCPBase() {
        return TotalFCPBase.get();
    }

    public void setTotalFCPBase(float value) {
        TotalFCPBase.set(value);
    }

    public float getTotalFCPValor() {
        return TotalFCPValor.get();
    }

    public void setTotalFCPValor(float value) {
        TotalFCPValor.set(value);
    }

    public float getTotalFCPSTBase() {
        return TotalFCPSTBase.get();
    }

    public void setTotalFCPSTBase(float value) {
        TotalFCPSTBase.set(value);
    }

    public float getTotalFCPSTValor() {
        return TotalFCPSTValor.get();
    }

    public void setTotalFCPSTValor(float value) {
        TotalFCPSTValor.set(value);
    }

    public float getTotalRTCBase() {
        return TotalRTCBase.get();
    }

    public void setTotalRTCBase(float value) {
        TotalRTCBase.set(value);
    }

    public float getTotalCBS() {
        return TotalCBS.get();
    }

    public void setTotalCBS(float value) {
        TotalCBS.set(value);
    }

    public float getTotalIBSUF() {
        return TotalIBSUF.get();
    }

    public void setTotalIBSUF(float value) {
        TotalIBSUF.set(value);
    }

    public float getTotalIBSMun() {
        return TotalIBSMun.get();
    }

    public void setTotalIBSMun(float value) {
        TotalIBSMun.set(value);
    }

    public float getTotalISEL() {
        return TotalISEL.get();
    }

    public void setTotalISEL(float value) {
        TotalISEL.set(value);
    }

    /**
     * FinalidadeNFE is another bare integer code, read and written through get() and set() with no
     * range check.
     */
    public Integer getFinalidadeNFEInteger() {
        return FinalidadeNFE.get();
    }

    public void setFinalidadeNFEInteger(Integer value) {
        FinalidadeNFE.set(value);
    }

    public String getCodigo_Integracao() {
        return Codigo_Integracao.get();
    }

    public void setCodigo_Integracao(String value) {
        Codigo_Integracao.set(value);
    }

    public Integer getTabelaPrecoInteger() {
        return getFk(TabelaPreco);
    }

    public void setTabelaPrecoInteger(Integer value) {
        TabelaPreco.set(value);
    }

    /**
     * PedidoNroVias is an integer column starting at 0. It drops the Integer suffix of the other
     * coded integers but behaves the same way.
     */
    public Integer getPedidoNroVias() {
        return PedidoNroVias.get();
    }

    public void setPedidoNroVias(Integer value) {
        PedidoNroVias.set(value);
    }

    public float getTotalFlex() {
        return TotalFlex.get();
    }

    public void setTotalFlex(float value) {
        TotalFlex.set(value);
    }

    public float getTotalPesoBruto() {
        return TotalPesoBruto.get();
    }

    public void setTotalPesoBruto(float value) {
        TotalPesoBruto.set(value);
    }

    public float getTotalPesoLiquido() {
        return TotalPesoLiquido.get();
    }

    public void setTotalPesoLiquido(float value) {
        TotalPesoLiquido.set(value);
    }

    public Integer getControleItens() {
        return ControleItens.get();
    }

    public void setControleItens(Integer value) {
        ControleItens.set(value);
    }

    public String getLinkAcompanhamento() {
        return LinkAcompanhamento.get();
    }

    /**
     * Unlike every other setter here, this one begins with a capital S, so code must call it by
     * that exact name.
     */
    public void SetLinkAcompanhamento(String value) {
        LinkAcompanhamento.set(value);
    }

    public Integer getEntregaStatusInteger() {
        return EntregaStatus.get();
    }

    public void setEntregaStatusInteger(Integer value) {
        EntregaStatus.set(value);
    }

    public TiposComum.PedidoStatus getStatus() {
        return Status.get();
    }

    /**
     * Writes the same field that getStatusInteger and setStatusInteger use, so either pair sees
     * the other's changes. No transition between statuses is checked.
     */
    public void setStatus(TiposComum.PedidoStatus value) {
        Status.set(value);
    }

    /** The discount as a percentage of the products total. */
    public float getTotalDescontoPercentual() {
        // Example: a discount of 15 on a products total of 200 gives 15 * 100 / 200 = 7.5. A
        // products total of 0 or below returns 0 instead of the Infinity or NaN that float
        // division would produce.
        return getTotalProduto() > 0 ? getTotalDesconto() * 100 / getTotalProduto() : 0;
    }

    /** The surcharge as a percentage of the products total. */
    public float getTotalAcrescimoPercentual() {
        // Example: a surcharge of 10 on a products total of 250 gives 10 * 100 / 250 = 4.0. The
        // same guard returns 0 when the products total is 0 or below.
        return getTotalProduto() > 0 ? getTotalAcrescimo() * 100 / getTotalProduto() : 0;
    }

    private final ArrayList<PedidoItem> PedidoItens = new ArrayList<>();
    private final ArrayList<PedidoItem> PedidoItensDeletados = new ArrayList<>();

    /** The items, in the order they were added (by sequence when loaded). */
    public List<? extends PedidoItem> getPedidoItens() {
        // The live list itself is returned, typed with a wildcard, so callers cannot add anything
        // but null through it. Additions go through AddItem. Removing through this list would skip
        // the bookkeeping in RemoveItem.
        return PedidoItens;
    }

    /** The items taken off the order; the next save deletes the stored ones. */
    public List<? extends PedidoItem> getPedidoItensDeletados() {
        // Also returns the live list, so it reflects later RemoveItem and LimpaItens calls.
        return PedidoItensDeletados;
    }

    public void AddItem(PedidoItem item) {
        // No duplicate check is made: adding the same item twice puts it in the list twice.
        PedidoItens.add(item);
    }

    public void RemoveItem(PedidoItem item) {
        // remove matches by equals and drops only the first match, returning false when the item
        // is absent. Only a true result records the item as deleted. So removing an unknown item
        // changes nothing, and an item added twice still appears once after one removal.
        if (PedidoItens.remove(item)) {
            PedidoItensDeletados.add(item);
        }
    }

    public void LimpaItens() {
        // Clearing the deleted list as well forgets items removed earlier, so after LimpaItens
        // getPedidoItensDeletados is empty too.
        PedidoItens.clear();
        PedidoItensDeletados.clear();
    }
}
