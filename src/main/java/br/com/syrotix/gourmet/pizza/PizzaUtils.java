package br.com.syrotix.gourmet.pizza;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemAgrupamento;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGuarnicaoGourmet;
import br.com.syrotix.gourmet.pizza.model.Pizza;
import br.com.syrotix.gourmet.pizza.model.PizzaAdicional;
import br.com.syrotix.gourmet.pizza.model.PizzaSabor;
import futura.android.basedados.br.BaseDados;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public class PizzaUtils {

    private PizzaUtils() {
    }

    /**
     * Rebuilds the pizza of a group, as PizzaController writes it: each item is a flavour (a pizza
     * product: one with a size, produto.fk_produto_tamanho), and its add-ons are the flavour's; the
     * dough and the crust are garnishes whose opcao is MASSA or BORDA; the size is the first flavour's
     * ("Pizza" without one); the note is the first one an item has.
     */
    public static Pizza pedidoToPizza(PedidoGourmet pedido, PedidoItemAgrupamento agrupamento) throws Exception {
        Pizza pizza = new Pizza();
        List<PedidoItemGourmet> itens = pedido.findPedidoItensByAgrupamento(agrupamento);

        for (PedidoItemGourmet item : itens) {
            PizzaSabor sabor = new PizzaSabor(item.getProdutoInteger(), item.getProdutoDescricao(), item.getUnitValor());
            pizza.getSabores().add(sabor);
            if (pizza.getObservacao() == null || pizza.getObservacao().isEmpty()) {
                pizza.setObservacao(item.getObservacao());
            }
            for (PedidoItemGuarnicaoGourmet guarnicao : item.getGuarnicoes()) {
                // opcao holds the PizzaAdicional.Tipo ordinal that PizzaController.confirmar
                // stores, so reordering Tipo misreads orders already written. Comparing through
                // Integer.valueOf(...).equals lets a null opcao simply not match.
                if (Integer.valueOf(PizzaAdicional.Tipo.MASSA.ordinal()).equals(guarnicao.getOpcao())) {
                    // A later item's dough or crust would replace an earlier one's; confirmar puts
                    // them only on the first item.
                    pizza.setMassa(adicional(PizzaAdicional.Tipo.MASSA, guarnicao, null));
                } else if (Integer.valueOf(PizzaAdicional.Tipo.BORDA.ordinal()).equals(guarnicao.getOpcao())) {
                    pizza.setBorda(adicional(PizzaAdicional.Tipo.BORDA, guarnicao, null));
                }
            }
            for (PedidoItemGuarnicaoGourmet adicional : item.getAdcionais()) {
                // Each add-on holds the PizzaSabor object built for its item, and getAdicionais
                // finds it by that identity.
                pizza.getAdicionais().add(adicional(PizzaAdicional.Tipo.ADICIONAL, adicional, sabor));
            }
        }

        // With no items this binds the text "null", which finds no product, so the size falls back
        // to the "Pizza" default.
        pizza.setTamanho(getTamanho(itens.isEmpty() ? null : itens.get(0).getProdutoInteger()));
        return pizza;
    }

    private static PizzaAdicional adicional(PizzaAdicional.Tipo tipo, PedidoItemGuarnicaoGourmet guarnicao, PizzaSabor sabor) {
        return new PizzaAdicional(tipo, guarnicao.getProdutoInteger(), guarnicao.getProdutoDescricao(), guarnicao.getValor(), sabor);
    }

    /** The size of a pizza product (its produto_tamanho); "Pizza" when it has none. */
    public static PizzaAdicional getTamanho(Integer produtoId) throws Exception {
        try (Cursor cursor = BaseDados.getInstance().select("select t._id, t.tamanho from produto p join produto_tamanho t"
                + " on t._id = p.fk_produto_tamanho where p._id = ?", new String[]{String.valueOf(produtoId)})) {
            // Only the first row counts. A product without a size, or no product at all, gets id 0
            // and "Pizza".
            return cursor.moveToFirst() ? new PizzaAdicional(PizzaAdicional.Tipo.TAMANHO, cursor.getInt(0), cursor.getString(1), 0, null)
                    : new PizzaAdicional(PizzaAdicional.Tipo.TAMANHO, 0, "Pizza", 0, null);
        }
    }

    /** The add-ons of one flavour of the pizza. */
    public static List<PizzaAdicional> getAdicionais(Pizza pizza, PizzaSabor sabor) {
        ArrayList<PizzaAdicional> adicionais = new ArrayList<>();
        for (PizzaAdicional adicional : pizza.getAdicionais()) {
            // Matched by reference: only add-ons built with this very PizzaSabor object count, not
            // others of the same product.
            if (adicional.getSabor() == sabor) {
                adicionais.add(adicional);
            }
        }
        return adicionais;
    }
}
