/*
 * A picked product row in pedido_separacao_item, tied to its separation by fk_pedido_separacao,
 * the column PedidoSeparacao.LoadDB filters on.
 */
package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import solvorio.trackable.TrackableField;

/** A product picked in an order's separation (PedidoSeparacao). */
@ORMTable(TableName = "pedido_separacao_item")
public class PedidoSeparacaoItem extends PedidoProdutoItem {
    @ORMField(ForeignKey = true, FieldName = "fk_pedido_separacao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_pedido_separacao = new TrackableField<Integer>(0);

    /**
     * No getter is declared; PedidoSeparacao reads this link only in its SQL filter.
     */
    public void setFk_pedido_separacaoInteger(Integer value) {
        Fk_pedido_separacao.set(value);
    }
}
