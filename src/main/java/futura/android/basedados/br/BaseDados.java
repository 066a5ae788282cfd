package futura.android.basedados.br;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

import futura.android.basedados.br.createdb.BaseDadosConstantes;
import futura.android.basedados.br.orm.ORMAnnotationHelper;
import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.basedados.br.sistema.BaseCadastro;

/**
 * The local SQLite database, one for the whole app. open() creates it from the schema object's
 * creation statements, or brings an older one up to the schema's version by running the upgrade
 * scripts of each version after the stored one, in order. Foreign keys are on for every connection.
 */
public class BaseDados {
    private static BaseDados sInstance;

    private Context mContext;
    private BaseDadosConstantes mConstantes;
    private SQLiteOpenHelper mHelper;
    private BaseDadosErro mUltimoErro;
    private Boolean mReplicacao = true;
    private final HashMap<Class<?>, ORMEntityHelper<?>> mHelpers = new HashMap<>();

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized BaseDados getInstance() {
        if (sInstance == null) {
            sInstance = new BaseDados();
        }
        return sInstance;
    }

    /** Opens (creating or upgrading as needed) the database that the schema object describes. */
    public synchronized void open(Context context, BaseDadosConstantes constantes) {
        // Closing first lets open run again, as limpar does, without keeping the old helper open.
        close();
        mContext = context;
        mConstantes = constantes;
        mHelper = new SQLiteOpenHelper(context, constantes.getBdNome(), null, constantes.getBdVersao()) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // onConfigure runs for every connection before create or upgrade, so the
                // constraints also hold while the scripts run.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : mConstantes.getCriacaoTabelas()) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                HashMap<Integer, ArrayList<String>> scripts = mConstantes.getScriptsUpdate();
                // Runs the scripts of each version after the stored one, in order. For example,
                // stored 3 and schema 5 run version 4, then 5. A version with no scripts is
                // skipped.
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
        // The create or upgrade happens here rather than at the first query.
        mHelper.getWritableDatabase();
    }

    public synchronized void close() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    /**
     * Deletes the database and opens it anew, empty but for the device's parameters (the parametros
     * row, with the server's address), so that the tables can be received again. The row keeps its
     * references to rows that come back with them.
     */
    public synchronized void limpar() {
        ArrayList<ContentValues> parametros = new ArrayList<>();
        // The parametros rows are copied before the file is deleted, since no other data survives
        // limpar.
        try (Cursor c = getDb().rawQuery("select * from parametros", null)) {
            while (c.moveToNext()) {
                ContentValues linha = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, linha);
                parametros.add(linha);
            }
        }
        close();
        mContext.deleteDatabase(mConstantes.getBdNome());
        open(mContext, mConstantes);
        SQLiteDatabase db = getDb();
        // Foreign keys are off while the rows go back, since they point at rows not yet received.
        // The finally turns them back on even if an insert fails.
        db.setForeignKeyConstraintsEnabled(false);
        try {
            for (ContentValues linha : parametros) {
                db.insertOrThrow("parametros", null, linha);
            }
        } finally {
            db.setForeignKeyConstraintsEnabled(true);
        }
    }

    public BaseDadosConstantes getConstantes() {
        return mConstantes;
    }

    /**
     * open must have run first. The helper hands back the connection it already opened.
     */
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
        // Only value is a bound argument. The table, field names and where become text of the
        // statement, so they must be valid SQL.
        String sql = "select " + resultField + " from " + table + " where " + keyField + " = ?";
        if (where != null && !where.isEmpty()) {
            sql += " and (" + where + ")";
        }
        try (Cursor cursor = getDb().rawQuery(sql, new String[]{value})) {
            // Only the first matching row is read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Deletes the rows and returns how many; on failure returns getCodigoErro() and keeps the error. */
    public int delete(String table, String where, String[] args) {
        try {
            // Failure comes back as a return value, not an exception. Compare the result with
            // getCodigoErro().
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

    /**
     * Each StartTransaction must be ended by CommitTransaction or RollbackTransaction. Rollback
     * ends without marking success, so the changes are undone.
     */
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

    /** The entity class's X_Helper, or the annotation mapper when it has none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> ORMEntityHelper<T> getHelper(Class<?> classe) {
        ORMEntityHelper<?> helper = mHelpers.get(classe);
        if (helper == null) {
            try {
                // Looks for X_Helper by name. Any reflective failure, such as no such class or no
                // no-arg constructor, falls back to the annotations. The result is cached for each
                // class.
                helper = (ORMEntityHelper<?>) Class.forName(classe.getName() + "_Helper").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                helper = new ORMAnnotationHelper(classe);
            }
            mHelpers.put(classe, helper);
        }
        return (ORMEntityHelper<T>) helper;
    }

    /** Loads the entity's row with this id; false, with the entity reset, when there is none. */
    public boolean ORMLoad(BaseCadastro entity, Integer id) throws Exception {
        ORMEntityHelper<BaseCadastro> helper = getHelper(entity.getClass());
        String consulta = helper.getSqlConsulta();
        // A helper with a consulta loads from that select as a subquery, so its extra columns come
        // too.
        String sql = "select * from " + (consulta == null || consulta.isEmpty() ? helper.getTableName() : "(" + consulta + ")")
                + " where " + helper.getPrimaryKeyColumnName() + " = ?";
        BaseCadastro.BaseCadastroState anterior = entity.getState();
        // The entity stays LOADING while its fields are read. The finally restores the previous
        // state even when reading fails.
        entity.setState(BaseCadastro.BaseCadastroState.LOADING);
        try (Cursor cursor = getDb().rawQuery(sql, new String[]{String.valueOf(id)})) {
            boolean achou = cursor.moveToFirst();
            // With no row, the helper resets the entity to its defaults instead of reading.
            helper.readFromCursor(achou ? cursor : null, entity, !achou);
            return achou;
        } finally {
            entity.setState(anterior);
        }
    }

    /**
     * Inserts the entity (a new id when it has none) or updates its row. In a table that logs its
     * changes, the row is marked (log = 1) to be sent unless it is a replicated one.
     */
    public void ORMSave(BaseCadastro entity, boolean replicado) throws Exception {
        ORMEntityHelper<BaseCadastro> helper = getHelper(entity.getClass());
        ContentValues values = new ContentValues();
        helper.bindToContentValues(values, entity);
        String tabela = helper.getTableName();
        if (mConstantes.isTabelasLog(tabela)) {
            // A replicated row gets log 0, so it is not marked to be sent.
            values.put("log", replicado ? 0 : 1);
        }
        String chave = helper.getPrimaryKeyColumnName();
        Object id = helper.getPrimaryKeyValue(entity);
        SQLiteDatabase db = getDb();
        // An id that is null or 0 means a new row. The key is left out, SQLite assigns it, and the
        // returned rowid is written back into the entity.
        if (id == null || Integer.valueOf(0).equals(id)) {
            values.remove(chave);
            helper.setPrimaryKeyValue(entity, db.insertOrThrow(tabela, null, values));
        } else if (db.update(tabela, values, chave + " = ?", new String[]{id.toString()}) == 0) {
            db.insertOrThrow(tabela, null, values);
        }
    }

    public void ORMDelete(Object entity) throws Exception {
        ORMEntityHelper<Object> helper = getHelper(entity.getClass());
        getDb().delete(helper.getTableName(), helper.getPrimaryKeyColumnName() + " = ?",
                new String[]{String.valueOf(helper.getPrimaryKeyValue(entity))});
    }
}
