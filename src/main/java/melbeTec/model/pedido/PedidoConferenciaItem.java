package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import solvorio.trackable.TrackableField;

/** An order item in the delivery conference: its product, quantity and the quantity checked. */
@ORMTable(TableName = "pedido_item")
public class PedidoConferenciaItem extends PedidoProdutoItem {
    /**
     * The same pedido_item column that PedidoItem maps, so both classes read and write one stored
     * value.
     */
    @ORMField(FieldName = "quantidade_conf_entrega", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> QuantidadeConfEntrega = new TrackableField<Float>(0f);

    public Float getQuantidadeConfEntrega() {
        return QuantidadeConfEntrega.get();
    }

    public void setQuantidadeConfEntrega(Float value) {
        QuantidadeConfEntrega.set(value);
    }
}
