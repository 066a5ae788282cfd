package br.com.syrotix.gourmet.pizza.model;

/** Something a pizza is made with: an add-on of one flavour, or the pizza's dough, crust or size. */
public class PizzaAdicional {

    public enum Tipo {
        ADICIONAL, MASSA, BORDA, TAMANHO
    }

    private final Tipo mTipo;
    private final String mDescricao;
    private final PizzaSabor mSabor;

    /** sabor: the flavour an add-on goes on; null for the others. */
    public PizzaAdicional(Tipo tipo, String descricao, PizzaSabor sabor) {
        mTipo = tipo;
        mDescricao = descricao;
        mSabor = sabor;
    }

    public Tipo getTipo() {
        return mTipo;
    }

    public String getDescricao() {
        return mDescricao;
    }

    public PizzaSabor getSabor() {
        return mSabor;
    }
}
