package br.com.syrotix.gourmet.pizza.controller;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.bd.geral.ParametrosGourmetDB;
import br.com.syrotix.gourmet.model.geral.ParametrosGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemAgrupamento;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGuarnicaoGourmet;
import br.com.syrotix.gourmet.model.produto.ProdutoGuarnicao.ProdutoGuarnicaoTipo;
import br.com.syrotix.gourmet.pizza.PizzaUtils;
import br.com.syrotix.gourmet.pizza.model.Pizza;
import br.com.syrotix.gourmet.pizza.model.PizzaAdicional;
import br.com.syrotix.gourmet.pizza.model.PizzaSabor;
import futura.android.basedados.br.BaseDados;
import melbeTec.model.produto.ProdutoLoockup;

/**
 * The pizza editor's state: the size, the flavours (the pizza products of that size), the dough,
 * the crust, each flavour's add-ons and the note, each a BaseSelection; the price by
 * parametros_gourmet.pizza_valor; and the pizza written into the order as the items of one
 * PedidoItemAgrupamento of tipo PIZZA, the way PizzaUtils.pedidoToPizza reads it back: an item per
 * flavour with its share of the price and its add-ons (ADICIONAL garnishes), the dough and the crust
 * as garnishes of the first item (opcao MASSA or BORDA), the note on the first item.
 */
public class PizzaController {

    /** How parametros_gourmet.pizza_valor prices a pizza of several flavours (stored by ordinal). */
    public enum PizzaValor {
        /** The price of its dearest flavour. */
        MAIOR_VALOR,
        /** The mean of its flavours' prices. */
        MEDIA
    }

    /** The chosen items of one choice, a live list; a single choice holds at most one. */
    public class BaseSelection<T> {
        /**
         * An inner (non-static) class, so each change reaches its own controller's alterada.
         */
        private final ArrayList<T> mItens = new ArrayList<>();
        private final boolean mUnica;

        private BaseSelection(boolean unica) {
            mUnica = unica;
        }

        public List<T> getSelectedItems() {
            return mItens;
        }

        /** The single choice; null when none. */
        public T getItem() {
            return mItens.isEmpty() ? null : mItens.get(0);
        }

        /**
         * contains uses equals, which PizzaSabor and PizzaAdicional do not override. A different
         * object for the same product therefore counts as new.
         */
        public void selectItem(T item) {
            if (mUnica) {
                mItens.clear();
            }
            if (!mItens.contains(item)) {
                mItens.add(item);
            }
            // Fires even when nothing changed, such as re-selecting a chosen flavour.
            alterada();
        }

        public void deselectItem(T item) {
            mItens.remove(item);
            alterada();
        }
    }

    /**
     * Ends in "p." so guarnicoes appends the column that filters the main product
     * (fk_produto_tamanho or _id). distinct collapses rows only when id, description and value all
     * match, so a garnish priced differently by two products shows twice.
     */
    private static final String GUARNICOES = "select distinct g.fk_produto_guarnicao, a.descricao, g.valor from produto_guarnicoes g"
            + " join produto a on a._id = g.fk_produto_guarnicao join produto p on p._id = g.fk_produto_principal where g.tipo = ? and p.";

    private final PedidoGourmet mPedido;
    private PedidoItemAgrupamento mAgrupamento;
    private final PizzaValor mPizzaValor;
    private final BaseSelection<PizzaAdicional> mTamanho = new BaseSelection<>(true);
    private final BaseSelection<PizzaSabor> mSabores = new BaseSelection<>(false);
    private final BaseSelection<PizzaAdicional> mMassa = new BaseSelection<>(true);
    private final BaseSelection<PizzaAdicional> mBorda = new BaseSelection<>(true);
    private final BaseSelection<PizzaAdicional> mAdicionais = new BaseSelection<>(false);
    private final BaseSelection<String> mObservacao = new BaseSelection<>(true);
    private List<PizzaSabor> mSaboresDisponiveis = new ArrayList<>();
    private Runnable mOnChange;

