/*
 * Extends the base order with gourmet columns (table, couvert, service and delivery fees, people,
 * ticket number, kind) and keeps the order's items in memory. Items come in through NovoItem or
 * AddItem and leave through RemoveItem, and each change can rerun Calcular, which sums the item
 * totals and derives the service fee, couvert total and order total. Removed items that already
 * had a row wait in PedidoItensDeletados until Save deletes them inside the same transaction that
 * saves the order and then every remaining item under the order's id. LoadDB and Novo clear both
 * lists first, so the in-memory items belong to the order last loaded or started.
 */
package br.com.syrotix.gourmet.model.pedido;

import melbeTec.utils.GenericUtils;
import java.util.List;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Date;
import java.math.RoundingMode;
import java.math.BigDecimal;
import futura.android.basedados.br.BaseDados;
import android.database.Cursor;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "pedido")
public class PedidoGourmet extends Pedido {
    /**
     * Read back through getFk; getFk_mesa treats a null here as an order with no table.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_mesa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_mesa = new TrackableField<Integer>(0);

    @ORMField(FieldName = "cover_valor_unit", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CovertValorUnit = new TrackableField<Float>(0f);

    @ORMField(FieldName = "cover_quant", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CovertQuant = new TrackableField<Float>(0f);

    @ORMField(FieldName = "cover_valor_total", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> CovertValorTotal = new TrackableField<Float>(0f);

    /**
     * A percentage, not a fraction: Calcular divides it by 100, so 10 on products of 120.00 gives
     * a fee of 12.00.
     */
    @ORMField(FieldName = "servico_taxa_percentual", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ServicoTaxaPercentual = new TrackableField<Float>(0f);

    @ORMField(FieldName = "servico_taxa_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ServicoTaxaValor = new TrackableField<Float>(0f);

    /**
     * Never derived here; Calcular and CalcularTotal add it to the total exactly as set.
     */
    @ORMField(FieldName = "entrega_taxa_valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> EntregaTaxaValor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "pessoas_na_mesa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> PessoasNaMesa = new TrackableField<Integer>(0);

    @ORMField(FieldName = "nro_ficha_comanda", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> NroFichaComanda = new TrackableField<String>(null);

    /**
     * Stored as an ENUM column and converted by ordinal through the Integer accessors; a new order
     * starts as MESA.
     */
    @ORMField(FieldName = "gourmet_tipo", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<GourmetTipo> GourmetTipos = new TrackableField<>(GourmetTipo.MESA);

    public Integer getFk_mesaInteger() {
        return getFk(Fk_mesa);
    }

    public void setFk_mesaInteger(Integer value) {
        Fk_mesa.set(value);
    }

    public float getCovertValorUnit() {
        return CovertValorUnit.get();
    }

    public void setCovertValorUnit(float value) {
        CovertValorUnit.set(value);
    }

    public float getCovertQuant() {
        return CovertQuant.get();
    }

    public void setCovertQuant(float value) {
        CovertQuant.set(value);
    }

    public float getCovertValorTotal() {
        return CovertValorTotal.get();
    }

    public void setCovertValorTotal(float value) {
        CovertValorTotal.set(value);
    }

    public float getServicoTaxaPercentual() {
        return ServicoTaxaPercentual.get();
    }

    public void setServicoTaxaPercentual(float value) {
        ServicoTaxaPercentual.set(value);
    }

    public float getServicoTaxaValor() {
        return ServicoTaxaValor.get();
    }

    public void setServicoTaxaValor(float value) {
        ServicoTaxaValor.set(value);
    }

    public float getEntregaTaxaValor() {
        return EntregaTaxaValor.get();
    }

    public void setEntregaTaxaValor(float value) {
        EntregaTaxaValor.set(value);
    }

    public Integer getPessoasNaMesa() {
        return PessoasNaMesa.get();
    }

    public void setPessoasNaMesa(Integer value) {
        PessoasNaMesa.set(value);
    }

    public String getNroFichaComanda() {
        return NroFichaComanda.get();
    }

    public void setNroFichaComanda(String value) {
        NroFichaComanda.set(value);
    }

    public Integer getGourmetTiposInteger() {
        // The ordinal is what gets stored, so reordering the GourmetTipo constants would change
        // the meaning of rows already saved.
        return GourmetTipos.get().ordinal();
    }

    public void setGourmetTiposInteger(Integer value) {
        // An ordinal outside the enum's range makes values()[value] throw
        // ArrayIndexOutOfBoundsException.
        GourmetTipos.set(GourmetTipo.values()[value]);
    }

    public GourmetTipo getGourmetTipos() {
        return GourmetTipos.get();
    }

    public void setGourmetTipos(GourmetTipo value) {
        GourmetTipos.set(value);
    }

    /**
     * The items owned by this order; getPedidoItens hands out this same list, so changes made
     * through it skip Calcular until it is called.
     */
    private final ArrayList<PedidoItemGourmet> PedidoItens = new ArrayList<>();
    /**
     * Items taken off that already had a database id, deleted on the next Save.
     */
    private final ArrayList<PedidoItemGourmet> PedidoItensDeletados = new ArrayList<>();
    /**
     * Display rows, replaced as a whole each time SetListItens runs.
     */
    private final TrackableField<ArrayList<HashMap<String, String>>> ListItens = new TrackableField<>(new ArrayList<>());

    /** The items, in the order they were added (by sequence when loaded). */
    public ArrayList<PedidoItemGourmet> getPedidoItens() {
        return PedidoItens;
    }

    /** The rows shown for the items, built by SetListItens. */
    public ArrayList<HashMap<String, String>> getListItens() {
        return ListItens.get();
    }

    /** The table the order is served at; null when it has none. */
    public Mesa getFk_mesa() throws Exception {
        Integer id = getFk_mesaInteger();
        if (id == null) {
            return null;
        }
        Mesa mesa = new Mesa();
        // Also null when no row with that id exists, since LoadDB then returns false.
        return mesa.LoadDB(id) ? mesa : null;
    }

    /** Adds the item, recalculating the totals when asked. */
    public void AddItem(PedidoItemGourmet item, boolean calcular) {
        PedidoItens.add(item);
        if (calcular) {
            Calcular();
        }
    }

    /** Adds a new item: one of the product at the value, in the order's price table, next in sequence; the totals follow. */
    public PedidoItemGourmet NovoItem(int produtoId, float valor) throws Exception {
        PedidoItemGourmet item = new PedidoItemGourmet();
        // Novo(true) runs first, so every value set below lands on the freshly reset item.
        item.Novo(true);
        item.setProdutoInteger(produtoId);
        item.setTabelaPrecoInteger(getTabelaPrecoInteger());
        item.setQuantidade(1f);
        item.setUnitValor(valor);
        // Numbering continues from the highest sequence present rather than the item count, so
        // removing item 2 of 1, 2, 3 makes the next new item 4, not 3.
        item.setSequencia(MaxSequencia() + 1);
        item.setDataHora(new Date());
        AddItem(item, true);
        return item;
    }

    /** Takes the item off the order (its row goes on the next Save) and recalculates the totals. */
    public void RemoveItem(PedidoItemGourmet item) {
        // The add only happens when remove found the item and it was already saved (id above 0);
        // an unsaved item simply disappears. Calcular runs in every case.
        if (PedidoItens.remove(item) && item.getId() != null && item.getId() > 0) {
            PedidoItensDeletados.add(item);
        }
        Calcular();
    }

    /** The highest item sequence, 0 without items. */
    public int MaxSequencia() {
        // Starting at 0 means an empty order yields 0, so NovoItem numbers the first item 1.
        int maior = 0;
        for (PedidoItemGourmet item : PedidoItens) {
            maior = Math.max(maior, item.getSequencia());
        }
        return maior;
    }

    /**
     * Collects, in list order, the items whose group equals the given one under
     * PedidoItemAgrupamento.equals, meaning same id and integration code; items without a group
     * return null from getAgrupamento and never match.
     */
    public List<PedidoItemGourmet> findPedidoItensByAgrupamento(PedidoItemAgrupamento agrupamento) {
        ArrayList<PedidoItemGourmet> itens = new ArrayList<>();
        try {
            for (PedidoItemGourmet item : PedidoItens) {
                if (agrupamento.equals(item.getAgrupamento())) {
                    itens.add(item);
                }
            }
        } catch (Exception e) {
            // getAgrupamento can hit the database and throws a checked Exception; it is rethrown
            // unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        return itens;
    }

    /**
     * Products total from the items; service fee as its percentage of the products; couvert as unit
     * value times quantity; the order total adds these and the delivery fee to the products, less
     * the discount and plus the surcharge.
     */
    public void Calcular() {
        float totalProduto = 0;
        for (PedidoItemGourmet item : PedidoItens) {
            totalProduto += item.getTotalUnitBruto();
        }
        // Each derived value is rounded to two places before it is stored, and the fee is taken
        // from the rounded products total, e.g. products 45.00 at 10% give 4.50.
        setTotalProduto(arredondar(totalProduto));
        setServicoTaxaValor(arredondar(getTotalProduto() * getServicoTaxaPercentual() / 100));
        setCovertValorTotal(arredondar(getCovertValorUnit() * getCovertQuant()));
        // Must come after the three setters above, because CalcularTotal reads the stored
        // products, fee and couvert; run earlier, it would add the previous values.
        setTotalPedido(CalcularTotal(getTotalDesconto(), getTotalAcrescimo()));
    }

    /** The order total with this discount and surcharge, the products, fee, couvert and delivery fee as they are. */
    public float CalcularTotal(float desconto, float acrescimo) {
        // Stores nothing. Example: products 100.00, discount 5.00, surcharge 0, fee 10.00, couvert
        // 16.00, delivery 7.00 give 128.00.
        return arredondar(getTotalProduto() - desconto + acrescimo
                + getServicoTaxaValor() + getCovertValorTotal() + getEntregaTaxaValor());
    }

    private static float arredondar(float valor) {
        // Float.toString gives the float's shortest decimal form, so 2.675f rounds HALF_UP to
        // 2.68; building the BigDecimal straight from the float would start at 2.67499… and give
        // 2.67.
        return new BigDecimal(Float.toString(valor)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** Recalculates the totals and rebuilds the rows shown for the items: sequencia, descricao, quantidade, valorunit, valortotal. */
    public void SetListItens() {
        // Totals are recalculated first so they agree with the rows built below.
        Calcular();
        ArrayList<HashMap<String, String>> linhas = new ArrayList<>();
        try {
            for (PedidoItemGourmet item : PedidoItens) {
                HashMap<String, String> linha = new HashMap<>();
                linha.put("sequencia", String.valueOf(item.getSequencia()));
                linha.put("descricao", item.getProdutoDescricao());
                linha.put("quantidade", GenericUtils.formatarQuantidade(item.getQuantidade()));
                linha.put("valorunit", GenericUtils.formatarValor(item.getUnitValor()));
                linha.put("valortotal", GenericUtils.formatarValor(item.getTotalUnitBruto()));
                linhas.add(linha);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The rows are built aside and set in one step, so the field goes straight from the old
        // rows to the complete new ones.
        ListItens.set(linhas);
    }

    /** A new order is of the parameters' company and price table, emitted now. */
    @Override
    public void SetDefault() {
        // The base defaults are applied first and these three then override them.
        super.SetDefault();
        setEmpresaInteger(Parametros.getInstace().getEmpresaInteger());
        setTabelaPrecoInteger(Parametros.getInstace().getTabelaPrecoPadraoInteger());
        setDataEmissao(new Date());
    }

    @Override
    public void Novo(boolean padrao) throws Exception {
        super.Novo(padrao);
        // Cleared after super.Novo so a reused instance carries neither the previous order's items
        // nor its pending deletions.
        PedidoItens.clear();
        PedidoItensDeletados.clear();
    }

    /** Loads the order with its items, by sequence. */
    @Override
    public boolean LoadDB(Integer id) throws Exception {
        // Cleared before loading, so a failed load, which returns false, leaves no items rather
        // than the previous order's.
        PedidoItens.clear();
        PedidoItensDeletados.clear();
        if (!super.LoadDB(id)) {
            return false;
        }
        // Only the ids are selected, in sequence order; each item then loads itself along with its
        // garnishes and add-ons, one query per item.
        try (Cursor cursor = BaseDados.getInstance().select("select _id from pedido_item where fk_pedido = ? order by sequencia",
                new String[]{String.valueOf(id)})) {
            while (cursor.moveToNext()) {
                PedidoItemGourmet item = new PedidoItemGourmet();
                item.LoadDB(cursor.getInt(0));
                PedidoItens.add(item);
            }
        }
        return true;
    }

    /** Saves the order and its items in one transaction, deleting the items taken off. */
    @Override
    public void Save(boolean replicado) throws Exception {
        BaseDados baseDados = BaseDados.getInstance();
        // The order, the deletions and the item saves share one transaction, so they are committed
        // or rolled back together.
        baseDados.StartTransaction();
        try {
            // The order is saved before its items so getId() holds the id they need as their
            // foreign key.
            super.Save(replicado);
            for (PedidoItemGourmet item : PedidoItensDeletados) {
                item.Delete();
            }
            PedidoItensDeletados.clear();
            for (PedidoItemGourmet item : PedidoItens) {
                // Every item gets the order's id, which gives new items their link before they are
                // saved.
                item.setFk_pedidoInteger(getId());
                item.Save(replicado);
            }
            baseDados.CommitTransaction();
        } catch (Exception e) {
            // The transaction is rolled back and the original exception rethrown unchanged to the
            // caller.
            baseDados.RollbackTransaction();
            throw e;
        }
    }
}
