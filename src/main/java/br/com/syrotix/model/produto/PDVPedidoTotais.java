/*
 * Keeps a discount and a surcharge in step with their percentages of the products total and
 * recomputes the order total whenever either changes. Setting an amount derives its percentage;
 * setting a percentage derives the amount, rounded to two places. Both then call atualizarTotal.
 * The products total and the order reference are only stored when set, so they must be in place
 * before the discount or surcharge setters for those setters to use them.
 */
package br.com.syrotix.model.produto;

import java.math.BigDecimal;
import java.math.RoundingMode;

import solvorio.trackable.TrackableField;

import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;

/**
 * The totals of an order while its discount and surcharge are edited. An amount and its
 * percentage of the products total follow each other, and the order total is the Gourmet order's
 * own total with them (its fee, couvert and delivery fee kept); without one, the products less the
 * discount plus the surcharge.
 */
public class PDVPedidoTotais {
    private final TrackableField<Float> TotalProduto = new TrackableField<>(0f);
    private final TrackableField<Float> TotalPedido = new TrackableField<>(0f);
    private final TrackableField<Float> TotalDesconto = new TrackableField<>(0f);
    private final TrackableField<Float> TotalAcrescimo = new TrackableField<>(0f);
    private final TrackableField<Float> TotalDescontoPercentual = new TrackableField<>(0f);
    private final TrackableField<Float> TotalAcrescimoPercentual = new TrackableField<>(0f);
    private PedidoGourmet Pedido;

    /**
     * A zero products total gives 0 rather than a division by zero. The result is unrounded, so 5
     * on 40 gives 12.5.
     */
    private float percentual(Float valor) {
        return TotalProduto.get() > 0 ? valor * 100 / TotalProduto.get() : 0f;
    }

    /**
     * Rounded half up to cents through the float's decimal text, so 10 percent of 33.33 comes out
     * as 3.33.
     */
    private float valor(Float percentual) {
        return new BigDecimal(Float.toString(TotalProduto.get() * percentual / 100)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Without an order, 100 in products, 10 of discount and 5 of surcharge give 95.
     */
    private void atualizarTotal() {
        TotalPedido.set(Pedido != null ? Pedido.CalcularTotal(TotalDesconto.get(), TotalAcrescimo.get())
                : TotalProduto.get() - TotalDesconto.get() + TotalAcrescimo.get());
    }

    public void setPedido(PedidoGourmet value) {
        Pedido = value;
    }

    public Float getTotalProduto() {
        return TotalProduto.get();
    }

    public void setTotalProduto(Float value) {
        TotalProduto.set(value);
    }

    public Float getTotalPedido() {
        return TotalPedido.get();
    }

    public void setTotalPedido(Float value) {
        TotalPedido.set(value);
    }

    public Float getTotalDesconto() {
        return TotalDesconto.get();
    }

    public void setTotalDesconto(Float value) {
        TotalDesconto.set(value);
        TotalDescontoPercentual.set(percentual(value));
        atualizarTotal();
    }

    public Float getTotalAcrescimo() {
        return TotalAcrescimo.get();
    }

    public void setTotalAcrescimo(Float value) {
        TotalAcrescimo.set(value);
        TotalAcrescimoPercentual.set(percentual(value));
        atualizarTotal();
    }

    public Float getTotalDescontoPercentual() {
        return TotalDescontoPercentual.get();
    }

    /**
     * The percentage is kept as given while the amount is rounded, so the two may not match
     * exactly.
     */
    public void setTotalDescontoPercentual(Float value) {
        TotalDescontoPercentual.set(value);
        TotalDesconto.set(valor(value));
        atualizarTotal();
    }

    public Float getTotalAcrescimoPercentual() {
        return TotalAcrescimoPercentual.get();
    }

    public void setTotalAcrescimoPercentual(Float value) {
        TotalAcrescimoPercentual.set(value);
        TotalAcrescimo.set(valor(value));
        atualizarTotal();
    }
}