    /**
     * The editor on the pizza of the group; without a group, on a new pizza whose first flavour is
     * the pizza product given.
     */
    public PizzaController(Context context, PedidoGourmet pedido, PedidoItemAgrupamento agrupamento, int produtoId) throws Exception {
        mPedido = pedido;
        mAgrupamento = agrupamento;
        ParametrosGourmet parametros = ParametrosGourmetDB.getInstance().LoadParametros(context);
        // No parametros, or any stored value other than MEDIA's ordinal, means MAIOR_VALOR.
        mPizzaValor = parametros != null && parametros.getPizzaValorInteger() == PizzaValor.MEDIA.ordinal()
                ? PizzaValor.MEDIA : PizzaValor.MAIOR_VALOR;
        if (agrupamento == null) {
            // The size must be set first: it loads mSaboresDisponiveis, which getSabor searches,
            // and it clears the flavours.
            setTamanho(PizzaUtils.getTamanho(produtoId));
            // These direct adds skip alterada while the state is being built; no listener is set
            // yet anyway.
            mSabores.mItens.add(getSabor(produtoId));
            return;
        }
        Pizza pizza = PizzaUtils.pedidoToPizza(pedido, agrupamento);
        setTamanho(pizza.getTamanho());
        for (PizzaSabor lido : pizza.getSabores()) {
            // The flavour comes from the current list, so it carries today's price, not the stored
            // unit value. A product now inactive or without a price makes getSabor throw.
            PizzaSabor sabor = getSabor(lido.getProdutoId());
            mSabores.mItens.add(sabor);
            for (PizzaAdicional adicional : PizzaUtils.getAdicionais(pizza, lido)) {
                // The add-ons are rebuilt on the looked-up flavour, since the controller ties
                // add-ons to flavours by reference.
                mAdicionais.mItens.add(new PizzaAdicional(adicional.getTipo(), adicional.getId(), adicional.getDescricao(), adicional.getValor(), sabor));
            }
        }
        // Each part goes to the selection of its own Tipo.
        for (PizzaAdicional parte : new PizzaAdicional[]{pizza.getMassa(), pizza.getBorda()}) {
            if (parte != null) {
                (parte.getTipo() == PizzaAdicional.Tipo.MASSA ? mMassa : mBorda).mItens.add(parte);
            }
        }
        if (pizza.getObservacao() != null && !pizza.getObservacao().isEmpty()) {
            mObservacao.mItens.add(pizza.getObservacao());
        }
    }

    /** The editor hears each change of a choice through this. */
    public void setOnChange(Runnable onChange) {
        mOnChange = onChange;
    }

    private void alterada() {
        // A flavour taken off takes its add-ons with it.
        mAdicionais.mItens.removeIf(adicional -> !mSabores.mItens.contains(adicional.getSabor()));
        if (mOnChange != null) {
            mOnChange.run();
        }
    }

    public BaseSelection<PizzaAdicional> getTamanho() {
        return mTamanho;
    }

    public BaseSelection<PizzaSabor> getSabores() {
        return mSabores;
    }

    public BaseSelection<PizzaAdicional> getMassa() {
        return mMassa;
    }

    public BaseSelection<PizzaAdicional> getBorda() {
        return mBorda;
    }

    public BaseSelection<PizzaAdicional> getAdicionais() {
        return mAdicionais;
    }

    public BaseSelection<String> getObservacao() {
        return mObservacao;
    }

    /**
     * Chooses the size; another size than the chosen one starts the pizza over (its flavours, their
     * add-ons, dough and crust are of a size).
     */
    public void setTamanho(PizzaAdicional tamanho) throws Exception {
        // The same size id keeps everything; any other size, or the first one chosen, reloads and
        // resets.
        if (mTamanho.getItem() != null && mTamanho.getItem().getId() == tamanho.getId()) {
            return;
        }
        mSaboresDisponiveis = new ArrayList<>();
        // The inner join with produto_preco drops products without a price in the order's table;
        // only active products of this size are kept.
        try (Cursor cursor = BaseDados.getInstance().select("select p._id, p.descricao, pp.valor from produto p join produto_preco pp"
                + " on pp.fk_produto = p._id and pp.fk_tabela_preco = ? where p.status = ? and p.fk_produto_tamanho = ? order by p.descricao",
                new String[]{String.valueOf(mPedido.getTabelaPrecoInteger()), String.valueOf(ProdutoLoockup.ProdutoStatus.ATIVO.ordinal()),
                        String.valueOf(tamanho.getId())})) {
            while (cursor.moveToNext()) {
                mSaboresDisponiveis.add(new PizzaSabor(cursor.getInt(0), cursor.getString(1), cursor.getFloat(2)));
            }
        }
        // These are cleared before selectItem, so the alterada it runs prunes every add-on, whose
        // flavours are now gone. The note is kept.
        mSabores.mItens.clear();
        mMassa.mItens.clear();
        mBorda.mItens.clear();
        mTamanho.selectItem(tamanho);
    }

