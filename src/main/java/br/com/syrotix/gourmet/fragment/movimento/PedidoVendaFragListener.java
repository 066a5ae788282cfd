package br.com.syrotix.gourmet.fragment.movimento;

import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;

/** What the order screen's pages ask of the screen that hosts them. */
public interface PedidoVendaFragListener {

    /**
     * Read by the items page to hide its finalize area.
     */
    boolean isPedidoFinalizado();

    /** Opens the pizza editor on the item's pizza. */
    void onClickPizza(PedidoItemGourmet item);
}
