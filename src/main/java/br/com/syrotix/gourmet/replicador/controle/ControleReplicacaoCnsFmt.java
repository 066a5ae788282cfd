package br.com.syrotix.gourmet.replicador.controle;

import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;

/** A query on the ERP server's tables whose rows come back as text (getResultado). */
public class ControleReplicacaoCnsFmt extends ReplicadorSincronoRunnable {

    public ControleReplicacaoCnsFmt() {
        // Every query made through this class uses the formatted JSON type.
        setTipo(OperacaoTipo.CONSULTA_FORMATADA_JSON);
    }
}