    /** The sizes that pizza products have. */
    public List<PizzaAdicional> getTamanhosDisponiveis() throws Exception {
        ArrayList<PizzaAdicional> tamanhos = new ArrayList<>();
        // distinct because many products share a size; only sizes with at least one active product
        // appear.
        try (Cursor cursor = BaseDados.getInstance().select("select distinct t._id, t.tamanho from produto_tamanho t join produto p"
                + " on p.fk_produto_tamanho = t._id where p.status = ? order by t._id",
                new String[]{String.valueOf(ProdutoLoockup.ProdutoStatus.ATIVO.ordinal())})) {
            while (cursor.moveToNext()) {
                tamanhos.add(new PizzaAdicional(PizzaAdicional.Tipo.TAMANHO, cursor.getInt(0), cursor.getString(1), 0, null));
            }
        }
        return tamanhos;
    }

    /** The flavours of the chosen size, with their price in the order's price table. */
    public List<PizzaSabor> getSaboresDisponiveis() {
        return mSaboresDisponiveis;
    }

    /**
     * Returns the very object in mSaboresDisponiveis, so the selections share identity with the
     * list the screen shows.
     */
    private PizzaSabor getSabor(int produtoId) throws Exception {
        for (PizzaSabor sabor : mSaboresDisponiveis) {
            if (sabor.getProdutoId() == produtoId) {
                return sabor;
            }
        }
        throw new Exception("Sabor sem preço ou inativo.");
    }

    /** The doughs or the crusts (tipo MASSA or BORDA) that the chosen size's pizza products offer. */
    public List<PizzaAdicional> getOpcoes(PizzaAdicional.Tipo tipo) throws Exception {
        // Needs a chosen size: mTamanho.getItem() is null before setTamanho.
        return guarnicoes(tipo, tipo == PizzaAdicional.Tipo.MASSA ? ProdutoGuarnicaoTipo.MASSA : ProdutoGuarnicaoTipo.BORDA,
                "fk_produto_tamanho", mTamanho.getItem().getId(), null);
    }

    /** The add-ons that the flavour's product offers (produto_guarnicoes ADICIONAL). */
    public List<PizzaAdicional> getAdicionaisDisponiveis(PizzaSabor sabor) throws Exception {
        return guarnicoes(PizzaAdicional.Tipo.ADICIONAL, ProdutoGuarnicaoTipo.ADICIONAL, "_id", sabor.getProdutoId(), sabor);
    }

    private List<PizzaAdicional> guarnicoes(PizzaAdicional.Tipo tipo, ProdutoGuarnicaoTipo guarnicao, String campo, int valor,
                                            PizzaSabor sabor) throws Exception {
        ArrayList<PizzaAdicional> opcoes = new ArrayList<>();
        try (Cursor cursor = BaseDados.getInstance().select(GUARNICOES + campo + " = ? order by a.descricao",
                new String[]{String.valueOf(guarnicao.ordinal()), String.valueOf(valor)})) {
            while (cursor.moveToNext()) {
                opcoes.add(new PizzaAdicional(tipo, cursor.getInt(0), cursor.getString(1), cursor.getFloat(2), sabor));
            }
        }
        return opcoes;
    }

    /** Gives the flavour these add-ons (of the ones it offers), in place of those it had. */
    public void setAdicionais(PizzaSabor sabor, List<PizzaAdicional> adicionais) {
        // The flavour's old add-ons are matched by reference to the flavour; the new ones are
        // appended as given.
        mAdicionais.mItens.removeIf(adicional -> adicional.getSabor() == sabor);
        mAdicionais.mItens.addAll(adicionais);
        alterada();
    }

