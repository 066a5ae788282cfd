/*
 * Holds the app's parameters in one lazily created shared instance, whose getters and setters read
 * and write TrackableField values. Several accessors (usa_config_servidor, pedido_baixa_utiliza,
 * the settlement type) pass through to the embedded ParametrosDispositivo, so callers use one
 * entry point for both. validar checks those two parts together, and getCasasDecimaisMask turns
 * the decimal-place count into a number pattern.
 */
package melbeTec.model.geral;

import br.com.syrotix.genericmodel.R;
import futura.android.application.br.ExceptionRes;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.geral.Tipos;
import solvorio.trackable.TrackableField;

/**
 * The parameters of the app (the parametros row), one shared instance with defaults until
 * ParametrosDB loads the stored ones. The device's own part is getInstanceDispositivo(); the
 * mobile configuration received from the server is getInstanceServidor().
 */
@ORMTable(TableName = "parametros")
public class Parametros extends BaseCadastro {
    /**
     * Created on the first getInstace call and never replaced here, so every caller shares one
     * object and sees the same field values.
     */
    private static Parametros sInstance;

    /** Told whether the fields may be edited, as the use of the server's configuration changes. */
    public interface IOnChangeUsaConfiguracaoServidorListener {
        void HabilitaCampos(boolean enabled);
    }

    /**
     * Final and created with this object, so each caller reaching it through
     * getInstanceDispositivo gets the same device parameters; ControleCaixa reads
     * servidor_id_cliente through it.
     */
    private final ParametrosDispositivo mDispositivo = new ParametrosDispositivo();
    private final ParametrosServidor mServidor = new ParametrosServidor();

