package futura.android.replicador.br.controle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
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
    private static ReplicadorManager sInstance;

    private Context mContext;

    public static synchronized ReplicadorManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReplicadorManager();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void startReplication() {
        new Thread(() -> {
            try {
                for (String tabela : BaseDados.getInstance().getConstantes().TabelasAReceber()) {
                    receberTabela(tabela);
                }
                ControleReplicacaoEnvioRegistro envio = new ControleReplicacaoEnvioRegistro();
                if (envio.BuscaRegistroPendente()) {
                    envio.run();
                }
            } catch (Exception e) {
                Log.e("ReplicadorManager", "startReplication", e);
                final String mensagem = "Erro na replicação: " + FuncoesUteis.getExceptionMessage(e);
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, mensagem, Toast.LENGTH_LONG).show());
            }
        }, "ReplicadorManager").start();
    }

    /** Receives the server's rows of the table, replacing the local rows with the same key. */
    public void receberTabela(String tabela) throws Exception {
        JSONArray registros = ReplicadorBaseCmd.get("/tabelas/" + tabela).getJSONArray("registros");
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        Set<String> colunas = new HashSet<>();
        try (Cursor c = db.rawQuery("select name from pragma_table_info(?)", new String[]{tabela})) {
            while (c.moveToNext()) {
                colunas.add(c.getString(0));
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
                db.insertWithOnConflict(tabela, null, valores, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
