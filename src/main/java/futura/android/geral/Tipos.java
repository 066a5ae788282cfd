package futura.android.geral;

/** Enumerations of the device's settings, stored by ordinal. */
public class Tipos {

    /** Where an order is settled (baixa): at this device's register, or by the server. */
    public enum PedidoBaixaTipo {
        /**
         * Stored by ordinal: add new values only at the end, and never reorder these.
         */
        PDV("PDV"),
        PDV_CONTROLE_CAIXA("PDV com controle de caixa"),
        PDV_CONTROLE_CAIXA_MULTIDIAS("PDV com controle de caixa de vários dias"),
        FUTURA_SERVER("Servidor");

        private final String mTexto;

        PedidoBaixaTipo(String texto) {
            mTexto = texto;
        }

        @Override
        public String toString() {
            // The text shown to the user, not the stored value.
            return mTexto;
        }
    }
}