    /**
     * What a flavour's item costs: its share of the dearest flavour's price (MAIOR_VALOR) or of its
     * own (MEDIA), so that the flavours add up to the rule's price.
     */
    private float getValor(PizzaSabor sabor) {
        // Example: flavours at 30 and 40. Under MAIOR_VALOR each item is 40/2 = 20, total 40.
        // Under MEDIA the items are 15 and 20, total 35, the mean.
        float valor = sabor.getValor();
        if (mPizzaValor == PizzaValor.MAIOR_VALOR) {
            for (PizzaSabor outro : mSabores.mItens) {
                valor = Math.max(valor, outro.getValor());
            }
        }
        // Callers pass a member of mSabores, so the size is at least 1.
        return valor / mSabores.mItens.size();
    }

    /** The pizza's price: its flavours by the rule, plus its add-ons, dough and crust. */
    public float getValor() {
        float total = 0;
        for (PizzaSabor sabor : mSabores.mItens) {
            total += getValor(sabor);
        }
        for (PizzaAdicional parte : getPartes()) {
            total += parte.getValor();
        }
        return total;
    }

    /**
     * In order: dough, crust, add-ons. The first item's garnishes follow this order.
     */
    private List<PizzaAdicional> getPartes() {
        ArrayList<PizzaAdicional> partes = new ArrayList<>(mMassa.mItens);
        partes.addAll(mBorda.mItens);
        partes.addAll(mAdicionais.mItens);
        return partes;
    }

    /**
     * Writes the pizza into the order (in memory, as the order screen adds its items): over the
     * items of its group when it had one, the items left over taken off; refused without a flavour.
     */
    public void confirmar() throws Exception {
        if (mSabores.mItens.isEmpty()) {
            throw new Exception("Escolha ao menos um sabor.");
        }
        List<PedidoItemGourmet> itens;
        if (mAgrupamento == null) {
            // A new group is created already priced.
            mAgrupamento = PedidoItemAgrupamento.novo(PedidoItemAgrupamento.PedidoItemAgrupamentoTipo.PIZZA, getValor());
            itens = new ArrayList<>();
        } else {
            // Existing items are reused in order: the i-th flavour overwrites the i-th item.
            itens = mPedido.findPedidoItensByAgrupamento(mAgrupamento);
            mAgrupamento.setValor(getValor());
            mAgrupamento.Save();
        }
        for (int i = 0; i < mSabores.mItens.size(); i++) {
            PizzaSabor sabor = mSabores.mItens.get(i);
            PedidoItemGourmet item = i < itens.size() ? itens.get(i) : mPedido.NovoItem(sabor.getProdutoId(), 0);
            item.setProdutoInteger(sabor.getProdutoId());
            item.setUnitValor(getValor(sabor));
            item.setAgrupamento(mAgrupamento);
            // Only the first item carries the note; the others are cleared so a moved note does
            // not linger.
            item.setObservacao(i == 0 ? mObservacao.getItem() : null);
            item.getGuarnicoes().clear();
            item.getAdcionais().clear();
            for (PizzaAdicional parte : getPartes()) {
                // Parts without a flavour (dough, crust) go on the first item only; each add-on
                // goes on its own flavour's item.
                if (parte.getSabor() == sabor || (i == 0 && parte.getSabor() == null)) {
                    PedidoItemGuarnicaoGourmet guarnicao = new PedidoItemGuarnicaoGourmet();
                    guarnicao.Novo(true);
                    guarnicao.setProdutoInteger(parte.getId());
                    // opcao stores the PizzaAdicional.Tipo ordinal, which pedidoToPizza reads back
                    // to tell dough from crust.
                    guarnicao.setTipo(parte.getSabor() == null ? ProdutoGuarnicaoTipo.GUARNICAO : ProdutoGuarnicaoTipo.ADICIONAL);
                    guarnicao.setValor(parte.getValor());
                    guarnicao.setOpcao(parte.getTipo().ordinal());
                    if (parte.getSabor() == null) {
                        item.GuanicoesAdd(guarnicao);
                    } else {
                        item.AdcionaisAdd(guarnicao);
                    }
                }
            }
        }
        // Items beyond the current number of flavours belonged to flavours taken off.
        for (int i = mSabores.mItens.size(); i < itens.size(); i++) {
            mPedido.RemoveItem(itens.get(i));
        }
        // Recomputes the order's totals after the items changed.
        mPedido.Calcular();
    }
}
