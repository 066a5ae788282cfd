/*
 * Wraps AlertDialog for error and warning messages. Each overload ends in the four-argument show,
 * which builds a dialog the user can close only with OK.
 */
package futura.android.mensage.br;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a message to the user in a dialog with an OK button. */
public class MensagemView {

    /**
     * The constant's text is used as the dialog title.
     */
    public enum MensageTipo {
        ERRO("Erro"), AVISO("Aviso");

        private final String mTitulo;

        MensageTipo(String titulo) {
            mTitulo = titulo;
        }
    }

    /** Told when the user closes the message with OK. */
    public interface OnMensageClickOK {
        void OnClickOK();
    }

    public static void show(Activity activity, String mensagem, MensageTipo tipo) {
        show(activity, mensagem, tipo, null);
    }

    public static void show(Activity activity, int mensagem, MensageTipo tipo) {
        // The message is a string resource, resolved through the activity.
        show(activity, activity.getString(mensagem), tipo, null);
    }

    public static void show(Activity activity, String mensagem, MensageTipo tipo, final OnMensageClickOK onOk) {
        new AlertDialog.Builder(activity)
                .setTitle(tipo.mTitulo)
                .setMessage(mensagem)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Without a callback, OK just closes the dialog.
                    if (onOk != null) {
                        onOk.OnClickOK();
                    }
                })
                .show();
    }
}
