/*
 * Shows a sale order's items as cards in a RecyclerView, with the subtotal, fees and total
 * underneath, and forwards print, bill and finish actions to the hosting activity. Items that
 * share an agrupamento are merged into one pizza, combo or meal-assembly card, and the newest
 * entries appear at the top. Inicializar must supply the pedido before onActivityCreated, which
 * checks the host implements PedidoVendaFragListener, then runs IniciaComponentes (buttons, row
 * visibility, loadItens, setItens) and DataBinding. setItens rebuilds mItems from
 * pedido.getPedidoItens() whenever the page becomes visible or the product dialog closes. Tapping
 * a card resolves one representative PedidoItemGourmet and opens the matching editor for it.
 */
package br.com.syrotix.gourmet.fragment.movimento;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solvorio.BindingMode;
import solvorio.converters.ListViewSimpleAdapterConverter;
import solvorio.converters.ToStringConverter;
import solvorio.ui.UiBinder;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.PedidoItemDinamico;
import br.com.syrotix.gourmet.controle.PedidoItemDinamico.PedidoItemDinamicoCombo;
import br.com.syrotix.gourmet.controle.PedidoItemDinamico.PedidoItemDinamicoComum;
import br.com.syrotix.gourmet.controle.PedidoItemDinamico.PedidoItemDinamicoMontagem;
import br.com.syrotix.gourmet.controle.PedidoItemDinamico.PedidoItemDinamicoPizza;
import br.com.syrotix.gourmet.dialog.ProdutoComboInfoDialog;
import br.com.syrotix.gourmet.dialog.ProdutoInfoDialog;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemAgrupamento;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGuarnicaoGourmet;
import br.com.syrotix.gourmet.pizza.PizzaUtils;
import br.com.syrotix.gourmet.pizza.model.Pizza;
import br.com.syrotix.gourmet.pizza.model.PizzaAdicional;
import br.com.syrotix.gourmet.pizza.model.PizzaSabor;
import br.com.syrotix.gourmet.view.PedidoVendaView;
import br.com.syrotix.lib.tipo.TiposComum;

import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;

