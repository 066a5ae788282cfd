/*
 * Gives PedidoSeparacao and PedidoVendaConferencia their key and the order they belong to; it has
 * no table annotation, so each subclass's table must have _id and fk_pedido columns.
 */
package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** The part shared by an order's conference and separation records: the order they belong to. */
public abstract class PedidoRegistro extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_pedido", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Pedido = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    /**
     * Read through the inherited getFk, not Pedido.get().
     */
    public Integer getPedidoInteger() {
        return getFk(Pedido);
    }

    public void setPedidoInteger(Integer value) {
        Pedido.set(value);
    }
}
