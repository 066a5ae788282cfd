/*
 * Posts the order, item and product ids to the /cancelamento endpoint through a
 * ReplicadorSincronoRunnable. Its finished callback is then mapped onto the Listener: success
 * passes straight through, and an error message is wrapped in an Exception.
 */
package br.com.syrotix.gourmet.controle;

import android.app.Activity;

import org.json.JSONObject;

import futura.android.replicador.br.base.ReplicadorBaseCmd;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

/** Cancels an item that was already sent: the ERP server drops it from its copy of the order. */
public class ExcluirProdutoEnviado {

    public interface Listener {
        void onErro(Exception e);

        void onSucesso();
    }

    public static void Execute(Activity activity, final Listener listener, final Integer pedidoId, final Integer pedidoItemId,
                               final Integer produtoId) throws Exception {
        ReplicadorSincronoRunnable cancelamento = new ReplicadorSincronoRunnable() {
            @Override
            protected void executar() throws Exception {
                // Any of the three ids may be null. With org.json, put with a null value removes
                // the key, so that field is left out of the body.
                ReplicadorBaseCmd.post("/cancelamento", new JSONObject().put("pedido_id", pedidoId)
                        .put("pedido_item_id", pedidoItemId).put("produto_id", produtoId));
            }
        };
        cancelamento.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                listener.onSucesso();
            }

            @Override
            public void OnErro(String mensagem) {
                listener.onErro(new Exception(mensagem));
            }
        });
        // The OnFinalizada callback is registered before execute, so the outcome always has a
        // listener to reach.
        cancelamento.execute(activity);
    }
}
