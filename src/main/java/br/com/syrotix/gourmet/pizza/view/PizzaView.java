/*
 * Android screen that edits one pizza through a PizzaController handed over by abrir in a static
 * field. onCreate fills the size spinner, then carregarTamanho fills the flavour list and the
 * dough and crust spinners for that size. Each spinner change or list tap goes to the controller's
 * selections, whose change callback runs atualizar to refresh the two panels and the total.
 * Choosing another size reloads everything carregarTamanho shows. The confirm button stores the
 * note, calls confirmar and closes with RESULT_OK; failures are shown as messages and the screen
 * stays open.
 */
package br.com.syrotix.gourmet.pizza.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.pizza.controller.PizzaController;
import br.com.syrotix.gourmet.pizza.model.PizzaAdicional;
import br.com.syrotix.gourmet.pizza.model.PizzaSabor;
import br.com.syrotix.gourmet.pizza.view.widget.PizzaBaseSelectionContainer;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.utils.GenericUtils;
import melbeTec.view.BaseActivity;

/**
 * The pizza editor, on the PizzaController it was opened with: the size, the dough and the crust,
 * the flavours of the size to pick (a tap adds one), the note and the price; the chosen flavours
 * (a tap on one chooses its add-ons) and add-ons in the panels over the bottom. "Confirmar" writes
 * the pizza into the order and returns RESULT_OK.
 */
public class PizzaView extends BaseActivity {

    /**
     * Request code that abrir starts the screen with; the caller matches it in onActivityResult
     * and gets RESULT_OK only after a confirmed pizza.
     */
    public static final int PIZZA_REQUEST = 2;

    /**
     * Hands the controller from abrir to onCreate, since the Intent carries nothing; onDestroy
     * clears it once the screen finishes.
     */
    private static PizzaController sController;

    private PizzaController mController;
    private ListView mLvSabores;
    private TextView mTvTotal;
    private PizzaBaseSelectionContainer<?>[] mPaineis;

    /** Opens the editor for result (PIZZA_REQUEST) on the controller's pizza. */
    public static void abrir(Activity activity, PizzaController controller) {
        // Set before the activity starts so that onCreate finds it; a second abrir overwrites it,
        // while a screen already open keeps its own mController.
        sController = controller;
        activity.startActivityForResult(new Intent(activity, PizzaView.class), PIZZA_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_pizza_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_pizza_sabores);
        mController = sController;
        // Without a handed-over controller there is no pizza to edit, so the screen closes at
        // once.
        if (mController == null) {
            finish();
            return;
        }
        mLvSabores = findViewById(R.id.PizzaView_lvSabores);
        mTvTotal = findViewById(R.id.PizzaView_tvTotal);
        // Both panels get the controller before any refresh, because atualizar calls
        // notifyDataSetChanged on each of them.
        mPaineis = new PizzaBaseSelectionContainer<?>[]{findViewById(R.id.PizzaView_ctSabores), findViewById(R.id.PizzaView_ctAdicionais)};
        for (PizzaBaseSelectionContainer<?> painel : mPaineis) {
            painel.setController(mController);
        }
        final EditText edObservacao = findViewById(R.id.PizzaView_edObservacao);
        edObservacao.setText(mController.getObservacao().getItem());
        // Registered only after the panels and the total view exist, since every selection change
        // from here on runs atualizar.
        mController.setOnChange(this::atualizar);
        try {
            // The size spinner has no none row (nenhum is 0) and no row to hide; carregarTamanho
            // then relies on a chosen size, because getOpcoes reads it.
            escolha(R.id.PizzaView_spTamanho, 0, mController.getTamanhosDisponiveis(), mController.getTamanho(), null);
            carregarTamanho();
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
        // The list position indexes getSaboresDisponiveis because carregarTamanho built the rows
        // in that order; a flavour already chosen is not added a second time.
        mLvSabores.setOnItemClickListener((parent, view, posicao, id) ->
                mController.getSabores().selectItem(mController.getSaboresDisponiveis().get(posicao)));
        findViewById(R.id.PizzaView_btConfirmar).setOnClickListener(v -> {
            try {
                // The note is replaced, not added: the list is cleared directly, then a non-empty
                // trimmed text is selected, so blank text leaves no note.
                String observacao = edObservacao.getText().toString().trim();
                mController.getObservacao().getSelectedItems().clear();
                if (!observacao.isEmpty()) {
                    mController.getObservacao().selectItem(observacao);
                }
                // Throws when no flavour is chosen; the message is shown as a warning and the
                // screen stays open.
                mController.confirmar();
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.AVISO);
            }
        });
        // First refresh, so the panels and the total show the loaded pizza before any change.
        atualizar();
    }

