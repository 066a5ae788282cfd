package br.com.syrotix.gourmet.fragment.movimento;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControleAgrupamento;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.fragment.BaseFragment;
import melbeTec.model.produto.ProdutoLoockup;
import melbeTec.utils.GenericUtils;

/**
 * The products page of the order screen: the groups, and the active products of the chosen group
 * with their price in the order's price table. A tap adds the product to the order.
 */
public class PedidoVendaProdutosFrag extends BaseFragment implements AdapterView.OnItemClickListener {

    /** The active products with their price in a price table: takes the price table, then the active status. */
    public static final String PRODUTOS = " from produto p join produto_subgrupo s on s._id = p.fk_produto_subgrupo"
            + " join produto_preco pp on pp.fk_produto = p._id and pp.fk_tabela_preco = ? where p.status = ?";

    /** A product's description as the lists show it: a pizza product shows its size after its name. */
    public static final String DESCRICAO = "p.descricao || coalesce(' ' || (select t.tamanho from produto_tamanho t"
            + " where t._id = p.fk_produto_tamanho), '')";

    private PedidoGourmet pedido;
    private ListView lvGrupos;
    private ListView lvProdutos;

    /** A group or a product, as its list shows it. */
    private static class Linha {
        final int id;
        final String descricao;
        final Float valor;

        Linha(Cursor c, boolean comValor) {
            id = c.getInt(0);
            descricao = c.getString(1);
            // Groups have no price column, so valor stays null and toString shows just the name.
            valor = comValor ? c.getFloat(2) : null;
        }

        @Override
        public String toString() {
            return valor == null ? descricao : descricao + "\n" + GenericUtils.formatarValor(valor);
        }
    }

    public void Inicializar(PedidoGourmet pedido) {
        this.pedido = pedido;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ped_venda_produtos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvGrupos = view.findViewById(R.id.PedVendaProdutosFrag_lvGrupos);
        lvProdutos = view.findViewById(R.id.PedVendaProdutosFrag_lvProdutos);
        lvGrupos.setOnItemClickListener(this);
        lvProdutos.setOnItemClickListener(this);
        try {
            lvGrupos.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_activated_1,
                    listar("select distinct g._id, g.descricao from produto_grupo g join produto_subgrupo gs on gs.fk_produto_grupo = g._id"
                            + " where exists (select 1" + PRODUTOS + " and s._id = gs._id) order by g.descricao", false)));
            if (lvGrupos.getCount() > 0) {
                // Opens the first group at once. Only parent and position are read, so the null
                // view and zero id are harmless.
                onItemClick(lvGrupos, null, 0, 0);
            }
        } catch (Exception ex) {
            MensagemView.show(getActivity(), FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /** The rows of the query, which takes the price table and the active status first, then the extra arguments. */
    private ArrayList<Linha> listar(String sql, boolean comValor, String... extra) throws Exception {
        ArrayList<Linha> linhas = new ArrayList<>();
        // Inicializar must run before the view is created, or pedido is null here. The cursor is
        // closed even if a row fails.
        try (Cursor cursor = selectProdutos(pedido.getTabelaPrecoInteger(), sql, extra)) {
            while (cursor.moveToNext()) {
                linhas.add(new Linha(cursor, comValor));
            }
        }
        return linhas;
    }

    /** Runs a query over PRODUTOS with the price table and the active status, then the extra arguments. */
    public static Cursor selectProdutos(Integer tabelaPreco, String sql, String... extra) throws Exception {
        // The order must match the placeholders: price table, then active status from PRODUTOS,
        // then the caller's own ones appended after it. For group 7 this gives {table, status
        // ordinal, "7"}.
        String[] args = new String[2 + extra.length];
        args[0] = String.valueOf(tabelaPreco);
        args[1] = String.valueOf(ProdutoLoockup.ProdutoStatus.ATIVO.ordinal());
        System.arraycopy(extra, 0, args, 2, extra.length);
        return BaseDados.getInstance().select(sql, args);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Linha linha = (Linha) parent.getItemAtPosition(position);
            if (parent == lvGrupos) {
                lvGrupos.setItemChecked(position, true);
                lvProdutos.setAdapter(new ArrayAdapter<>(parent.getContext(), android.R.layout.simple_list_item_1,
                        listar("select p._id, " + DESCRICAO + " d, pp.valor" + PRODUTOS + " and s.fk_produto_grupo = ? order by d",
                                true, String.valueOf(linha.id))));
                // A tap on a group only changes the product list and never adds to the order.
                return;
            }

            // The activity must implement PedidoVendaFragListener. Otherwise the cast throws and
            // the catch below shows it as an error.
            if (((PedidoVendaFragListener) getActivity()).isPedidoFinalizado()) {
                MensagemView.show(getActivity(), "O pedido já foi finalizado.", MensagemView.MensageTipo.AVISO);
                return;
            }

            Runnable adicionado = () -> Toast.makeText(getActivity(), linha.descricao + " adicionado", Toast.LENGTH_SHORT).show();
            // When adicionar returns false it has not taken the product, so it is added here at
            // its list price.
            if (!ControleAgrupamento.adicionar(getActivity(), pedido, linha.id, adicionado)) {
                pedido.NovoItem(linha.id, linha.valor);
                adicionado.run();
            }
        } catch (Exception ex) {
            MensagemView.show(getActivity(), FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    @Override
    public String getTitle() {
        return "Produtos";
    }
}
