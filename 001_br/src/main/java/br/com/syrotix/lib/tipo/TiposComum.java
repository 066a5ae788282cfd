package br.com.syrotix.lib.tipo;

/** Enumerations shared by the app's records, stored by ordinal. */
public class TiposComum {

    public enum PedidoStatus {
        ABERTO, DIGITACAO, FINALIZADO
    }

    /** The kind of a payment type (tipo_pagamento.tipo). */
    public enum TipoPgto {
        DINHEIRO, CARTAO, VALEPRESENTE
    }
}
