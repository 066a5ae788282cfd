/*
 * Maps a mesa row, the table number and its company foreign key, onto tracked fields;
 * PedidoGourmet.getFk_mesa loads one by id through LoadDB.
 */
package br.com.syrotix.gourmet.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "mesa")
public class Mesa extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * The number shown for the table, distinct from the _id that an order's fk_mesa refers to.
     */
    @ORMField(FieldName = "nro_mesa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> NroMesa = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Empresa = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getNroMesa() {
        return NroMesa.get();
    }

    public void setNroMesa(Integer value) {
        NroMesa.set(value);
    }

    /**
     * Read through getFk like the other foreign keys, while the setter stores the id directly.
     */
    public Integer getEmpresaInteger() {
        return getFk(Empresa);
    }

    public void setEmpresaInteger(Integer value) {
        Empresa.set(value);
    }
}
