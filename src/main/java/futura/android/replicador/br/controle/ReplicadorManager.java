package futura.android.replicador.br.controle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.util.br.FuncoesUteis;

/**
 * Replication with the ERP server: receives the tables that the app takes from the server
 * (BaseDadosConstantes.TabelasAReceber) into the local database, then sends the records waiting
 * in change. It runs in the background; a failure is shown as a short message.
 */
public class ReplicadorManager {
    /**
     * One instance for the app, created on first use under the class lock.
     */
    private static ReplicadorManager sInstance;

    private Context mContext;

    public static synchronized ReplicadorManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReplicadorManager();
        }
        // The application context, so the singleton keeps no screen alive; each call replaces it.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void startReplication() {
        startReplication(null);
    }

    /** As startReplication(), then runs aoTerminar on the main thread when the replication has ended, failed or not. */
    public void startReplication(final Runnable aoTerminar) {
        // Network and database work run off the main thread; each call starts a new thread.
        new Thread(() -> {
            try {
                // Tables first, then pending sends: a failure while receiving skips the send.
                receberTabelas(BaseDados.getInstance().getConstantes().TabelasAReceber());
                ControleReplicacaoEnvioRegistro envio = new ControleReplicacaoEnvioRegistro();
                if (envio.BuscaRegistroPendente()) {
                    envio.run();
                }
            } catch (Exception e) {
                Log.e("ReplicadorManager", "startReplication", e);
                final String mensagem = "Erro na replicação: " + FuncoesUteis.getExceptionMessage(e);
                // A Toast must be shown from the main thread, hence the post.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, mensagem, Toast.LENGTH_LONG).show());
            }
            // Outside the try, so aoTerminar runs after a failure as well.
            if (aoTerminar != null) {
                new Handler(Looper.getMainLooper()).post(aoTerminar);
            }
        }, "ReplicadorManager").start();
    }

    /**
     * Receives the tables in one transaction whose foreign keys are checked at its end, since a table
     * may come before the one it refers to (mesa before cadastro). A row that then refers to no row
     * fails the whole receive, which leaves the local tables as they were.
     */
    public void receberTabelas(String... tabelas) throws Exception {
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        db.beginTransaction();
        try {
            // Has effect only while foreign keys are on, and switches off again when this
            // transaction ends.
            db.execSQL("PRAGMA defer_foreign_keys = ON");
            for (String tabela : tabelas) {
                // Each table's own transaction nests in this one: nothing is committed until this
                // one is.
                receberTabela(tabela);
            }
            for (String tabela : tabelas) {
                // The first dangling reference found aborts the receive, naming the table and the
                // table it points to.
                try (Cursor c = db.rawQuery("select parent from pragma_foreign_key_check(?)", new String[]{tabela})) {
                    if (c.moveToFirst()) {
                        throw new SQLiteConstraintException("FOREIGN KEY constraint failed: " + tabela + " -> " + c.getString(0));
                    }
                }
            }
            // Reached only when no table has a dangling reference.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Receives the server's rows of the table: a row whose key is here is updated, a new one inserted.
     * A row is not replaced (deleted and inserted), which with foreign keys on would delete or empty
     * the rows that refer to it, such as open orders' items.
     */
    public void receberTabela(String tabela) throws Exception {
        JSONArray registros = ReplicadorBaseCmd.get("/tabelas/" + tabela).getJSONArray("registros");
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        Set<String> colunas = new HashSet<>();
        String chave = null;
        // The key is the column with pk 1; only the columns the local table has are copied.
        try (Cursor c = db.rawQuery("select name, pk from pragma_table_info(?)", new String[]{tabela})) {
            while (c.moveToNext()) {
                colunas.add(c.getString(0));
                if (c.getInt(1) == 1) {
                    chave = c.getString(0);
                }
            }
        }
        db.beginTransaction();
        try {
            for (int i = 0; i < registros.length(); i++) {
                JSONObject registro = registros.getJSONObject(i);
                ContentValues valores = new ContentValues();
                for (Iterator<String> chaves = registro.keys(); chaves.hasNext(); ) {
                    String coluna = chaves.next();
                    Object valor = registro.get(coluna);
                    // Fields the server sends that the local table lacks are dropped.
                    if (!colunas.contains(coluna)) {
                        continue;
                    }
                    if (valor == JSONObject.NULL) {
                        valores.putNull(coluna);
                    } else if (valor instanceof Integer || valor instanceof Long) {
                        valores.put(coluna, ((Number) valor).longValue());
                    } else if (valor instanceof Number) {
                        valores.put(coluna, ((Number) valor).doubleValue());
                    } else {
                        valores.put(coluna, valor.toString());
                    }
                }
                // Update first, insert only when no row had the key.
                if (db.update(tabela, valores, chave + " = ?", new String[]{valores.getAsString(chave)}) == 0) {
                    // A failed insert throws, which aborts this table and, in receberTabelas, the
                    // whole receive.
                    db.insertOrThrow(tabela, null, valores);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
