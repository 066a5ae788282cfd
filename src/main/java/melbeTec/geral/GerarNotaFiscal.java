package melbeTec.geral;

import android.app.Activity;

import org.json.JSONObject;

import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import futura.android.basedados.br.BaseDados;
import melbeTec.model.pedido.Pedido;
import melbeTec.replicador.controle.ControleReplicacaoGerarNota;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

/**
 * Issues the fiscal note of an order through the ERP server: sends the order first when it has
 * records waiting, asks the server for the note (gerarNota), then the local order takes the fields
 * the server answers with. The listener hears the end on the main thread.
 */
public class GerarNotaFiscal {

    public interface Listener {
        /** pRetorno: the server's message (the note's number). */
        void onSucesso(int pPedidoID, String pRetorno);

        void onErro(Exception pException);

        void afterAtualizarPedido();
    }

    /** pedido: the caller's copy of the order, updated with the server's answer (null: the stored one is). */
    public static void execute(final Activity activity, final ControleReplicacaoGerarNota gerarNota, final Pedido pedido, final Listener listener) {
        final int pedidoId = gerarNota.getPedidoID();
        // The handler is set before gerarNota can run on either path below.
        gerarNota.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                try {
                    Pedido local = pedido != null ? pedido : new Pedido();
                    // A caller's copy is updated without loading. Otherwise the stored order is
                    // loaded, and if it is not found nothing is updated but success is still
                    // reported.
                    if (pedido != null || local.LoadDB(pedidoId)) {
                        JSONObject doServidor = gerarNota.getRetorno().getJSONObject("pedido");
                        // The fields in the server's "pedido" object overwrite the local ones
                        // before the save.
                        BaseDados.getInstance().<Pedido>getHelper(local.getClass()).fromJson(doServidor, local);
                        local.Save(true);
                    }
                    // Called before onSucesso, so the caller can refresh the order before showing
                    // the message.
                    listener.afterAtualizarPedido();
                    // optString gives "" when the answer has no mensagem.
                    listener.onSucesso(pedidoId, gerarNota.getRetorno().optString("mensagem"));
                } catch (Exception e) {
                    listener.onErro(e);
                }
            }

            @Override
            public void OnErro(String mensagem) {
                listener.onErro(new Exception(mensagem));
            }
        });
        ControleReplicacaoEnvioRegistro envio = new ControleReplicacaoEnvioRegistro();
        // Nothing is waiting to be sent, so the note is requested at once.
        if (!envio.BuscaPedidos(pedidoId)) {
            gerarNota.execute(activity);
            return;
        }
        envio.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                gerarNota.execute(activity);
            }

            @Override
            public void OnErro(String mensagem) {
                // When the send fails, the note is never requested.
                listener.onErro(new Exception("Erro ao enviar o pedido ao servidor: " + mensagem));
            }
        });
        envio.execute(activity);
    }
}
