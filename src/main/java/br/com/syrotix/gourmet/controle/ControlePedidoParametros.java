package br.com.syrotix.gourmet.controle;

import melbeTec.model.pedido.Pedido;

/** Which order to open: a table, a tab or a counter number, or a delivery client; unused slots are null. */
public class ControlePedidoParametros {

    /**
     * The tipo decides which slot is read. MESA reads nroMesa, COMANDA reads nroComanda,
     * VENDA_DIRETA reads nroBalcao, and any other tipo reads clienteId. The other slots are
     * ignored.
     */
    private final Pedido.GourmetTipo mTipo;
    private final Integer mNroMesa;
    /**
     * Tab and counter numbers are text and are matched exactly as stored.
     */
    private final String mNroComanda;
    private final String mNroBalcao;
    private final Integer mClienteId;

    public ControlePedidoParametros(Pedido.GourmetTipo tipo, Integer nroMesa, String nroComanda, String nroBalcao, Integer clienteId) {
        mTipo = tipo;
        mNroMesa = nroMesa;
        mNroComanda = nroComanda;
        mNroBalcao = nroBalcao;
        mClienteId = clienteId;
    }

    public Pedido.GourmetTipo getTipo() {
        return mTipo;
    }

    public Integer getNroMesa() {
        return mNroMesa;
    }

    public String getNroComanda() {
        return mNroComanda;
    }

    public String getNroBalcao() {
        return mNroBalcao;
    }

    public Integer getClienteId() {
        return mClienteId;
    }
}
