/*
 * Records one row of comanda_extraviada: a ficha number kept as text, the company and user foreign
 * keys, and a date-time, each a tracked field mapped by its ORM annotation and exposed through a
 * getter and setter pair.
 */
package br.com.syrotix.gourmet.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import java.util.Date;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "comanda_extraviada")
public class ComandaExtraviada extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * A STRING column that starts null rather than empty, so a record whose number was never set
     * reads back null.
     */
    @ORMField(FieldName = "nro_ficha", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> NroFicha = new TrackableField<String>(null);

    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Empresa = new TrackableField<Integer>(0);

    /**
     * Starts null and nothing in this class fills it, so the caller sets the moment before saving.
     */
    @ORMField(FieldName = "data_hora", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataHora = new TrackableField<Date>(null);

    /**
     * User foreign key, read through getFk in the same way as Empresa.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_usuario", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Usuario = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public String getNroFicha() {
        return NroFicha.get();
    }

    public void setNroFicha(String value) {
        NroFicha.set(value);
    }

    public Integer getEmpresaInteger() {
        return getFk(Empresa);
    }

    public void setEmpresaInteger(Integer value) {
        Empresa.set(value);
    }

    public Date getDataHora() {
        return DataHora.get();
    }

    public void setDataHora(Date value) {
        DataHora.set(value);
    }

    public Integer getUsuarioInteger() {
        return getFk(Usuario);
    }

    public void setUsuarioInteger(Integer value) {
        Usuario.set(value);
    }
}
