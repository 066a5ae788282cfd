package br.com.syrotix.gourmet.controle;

import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemAgrupamento;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.pizza.model.Pizza;

/** A card of the bill page: an ordinary item, a meal assembly, a pizza or a combo (the items of a group). */
public abstract class PedidoItemDinamico {

    /** The kind of card; its ordinal is the list's view type, and each has its card layout. */
    public enum Tipo {
        /**
         * The ordinal is the list's view type, so reordering or inserting constants changes the
         * view type numbers. MONTAGEM_REFEICAO shares the common layout but keeps its own view
         * type.
         */
        COMUM(R.layout.lista_pedido_item_dinamico_comum),
        MONTAGEM_REFEICAO(R.layout.lista_pedido_item_dinamico_comum),
        PIZZA(R.layout.lista_pedido_item_dinamico_pizza),
        COMBO(R.layout.lista_pedido_item_dinamico_combo);

        private final int mResId;

        Tipo(int resId) {
            mResId = resId;
        }

        public int getResId() {
            return mResId;
        }
    }

    public abstract Tipo getTipo();

    public static class PedidoItemDinamicoComum extends PedidoItemDinamico {
        private final PedidoItemGourmet mItem;

        public PedidoItemDinamicoComum(PedidoItemGourmet item) {
            mItem = item;
        }

        public PedidoItemGourmet getPedidoItem() {
            return mItem;
        }

        @Override
        public Tipo getTipo() {
            return Tipo.COMUM;
        }
    }

    /** A meal assembly, shown by the first item of its group. */
    public static class PedidoItemDinamicoMontagem extends PedidoItemDinamicoComum {
        public PedidoItemDinamicoMontagem(PedidoItemGourmet item) {
            super(item);
        }

        @Override
        public Tipo getTipo() {
            return Tipo.MONTAGEM_REFEICAO;
        }
    }

    public static class PedidoItemDinamicoPizza extends PedidoItemDinamico {
        /**
         * These are set after construction and stay null until their setters run.
         */
        private PedidoItemAgrupamento mAgrupamento;
        private Pizza mPizza;

        public PedidoItemAgrupamento getAgrupamento() {
            return mAgrupamento;
        }

        public void setAgrupamento(PedidoItemAgrupamento agrupamento) {
            mAgrupamento = agrupamento;
        }

        public Pizza getPizza() {
            return mPizza;
        }

        public void setPizza(Pizza pizza) {
            mPizza = pizza;
        }

        @Override
        public Tipo getTipo() {
            return Tipo.PIZZA;
        }
    }

    public static class PedidoItemDinamicoCombo extends PedidoItemDinamico {
        /**
         * getItens returns this list itself, so callers fill the card by adding to it.
         */
        private final ArrayList<Item> mItens = new ArrayList<>();

        /** A member of the combo. */
        public static class Item {
            private final PedidoItemGourmet mItem;

            public Item(PedidoItemGourmet item) {
                mItem = item;
            }

            public PedidoItemGourmet getPedidoItemGorumet() {
                return mItem;
            }
        }

        public List<Item> getItens() {
            return mItens;
        }

        /** The members of the combo that the group holds in the order. */
        public static ArrayList<Item> getComboItens(PedidoGourmet pedido, PedidoItemAgrupamento agrupamento) {
            ArrayList<Item> itens = new ArrayList<>();
            // The order follows findPedidoItensByAgrupamento. A group with no items gives an empty
            // list.
            for (PedidoItemGourmet item : pedido.findPedidoItensByAgrupamento(agrupamento)) {
                itens.add(new Item(item));
            }
            return itens;
        }

        @Override
        public Tipo getTipo() {
            return Tipo.COMBO;
        }
    }
}
