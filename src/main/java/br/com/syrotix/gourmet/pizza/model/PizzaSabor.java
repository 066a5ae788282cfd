package br.com.syrotix.gourmet.pizza.model;

/** A flavour of a pizza (one item of its group): a pizza product and its value. */
public class PizzaSabor {

    /**
     * No equals override: selections and add-on links compare flavours by reference, never by
     * product id.
     */
    private final int mProdutoId;
    private final String mDescricao;
    private final float mValor;

    public PizzaSabor(int produtoId, String descricao, float valor) {
        mProdutoId = produtoId;
        mDescricao = descricao;
        mValor = valor;
    }

    public int getProdutoId() {
        return mProdutoId;
    }

    public String getDescricao() {
        return mDescricao;
    }

    /** The product's price (in the pizza editor's lists), or its item's unit value (read from an order). */
    public float getValor() {
        return mValor;
    }

    @Override
    public String toString() {
        return mDescricao;
    }
}
