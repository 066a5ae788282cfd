package futura.android.basedados.br;

/** The last error of a BaseDados command. */
public class BaseDadosErro {
    /**
     * Only the exception's message is kept, and it may be null.
     */
    public String Menssage;

    public BaseDadosErro(String menssage) {
        Menssage = menssage;
    }
}
