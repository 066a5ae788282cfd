package futura.android.consulta.dinamica.br;

/** The dynamic search screens' contract: what a search hands back to the screen that asked. */
public class DinamicaConsultaView {

    /** Receives the record chosen in a search, with the kind of search that found it. */
    public interface DinamicaConsultaResult {
        /**
         * One receiver may serve several searches, told apart by tipo.
         */
        void OnResult(Object result, Integer tipo);
    }
}
