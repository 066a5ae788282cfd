/*
 * Builds the menu list from one query per search and shows it grouped under headings. onCreate
 * hands carregar to the search box's typing callback and loads once with an empty search. Each
 * carregar call reads every matching row into Produto objects and installs a fresh adapter, so the
 * list shows only the last search. Rows come sorted by group, then description, and the adapter
 * depends on that order to show a group heading only where the group changes.
 */
package br.com.syrotix.gourmet.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.dialog.ProdutoInfoDialog;
import br.com.syrotix.gourmet.fragment.movimento.PedidoVendaProdutosFrag;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.model.geral.Parametros;
import melbeTec.utils.GenericUtils;
import melbeTec.view.BaseActivity;

/**
 * The menu: the active products by group, with their price in the parameters' price table, the dish
 * description and the picture where there is one; the search box narrows it by description.
 */
public class CardapioView extends BaseActivity {

    private ListView lvProdutos;

    /** A product as the menu shows it, under its group. */
    private static class Produto {
        final int id;
        final String grupo;
        final String descricao;
        final String prato;
        final float valor;

        /**
         * Columns are read by position, so their order must match the select in carregar: id,
         * group, description, price, dish.
         */
        Produto(Cursor c) {
            id = c.getInt(0);
            grupo = c.getString(1);
            descricao = c.getString(2);
            valor = c.getFloat(3);
            prato = c.getString(4);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_cardapio_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_cardapio);
        lvProdutos = findViewById(R.id.CardapioView_lvProdutos);
        FuncoesUteis.aoDigitar(findViewById(R.id.CardapioView_edPesquisa), this::carregar);
        // An empty search becomes the pattern "%%", which matches every non-null description, so
        // the first load shows the whole menu.
        carregar("");
    }

    private void carregar(String pesquisa) {
        ArrayList<Produto> produtos = new ArrayList<>();
        // Only the select list and the filter are written here; PRODUTOS supplies the rest of the
        // query. The filter is joined with "and" onto the conditions that fragment ends with, and
        // its one placeholder gets the search wrapped in "%", so "pi" becomes "%pi%".
        try (Cursor cursor = PedidoVendaProdutosFrag.selectProdutos(Parametros.getInstace().getTabelaPrecoPadraoInteger(),
                "select p._id, (select g.descricao from produto_grupo g where g._id = s.fk_produto_grupo) grupo, " + PedidoVendaProdutosFrag.DESCRICAO + " d, pp.valor,"
                        + " (select r.descricao_prato from produto_refeicao r where r.fk_produto = p._id)" + PedidoVendaProdutosFrag.PRODUTOS
                        + " and p.descricao like ? order by grupo, d", "%" + pesquisa + "%")) {
            while (cursor.moveToNext()) {
                produtos.add(new Produto(cursor));
            }
        } catch (Exception ex) {
            // The adapter below is still installed after an error, holding the rows read before
            // the failure, or none.
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
        lvProdutos.setAdapter(new ArrayAdapter<Produto>(this, R.layout.lista_cardapio_produto, produtos) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // Rows are recycled, so every field and visibility below must be set on each call;
                // a reused row would otherwise keep the last product's values.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.lista_cardapio_produto, parent, false);
                }
                Produto produto = getItem(position);
                // The group shows above its first product.
                TextView tvGrupo = view.findViewById(R.id.ListaCardapio_tvGrupo);
                tvGrupo.setText(produto.grupo);
                // With groups A, A, B at positions 0 to 2, the heading shows at 0 (first row) and
                // at 2 (group differs from row 1), and is hidden at 1.
                tvGrupo.setVisibility(position == 0 || !produto.grupo.equals(getItem(position - 1).grupo) ? View.VISIBLE : View.GONE);
                ((TextView) view.findViewById(R.id.ListaCardapio_tvDescricao)).setText(produto.descricao);
                TextView tvPrato = view.findViewById(R.id.ListaCardapio_tvPrato);
                tvPrato.setText(produto.prato);
                // A product without a dish description is given no dish line.
                tvPrato.setVisibility(produto.prato == null ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.ListaCardapio_tvValor)).setText(GenericUtils.formatarValor(produto.valor));
                ImageView ivImagem = view.findViewById(R.id.ListaCardapio_ivImagem);
                // Reset before loading because a recycled row may have had its picture hidden by
                // an earlier failure.
                ivImagem.setVisibility(View.VISIBLE);
                try {
                    ProdutoInfoDialog.carregarImagem(CardapioView.this, produto.id, ivImagem);
                } catch (Exception ex) {
                    // A product whose picture can't be loaded shows no image space rather than a
                    // stale one.
                    ivImagem.setVisibility(View.GONE);
                }
                return view;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the closing animation also applies when another screen covers
        // this one.
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }
}
