package br.com.syrotix.gourmet.bd.geral;

import android.content.Context;
import android.util.Log;

import br.com.syrotix.gourmet.model.geral.ParametrosGourmet;

/** Loads the restaurant's parameters (service fee, couvert, delivery fee, pizza price). */
public class ParametrosGourmetDB {
    private static ParametrosGourmetDB sInstance;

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
            return mParametros.LoadDB(1) ? mParametros : null;
        } catch (Exception e) {
            Log.e("ParametrosGourmetDB", "LoadParametros", e);
            return null;
        }
    }
}
