package futura.android.sys.permissao;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks the user for the runtime permissions a screen needs. The screen passes its
 * onRequestPermissionsResult to SetResult, which answers the request: OnSucesso when every
 * permission was granted, OnErro otherwise.
 */
public class SysPermissaoControle {
    /**
     * SetResult ignores answers carrying any other request code.
     */
    private static final int REQUEST_PERMISSOES = 4172;

    private OnPermissaoFinish mListener;

    public interface OnPermissaoFinish {
        void OnSucesso();

        void OnErro();
    }

    /** Calls OnSucesso at once when all are granted; else asks for the missing ones. */
    public void SolicitarPermissao(Activity activity, ArrayList<String> permissoes, OnPermissaoFinish listener) {
        ArrayList<String> faltando = new ArrayList<>();
        for (String permissao : permissoes) {
            if (ContextCompat.checkSelfPermission(activity, permissao) != PackageManager.PERMISSION_GRANTED) {
                faltando.add(permissao);
            }
        }
        if (faltando.isEmpty()) {
            // Nothing needs asking: the answer comes before this method returns.
            listener.OnSucesso();
            return;
        }
        // Kept only while a request is open; a new request replaces it.
        mListener = listener;
        ActivityCompat.requestPermissions(activity, faltando.toArray(new String[0]), REQUEST_PERMISSOES);
    }

    public void SetResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSOES || mListener == null) {
            return;
        }
        OnPermissaoFinish listener = mListener;
        // Cleared before answering, so a repeated result is ignored and the listener is told once.
        mListener = null;
        // An empty answer means the request was interrupted: nothing was granted.
        boolean concedidas = grantResults.length > 0;
        for (int resultado : grantResults) {
            concedidas &= resultado == PackageManager.PERMISSION_GRANTED;
        }
        if (concedidas) {
            listener.OnSucesso();
        } else {
            listener.OnErro();
        }
    }
}
