package melbeTec.model.produto;

/** A product as the lists and lookups see it. */
public class ProdutoLoockup {

    /** Stored by ordinal in produto.status and status_mobile. */
    public enum ProdutoStatus {
        INATIVO, ATIVO
    }
}
