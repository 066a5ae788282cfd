/*
 * Shows a multiple-choice list of the garnishes or add-ons the item's product offers, with the
 * ones the item already has checked. On OK it brings the item's own list in line with the boxes.
 * An unchecked option loses its entry, and a newly checked one gains a new entry. Options and
 * entries are matched by product id through escolhida. The item's list is edited in place, so the
 * caller sees the change through the item. The listener runs only after that pass, and Cancel
 * leaves the list as it was.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGuarnicaoGourmet;
import br.com.syrotix.gourmet.model.produto.ProdutoGuarnicao;
import br.com.syrotix.gourmet.model.produto.ProdutoLoockupGourmet;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.utils.GenericUtils;

/** Chooses an item's garnishes, or its add-ons, among those its product offers (produto_guarnicoes). */
public class PedidoGuarnicaoDialog {

    /**
     * Called after OK has applied the choices to the item, never on Cancel.
     */
    public interface Listener {
        void onConfirmar();
    }

    public static void showDialog(final Activity activity, final PedidoItemGourmet item, final ProdutoGuarnicao.ProdutoGuarnicaoTipo tipo,
                                  final Listener listener) throws Exception {
        // The item's product must be a ProdutoLoockupGourmet. Otherwise the cast throws here, out
        // of showDialog, before any dialog appears.
        ProdutoLoockupGourmet produto = (ProdutoLoockupGourmet) item.getProduto();
        final boolean guarnicao = tipo == ProdutoGuarnicao.ProdutoGuarnicaoTipo.GUARNICAO;
        // Any tipo other than GUARNICAO takes the add-ons. opcoes and escolhidas are always of the
        // same kind, so the checks refer to the right list.
        final List<ProdutoGuarnicao> opcoes = guarnicao ? produto.getGuanicoes() : produto.getAdicionais();
        final ArrayList<PedidoItemGuarnicaoGourmet> escolhidas = guarnicao ? item.getGuarnicoes() : item.getAdcionais();

        // nomes and marcadas are indexed like opcoes. The OK handler relies on position i meaning
        // opcoes.get(i).
        String[] nomes = new String[opcoes.size()];
        final boolean[] marcadas = new boolean[opcoes.size()];
        for (int i = 0; i < opcoes.size(); i++) {
            ProdutoGuarnicao opcao = opcoes.get(i);
            // The label is the option product's descricao from the produto table. A price above
            // zero is appended, as "name (+ value)" with the value formatted by formatarValor. A
            // free option shows its name alone.
            nomes[i] = BaseDados.getInstance().getLoockup(String.valueOf(opcao.getProdutoGuarnicaoInteger()), "produto", "_id", "descricao", null)
                    + (opcao.getValor() > 0 ? " (+ " + GenericUtils.formatarValor(opcao.getValor()) + ")" : "");
            // marcadas starts from what the item already holds. The OK handler later reads it as
            // the final state of each box.
            marcadas[i] = escolhida(escolhidas, opcao) != null;
        }

        new AlertDialog.Builder(activity)
                .setTitle(guarnicao ? R.string.Guarnicoes : R.string.Adicionais)
                .setMultiChoiceItems(nomes, marcadas, (dialog, posicao, marcada) -> marcadas[posicao] = marcada)
                .setPositiveButton("OK", (dialog, botao) -> {
                    try {
                        // Four cases per option. Unchecked with an entry removes it, and checked
                        // without an entry adds one. The two unchanged cases do nothing, so
                        // existing entries keep their data and no duplicate is made.
                        for (int i = 0; i < opcoes.size(); i++) {
                            PedidoItemGuarnicaoGourmet atual = escolhida(escolhidas, opcoes.get(i));
                            if (!marcadas[i] && atual != null) {
                                escolhidas.remove(atual);
                            } else if (marcadas[i] && atual == null) {
                                // A new entry takes the option's product id and price as they are
                                // at confirmation, plus the dialog's tipo.
                                PedidoItemGuarnicaoGourmet nova = new PedidoItemGuarnicaoGourmet();
                                nova.Novo(true);
                                nova.setProdutoInteger(opcoes.get(i).getProdutoGuarnicaoInteger());
                                nova.setTipo(tipo);
                                nova.setValor(opcoes.get(i).getValor());
                                escolhidas.add(nova);
                            }
                        }
                        // The listener is optional.
                        if (listener != null) {
                            listener.onConfirmar();
                        }
                    } catch (Exception e) {
                        // The positive button closes the dialog anyway. Changes made before the
                        // failure stay in the item's list.
                        MensagemView.show(activity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
                    }
                })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    /**
     * Returns the first entry whose product id equals the option's product id, compared by value
     * with equals. Entries with a null product id never match, and the result is null when nothing
     * matches.
     */
    private static PedidoItemGuarnicaoGourmet escolhida(List<PedidoItemGuarnicaoGourmet> escolhidas, ProdutoGuarnicao opcao) {
        for (PedidoItemGuarnicaoGourmet escolhida : escolhidas) {
            if (escolhida.getProdutoInteger() != null && escolhida.getProdutoInteger().equals(opcao.getProdutoGuarnicaoInteger())) {
                return escolhida;
            }
        }
        return null;
    }
}
