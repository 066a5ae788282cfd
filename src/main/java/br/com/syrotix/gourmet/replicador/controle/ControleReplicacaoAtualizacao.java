package br.com.syrotix.gourmet.replicador.controle;

import android.app.Activity;

import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import futura.android.application.br.ApplicationContext;
import futura.android.mensage.br.MensagemView;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.util.br.FuncoesUteis;

/** Asks the ERP server for the newest build of the app and tells the user when there is one. */
public class ControleReplicacaoAtualizacao extends ReplicadorSincronoRunnable {
    /**
     * Starts as the installed app's version; setBuild replaces it. It must not be null when
     * compared, since temNovaVersao unboxes it.
     */
    private Integer mBuild = FuncoesUteis.getVersion(ApplicationContext.get());
    private long mBuildServidor;

    public void setBuild(Integer build) {
        mBuild = build;
    }

    @Override
    protected void executar() throws Exception {
        // Only fetches; the build is read by the callbacks set before execute.
        mBuildServidor = ReplicadorBaseCmd.get("/atualizacao").getLong("build");
    }

    private boolean temNovaVersao() {
        // Strictly newer: an equal or lower server build counts as up to date.
        return mBuildServidor > mBuild;
    }

    private void avisarNovaVersao(Activity activity) {
        MensagemView.show(activity, "Há uma nova versão do aplicativo (" + mBuildServidor + ") no servidor.", MensagemView.MensageTipo.AVISO);
    }

    /** The check asked for from the menu: it always answers. */
    public void VerificarAtualizacao(final Activity activity) {
        // Callbacks are set before execute so they are in place when the run ends.
        setOnFinalizada(new ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                if (temNovaVersao()) {
                    avisarNovaVersao(activity);
                } else {
                    MensagemView.show(activity, "O aplicativo está atualizado.", MensagemView.MensageTipo.AVISO);
                }
            }

            @Override
            public void OnErro() {
                MensagemView.show(activity, "Não foi possível verificar a atualização no servidor.", MensagemView.MensageTipo.ERRO);
            }
        });
        execute(activity);
    }

    /** The check made at start: it speaks only of a newer build. */
    public void VerificacaoAutomatica(final Activity activity) {
        setOnFinalizada(new ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                if (temNovaVersao()) {
                    avisarNovaVersao(activity);
                }
            }

            @Override
            public void OnErro() {
            }
        });
        execute(activity);
    }
}
