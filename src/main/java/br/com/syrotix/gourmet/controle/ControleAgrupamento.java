package br.com.syrotix.gourmet.controle;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;

import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemAgrupamento;
import br.com.syrotix.gourmet.model.pedido.PedidoItemAgrupamento.PedidoItemAgrupamentoTipo;
import br.com.syrotix.gourmet.pizza.controller.PizzaController;
import br.com.syrotix.gourmet.pizza.view.PizzaView;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;

/**
 * The products that go into the order as a group of items: a pizza product (one with a size) opens
 * the pizza editor; a combo (produto_combo of the product) asks for one item of each of its options
 * and adds them as a COMBO group at the combo's price, or as a MONTAGEM_REFEICAO group when the
 * produto_combo row is a meal assembly (tipo 1).
 */
public class ControleAgrupamento {

    /** One option of a combo and the products it offers, with what each adds to the combo's price. */
    private static class Opcao {
        String descricao;
        final ArrayList<Integer> produtos = new ArrayList<>();
        final ArrayList<String> nomes = new ArrayList<>();
        final ArrayList<Float> adicionais = new ArrayList<>();
    }

    /**
     * Handles the product when it is a pizza, a combo or a meal assembly, and runs adicionado once its
     * items are in the order (a pizza returns through the editor instead); false for any other product.
     */
    public static boolean adicionar(Activity activity, PedidoGourmet pedido, int produtoId, Runnable adicionado) throws Exception {
        BaseDados baseDados = BaseDados.getInstance();
        String id = String.valueOf(produtoId);
        // A product with a size is a pizza. This check comes before the combo lookup, so a sized
        // product with a produto_combo row still opens the pizza editor. Here adicionado is not
        // run.
        if (baseDados.getLoockup(id, "produto", "_id", "fk_produto_tamanho", null) != null) {
            PizzaView.abrir(activity, new PizzaController(activity, pedido, null, produtoId));
            return true;
        }
        // Only the first produto_combo row of the product is used.
        try (Cursor combo = baseDados.select("select _id, valor_total, tipo from produto_combo where fk_produto = ?", new String[]{id})) {
            if (combo.moveToFirst()) {
                // A tipo of 1 makes a meal assembly and any other value a combo. The questions
                // start with nothing chosen.
                perguntar(activity, pedido, combo.getInt(2) == 1 ? PedidoItemAgrupamentoTipo.MONTAGEM_REFEICAO : PedidoItemAgrupamentoTipo.COMBO,
                        combo.getFloat(1), opcoes(combo.getInt(0)), new int[0], adicionado);
                return true;
            }
        }
        return false;
    }

    private static ArrayList<Opcao> opcoes(int comboId) throws Exception {
        ArrayList<Opcao> opcoes = new ArrayList<>();
        // The value -1 stands for "no option yet", so no option id may be -1.
        int atual = -1;
        try (Cursor cursor = BaseDados.getInstance().select("select o._id, o.descricao, i.fk_produto, p.descricao, i.valor_adicional"
                + " from produto_combo_opcao o join produto_combo_opcao_item i on i.fk_produto_combo_opcao = o._id"
                + " join produto p on p._id = i.fk_produto where o.fk_produto_combo = ? order by o.opcao, i._id",
                new String[]{String.valueOf(comboId)})) {
            while (cursor.moveToNext()) {
                // Rows come ordered by option, so a new option id starts a new Opcao. Its three
                // lists stay parallel, index by index. Options with no items are absent, since the
                // joins are inner.
                if (cursor.getInt(0) != atual) {
                    atual = cursor.getInt(0);
                    opcoes.add(new Opcao());
                    opcoes.get(opcoes.size() - 1).descricao = cursor.getString(1);
                }
                Opcao opcao = opcoes.get(opcoes.size() - 1);
                opcao.produtos.add(cursor.getInt(2));
                opcao.nomes.add(cursor.getString(3));
                opcao.adicionais.add(cursor.getFloat(4));
            }
        }
        return opcoes;
    }

    /**
     * Asks for the item of the next option, given the ones chosen; with all chosen, adds them in a group
     * of the tipo: the first carries the combo's price, each its option's extra.
     */
    private static void perguntar(final Activity activity, final PedidoGourmet pedido, final PedidoItemAgrupamentoTipo tipo, final float valorTotal,
                                  final ArrayList<Opcao> opcoes, final int[] escolhidos, final Runnable adicionado) throws Exception {
        // Each choice opens the next option's dialog. Cancel leaves the order untouched. With no
        // options, the group is made with no items and adicionado still runs.
        if (escolhidos.length < opcoes.size()) {
            Opcao opcao = opcoes.get(escolhidos.length);
            new AlertDialog.Builder(activity)
                    .setTitle(opcao.descricao)
                    .setItems(opcao.nomes.toArray(new String[0]), (dialogo, posicao) -> {
                        // A new array per step keeps each dialog's own choices unchanged.
                        int[] proximos = Arrays.copyOf(escolhidos, escolhidos.length + 1);
                        proximos[escolhidos.length] = posicao;
                        try {
                            perguntar(activity, pedido, tipo, valorTotal, opcoes, proximos, adicionado);
                        } catch (Exception e) {
                            MensagemView.show(activity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
                        }
                    })
                    .setNegativeButton("Cancelar", null)
                    .show();
            return;
        }
        // For example, a 30.00 combo whose chosen extras are 0.00 and 2.50 makes a 32.50 group.
        // The first item then costs 30.00 and the second 2.50.
        float total = valorTotal;
        for (int i = 0; i < opcoes.size(); i++) {
            total += opcoes.get(i).adicionais.get(escolhidos[i]);
        }
        PedidoItemAgrupamento agrupamento = PedidoItemAgrupamento.novo(tipo, total);
        for (int i = 0; i < opcoes.size(); i++) {
            Opcao opcao = opcoes.get(i);
            // Only the first item carries the combo's price, so the items add up to the group's
            // total.
            pedido.NovoItem(opcao.produtos.get(escolhidos[i]), (i == 0 ? valorTotal : 0) + opcao.adicionais.get(escolhidos[i]))
                    .setAgrupamento(agrupamento);
        }
        adicionado.run();
    }
}
