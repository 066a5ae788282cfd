/*
 * Groups the payment of one order. It keeps the order it was built for and an ordered list of
 * PagamentoItem entries, each pairing a TipoPagamento with a value. Entries are only appended and
 * read by index; nothing here removes or totals them.
 */
package melbeTec.model.pedido;

import java.util.ArrayList;

/** The payment of an order: one item per payment type used, with its value. */
public class Pagamento {
    private final Pedido mPedido;
    private final ArrayList<PagamentoItem> mItens = new ArrayList<>();

    public Pagamento(Pedido pedido) {
        mPedido = pedido;
    }

    public Pedido getPedido() {
        return mPedido;
    }

    public void AddPagamentoItem(PagamentoItem item) {
        mItens.add(item);
    }

    public int getPagamentoItemCount() {
        return mItens.size();
    }

    /**
     * Valid indexes run from 0 to getPagamentoItemCount() - 1; any other index throws
     * IndexOutOfBoundsException.
     */
    public PagamentoItem getPagamentoItem(int index) {
        return mItens.get(index);
    }

    public static class PagamentoItem {
        private final TipoPagamento mTipoPagamento;
        private final Float mValor;

        public PagamentoItem(TipoPagamento tipoPagamento, Float valor) {
            mTipoPagamento = tipoPagamento;
            mValor = valor;
        }

        public TipoPagamento getTipoPagamento() {
            return mTipoPagamento;
        }

        public Float getValor() {
            return mValor;
        }
    }
}
