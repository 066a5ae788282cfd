package br.com.syrotix.gourmet.bd.geral;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.syrotix.gourmet.model.geral.ParametrosGourmet;
import futura.android.replicador.br.controle.ReplicadorManager;

/** Loads the restaurant's parameters (service fee, couvert, delivery fee, pizza price). */
public class ParametrosGourmetDB {
    private static ParametrosGourmetDB sInstance;

    /**
     * A single ParametrosGourmet is reused. Every LoadParametros reloads into it and returns that
     * same object, so all callers share it and see later loads.
     */
    private final ParametrosGourmet mParametros = new ParametrosGourmet();

    public static synchronized ParametrosGourmetDB getInstance() {
        if (sInstance == null) {
            sInstance = new ParametrosGourmetDB();
        }
        return sInstance;
    }

    /** Loads the stored row (the server sends one); null when none is stored. */
    public ParametrosGourmet LoadParametros(Context context) {
        try {
            // Only the row with id 1 is read. When LoadDB finds none, callers get null rather than
            // an empty object.
            return mParametros.LoadDB(1) ? mParametros : null;
        } catch (Exception e) {
            Log.e("ParametrosGourmetDB", "LoadParametros", e);
            return null;
        }
    }

    /** Told when the synchronization of the parameters has ended, so that start-up goes on. */
    public interface OnParametrosGourmetFinalizado {
        void verificarAtualizacaoAutomatica();
    }

    /**
     * Receives the restaurant's parameters from the ERP server in the background and loads them;
     * then, whether or not the server answered, tells the listener on the main thread.
     */
    public void Sincronizar(final Activity activity, final OnParametrosGourmetFinalizado listener) throws Exception {
        new Thread(() -> {
            try {
                ReplicadorManager.getInstance(activity).receberTabela("parametros_gourmet");
                LoadParametros(activity);
            } catch (Exception e) {
                Log.e("ParametrosGourmetDB", "Sincronizar", e);
            }
            // This is posted after the try, so the listener runs on the main thread even when
            // receiving or loading fails.
            new Handler(Looper.getMainLooper()).post(listener::verificarAtualizacaoAutomatica);
        }, "ParametrosGourmetDB").start();
    }
}