import melbeTec.fragment.BaseFragment;
import melbeTec.model.geral.Parametros;
import melbeTec.utils.GenericUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PedidoVendaItensFrag extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ProdutoInfoDialog.ProdutoInfoDialogListener {

    /**
     * Order being shown, set by Inicializar; nearly every method reads it, so it must be non-null
     * before the view is initialized.
     */
    protected PedidoGourmet pedido;
    /**
     * Cards to display, newest first; loadItens creates it, setItens refills it in place, and the
     * adapter reads this field directly on every call.
     */
    protected ArrayList<PedidoItemDinamico> mItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without a parent; the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_ped_venda_itens, null);
    }

    /**
     * Must run before onActivityCreated, because IniciaComponentes and DataBinding both read
     * pedido.
     */
    public void Inicializar(PedidoGourmet pedido) {
        this.pedido = pedido;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        try {

            // Later casts to PedidoVendaFragListener in isPedidoFinalizado and editarPizza depend
            // on this check; if it fails, nothing is initialized and only the error message is
            // shown.
            if ((getActivity() instanceof PedidoVendaFragListener) == false)
                throw new Exception("Interface PedidoVendaFragListener não implementada!");

            // IniciaComponentes also loads and fills the list, so the adapter exists before the
            // one-way bindings are set up.
            IniciaComponentes();
            DataBinding();

        } catch (Exception ex) {
            Log.e(getClass().getSimpleName().toString(), "onActivityCreated", ex);
            MensagemView.show(getActivity(),FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }

    }

    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        // Each time this page becomes visible, the adapter and the card list are rebuilt, so
        // changes made on other pages show up. Failures here are only logged, with no message to
        // the user.
        if (visible) {
            try {

                loadItens();
                setItens();

            } catch (Exception ex) {
                Log.e(getClass().getSimpleName().toString(), "setUserVisibleHint", ex);
            }
        }
    }

    public void IniciaComponentes() {

        // Without an order, the buttons are never wired and no list is loaded.
        if (pedido == null) {
            MensagemView.show(getActivity(),"Objeto Pedido não inicializado! Informe a futura sistemas!", MensagemView.MensageTipo.ERRO);
            return;
        }

        // Called before the list is built here, and again in onCloseDialog before setItens
        // rebuilds the cards.
        pedido.SetListItens();

        View btnImprimir = getView().findViewById(R.id.PedVendaItensFrag_btnImprimir);
        btnImprimir.setOnClickListener(this);

        View btnConta = getView().findViewById(R.id.PedVendaItensFrag_btnConta);
        btnConta.setOnClickListener(this);

        View btnFinalizar = getView().findViewById(R.id.PedVendaItensFrag_btnFinalizar);
        btnFinalizar.setOnClickListener(this);

        // The print frame appears only when the status is neither ABERTO nor DIGITACAO; the finish
        // frame is hidden once the host reports the order as finalized.
        getView().findViewById(R.id.PedVendaItensFrag_frmImprimir).setVisibility(pedido.getStatus() != TiposComum.PedidoStatus.ABERTO
                && pedido.getStatus() != TiposComum.PedidoStatus.DIGITACAO ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.PedVendaItensFrag_frmFinalizar).setVisibility(isPedidoFinalizado() ? View.GONE : View.VISIBLE);

        // Each fee row is visible only when its value is greater than zero.
        getView().findViewById(R.id.PedVendaItensFrag_TaxaServicoLayout).setVisibility(temTaxaServico() ? View.VISIBLE :  View.GONE);
        getView().findViewById(R.id.PedVendaItensFrag_TaxaEntregaLayout).setVisibility(temTaxaEntrega() ? View.VISIBLE :  View.GONE);
        getView().findViewById(R.id.PedVendaItensFrag_CouvertArtisticoLayout).setVisibility(temCouvert() ? View.VISIBLE :  View.GONE);
        // The subtotal row appears when at least one fee row is visible, so a bare total is never
        // repeated as a subtotal.
        getView().findViewById(R.id.PedVendaItensFrag_SubTotalLayout).setVisibility(mostraSubtotal() ? View.VISIBLE :  View.GONE);
        // The total's weight is 1 when the subtotal row is visible and 0.5 otherwise; setMarginEnd
        // takes pixels, so 8 is not scaled by screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(8);
        params.weight = (mostraSubtotal()?1f:0.5f);
        getView().findViewById(R.id.PedVendaItensFrag_tvTotal).setLayoutParams(params);

        try {

            loadItens();
            setItens();

        } catch (Exception e) {

            Log.e(getClass().getSimpleName(), "Erro ao carregar itens", e);
            MensagemView.show(getActivity(),FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);

        }
    }

    /**
     * For example, service fee 0, delivery fee 5.0 and couvert 0 give true, because one fee is
     * enough.
     */
    private boolean mostraSubtotal() {
        return temTaxaServico() || temTaxaEntrega() || temCouvert();
    }

    private boolean temTaxaServico() {
        return pedido.getServicoTaxaValor() > 0;
    }

    private boolean temTaxaEntrega() {
        return pedido.getEntregaTaxaValor() > 0;
    }

    /**
     * Tests the unit couvert value, while the visible row shows CovertValorTotal and CovertQuant.
     */
    private boolean temCouvert() {
        return pedido.getCovertValorUnit() > 0;
    }

    /**
     * The cast relies on the interface check in onActivityCreated.
     */
    private boolean isPedidoFinalizado() {
        return ((PedidoVendaFragListener)getActivity()).isPedidoFinalizado();
    }

    /**
     * Binds the list and the numeric labels one-way to properties of pedido. Each numeric label
     * gets its own DecimalFormat, built from the configured decimal mask with pt-BR symbols, so
     * the decimal separator is a comma; under a two-decimal mask, 12.5 shows as 12,50.
     */
    public void DataBinding() { UiBinder.bind(getView(), R.id.PedVendaItensFrag_listView,       "Adapter",                           pedido, "ListItens",               BindingMode.ONE_WAY,
            new ListViewSimpleAdapterConverter(getView().getContext(), R.layout.lista_pedido_item_dinamico_comum,
                    new String [] {"sequencia", "descricao", "valorunit", "valortotal", "quantidade"},
                    new int [] {R.id.PedVendaListView_tvSequencia, R.id.PedVendaListView_tvDescricao,
                            R.id.PedVendaListView_tvValorUnit, R.id.PedVendaListView_tvValorTotal,
                            R.id.PedVendaListView_tvQuantidade}));

        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvSubTotal,             "Text",         pedido, "TotalProduto",             BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvTaxaEntrega,          "Text",         pedido, "EntregaTaxaValor",          BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvTaxaServicoPercentual,"Text",         pedido, "ServicoTaxaPercentual",     BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvTaxaServico,          "Text",         pedido, "ServicoTaxaValor",          BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvCouvertArtistico,     "Text",         pedido, "CovertValorTotal",         BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
        // The couvert quantity is formatted with the same money mask as the amounts.
        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvCouvertArtisticoQuant, "Text",        pedido, "CovertQuant",              BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
        UiBinder.bind(getView(), R.id.PedVendaItensFrag_tvTotal,                "Text",         pedido, "TotalPedido",              BindingMode.ONE_WAY,   new ToStringConverter(new DecimalFormat(Parametros.getInstace().getCasasDecimaisMask(), new DecimalFormatSymbols(new Locale("pt", "BR")))));
    }

    /**
     * Each button calls the host only when the host is a PedidoVendaView; with any other host, a
     * click does nothing. Errors raised by the host are shown as messages.
     */
    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {

                case R.id.PedVendaItensFrag_btnFinalizar:

                    if (getActivity() instanceof PedidoVendaView)
                        ((PedidoVendaView) getActivity()).BaixarPedido();

                    break;

                case R.id.PedVendaItensFrag_btnImprimir:

                    if (getActivity() instanceof PedidoVendaView)
                        ((PedidoVendaView) getActivity()).ImprimirPedido();

                    break;

                case R.id.PedVendaItensFrag_btnConta:

                    if (getActivity() instanceof PedidoVendaView)
                        ((PedidoVendaView) getActivity()).ImprimirContaValidacao();

                    break;

                default:
                    break;

            }
        } catch (Exception ex) {
            MensagemView.show(getActivity(),FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }


    }

    /**
     * Builds one card per PedidoItemDinamico. The view type is the ordinal of its Tipo, and
     * onCreateViewHolder maps that ordinal back to Tipo.values() to pick the card layout.
     */
    private class PedidoItemAdapter extends RecyclerView.Adapter<PedidoItemAdapter.ViewHolder> {

        /**
         * These two fields record the last item that slid in and the list size at the last bind,
         * so the entry animation plays once for each new top item rather than on every rebind.
         */
        private PedidoItemDinamico  mUltimoItemAnimacao       = null;
        private int                 mUltimaQuantidadeAnimacao = 0;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder {
            public CardView mCardView;

            /**
             * The holder keeps only the card; the child views are looked up again on each bind,
             * because one card layout per type serves many different items.
             */
            public ViewHolder(CardView v) {
                super(v);
                mCardView = v;
            }
        }

        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            return new ViewHolder((CardView) LayoutInflater.from(parent.getContext()).inflate(PedidoItemDinamico.Tipo.values()[viewType].getResId(), parent, false));
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // Common and meal-assembly items share the common card; the cast relies on assembly
            // items also being PedidoItemDinamicoComum instances.
            switch (mItems.get(position).getTipo()) {

                case COMUM:
                case MONTAGEM_REFEICAO:

                    final PedidoItemDinamicoComum item = (PedidoItemDinamicoComum) mItems.get(position);

                    TextView tvSequencia = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvSequencia);
                    TextView tvDescricao = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvDescricao);
                    TextView tvObservacao = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvObservacao);
                    TextView tvGuarnicoes = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvGuarnicoes);
                    TextView tvAdicionais = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvAdicionais);
                    TextView tvQuantidade = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvQuantidade);
                    TextView tvValor = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvValor);
                    TextView tvTotal = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoComum_tvTotal);

                    tvSequencia.setText(String.valueOf(item.getPedidoItem().getSequencia()));
                    tvDescricao.setText(item.getPedidoItem().getProdutoDescricao());
                    tvQuantidade.setText(GenericUtils.formatarQuantidade(item.getPedidoItem().getQuantidade()));
                    tvValor.setText(GenericUtils.formatarValor(item.getPedidoItem().getUnitValor()));
                    // The card total comes from getTotalUnitBruto, not from unit value times
                    // quantity computed here.
                    tvTotal.setText(GenericUtils.formatarValor(item.getPedidoItem().getTotalUnitBruto()));

                    String observacao = item.getPedidoItem().getObservacao();
                    // Observations that are null or whitespace only hide the row.
                    if (observacao == null || observacao.trim().isEmpty())
                        tvObservacao.setVisibility(View.GONE);
                    else {
                        tvObservacao.setVisibility(View.VISIBLE);
                        tvObservacao.setText(observacao);
                    }

                    // Garnishes and add-ons each get a labelled line, such as the Guarnicoes label
                    // followed by the formatted list; an empty list hides its line.
                    if (item.getPedidoItem().getGuarnicoes().size() == 0)
                        tvGuarnicoes.setVisibility(View.GONE);
                    else {
                        tvGuarnicoes.setVisibility(View.VISIBLE);
                        tvGuarnicoes.setText(getActivity().getString(R.string.Guarnicoes) + ": " + getGuarnicoes(item.getPedidoItem().getGuarnicoes()));
                    }

                    if (item.getPedidoItem().getAdcionais().size() == 0)
                        tvAdicionais.setVisibility(View.GONE);
                    else {
                        tvAdicionais.setVisibility(View.VISIBLE);
                        tvAdicionais.setText(getActivity().getString(R.string.Adicionais) + ": " + getGuarnicoes(item.getPedidoItem().getAdcionais()));
                    }

                    // The listener is replaced on every bind because holders are recycled, and it
                    // must capture the item now at this position.
                    holder.mCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickRecycler(item);
                        }
                    });

                    break;

                case PIZZA:

                    // The Pizza object was built in setItens from the whole order for this group,
                    // so the card shows its crust, edge, size and flavors rather than the raw
                    // order lines.
                    final PedidoItemDinamicoPizza itemPizza = (PedidoItemDinamicoPizza) mItems.get(position);
                    final Pizza pizza = itemPizza.getPizza();

                    TextView tvMassa = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_tvMassa);
                    TextView tvBorda = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_tvBorda);
                    TextView tvTamanho = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_tvTamanho);
                    TextView tvTotalPizza = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_tvTotal);
                    TextView tvObservacaoPizza = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_tvObservacao);

                    LinearLayout lyMassa = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_lyMassa);
                    LinearLayout lyBorda = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_lyBorda);
                    LinearLayout lySabores = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoPizza_lySabores);

                    // Crust and edge may be null; their text is then blank and their rows are
                    // hidden below. The size is read without a null check.
                    tvMassa.setText(pizza.getMassa() != null ? pizza.getMassa().getDescricao() : "");
                    tvBorda.setText(pizza.getBorda() != null ? pizza.getBorda().getDescricao() : "");
                    tvTamanho.setText(FuncoesUteis.toTitleCase(pizza.getTamanho().getDescricao().toLowerCase()));
                    // The total is summed over every order line in the group, fetched again from
                    // pedido.
                    tvTotalPizza.setText(GenericUtils.formatarValor(getPizzaValorTotal(itemPizza.getAgrupamento())));

                    lyMassa.setVisibility(pizza.getMassa() == null ? View.GONE : View.VISIBLE);
                    lyBorda.setVisibility(pizza.getBorda() == null ? View.GONE : View.VISIBLE);

                    String obs = pizza.getObservacao();
                    // Only null or empty hides the row; unlike the common card, an observation
                    // made only of spaces is still shown.
                    if (obs == null || obs.equals("")) {
                        tvObservacaoPizza.setVisibility(View.GONE);
                    } else {
                        tvObservacaoPizza.setVisibility(View.VISIBLE);
                        tvObservacaoPizza.setText(pizza.getObservacao());
                    }

                    // A recycled card may still hold flavor rows from another pizza; without
                    // clearing them, rows would pile up on each rebind.
                    lySabores.removeAllViews();
                    // Flavors are numbered from 1 in list order, and each lists only the add-ons
                    // that PizzaUtils assigns to that flavor.
                    for (int i = 0; i < pizza.getSabores().size(); i++) {

                        PizzaSabor sabor = pizza.getSabores().get(i);
                        List<PizzaAdicional> adicionais = PizzaUtils.getAdicionais(pizza, sabor);

                        LinearLayout viewSabor = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.lista_pedido_item_dinamico_pizza_sabor, null);
                        TextView tvNumeroSabor = viewSabor.findViewById(R.id.ListaPedidoItemDinamicoPizzaSabor_tvNumero);
                        TextView tvDescricaoSabor = viewSabor.findViewById(R.id.ListaPedidoItemDinamicoPizzaSabor_tvDescricao);
                        TextView tvAdicional = viewSabor.findViewById(R.id.ListaPedidoItemDinamicoPizzaSabor_tvAdicionais);

                        tvNumeroSabor.setText(String.valueOf(i + 1));
                        tvDescricaoSabor.setText(sabor.getDescricao());
                        if (adicionais.isEmpty())
                            tvAdicional.setVisibility(View.GONE);
                        else {
                            tvAdicional.setVisibility(View.VISIBLE);
                            tvAdicional.setText(getActivity().getString(R.string.Adicionais) + ": " + getGuarnicoes(adicionais));
                        }

                        lySabores.addView(viewSabor);
                    }

                    holder.mCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickRecycler(itemPizza);
                        }
                    });

                    break;

                case COMBO:

                    final PedidoItemDinamicoCombo itemCombo = (PedidoItemDinamicoCombo) mItems.get(position);

                    TextView tvQuantidadeCombo = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoCombo_tvQuantidade);
                    TextView tvTotalCombo = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoCombo_tvTotal);
                    TextView tvObservacaoCombo = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoCombo_tvObservacao);

                    LinearLayout lyItens = holder.mCardView.findViewById(R.id.ListaPedidoItemDinamicoCombo_lyItens);

                    // The combo quantity is the first member's quantity cut to an int, so 2.0
                    // shows as 2. setItens never creates an empty combo, so index 0 exists.
                    tvQuantidadeCombo.setText(String.valueOf(itemCombo.getItens().get(0).getPedidoItemGorumet().getQuantidade().intValue()));
                    // The combo total sums the gross totals of all members.
                    tvTotalCombo.setText(GenericUtils.formatarValor(getComboValorTotal(itemCombo)));
                    // The card-level observation is always hidden; each member row shows its own
                    // observation instead.
                    tvObservacaoCombo.setVisibility(View.GONE);

                    // Cleared for the same reason as the flavor rows: recycled cards keep the
                    // member rows of an earlier combo.
                    lyItens.removeAllViews();
                    for (int i = 0; i < itemCombo.getItens().size(); i++) {

                        PedidoItemDinamicoCombo.Item itemDoCombo = itemCombo.getItens().get(i);

                        LinearLayout viewItem = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.lista_pedido_item_dinamico_combo_item, null);

                        TextView tvSequenciaItem = viewItem.findViewById(R.id.ListaPedidoItemDinamicoComboItem_tvSequencia);
                        TextView tvDescricaoItem = viewItem.findViewById(R.id.ListaPedidoItemDinamicoComboItem_tvDescricao);
                        TextView tvValorItem = viewItem.findViewById(R.id.ListaPedidoItemDinamicoComboItem_tvValor);
                        TextView tvObservacaoItem = viewItem.findViewById(R.id.ListaPedidoItemDinamicoComboItem_tvObservacao);

                        tvSequenciaItem.setText(String.valueOf(itemDoCombo.getPedidoItemGorumet().getSequencia()));
                        tvDescricaoItem.setText(itemDoCombo.getPedidoItemGorumet().getProdutoDescricao());
                        // The member value is computed as unit value times quantity, for example
                        // 7.50 × 2 = 15.00.
                        tvValorItem.setText(GenericUtils.formatarValor(itemDoCombo.getPedidoItemGorumet().getUnitValor()*itemDoCombo.getPedidoItemGorumet().getQuantidade()));
                        tvObservacaoItem.setText(itemDoCombo.getPedidoItemGorumet().getObservacao());

                        lyItens.addView(viewItem);
                    }

                    holder.mCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickRecycler(itemCombo);
                        }
                    });

                    break;
            }

            // Anima a entrada do primeiro item quando um novo item foi adicionado
            if (position == 0 &&
                    mItems.size() >= mUltimaQuantidadeAnimacao + 1 &&
                    mItems.get(position) != mUltimoItemAnimacao) {
                // Animation needs position 0, a list that grew since the last bind, and a
                // different top item. Starting from 3 items, adding one gives 4 ≥ 3 + 1, so the
                // new top card slides in. A later rebind at 4 items fails 4 ≥ 5, so it does not.
                // The very first bind animates, because the stored size is 0 and the stored item
                // is null.
                mUltimaQuantidadeAnimacao = mItems.size();
                mUltimoItemAnimacao = mItems.get(position);
                holder.mCardView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.trans_slide_in_left_no_alpha));
            }

            // Updated on every bind, so only growth since the previous bind can trigger the
            // animation.
            mUltimaQuantidadeAnimacao = mItems.size();



        }

        /**
         * Looks up every order line with this agrupamento and adds up their gross totals; a group
         * with no lines gives 0.
         */
        private float getPizzaValorTotal(PedidoItemAgrupamento agrupamento) {

            float total = 0;
            List<PedidoItemGourmet> itens = pedido.findPedidoItensByAgrupamento(agrupamento);

            for(PedidoItemGourmet item : itens)
                total = total + item.getTotalUnitBruto();

            return total;
        }

        /**
         * Adds up the gross totals of the combo's members in float.
         */
        private float getComboValorTotal(PedidoItemDinamicoCombo itemCombo) {

            float total = 0;
            for (int i = 0; i < itemCombo.getItens().size(); i++) {
                PedidoItemDinamicoCombo.Item item = itemCombo.getItens().get(i);
                total = total + item.getPedidoItemGorumet().getTotalUnitBruto();
            }

            return total;
        }

        /**
         * Joins the descriptions with ", ", ends them with a period, lowercases the text and
         * passes it to toTitleCase. An empty list would produce just the period, but callers only
         * call this for non-empty lists.
         */
        private String getGuarnicoes(List<PizzaAdicional> guarnicoes) {

            String text = "";
            for (int i = 0; i < guarnicoes.size(); i++) {
                text = text +  (i==0?"":", ") + guarnicoes.get(i).getDescricao();
            }

            text = text + ".";

            return FuncoesUteis.toTitleCase(text.toLowerCase());
        }

        /**
         * Same formatting as the overload above, for garnish order lines, using each line's
         * product description.
         */
        private String getGuarnicoes(ArrayList<PedidoItemGuarnicaoGourmet> guarnicoes) {

            String text = "";
            for (int i = 0; i < guarnicoes.size(); i++) {
                text = text +  (i==0?"":", ") + guarnicoes.get(i).getProdutoDescricao();
            }

            text = text + ".";

            return FuncoesUteis.toTitleCase(text.toLowerCase());
        }

        /**
         * The ordinal is the contract with onCreateViewHolder; both sides index the same
         * Tipo.values(), so reordering the enum keeps them consistent.
         */
        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).getTipo().ordinal();
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // Returns 0 until loadItens has created the list.
            return mItems == null ? 0 : mItems.size();
        }
    }

    /**
     * Maps the row id to an order line counted from the end: with 5 lines, id 0 gives index 4, the
     * newest. This matches a newest-first list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        try {
            // The index is computed from the id, not the position argument, so this depends on row
            // ids running 0 upward from the top row.
            PedidoItemGourmet pedItem = pedido.getPedidoItens().get((int)(pedido.getPedidoItens().size() - id - 1));

            // Lines without a group open the product dialog. Pizza and combo groups open their own
            // editors. Any other group type does nothing.
            if(pedItem.getAgrupamento() == null)
                editarProduto(pedItem);
            else {
                switch (pedItem.getAgrupamento().getTipo()) {

                    case PIZZA:
                        editarPizza(pedItem);
                        break;

                    case COMBO:
                        editarCombo(pedItem.getAgrupamento());
                        break;
                }
            }
        }
        catch (Exception ex) {
            MensagemView.show(getActivity(),FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    private void onItemClickRecycler(PedidoItemDinamico dinamico)
    {
        try {
            // A pizza or a combo card stands for the first item of its group.
            PedidoItemGourmet pedItem = dinamico instanceof PedidoItemDinamicoComum ? ((PedidoItemDinamicoComum)dinamico).getPedidoItem()
                    : dinamico instanceof PedidoItemDinamicoCombo ? ((PedidoItemDinamicoCombo) dinamico).getItens().get(0).getPedidoItemGorumet()
                    : pedido.findPedidoItensByAgrupamento(((PedidoItemDinamicoPizza) dinamico).getAgrupamento()).get(0);

            // A line with no group opens the product dialog, PIZZA goes to the host's pizza
            // editor, and COMBO opens the combo dialog with the group. Any other group type, such
            // as MONTAGEM_REFEICAO, matches no case and does nothing.
            if(pedItem.getAgrupamento() == null)
                editarProduto(pedItem);
            else {
                switch (pedItem.getAgrupamento().getTipo()) {

                    case PIZZA:
                        editarPizza(pedItem);
                        break;

                    case COMBO:
                        editarCombo(pedItem.getAgrupamento());
                        break;
                }
            }
        }
        catch (Exception ex) {
            MensagemView.show(getActivity(),FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * Passes this fragment as the listener, so closing the dialog runs onCloseDialog and rebuilds
     * the cards.
     */
    private void editarProduto(PedidoItemGourmet pedItem) throws Exception {

        ProdutoInfoDialog.showDialog(getActivity(), this, pedido, pedItem);

    }

    /**
     * Pizza editing belongs to the host activity; the cast relies on the check in
     * onActivityCreated.
     */
    private void editarPizza(PedidoItemGourmet pedItem) {

        ((PedidoVendaFragListener)getActivity()).onClickPizza(pedItem);
    }

    /**
     * Rebuilds the combo's members from pedido for this group. The listener given here has an
     * empty onCloseDialog, so this dialog does not rebuild the list on close.
     */
    private void editarCombo(PedidoItemAgrupamento agrupamento) throws Exception {

        ProdutoComboInfoDialog.showDialog(getActivity(), new ProdutoComboInfoDialog.ProdutoComboInfoDialogListener() {
            @Override
            public void onCloseDialog() {
                //TODO: Implementar
            }
        }, pedido, PedidoItemDinamicoCombo.getComboItens(pedido, agrupamento));
    }

    /**
     * Refreshes the order's list and rebuilds the cards in the existing adapter, without creating
     * a new one; with no order, nothing happens.
     */
    @Override
    public void onCloseDialog()
    {
        try {
            if (pedido != null) {
                pedido.SetListItens();
                setItens();
            }
        }
        catch (Exception ex)
        {
            Log.e(getClass().getSimpleName().toString(), "onCloseDialog", ex);
            MensagemView.show(getActivity(),FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * The page title shown for this fragment.
     */
    @Override
    public String getTitle() { return "Conta";}

    /**
     * Creates an empty mItems and a new adapter each time, so it must run before setItens, which
     * clears mItems and notifies the adapter. The adapter reads the field, so it always sees the
     * current list.
     */
    public void loadItens() throws Exception
    {

        mItems = new ArrayList<>();

        RecyclerView recyclerView = getView().findViewById(R.id.PedVendaItensFrag_listView);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // specify an adapter
        recyclerView.setAdapter(new PedidoItemAdapter());
    }

    /**
     * Works in two passes. The first keeps the order's line order: ungrouped lines go in directly,
     * and grouped lines collect into one list per agrupamento, placed at the slot of the group's
     * first line. The second walks backwards so the newest entries come first. For example, A,
     * P1(g), B, P2(g) become [A, [P1, P2], B], then the cards B, pizza g, A.
     */
    public void setItens() throws Exception
    {

        // Returns quietly when the view or the list is gone, such as before the view exists or
        // after it is destroyed.
        if (getView() == null)
            return;

        RecyclerView recyclerView = getView().findViewById(R.id.PedVendaItensFrag_listView);

        if (recyclerView == null)
            return;

        // Cleared in place because the adapter holds no copy and reads mItems on every call.
        mItems.clear();


        // Groups are matched by PedidoItemAgrupamento equals and hashCode, and the same list
        // object is shared between the map and itens, so later lines land in the slot already
        // placed.
        HashMap<PedidoItemAgrupamento, ArrayList<PedidoItemGourmet>> itensAgrupamento = new HashMap<>();
        ArrayList<Object>       itens             = new ArrayList<>();

        for(int i=0; i<pedido.getPedidoItens().size(); i++)
        {
            PedidoItemGourmet  item          = pedido.getPedidoItens().get(i);
            PedidoItemAgrupamento agrupamento = item.getAgrupamento();

            if(agrupamento == null)
                itens.add(item);
            else {
                if (itensAgrupamento.containsKey(agrupamento))
                    itensAgrupamento.get(agrupamento).add(item);
                else {
                    ArrayList<PedidoItemGourmet> itensAgrup = new ArrayList<>();
                    itensAgrup.add(item);
                    itensAgrupamento.put(agrupamento, itensAgrup);
                    itens.add(itensAgrup);
                }
            }
        }

        for(int i=itens.size()-1; i>=0; i--)
        {
            if(itens.get(i) instanceof PedidoItemGourmet)
                mItems.add(new PedidoItemDinamicoComum((PedidoItemGourmet) itens.get(i)));

            else
            {
                ArrayList<PedidoItemGourmet> itensDoAgrupamento = (ArrayList<PedidoItemGourmet>) itens.get(i);
                // The group's type is read from its first line; every line in the list shares that
                // agrupamento key.
                PedidoItemGourmet            agrupItem         = itensDoAgrupamento.get(0);
                PedidoItemAgrupamento        agrupamento       = agrupItem.getAgrupamento();
                PedidoItemDinamico           itemDinamico;

                switch (agrupamento.getTipo()) {

                    // Every line of a combo becomes one member, in the order it appears in the
                    // order.
                    case COMBO:
                        itemDinamico = new PedidoItemDinamicoCombo();
                        for (int j = 0; j < itensDoAgrupamento.size(); j++) {
                            PedidoItemGourmet item = itensDoAgrupamento.get(j);
                            PedidoItemDinamicoCombo.Item itemCombo_item = new PedidoItemDinamicoCombo.Item(item);
                            ((PedidoItemDinamicoCombo) itemDinamico).getItens().add(itemCombo_item);
                        }
                        break;

                    // A pizza card keeps the group and a Pizza built from the whole order; its
                    // lines are not kept, and totals are looked up again when the card is bound.
                    case PIZZA:
                        itemDinamico = new PedidoItemDinamicoPizza();
                        ((PedidoItemDinamicoPizza) itemDinamico).setAgrupamento(agrupamento);
                        ((PedidoItemDinamicoPizza) itemDinamico).setPizza(PizzaUtils.pedidoToPizza(pedido, agrupamento));
                        break;

                    // A meal assembly is shown through its first line only.
                    case MONTAGEM_REFEICAO:
                        itemDinamico = new PedidoItemDinamicoMontagem(itensDoAgrupamento.get(0));
                        break;

                    // An unknown group type stops the rebuild before the adapter is notified,
                    // leaving mItems partly filled; callers catch the exception and report it.
                    default:
                        throw new Exception("Tipo de agrupamento não implementado!");

                }

                mItems.add(itemDinamico);
            }
        }

        // Notify adapter
        recyclerView.getAdapter().notifyDataSetChanged();
    }

}
