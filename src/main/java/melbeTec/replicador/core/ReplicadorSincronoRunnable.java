package melbeTec.replicador.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.util.br.FuncoesUteis;

/**
 * One operation with the ERP server, run on its own thread; its listener hears the end on the main
 * thread. The operation here is a query whose rows come back formatted as text
 * (CONSULTA_FORMATADA_JSON); subclasses run others by overriding executar().
 */
public class ReplicadorSincronoRunnable implements Runnable {

    public interface ReplicacaoFinalizada {
        void OnSucesso();

        void OnErro(String mensagem);
    }

    public enum OperacaoTipo {
        CONSULTA_FORMATADA_JSON
    }

    /**
     * Defaults to the only kind of operation, so setTipo may be skipped.
     */
    private OperacaoTipo mTipo = OperacaoTipo.CONSULTA_FORMATADA_JSON;
    private ReplicacaoFinalizada mOnFinalizada;
    private String mSQL;
    private List<String> mParametros = new ArrayList<>();
    private List<String> mCampos = new ArrayList<>();
    private List<ReplicadorBaseCmd.FormatTipo> mTipos = new ArrayList<>();
    /**
     * Empty rather than null before the first run. It is replaced only after the rows are
     * formatted, so a failed run keeps the previous rows.
     */
    private ArrayList<HashMap<String, String>> mResultado = new ArrayList<>();

    public void setTipo(OperacaoTipo tipo) {
        mTipo = tipo;
    }

    public void setOnFinalizada(ReplicacaoFinalizada listener) {
        mOnFinalizada = listener;
    }

    public void setSQL(String sql) {
        mSQL = sql;
    }

    /** The values of the query's "?" marks, in order. */
    public void setParametros(List<String> parametros) {
        mParametros = parametros;
    }

    /** The fields read from each row, named as the query's column labels. */
    public void setCampos(List<String> campos) {
        mCampos = campos;
    }

    public void setTipos(List<ReplicadorBaseCmd.FormatTipo> tipos) {
        mTipos = tipos;
    }

    /** The rows of the last query, one map of field to text each. */
    public ArrayList<HashMap<String, String>> getResultado() {
        return mResultado;
    }

    /** Runs the operation. */
    protected void executar() throws Exception {
        if (mTipo == OperacaoTipo.CONSULTA_FORMATADA_JSON) {
            // The parameters go as a JSON array of strings, in the order of the "?" marks.
            JSONObject resposta = ReplicadorBaseCmd.post("/consulta", new JSONObject().put("sql", mSQL).put("parametros", new JSONArray(mParametros)));
            mResultado = ReplicadorBaseCmd.formatar(resposta.getJSONArray("registros"), mCampos, mTipos);
        }
    }

    /** Starts the operation on its own thread. */
    public void execute(Activity activity) {
        // The activity is not used. Each call starts a new thread on this same object, named after
        // the class for the log.
        new Thread(this, getClass().getSimpleName()).start();
    }

    /** Runs the operation here, then tells the listener on the main thread. */
    @Override
    public void run() {
        String erro = null;
        try {
            executar();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "executar", e);
            erro = FuncoesUteis.getExceptionMessage(e);
        }
        // Copied into finals so the main-thread lambda can use them. The listener is read after
        // the work ends, so one set during the run is still told.
        final String mensagem = erro;
        final ReplicacaoFinalizada listener = mOnFinalizada;
        if (listener != null) {
            // Posted to the main looper, so the listener may touch the UI. Success means only that
            // no exception was caught.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mensagem == null) {
                    listener.OnSucesso();
                } else {
                    listener.OnErro(mensagem);
                }
            });
        }
    }
}
