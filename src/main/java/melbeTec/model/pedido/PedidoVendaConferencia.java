/*
 * A sales-order conference in pedido_conferencia whose item list is filled through AddItem, not by
 * a database load in this class.
 */
package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMTable;
import java.util.ArrayList;

/** The conference of a sales order: the products counted (PedidoVendaConferenciaDB). */
@ORMTable(TableName = "pedido_conferencia")
public class PedidoVendaConferencia extends PedidoRegistro {
    private final ArrayList<PedidoConferenciaVendaItem> Itens = new ArrayList<>();

    /**
     * Returns the live list, so changes a caller makes to it show here.
     */
    public ArrayList<PedidoConferenciaVendaItem> getPedidoConferenciaItens() {
        return Itens;
    }

    public void AddItem(PedidoConferenciaVendaItem item) {
        Itens.add(item);
    }
}
