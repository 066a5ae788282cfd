package melbeTec.model.geral;

/** The enumerations behind the parameters' coded values, stored by ordinal. */
public class ParametrosTipos {

    /**
     * Has the single value NAO, so its only ordinal is 0.
     */
    public enum DescontoTipo {
        NAO
    }

    /** Whether the app asks for a user, and whether it checks the password. */
    public enum ControlaUsuarioTipo {
        /**
         * toString returns the Portuguese label, so lists that render these constants show that
         * text. The constant order fixes the stored ordinals.
         */
        NAO("Não"), SIM("Sim"), SIM_SEM_VALIDACAO("Sim, sem validação de senha");

        private final String mTexto;

        ControlaUsuarioTipo(String texto) {
            mTexto = texto;
        }

        @Override
        public String toString() {
            return mTexto;
        }
    }

    /** Which code of a product is shown and typed. */
    public enum ProdutoCodigoTipo {
        CODIGO("Código"), REFERENCIA("Referência"), CODIGO_BARRAS("Código de barras");

        private final String mTexto;

        ProdutoCodigoTipo(String texto) {
            mTexto = texto;
        }

        @Override
        public String toString() {
            return mTexto;
        }
    }

    /** How a sale gets its discount. */
    public enum VendaDescontoTipo {
        Nenhum("Nenhum"), DescontoAutomatico("Desconto automático");

        private final String mTexto;

        VendaDescontoTipo(String texto) {
            mTexto = texto;
        }

        @Override
        public String toString() {
            return mTexto;
        }
    }

    /** The colour theme of the app; blue unless another is chosen. */
    public enum TemaTipo {
        /**
         * FUTURA_BLUE comes first (ordinal 0) and is the default in ParametrosDispositivo. New
         * themes belong at the end so stored ordinals keep their meaning.
         */
        FUTURA_BLUE, FUTURA_RED, FUTURA_TEAL, FUTURA_DARK, FUTURA_LIGHT, FUTURA_DEEP, FUTURA_INDIGO, FUTURA_GREEN
    }
}
