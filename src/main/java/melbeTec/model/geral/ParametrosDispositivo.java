package melbeTec.model.geral;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import futura.android.geral.Tipos;
import solvorio.trackable.TrackableField;

/**
 * The parameters that belong to this device, in the parametros row: its theme, the ERP server it
 * talks to, whether it takes the server's mobile configuration, and how it settles orders.
 */
@ORMTable(TableName = "parametros")
public class ParametrosDispositivo extends BaseCadastro {
    /**
     * Starts at 1, as Parametros' Id does, so both classes use the same row of the same table.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(1);

    @ORMField(FieldName = "tema", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<ParametrosTipos.TemaTipo> Tema = new TrackableField<>(ParametrosTipos.TemaTipo.FUTURA_BLUE);

    @ORMField(FieldName = "servidor_ip", Tamanho = 100, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> ServidorIp = new TrackableField<String>("127.0.0.1");

    @ORMField(FieldName = "servidor_porta", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ServidorPorta = new TrackableField<Integer>(8080);

    /**
     * ControleCaixa.getConfig also uses this as the _id of the terminal row; with the default 0
     * that row has id 0.
     */
    @ORMField(FieldName = "servidor_id_cliente", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Servidor_Id_Cliente = new TrackableField<Integer>(0);

    @ORMField(FieldName = "usa_config_servidor", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> UsaConfigServidor = new TrackableField<Boolean>(false);

    @ORMField(ForeignKey = true, FieldName = "fk_configuracao_mobile", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ConfiguracaoMobile = new TrackableField<Integer>(0);

    @ORMField(FieldName = "pedido_baixa_utiliza", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> PedidoBaixaUtiliza = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "pedido_baixa_tipo", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<Tipos.PedidoBaixaTipo> PedidoBaixaTipo = new TrackableField<>(Tipos.PedidoBaixaTipo.PDV);

    public ParametrosTipos.TemaTipo getTema() {
        return Tema.get();
    }

    public String getServidorIp() {
        return ServidorIp.get();
    }

    public void setServidorIp(String value) {
        ServidorIp.set(value);
    }

    public Integer getServidorPorta() {
        return ServidorPorta.get();
    }

    public void setServidorPorta(Integer value) {
        ServidorPorta.set(value);
    }

    public Integer getServidor_Id_Cliente() {
        return Servidor_Id_Cliente.get();
    }

    public Boolean getUsaConfigServidor() {
        return UsaConfigServidor.get();
    }

    public void setUsaConfigServidor(Boolean value) {
        UsaConfigServidor.set(value);
    }

    /**
     * Returns the field itself rather than its value, so changes made through it reach this
     * object.
     */
    public TrackableField<Boolean> getUsaConfigServidorTrackable() {
        return UsaConfigServidor;
    }

    public Integer getConfiguracaoMobileInteger() {
        return getFk(ConfiguracaoMobile);
    }

    public void setConfiguracaoMobileInteger(Integer value) {
        // null is stored as the default 0.
        ConfiguracaoMobile.set(value == null ? 0 : value);
    }

    /** The description of the mobile configuration taken from the server; null when none. */
    public String getConfiguracaoMobileDescricao() {
        Integer id = getConfiguracaoMobileInteger();
        // A null id skips the lookup; otherwise the id is passed as a string and matched against
        // configuracao_mobile._id.
        return id == null ? null : BaseDados.getInstance().getLoockup(id.toString(), "configuracao_mobile", "_id", "descricao", null);
    }

    public Boolean getPedidoBaixaUtiliza() {
        return PedidoBaixaUtiliza.get();
    }

    public void setPedidoBaixaUtiliza(Boolean value) {
        PedidoBaixaUtiliza.set(value);
    }

    public Tipos.PedidoBaixaTipo getTipoPedidoBaixa() {
        return PedidoBaixaTipo.get();
    }

    public Integer getTipoPedidoBaixaInteger() {
        // The enum's position, for example 0 for its first constant; setTipoPedidoBaixaInteger
        // maps it back.
        return PedidoBaixaTipo.get().ordinal();
    }

    public void setTipoPedidoBaixaInteger(Integer value) {
        // An index outside values() throws ArrayIndexOutOfBoundsException and null throws
        // NullPointerException; reordering the enum changes what stored numbers mean.
        PedidoBaixaTipo.set(Tipos.PedidoBaixaTipo.values()[value]);
    }
}
