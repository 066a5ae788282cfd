package melbeTec.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * The base of the app's screens. While its state is saved, onSaveObjects() lets a screen keep
 * fragments (putFragment) and objects (putObject); the recreated screen takes them back with
 * popFragment and popObject.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Static so the objects outlive the activity instance that is destroyed and recreated. Entries
     * stay until popped, and they live only as long as the process.
     */
    private static final HashMap<String, Object> sObjetos = new HashMap<>();

    private Bundle mEstadoSalvo;
    private Bundle mEstadoSalvando;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so hasSavedInstance and popFragment already answer during
        // that call.
        mEstadoSalvo = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A setting found in the settings' search opens its screen with its view's id in "Component".
        final View componente = findViewById(getIntent().getIntExtra("Component", View.NO_ID));
        if (componente != null) {
            // Posted so it runs after layout, when the width and height are known. If the view
            // cannot take focus, its rectangle is scrolled into view instead.
            componente.post(() -> {
                if (!componente.requestFocus()) {
                    componente.requestRectangleOnScreen(new Rect(0, 0, componente.getWidth(), componente.getHeight()));
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // mEstadoSalvando is non-null only while onSaveObjects runs, so putFragment called at any
        // other time does nothing.
        super.onSaveInstanceState(outState);
        mEstadoSalvando = outState;
        try {
            onSaveObjects();
        } finally {
            mEstadoSalvando = null;
        }
    }

    /** Where a screen keeps what it wants back when recreated. */
    protected void onSaveObjects() {
    }

    /** Whether the screen is being recreated from a saved state. */
    public boolean hasSavedInstance() {
        return mEstadoSalvo != null;
    }

    /**
     * Scopes keys to the screen's class: key "lista" in CaixaMovimentoActivity becomes
     * "melbeTec.view.CaixaMovimentoActivity:lista".
     */
    private String chave(String key) {
        return getClass().getName() + ":" + key;
    }

    public void putFragment(String key, Fragment fragment) {
        // Only a fragment that is added can be put, and any other is skipped without error.
        if (mEstadoSalvando != null && fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(mEstadoSalvando, key, fragment);
        }
    }

    /** The fragment kept under the key; null when none. */
    public Fragment popFragment(String key) {
        if (mEstadoSalvo == null || !mEstadoSalvo.containsKey(key)) {
            return null;
        }
        return getSupportFragmentManager().getFragment(mEstadoSalvo, key);
    }

    /**
     * Overwrites any object already kept under the same key for this class.
     */
    public void putObject(String key, Object object) {
        sObjetos.put(chave(key), object);
    }

    /** The object kept under the key, taken away; null when none. */
    public Object popObject(String key) {
        return sObjetos.remove(chave(key));
    }

    /** Takes the focus off the focused view, so that a value bound on focus loss is passed on. */
    public void clearFocus() {
        View focada = getCurrentFocus();
        if (focada != null) {
            focada.clearFocus();
        }
    }

    public Intent getStartingIntent() {
        return getIntent();
    }
}
