/*
 * A counted product row in pedido_conferencia_item that adds to the shared product and quantity a
 * link to its conference record.
 */
package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import solvorio.trackable.TrackableField;

/** A product counted in a sales-order conference (PedidoVendaConferencia). */
@ORMTable(TableName = "pedido_conferencia_item")
public class PedidoConferenciaVendaItem extends PedidoProdutoItem {
    /**
     * The column is named after the pedido_conferencia table that PedidoVendaConferencia maps, and
     * only a setter is declared for it.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_pedido_conferencia", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_pedido_conferencia = new TrackableField<Integer>(0);

    public void setFk_pedido_conferenciaInteger(Integer value) {
        Fk_pedido_conferencia.set(value);
    }
}
