package futura.android.basedados.br.createdb;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describes a local database to BaseDados: its name and version, the statements that create and
 * drop its schema, the upgrade scripts by version, and the tables that replication moves.
 */
public interface BaseDadosConstantes {

    String getBdNome();

    /**
     * Raising this makes open run the upgrade scripts of each newer version.
     */
    int getBdVersao();

    /**
     * Run in order, only when the database is created.
     */
    String[] getCriacaoTabelas();

    String[] getDeleteTabelas();

    /** Upgrade statements keyed by the version that they bring the database to. */
    HashMap<Integer, ArrayList<String>> getScriptsUpdate();

    /** Master table name to the names of its detail tables. */
    HashMap<String, ArrayList<String>> getMestreDetalhe();

    /** Local tables received from the server, in the order they are received. */
    String[] TabelasAReceber();

    /** Server tables imported into the local database. */
    String[] TabelasAImportar();

    /** Whether the table logs its changes into change to be sent. */
    boolean isTabelasLog(String tabela);

    String getDbSufix();

    void setBdSufix(String sufix);

    /** The value that a failed command returns. */
    int getErroComando();
}
