package futura.android.basedados.br;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

import futura.android.basedados.br.createdb.BaseDadosConstantes;

/**
 * The local SQLite database, one for the whole app. open() creates it from the schema object's
 * creation statements, or brings an older one up to the schema's version by running the upgrade
 * scripts of each version after the stored one, in order.
 */
public class BaseDados {
    private static BaseDados sInstance;

    private BaseDadosConstantes mConstantes;
    private SQLiteOpenHelper mHelper;
    private BaseDadosErro mUltimoErro;
    private Boolean mReplicacao = true;

    public static synchronized BaseDados getInstance() {
        if (sInstance == null) {
            sInstance = new BaseDados();
        }
        return sInstance;
    }

    /** Opens (creating or upgrading as needed) the database that the schema object describes. */
    public synchronized void open(Context context, BaseDadosConstantes constantes) {
        close();
        mConstantes = constantes;
        mHelper = new SQLiteOpenHelper(context, constantes.getBdNome(), null, constantes.getBdVersao()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : mConstantes.getCriacaoTabelas()) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                HashMap<Integer, ArrayList<String>> scripts = mConstantes.getScriptsUpdate();
                for (int versao = oldVersion + 1; versao <= newVersion; versao++) {
                    ArrayList<String> comandos = scripts.get(versao);
                    if (comandos == null) {
                        continue;
                    }
                    for (String sql : comandos) {
                        db.execSQL(sql);
                    }
                }
            }
        };
        mHelper.getWritableDatabase();
    }

    public synchronized void close() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    public SQLiteDatabase getDb() {
        return mHelper.getWritableDatabase();
    }

    public Cursor select(String sql, String[] args) throws Exception {
        return getDb().rawQuery(sql, args);
    }

    /**
     * The value of resultField in the first row of table whose keyField equals value, with the
     * extra condition where (if not empty); null when there is no such row.
     */
    public String getLoockup(String value, String table, String keyField, String resultField, String where) {
        String sql = "select " + resultField + " from " + table + " where " + keyField + " = ?";
        if (where != null && !where.isEmpty()) {
            sql += " and (" + where + ")";
        }
        try (Cursor cursor = getDb().rawQuery(sql, new String[]{value})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Deletes the rows and returns how many; on failure returns getCodigoErro() and keeps the error. */
    public int delete(String table, String where, String[] args) {
        try {
            return getDb().delete(table, where, args);
        } catch (Exception e) {
            mUltimoErro = new BaseDadosErro(e.getMessage());
            return getCodigoErro();
        }
    }

    public int getCodigoErro() {
        return mConstantes.getErroComando();
    }

    public BaseDadosErro getUltimoErro() {
        return mUltimoErro;
    }

    public void StartTransaction() throws Exception {
        getDb().beginTransaction();
    }

    public void CommitTransaction() throws Exception {
        SQLiteDatabase db = getDb();
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void RollbackTransaction() throws Exception {
        getDb().endTransaction();
    }

    /** Whether rows saved now are marked (log = 1) to be sent to the server. */
    public Boolean getReplicacao() {
        return mReplicacao;
    }

    public void setReplicacao(Boolean replicacao) {
        mReplicacao = replicacao;
    }
}
