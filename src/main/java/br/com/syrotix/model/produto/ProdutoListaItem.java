/*
 * Pairs a product, fixed once built, with a quantity that may change later; the description is
 * read from the product on each call rather than stored.
 */
package br.com.syrotix.model.produto;

import melbeTec.model.produto.ProdutoLoockup;

/** A product and its quantity in a product list. */
public class ProdutoListaItem {
    private final ProdutoLoockup mProduto;
    private float mQuantidade;

    public ProdutoListaItem(ProdutoLoockup produto, float quantidade) {
        mProduto = produto;
        mQuantidade = quantidade;
    }

    public ProdutoLoockup getProduto() {
        return mProduto;
    }

    public float getQuantidade() {
        return mQuantidade;
    }

    public void setQuantidade(float quantidade) {
        mQuantidade = quantidade;
    }

    public String getProdutoDescricao() {
        return mProduto.getDescricao();
    }
}
