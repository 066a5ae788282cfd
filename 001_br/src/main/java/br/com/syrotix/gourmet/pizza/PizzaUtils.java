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

public class PizzaUtils {

    private PizzaUtils() {
    }

    /**
     * Rebuilds the pizza of a group: each item is a flavour, and its add-ons are the flavour's; the
     * dough and the crust are garnishes whose opcao is MASSA or BORDA; the size is the product grade
     * of the first flavour ("Pizza" without one); the note is the first one an item has.
     */
    public static Pizza pedidoToPizza(PedidoGourmet pedido, PedidoItemAgrupamento agrupamento) throws Exception {
        Pizza pizza = new Pizza();
        List<PedidoItemGourmet> itens = pedido.findPedidoItensByAgrupamento(agrupamento);

        for (PedidoItemGourmet item : itens) {
            PizzaSabor sabor = new PizzaSabor(item.getProdutoDescricao());
            pizza.getSabores().add(sabor);
            if (pizza.getObservacao() == null || pizza.getObservacao().isEmpty()) {
                pizza.setObservacao(item.getObservacao());
            }
            for (PedidoItemGuarnicaoGourmet guarnicao : item.getGuarnicoes()) {
                if (Integer.valueOf(PizzaAdicional.Tipo.MASSA.ordinal()).equals(guarnicao.getOpcao())) {
                    pizza.setMassa(new PizzaAdicional(PizzaAdicional.Tipo.MASSA, guarnicao.getProdutoDescricao(), null));
                } else if (Integer.valueOf(PizzaAdicional.Tipo.BORDA.ordinal()).equals(guarnicao.getOpcao())) {
                    pizza.setBorda(new PizzaAdicional(PizzaAdicional.Tipo.BORDA, guarnicao.getProdutoDescricao(), null));
                }
            }
            for (PedidoItemGuarnicaoGourmet adicional : item.getAdcionais()) {
                pizza.getAdicionais().add(new PizzaAdicional(PizzaAdicional.Tipo.ADICIONAL, adicional.getProdutoDescricao(), sabor));
            }
        }

        String tamanho = "Pizza";
        if (!itens.isEmpty()) {
            try (Cursor cursor = BaseDados.getInstance().select("select g.descricao from produto_grade g join produto_grade_item gi"
                    + " on gi.fk_produto_grade = g._id where gi.fk_produto = ?", new String[]{String.valueOf(itens.get(0).getProdutoInteger())})) {
                if (cursor.moveToFirst()) {
                    tamanho = cursor.getString(0);
                }
            }
        }
        pizza.setTamanho(new PizzaAdicional(PizzaAdicional.Tipo.TAMANHO, tamanho, null));
        return pizza;
    }

    /** The add-ons of one flavour of the pizza. */
    public static List<PizzaAdicional> getAdicionais(Pizza pizza, PizzaSabor sabor) {
        ArrayList<PizzaAdicional> adicionais = new ArrayList<>();
        for (PizzaAdicional adicional : pizza.getAdicionais()) {
            if (adicional.getSabor() == sabor) {
                adicionais.add(adicional);
            }
        }
        return adicionais;
    }
}
