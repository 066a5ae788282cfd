/*
 * Adapts the base runnable's finish listener to a simpler one: setOnFinalizada wraps the caller's
 * listener in the base class's, passing success straight through and turning an error into OnErro.
 */
package br.com.syrotix.gourmet.replicador.core;

/** An operation with the ERP server whose listener hears only whether it worked. */
public class ReplicadorSincronoRunnable extends melbeTec.replicador.core.ReplicadorSincronoRunnable {

    public interface ReplicacaoFinalizada {
        void OnSucesso();

        void OnErro();
    }

    public void setOnFinalizada(final ReplicacaoFinalizada listener) {
        super.setOnFinalizada(new melbeTec.replicador.core.ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                listener.OnSucesso();
            }

            @Override
            public void OnErro(String mensagem) {
                listener.OnErro();
            }
        });
    }
}
