package br.com.syrotix.gourmet.pizza.model;

import melbeTec.utils.GenericUtils;

/** Something a pizza is made with: an add-on of one flavour, or the pizza's dough, crust or size. */
public class PizzaAdicional {

    /**
     * Ordinals are stored as a garnish's opcao in orders, so existing constants keep their order
     * and new ones go last.
     */
    public enum Tipo {
        ADICIONAL, MASSA, BORDA, TAMANHO
    }

    private final Tipo mTipo;
    private final int mId;
    private final String mDescricao;
    private final float mValor;
    private final PizzaSabor mSabor;

    /**
     * id: the garnish product's (the produto_tamanho's for a size; 0 when none); valor: what it adds
     * to the pizza; sabor: the flavour an add-on goes on, null for the others.
     */
    public PizzaAdicional(Tipo tipo, int id, String descricao, float valor, PizzaSabor sabor) {
        mTipo = tipo;
        mId = id;
        mDescricao = descricao;
        mValor = valor;
        mSabor = sabor;
    }

    public Tipo getTipo() {
        return mTipo;
    }

    public int getId() {
        return mId;
    }

    public String getDescricao() {
        return mDescricao;
    }

    public float getValor() {
        return mValor;
    }

    public PizzaSabor getSabor() {
        return mSabor;
    }

    /** As the editor's lists show it: an add-on with its flavour, a priced one with its value. */
    @Override
    public String toString() {
        // The value shows only when above 0, so free options and sizes show just the name. The
        // flavour is shown through its description.
        return mDescricao + (mSabor == null ? "" : " - " + mSabor) + (mValor > 0 ? " (+ " + GenericUtils.formatarValor(mValor) + ")" : "");
    }
}