    /**
     * Starts at 1, as ParametrosDispositivo's Id does, and both classes map to the parametros
     * table, so both use the same row key.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(1);

    @ORMField(FieldName = "build", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Build = new TrackableField<Integer>(0);

    @ORMField(FieldName = "multi_empresa", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> MultiEmpresa = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "agrupamento_produto", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> AgrupamentoProduto = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "notificacao_sem_rede", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> NotificacaoSemRede = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "reautenticar_usuario", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> Reautenticar_usuario = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "cpf_cnpj_nulo", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> CpfCnpjNulo = new TrackableField<Boolean>(false);

    /**
     * The default 2 makes getCasasDecimaisMask return "#,##0.00"; quantities default to 3 places.
     */
    @ORMField(FieldName = "casas_decimais", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CasasDecimais = new TrackableField<Integer>(2);

    @ORMField(FieldName = "casas_decimais_quantidade", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CasasDecimaisQuantidade = new TrackableField<Integer>(3);

    @ORMField(FieldName = "produto_codigo_tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoCodigoTipos = new TrackableField<Integer>(0);

    /**
     * Holds a ControlaUsuarioTipo ordinal, compared in getControla_usuario rather than kept as an
     * enum.
     */
    @ORMField(FieldName = "controla_usuario", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Controla_usuario = new TrackableField<Integer>(0);

    @ORMField(FieldName = "tipo_venda_desconto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TipoVendaDesconto = new TrackableField<Integer>(0);

    /**
     * Read by ControleCaixa.validarTrocaOperador, which refuses an operator change while the
     * logged-in user has the register open.
     */
    @ORMField(FieldName = "controle_troca_operador", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> ControleTrocaOperador = new TrackableField<Boolean>(false);

    /**
     * One of the conditions in ControleCaixa.isControlaCaixa, along with pedido_baixa_utiliza and
     * a PDV_CONTROLE_CAIXA settlement type.
     */
    @ORMField(FieldName = "controle_caixa", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> ControleCaixa = new TrackableField<Boolean>(false);

    /**
     * ControleCaixa.getConfig copies this number into cod_terminal when it creates the device's
     * terminal row.
     */
    @ORMField(FieldName = "pedido_baixa_nro_caixa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> PedidoBaixaNroCaixa = new TrackableField<Integer>(0);

    @ORMField(FieldName = "orientacao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Orientacao = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Empresa = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_tabela_preco", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TabelaPrecoPadrao = new TrackableField<Integer>(0);

    /**
     * Synchronized so that two threads calling first at the same time cannot create two instances.
     */
    public static synchronized Parametros getInstace() {
        if (sInstance == null) {
            sInstance = new Parametros();
        }
        return sInstance;
    }

    public ParametrosDispositivo getInstanceDispositivo() {
        return mDispositivo;
    }

    public ParametrosServidor getInstanceServidor() {
        return mServidor;
    }

    /** Refuses parameters that cannot work: the server's configuration used without one chosen. */
    public void validar() throws Exception {
        // Unboxes getUsaConfigServidor, so a null flag would throw NullPointerException before the
        // configuration is checked.
        if (getUsaConfigServidor() && mDispositivo.getConfiguracaoMobileInteger() == null) {
            throw new ExceptionRes(R.string.configuracao_servidor_nao_informada);
        }
    }

    public Integer getBuild() {
        return Build.get();
    }

    public Boolean getMultiEmpresa() {
        return MultiEmpresa.get();
    }

    public void setMultiEmpresa(Boolean value) {
        MultiEmpresa.set(value);
    }

    public boolean getAgrupamentoProduto() {
        return AgrupamentoProduto.get();
    }

    public void setAgrupamentoProduto(Boolean value) {
        AgrupamentoProduto.set(value);
    }

    public Boolean getNotificacaoSemRede() {
        return NotificacaoSemRede.get();
    }

    public void setNotificacaoSemRede(Boolean value) {
        NotificacaoSemRede.set(value);
    }

    public Boolean getUsaConfigServidor() {
        return mDispositivo.getUsaConfigServidor();
    }

    public void setUsaConfigServidor(Boolean value) {
        mDispositivo.setUsaConfigServidor(value);
    }

    public boolean getReautenticar_usuario() {
        return Reautenticar_usuario.get();
    }

    public void setReautenticar_usuario(Boolean value) {
        Reautenticar_usuario.set(value);
    }

    public Boolean getCpfCnpjNulo() {
        return CpfCnpjNulo.get();
    }

    public void setCpfCnpjNulo(Boolean value) {
        CpfCnpjNulo.set(value);
    }

    public Integer getCasasDecimais() {
        return CasasDecimais.get();
    }

    public void setCasasDecimais(Integer value) {
        CasasDecimais.set(value);
    }

    public Integer getCasasDecimaisQuantidade() {
        return CasasDecimaisQuantidade.get();
    }

    public void setCasasDecimaisQuantidade(Integer value) {
        CasasDecimaisQuantidade.set(value);
    }

    /** The format of money values, with the decimal places set: "#,##0.00" for two. */
    public String getCasasDecimaisMask() {
        // For 2 places the code appends two zeros to "#,##0.", giving "#,##0.00". For 0 the prefix
        // has no point and the loop does not run, giving "#,##0"; a negative count gives the same
        // result.
        StringBuilder mask = new StringBuilder(getCasasDecimais() > 0 ? "#,##0." : "#,##0");
        for (int i = 0; i < getCasasDecimais(); i++) {
            mask.append('0');
        }
        return mask.toString();
    }

    public Integer getProdutoCodigoTiposInteger() {
        return ProdutoCodigoTipos.get();
    }

    public void setProdutoCodigoTiposInteger(Integer value) {
        ProdutoCodigoTipos.set(value);
    }

    /** Whether users log in (any ControlaUsuarioTipo but NAO). */
    public boolean getControla_usuario() {
        // Compares the stored integer with NAO's ordinal, so stored numbers must follow the enum's
        // order. Any other value counts as logging in, and a null stored value would throw on
        // unboxing.
        return Controla_usuario.get() != ParametrosTipos.ControlaUsuarioTipo.NAO.ordinal();
    }

    public Integer getControla_usuarioInteger() {
        return Controla_usuario.get();
    }

    public void setControla_usuarioInteger(Integer value) {
        Controla_usuario.set(value);
    }

    public Integer getTipoVendaDescontoInteger() {
        return TipoVendaDesconto.get();
    }

    public void setTipoVendaDescontoInteger(Integer value) {
        TipoVendaDesconto.set(value);
    }

    /**
     * Passes through to the device part, as the usa_config_servidor and settlement-type accessors
     * do, so the value lives in ParametrosDispositivo.
     */
    public Boolean getPedidoBaixaUtiliza() {
        return mDispositivo.getPedidoBaixaUtiliza();
    }

    public void setPedidoBaixaUtiliza(Boolean value) {
        mDispositivo.setPedidoBaixaUtiliza(value);
    }

    public Tipos.PedidoBaixaTipo getTipoPedidoBaixa() {
        return mDispositivo.getTipoPedidoBaixa();
    }

    public Integer getTipoPedidoBaixaInteger() {
        return mDispositivo.getTipoPedidoBaixaInteger();
    }

    public void setTipoPedidoBaixaInteger(Integer value) {
        mDispositivo.setTipoPedidoBaixaInteger(value);
    }

    public Boolean getControleTrocaOperador() {
        return ControleTrocaOperador.get();
    }

    public void setControleTrocaOperador(Boolean value) {
        ControleTrocaOperador.set(value);
    }

    public Boolean getControleCaixa() {
        return ControleCaixa.get();
    }

    public void setControleCaixa(Boolean value) {
        ControleCaixa.set(value);
    }

    public Integer getPedidoBaixaNroCaixa() {
        return PedidoBaixaNroCaixa.get();
    }

    public void setPedidoBaixaNroCaixa(Integer value) {
        PedidoBaixaNroCaixa.set(value);
    }

    /** The screen orientation: 0 follows the device, 1 portrait, 2 landscape. */
    public Integer getOrientacao() {
        return Orientacao.get();
    }

    /**
     * Read by ControleCaixa for the fk_empresa of the terminal row and of each new register.
     */
    public Integer getEmpresaInteger() {
        return getFk(Empresa);
    }

    public Integer getTabelaPrecoPadraoInteger() {
        return getFk(TabelaPrecoPadrao);
    }
}
