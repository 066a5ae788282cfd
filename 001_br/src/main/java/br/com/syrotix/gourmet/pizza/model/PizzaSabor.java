package br.com.syrotix.gourmet.pizza.model;

/** A flavour of a pizza (one item of its group). */
public class PizzaSabor {

    private final String mDescricao;

    public PizzaSabor(String descricao) {
        mDescricao = descricao;
    }

    public String getDescricao() {
        return mDescricao;
    }
}
