/*
 * Lets the user pick how a finished order is printed, from the types passed in, and hands the
 * choice to a listener. Imprimir sends the picked type, and optionally the printer and copies, to
 * escolher. For the bill, escolher reports at once with no reprint. For a note type it first
 * queries the replicator for that order's note. When the reply carries a number, it confirms the
 * reprint and asks for a reason before reporting with the reprint flag set. Query failures go to
 * onErro instead. Declining the reprint means the listener hears nothing.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;

import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.replicador.br.controle.ReplicadorConfig;
import futura.android.util.br.FuncoesUteis;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

/**
 * Asks how a finalized order is printed: its bill (Conta) or a fiscal note (NFC-e, SAT). When the
 * ERP server has already issued that note for the order, it asks whether to print it again and why.
 * With perguntarImpressora it also asks for the printer and the number of copies.
 */
public class PedidoImpressaoTipoDialog {

    /**
     * Each type carries its fiscal note model. CONTA has none, and escolher uses that to skip the
     * server query.
     */
    public enum PedidoImpressaoTipo {
        CONTA(null), NFCE(TiposComum.NotaFiscalModelo.NFCE), SAT(TiposComum.NotaFiscalModelo.SAT);

        private final TiposComum.NotaFiscalModelo mModelo;

        PedidoImpressaoTipo(TiposComum.NotaFiscalModelo modelo) {
            mModelo = modelo;
        }

        /** The fiscal note model of the choice; null for the bill. */
        public TiposComum.NotaFiscalModelo getModelo() {
            return mModelo;
        }

        @Override
        public String toString() {
            // This text is what the choice list shows and what the reprint question names. CONTA
            // shows "Conta", and the others show their model's toString.
            return mModelo == null ? "Conta" : mModelo.toString();
        }
    }

    /**
     * The reprint flag is true only after the user confirmed the reprint and entered a reason.
     */
    public interface Listener {
        /** pImpressoraTipo and pVia are null unless the dialog asked for them. */
        void onGetPedidoImpressaoTipo(PedidoImpressaoTipo tipo, boolean pSAT_NFCE_Reimprimir, String pMotivo,
                                      ReplicadorConfig.ReplicadorTipoImpressao pImpressoraTipo, Integer pVia);

        /**
         * Receives query failures as an Exception carrying the replicator's message.
         */
        void onErro(Exception pException);
    }

    /**
     * tipos needs at least one entry, because position 0 is preselected and read by Imprimir if
     * the user picks nothing.
     */
    public static void show(final Activity activity, final int pedidoId, final PedidoImpressaoTipo[] tipos, final Listener listener,
                            final boolean perguntarImpressora) {
        // The spinner and the copies field are always built but only added to the dialog when
        // perguntarImpressora is set. When it is not, both values are passed as null.
        final Spinner impressora = new Spinner(activity);
        impressora.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,
                ReplicadorConfig.ReplicadorTipoImpressao.values()));
        final EditText vias = new EditText(activity);
        vias.setInputType(InputType.TYPE_CLASS_NUMBER);
        vias.setText("1");
        // The one-element array lets the click lambda store the position. It starts at 0 to match
        // the preselected row.
        final int[] escolha = {0};
        // Copies come from the field. Empty text gives 1, and otherwise Integer.valueOf parses it,
        // so "3" gives 3.
        AlertDialog.Builder dialogo = new AlertDialog.Builder(activity)
                .setTitle("Imprimir pedido")
                .setSingleChoiceItems(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, tipos), 0,
                        (d, posicao) -> escolha[0] = posicao)
                .setPositiveButton("Imprimir", (d, botao) -> escolher(activity, pedidoId, tipos[escolha[0]], listener,
                        perguntarImpressora ? (ReplicadorConfig.ReplicadorTipoImpressao) impressora.getSelectedItem() : null,
                        !perguntarImpressora ? null : vias.getText().length() == 0 ? 1 : Integer.valueOf(vias.getText().toString())))
                .setNegativeButton("Cancelar", null);
        if (perguntarImpressora) {
            LinearLayout campos = new LinearLayout(activity);
            campos.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels. At density 2.0 that is 32 px on the sides and 16 px on
            // top.
            int margem = (int) (16 * activity.getResources().getDisplayMetrics().density);
            campos.setPadding(margem, margem / 2, margem, 0);
            TextView rotuloImpressora = new TextView(activity);
            rotuloImpressora.setText("Impressora");
            TextView rotuloVias = new TextView(activity);
            rotuloVias.setText("Número de vias");
            campos.addView(rotuloImpressora);
            campos.addView(impressora);
            campos.addView(rotuloVias);
            campos.addView(vias);
            dialogo.setView(campos);
        }
        dialogo.show();
    }

    /** A note asks the server first whether it issued it already; then the listener hears the choice. */
    private static void escolher(final Activity activity, final int pedidoId, final PedidoImpressaoTipo tipo, final Listener listener,
                                 final ReplicadorConfig.ReplicadorTipoImpressao impressora, final Integer vias) {
        // The bill has no model, so nothing is asked of the server: no reprint and no reason.
        if (tipo.getModelo() == null) {
            listener.onGetPedidoImpressaoTipo(tipo, false, null, impressora, vias);
            return;
        }
        // A holder array so the anonymous query can hand its result to the finish callback.
        final JSONObject[] nota = new JSONObject[1];
        ReplicadorSincronoRunnable consulta = new ReplicadorSincronoRunnable() {
            @Override
            protected void executar() throws Exception {
                // The path uses the enum constant's name, so order 42 as NFCE asks for
                // "/notas/42/NFCE".
                nota[0] = ReplicadorBaseCmd.get("/notas/" + pedidoId + "/" + tipo.getModelo().name());
            }
        };
        consulta.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                // isNull is true when "numero" is missing or JSON null. That means no note was
                // issued yet, so it is reported as a first print.
                if (nota[0].isNull("numero")) {
                    listener.onGetPedidoImpressaoTipo(tipo, false, null, impressora, vias);
                    return;
                }
                FuncoesUteis.Confirmacao("Reimprimir", "A nota " + tipo + " nº " + nota[0].optInt("numero")
                        + " deste pedido já foi emitida. Deseja reimprimi-la?", activity, (d, botao) -> {
                    // The reason is read inside the callback, after the input dialog is confirmed,
                    // so it holds the text the user typed.
                    final InputDialog motivo = new InputDialog();
                    motivo.ShowDialog(activity, "Motivo da reimpressão", InputDialog.InputDialogType.TEXTO,
                            v -> listener.onGetPedidoImpressaoTipo(tipo, true, motivo.getValue(), impressora, vias));
                }, null);
            }

            @Override
            public void OnErro(String mensagem) {
                listener.onErro(new Exception(mensagem));
            }
        });
        // Starts the query. The outcome arrives only through OnSucesso or OnErro above.
        consulta.execute(activity);
    }
}
