package futura.android.replicador.br.controle;

/** Settings of the replication with the ERP server. */
public class ReplicadorConfig {

    /** The printers a document can go to: the ERP server's printer, or the device's bluetooth printer. */
    public enum ReplicadorTipoImpressao {
        /**
         * The description is what toString shows to the user.
         */
        SERVIDOR("Impressora do servidor"), BLUETOOTH("Impressora bluetooth");

        private final String mDescricao;

        ReplicadorTipoImpressao(String descricao) {
            mDescricao = descricao;
        }

        @Override
        public String toString() {
            return mDescricao;
        }
    }
}
