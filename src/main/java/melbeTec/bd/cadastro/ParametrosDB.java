package melbeTec.bd.cadastro;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import futura.android.basedados.br.BaseDados;
import melbeTec.model.geral.Parametros;

/** Loads and saves the parameters (the parametros row, _id 1). */
public class ParametrosDB {
    /**
     * The parameters are one row, id 1; the device's part uses the same id.
     */
    private static final String ID = "1";
    private static ParametrosDB sInstance;

    public static synchronized ParametrosDB getInstance() {
        if (sInstance == null) {
            sInstance = new ParametrosDB();
        }
        return sInstance;
    }

    /** Loads the stored parameters into Parametros.getInstace(); null when none are stored. */
    public Parametros LoadParametros(Context context) {
        try {
            // The row is looked up first, since LoadDB on a missing row resets the fields instead
            // of failing.
            if (BaseDados.getInstance().getLoockup(ID, "parametros", "_id", "_id", null) == null) {
                return null;
            }
            Parametros parametros = Parametros.getInstace();
            parametros.LoadDB(Integer.valueOf(ID));
            parametros.getInstanceDispositivo().LoadDB(Integer.valueOf(ID));
            return parametros;
        } catch (Exception e) {
            Log.e("ParametrosDB", "LoadParametros", e);
            return null;
        }
    }

    /**
     * Saves the parameters with the device's part, in one transaction. The row that a wipe kept refers
     * to rows that come back only with the tables (BaseDados.limpar): until then it is saved as the
     * wipe kept it, with foreign keys off.
     */
    public void save(Context context, Parametros parametros) throws Exception {
        BaseDados baseDados = BaseDados.getInstance();
        // A row kept by a wipe refers to rows not yet back; with checking on, its save would be
        // rejected.
        try (Cursor pendentes = baseDados.select("select 1 from pragma_foreign_key_check(?)", new String[]{"parametros"})) {
            // Set before the transaction starts, because SQLite ignores this change inside a
            // transaction.
            baseDados.getDb().setForeignKeyConstraintsEnabled(!pendentes.moveToFirst());
        }
        baseDados.StartTransaction();
        try {
            parametros.Save();
            parametros.getInstanceDispositivo().Save();
            baseDados.CommitTransaction();
        } catch (Exception e) {
            baseDados.RollbackTransaction();
            throw e;
        } finally {
            // Always switched back on, whether the save failed or not.
            baseDados.getDb().setForeignKeyConstraintsEnabled(true);
        }
    }
}
