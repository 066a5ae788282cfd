package melbeTec.model.geral;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import melbeTec.model.pedido.CaixaItem;
import solvorio.trackable.TrackableField;

/**
 * A cash register of a terminal (caixa), open while it has no closing time. Its items are the
 * movements held to be saved with it by CaixaDB.save (the opening amount); the stored ones are
 * read from caixa_item.
 */
@ORMTable(TableName = "caixa")
public class Caixa extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * A ForeignKey field: 0 is stored as none.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Empresa = new TrackableField<Integer>(0);

    // Not a ForeignKey field, whose 0 is stored as none: the terminal row may have id 0 (ControleCaixa.getConfig).
    @ORMField(FieldName = "fk_terminal", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Terminal = new TrackableField<Integer>(0);

    /**
     * Takes 0 when users are not controlled, which is stored as none.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_abertura_usuario", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> AberturaUsuario = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_fechamento_usuario", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> FechamentoUsuario = new TrackableField<Integer>(0);

    @ORMField(FieldName = "abertura_data_hora", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> AberturaDataHora = new TrackableField<Date>(null);

    /**
     * Null while the register is open; getCaixaAberto looks for exactly this.
     */
    @ORMField(FieldName = "fechamento_data_hora", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> FechamentoDataHora = new TrackableField<Date>(null);

    /**
     * Not annotated, so it is no column of caixa.
     */
    private final List<CaixaItem> mItens = new ArrayList<>();

    public Integer getId() {
        return Id.get();
    }

    public void setEmpresaInteger(Integer value) {
        Empresa.set(value);
    }

    public void setTerminalInteger(Integer value) {
        Terminal.set(value);
    }

    public Integer getAberturaUsuarioInteger() {
        return getFk(AberturaUsuario);
    }

    public void setAberturaUsuarioInteger(Integer value) {
        AberturaUsuario.set(value);
    }

    public void setFechamentoUsuarioInteger(Integer value) {
        FechamentoUsuario.set(value);
    }

    public Date getAberturaDataHora() {
        return AberturaDataHora.get();
    }

    public void setAberturaDataHora(Date value) {
        AberturaDataHora.set(value);
    }

    public void setFechamentoDataHora(Date value) {
        FechamentoDataHora.set(value);
    }

    public List<CaixaItem> getCaixaItens() {
        // The live list: adding to it changes what CaixaDB.save writes.
        return mItens;
    }
}
