/*
 * Extends the base order item with a group reference, held as both id and integration code, a
 * printed counter, and in-memory lists of garnishes and add-ons. LoadDB fills the two lists from
 * pedido_item_guarnicao according to each row's tipo; Save writes the item, then every garnish and
 * add-on under the item's id, and deletes this item's rows that are no longer in either list;
 * Delete removes those rows before the item itself. getProduto and getAgrupamento cache what they
 * load and reload only when the stored id changes. getTotalUnitBruto folds garnish and add-on
 * values into the unit price, and PedidoGourmet sums it into the order's products total.
 */
package br.com.syrotix.gourmet.model.pedido;

import br.com.syrotix.gourmet.model.produto.ProdutoLoockupGourmet;
import br.com.syrotix.gourmet.model.produto.ProdutoGuarnicao;
import melbeTec.model.produto.ProdutoLoockup;
import java.util.Collections;
import java.util.ArrayList;
import futura.android.basedados.br.BaseDados;
import melbeTec.utils.GenericUtils;
import android.text.TextUtils;
import android.database.Cursor;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import melbeTec.model.pedido.PedidoItem;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "pedido_item")
public class PedidoItemGourmet extends PedidoItem {
    /**
     * Group id and its UUID are stored side by side; setAgrupamento sets both at once.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_pedido_item_agrupamento", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Agrupamento = new TrackableField<Integer>(0);

    @ORMField(FieldName = "fk_pedido_item_agrupamento_uuid", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> AgrupamentoUUID = new TrackableField<String>(null);

    @ORMField(FieldName = "impresso", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Impresso = new TrackableField<Integer>(0);

    public Integer getAgrupamentoInteger() {
        return getFk(Agrupamento);
    }

    public void setAgrupamentoInteger(Integer value) {
        Agrupamento.set(value);
    }

    public String getAgrupamentoUUID() {
        return AgrupamentoUUID.get();
    }

    public void setAgrupamentoUUID(String value) {
        AgrupamentoUUID.set(value);
    }

    public Integer getImpressoInteger() {
        return Impresso.get();
    }

    public void setImpressoInteger(Integer value) {
        Impresso.set(value);
    }

    /**
     * Garnishes and add-ons share one type; LoadDB sorts them by tipo, but GuanicoesAdd and
     * AdcionaisAdd add whatever they are given without checking it.
     */
    private final ArrayList<PedidoItemGuarnicaoGourmet> Guarnicoes = new ArrayList<>();
    private final ArrayList<PedidoItemGuarnicaoGourmet> Adcionais = new ArrayList<>();
    /**
     * A single product instance reused for the item's lifetime; getProduto reloads it in place, so
     * a reference handed out earlier changes when the product id does.
     */
    private final ProdutoLoockupGourmet ProdutoCarregado = new ProdutoLoockupGourmet();
    /**
     * Null until getAgrupamento loads a group or setAgrupamento supplies one.
     */
    private PedidoItemAgrupamento AgrupamentoCarregado;

    /** The item's garnishes (GUARNICAO). */
    public ArrayList<PedidoItemGuarnicaoGourmet> getGuarnicoes() {
        return Guarnicoes;
    }

    /** The item's add-ons (ADICIONAL). */
    public ArrayList<PedidoItemGuarnicaoGourmet> getAdcionais() {
        return Adcionais;
    }

    public PedidoItemGuarnicaoGourmet getGuanicoes(int index) {
        // The index must be within the list, or ArrayList.get throws IndexOutOfBoundsException.
        return Guarnicoes.get(index);
    }

    public PedidoItemGuarnicaoGourmet getAdicionais(int index) {
        return Adcionais.get(index);
    }

    public void GuanicoesAdd(PedidoItemGuarnicaoGourmet guarnicao) {
        Guarnicoes.add(guarnicao);
    }

    public void AdcionaisAdd(PedidoItemGuarnicaoGourmet adicional) {
        Adcionais.add(adicional);
    }

