package br.com.syrotix.lib.tipo;

/** Enumerations of the cadastro (customers, companies, staff), stored by ordinal. */
public class TiposCadastro {

    /**
     * Saved by ordinal, so ATIVO is 0 and INATIVO is 1. New constants go at the end.
     */
    public enum CadastroStatus {
        ATIVO, INATIVO
    }
}
