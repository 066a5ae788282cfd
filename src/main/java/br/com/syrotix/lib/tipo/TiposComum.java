package br.com.syrotix.lib.tipo;

/** Enumerations shared by the app's records, stored by ordinal. */
public class TiposComum {

    /** The fiscal note models the ERP server issues for an order: NFC-e (model 65) and SAT CF-e (model 59). */
    public enum NotaFiscalModelo {
        NFCE("NFC-e"), SAT("SAT");

        private final String mDescricao;

        NotaFiscalModelo(String descricao) {
            mDescricao = descricao;
        }

        /**
         * toString returns the description rather than the constant name, so text built from a
         * model reads "NFC-e" or "SAT".
         */
        @Override
        public String toString() {
            return mDescricao;
        }
    }

    /**
     * Saved by ordinal. Reordering these constants changes what saved orders mean.
     */
    public enum PedidoStatus {
        ABERTO, DIGITACAO, FINALIZADO
    }

    /** The kind of a payment type (tipo_pagamento.tipo). */
    public enum TipoPgto {
        DINHEIRO, CARTAO, VALEPRESENTE
    }
}