    /** The product of the item, loaded when its id changes. */
    public ProdutoLoockup getProduto() {
        Integer id = getProdutoInteger();
        try {
            // Reloads only when the id differs from the cached product's; with a null product id
            // the cache is returned unchanged.
            if (id != null && !id.equals(ProdutoCarregado.getId())) {
                ProdutoCarregado.LoadDB(id);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ProdutoCarregado;
    }

    public String getProdutoDescricao() {
        return getProduto().getDescricao();
    }

    /** The dish's description (its produto_refeicao's descricao_prato), shown under its name; null without one. */
    public String getProdutoDescricaoPrato() {
        return BaseDados.getInstance().getLoockup(String.valueOf(getProdutoInteger()), "produto_refeicao", "fk_produto", "descricao_prato", null);
    }

    /** The name of the waiter who took the item; empty without one. */
    public String getVendedorFantasia() {
        // The lookup is skipped when there is no waiter, and a missing name becomes "", so callers
        // can print the result directly.
        String fantasia = getVendedorInteger() == null ? null
                : BaseDados.getInstance().getLoockup(String.valueOf(getVendedorInteger()), "cadastro", "_id", "fantasia", null);
        return fantasia == null ? "" : fantasia;
    }

    public String getQuantidadeFormatada() {
        return GenericUtils.formatarQuantidade(getQuantidade());
    }

    /** The group (pizza, combo, meal) the item belongs to; null for an ordinary item. */
    public PedidoItemAgrupamento getAgrupamento() throws Exception {
        Integer id = getAgrupamentoInteger();
        if (id == null) {
            return null;
        }
        // Loads a new group when none is cached or the cached one has another id, so repeated
        // calls for the same group reach the database only once.
        if (AgrupamentoCarregado == null || !id.equals(AgrupamentoCarregado.getId())) {
            AgrupamentoCarregado = new PedidoItemAgrupamento();
            AgrupamentoCarregado.LoadDB(id);
        }
        return AgrupamentoCarregado;
    }

    /** Puts the item in the group, by its id and its integration code. */
    public void setAgrupamento(PedidoItemAgrupamento agrupamento) {
        // The group should already be saved so its id is set, as novo ensures; a null argument
        // throws NullPointerException.
        setAgrupamentoInteger(agrupamento.getId());
        setAgrupamentoUUID(agrupamento.getCodigo_Integracao());
        // Caching the given instance lets the next getAgrupamento return it without a database
        // read.
        AgrupamentoCarregado = agrupamento;
    }

    /** Quantity times the unit value with the garnishes and add-ons. */
    public float getTotalUnitBruto() {
        // Garnish and add-on values count per unit: a unit of 30.00 with a 2.00 garnish and a 5.00
        // add-on at quantity 2 gives (30 + 2 + 5) × 2 = 74.00.
        float unitario = getUnitValor();
        for (PedidoItemGuarnicaoGourmet guarnicao : Guarnicoes) {
            unitario += guarnicao.getValor();
        }
        for (PedidoItemGuarnicaoGourmet adicional : Adcionais) {
            unitario += adicional.getValor();
        }
        return getQuantidade() * unitario;
    }

    @Override
    public void Novo(boolean padrao) throws Exception {
        super.Novo(padrao);
        // Cleared after super.Novo so a reused instance keeps no earlier garnishes or add-ons.
        Guarnicoes.clear();
        Adcionais.clear();
    }

    /** Loads the item with its garnishes and add-ons. */
    @Override
    public boolean LoadDB(Integer id) throws Exception {
        // Cleared before loading, so a failed load leaves both lists empty.
        Guarnicoes.clear();
        Adcionais.clear();
        if (!super.LoadDB(id)) {
            return false;
        }
        try (Cursor cursor = BaseDados.getInstance().select("select _id from pedido_item_guarnicao where fk_pedido_item = ? order by _id",
                new String[]{String.valueOf(id)})) {
            while (cursor.moveToNext()) {
                PedidoItemGuarnicaoGourmet guarnicao = new PedidoItemGuarnicaoGourmet();
                guarnicao.LoadDB(cursor.getInt(0));
                (guarnicao.getTipo() == ProdutoGuarnicao.ProdutoGuarnicaoTipo.ADICIONAL ? Adcionais : Guarnicoes).add(guarnicao);
            }
        }
        return true;
    }

    /** Saves the item, then its garnishes and add-ons; rows of ones taken off are deleted. */
    @Override
    public void Save(boolean replicado) throws Exception {
        // The item is saved first so getId() holds the id its garnish rows point to.
        super.Save(replicado);
        ArrayList<String> mantidas = new ArrayList<>();
        ArrayList<PedidoItemGuarnicaoGourmet> todas = new ArrayList<>(Guarnicoes);
        todas.addAll(Adcionais);
        for (PedidoItemGuarnicaoGourmet guarnicao : todas) {
            guarnicao.setFk_PedidoItemInteger(getId());
            guarnicao.Save(replicado);
            // Ids of the rows just saved, which the delete below must keep.
            mantidas.add(String.valueOf(guarnicao.getId()));
        }
        // The item id goes first to bind fk_pedido_item's placeholder and the rest fill the "not
        // in" list, hence size − 1 placeholders: item 7 with garnishes 11 and 12 binds
        // ["7","11","12"] to "fk_pedido_item = ? and _id not in (?,?)".
        mantidas.add(0, String.valueOf(getId()));
        BaseDados.getInstance().delete("pedido_item_guarnicao", "fk_pedido_item = ? and _id not in ("
                + TextUtils.join(",", Collections.nCopies(mantidas.size() - 1, "?")) + ")", mantidas.toArray(new String[0]));
    }

    @Override
    public void Delete() throws Exception {
        // Garnish rows are removed before the item, so none is left pointing at a deleted item.
        BaseDados.getInstance().delete("pedido_item_guarnicao", "fk_pedido_item = ?", new String[]{String.valueOf(getId())});
        super.Delete();
    }
}
