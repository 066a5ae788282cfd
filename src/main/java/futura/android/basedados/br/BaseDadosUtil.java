package futura.android.basedados.br;

/** Builds pieces of SQL conditions. */
public class BaseDadosUtil {

    public enum FiltroIntegerTipo {
        IGUAL(" = ");

        private final String mOperador;

        FiltroIntegerTipo(String operador) {
            mOperador = operador;
        }
    }

    /**
     * A condition on an integer field, such as "LST.ID = 5", led by the connector (e.g. " and ").
     * An absent value filters nothing, so the result is empty.
     */
    public static String SetFiltroInteger(String campo, String conector, Integer valor, FiltroIntegerTipo tipo) {
        // Returns "" so the result can be appended to a where clause without a check.
        if (valor == null) {
            return "";
        }
        // The value goes into the text rather than being bound. As an Integer it holds only digits
        // and a sign.
        return conector + campo + tipo.mOperador + valor;
    }
}
