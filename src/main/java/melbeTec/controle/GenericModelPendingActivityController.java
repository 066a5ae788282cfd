package melbeTec.controle;

import android.app.Activity;
import android.content.Intent;

import melbeTec.controleacesso.ControleAcesso;
import melbeTec.controleacesso.ModuloAcesso;

/**
 * Opens, after the login, the screen that the intent which started the home screen names in
 * EXTRA_ACTIVITY (a class name), when the user may use its module. The screen opens once.
 */
public class GenericModelPendingActivityController {
    public static final String EXTRA_ACTIVITY = "pending_activity";

    /** The module that guards the screen; null when the screen needs none. */
    public interface Listener {
        ModuloAcesso onGetModuloAcesso(Class clazz);
    }

    public static void startPendingActivity(Activity activity, Intent startingIntent, Listener listener) throws Exception {
        if (startingIntent == null || !startingIntent.hasExtra(EXTRA_ACTIVITY)) {
            return;
        }
        // An unknown class name throws here and the extra stays, so the next call fails the same
        // way.
        Class<?> classe = Class.forName(startingIntent.getStringExtra(EXTRA_ACTIVITY));
        ModuloAcesso modulo = listener.onGetModuloAcesso(classe);
        if (modulo != null && !ControleAcesso.getInstance().permicao(modulo)) {
            throw new Exception("Acesso negado: o usuário não tem permissão para abrir esta tela.");
        }
        // The extra is removed only after the module check passes. A refused screen keeps it, and
        // a later call with the same intent opens nothing twice.
        startingIntent.removeExtra(EXTRA_ACTIVITY);
        activity.startActivity(new Intent(activity, classe));
    }
}