    /** A closed editor lets its controller go (it holds the order and, through setOnChange, this screen). */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing screen clears it, not one destroyed to be recreated, and only if no
        // later abrir has put another controller there.
        if (isFinishing() && sController == mController) {
            sController = null;
        }
    }

    /** Shows what the chosen size offers: its flavours, doughs and crusts. */
    private void carregarTamanho() throws Exception {
        // Each row is the description plus the price, kept in getSaboresDisponiveis order so that
        // positions match on tap.
        ArrayList<String> sabores = new ArrayList<>();
        for (PizzaSabor sabor : mController.getSaboresDisponiveis()) {
            sabores.add(sabor.getDescricao() + "  " + GenericUtils.formatarValor(sabor.getValor()));
        }
        mLvSabores.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sabores));
        // Dough and crust spinners get a none row, and their whole row hides when the size offers
        // no options; both are rebuilt after each size change.
        escolha(R.id.PizzaView_spMassa, R.string.sem_massa, mController.getOpcoes(PizzaAdicional.Tipo.MASSA), mController.getMassa(),
                findViewById(R.id.PizzaView_lyMassa));
        escolha(R.id.PizzaView_spBorda, R.string.sem_borda, mController.getOpcoes(PizzaAdicional.Tipo.BORDA), mController.getBorda(),
                findViewById(R.id.PizzaView_lyBorda));
    }

    /**
     * A spinner over a single choice: its options (after a "none" row when nenhum is given), the
     * chosen one shown; choosing another selects it. linha (the spinner's row) hides without options.
     */
    private void escolha(int spinnerId, int nenhum, final List<PizzaAdicional> opcoes, final PizzaController.BaseSelection<PizzaAdicional> selecao,
                         View linha) {
        final ArrayList<Object> linhas = new ArrayList<>();
        // With a none row, options start at index 1. For example, a chosen dough that is the
        // second option gives escolhida 2, and nothing chosen leaves 0, the none row.
        if (nenhum != 0) {
            linhas.add(getString(nenhum));
        }
        int escolhida = 0;
        for (PizzaAdicional opcao : opcoes) {
            // Matched by id, because the options are new objects from each query.
            if (selecao.getItem() != null && selecao.getItem().getId() == opcao.getId()) {
                escolhida = linhas.size();
            }
            linhas.add(opcao);
        }
        if (linha != null) {
            linha.setVisibility(opcoes.isEmpty() ? View.GONE : View.VISIBLE);
        }
        Spinner spinner = findViewById(spinnerId);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, linhas));
        // Selected before the listener is set; a callback for this same row changes nothing
        // because of the id check below.
        spinner.setSelection(escolhida);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicao, long id) {
                Object item = linhas.get(posicao);
                PizzaAdicional atual = selecao.getItem();
                try {
                    // Only the none row is a String, so choosing it clears the selection.
                    if (!(item instanceof PizzaAdicional)) {
                        if (atual != null) {
                            selecao.deselectItem(atual);
                        }
                    } else if (atual == null || atual.getId() != ((PizzaAdicional) item).getId()) {
                        // The same BaseSelection object means this is the size spinner. setTamanho
                        // reloads the flavours and clears the flavours, dough and crust, and
                        // carregarTamanho then rebuilds the list and both spinners.
                        if (selecao == mController.getTamanho()) {
                            mController.setTamanho((PizzaAdicional) item);
                            carregarTamanho();
                        } else {
                            selecao.selectItem((PizzaAdicional) item);
                        }
                    }
                } catch (Exception e) {
                    // Errors are shown as messages; the spinner is not moved back to the earlier
                    // row.
                    MensagemView.show(PizzaView.this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The panels read the live selections, so notifying them is enough; the total is recomputed
     * from the controller on each call.
     */
    private void atualizar() {
        for (PizzaBaseSelectionContainer<?> painel : mPaineis) {
            painel.notifyDataSetChanged();
        }
        mTvTotal.setText(getString(R.string.total) + ": " + GenericUtils.formatarValor(mController.getValor()));
    }

    /** Chooses the flavour's add-ons among those its product offers. */
    private void escolherAdicionais(final PizzaSabor sabor) {
        try {
            final List<PizzaAdicional> opcoes = mController.getAdicionaisDisponiveis(sabor);
            // A flavour without add-ons gets a warning and no dialog.
            if (opcoes.isEmpty()) {
                MensagemView.show(this, "Este sabor não tem adicionais.", MensagemView.MensageTipo.AVISO);
                return;
            }
            String[] nomes = new String[opcoes.size()];
            final boolean[] marcados = new boolean[opcoes.size()];
            for (int i = 0; i < opcoes.size(); i++) {
                nomes[i] = opcoes.get(i).toString();
                // Pre-checks an option when an add-on of this same flavour with its id is chosen.
                // For example, the same add-on on another flavour leaves it unchecked.
                for (PizzaAdicional escolhido : mController.getAdicionais().getSelectedItems()) {
                    marcados[i] |= escolhido.getSabor() == sabor && escolhido.getId() == opcoes.get(i).getId();
                }
            }
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Adicionais) + " - " + sabor)
                    .setMultiChoiceItems(nomes, marcados, (dialogo, posicao, marcado) -> marcados[posicao] = marcado)
                    .setPositiveButton("OK", (dialogo, botao) -> {
                        ArrayList<PizzaAdicional> escolhidos = new ArrayList<>();
                        for (int i = 0; i < opcoes.size(); i++) {
                            if (marcados[i]) {
                                escolhidos.add(opcoes.get(i));
                            }
                        }
                        // Replaces every add-on of this flavour with the checked ones; Cancelar
                        // changes nothing.
                        mController.setAdicionais(sabor, escolhidos);
                    })
                    .setNegativeButton("Cancelar", null)
                    .show();
        } catch (Exception e) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
    }

    /** The panel of the chosen flavours; a tap on one chooses its add-ons. */
    public static class SaboresContainer extends PizzaBaseSelectionContainer<PizzaSabor> {
        /**
         * Two-argument constructor so that the panel can be inflated from the layout.
         */
        public SaboresContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public int getIconResource() {
            return R.drawable.ic_pizza_sabores;
        }

        @Override
        public String getTitle() {
            return getContext().getString(R.string.sabores);
        }

        @Override
        public boolean isItemClickable() {
            return true;
        }

        @Override
        public PizzaController.BaseSelection<PizzaSabor> getSelection() {
            // Null until onCreate calls setController.
            return getPizzaController() == null ? null : getPizzaController().getSabores();
        }

        /**
         * Casts its context to PizzaView, so this panel only works inside that screen.
         */
        @Override
        public void onItemClick(PizzaSabor sabor) {
            ((PizzaView) getContext()).escolherAdicionais(sabor);
        }
    }

    /** The panel of the chosen add-ons, each with its flavour. */
    public static class AdicionaisContainer extends PizzaBaseSelectionContainer<PizzaAdicional> {
        public AdicionaisContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public int getIconResource() {
            return R.drawable.ic_pizza_adicionais;
        }

        @Override
        public String getTitle() {
            return getContext().getString(R.string.Adicionais);
        }

        @Override
        public boolean isItemClickable() {
            // Chosen add-ons are only listed here; changing them goes through a flavour's dialog.
            return false;
        }

        @Override
        public PizzaController.BaseSelection<PizzaAdicional> getSelection() {
            return getPizzaController() == null ? null : getPizzaController().getAdicionais();
        }
    }
}
