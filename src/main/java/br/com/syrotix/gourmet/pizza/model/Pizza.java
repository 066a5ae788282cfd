package br.com.syrotix.gourmet.pizza.model;

import java.util.ArrayList;
import java.util.List;

/** A pizza as its group of order items makes it: size, dough and crust, flavours and their add-ons. */
public class Pizza {

    /**
     * Never null after pedidoToPizza: at worst it is the "Pizza" default with id 0.
     */
    private PizzaAdicional mTamanho;
    private PizzaAdicional mMassa;
    private PizzaAdicional mBorda;
    private String mObservacao;
    /**
     * Each add-on in mAdicionais points at its flavour here by reference.
     */
    private final ArrayList<PizzaSabor> mSabores = new ArrayList<>();
    private final ArrayList<PizzaAdicional> mAdicionais = new ArrayList<>();

    public PizzaAdicional getTamanho() {
        return mTamanho;
    }

    public void setTamanho(PizzaAdicional tamanho) {
        mTamanho = tamanho;
    }

    /** Null when the pizza has no dough chosen. */
    public PizzaAdicional getMassa() {
        return mMassa;
    }

    public void setMassa(PizzaAdicional massa) {
        mMassa = massa;
    }

    /** Null when the pizza has no crust chosen. */
    public PizzaAdicional getBorda() {
        return mBorda;
    }

    public void setBorda(PizzaAdicional borda) {
        mBorda = borda;
    }

    public String getObservacao() {
        return mObservacao;
    }

    public void setObservacao(String observacao) {
        mObservacao = observacao;
    }

    public List<PizzaSabor> getSabores() {
        return mSabores;
    }

    /** The add-ons of every flavour. */
    public List<PizzaAdicional> getAdicionais() {
        return mAdicionais;
    }
}
