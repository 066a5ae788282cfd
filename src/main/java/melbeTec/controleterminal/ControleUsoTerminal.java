package melbeTec.controleterminal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import futura.android.replicador.br.base.ReplicadorBaseCmd;

/**
 * Checks with the ERP server that this device (its servidor_id_cliente) may use it, and blocks it
 * when it may not: the message can't be dismissed and its button closes the screen. With
 * bloquearSemServidor, a server that does not answer counts as a refusal too.
 */
public class ControleUsoTerminal {
    private final FragmentManager mFragmentManager;
    private final Integer mIdCliente;
    private final boolean mBloquearSemServidor;

    public ControleUsoTerminal(FragmentManager fragmentManager, Integer servidorIdCliente, boolean bloquearSemServidor) {
        mFragmentManager = fragmentManager;
        mIdCliente = servidorIdCliente;
        mBloquearSemServidor = bloquearSemServidor;
    }

    /** The message shown to a device that may not use the server; its only way out closes the screen. */
    public static class TerminalNaoAutorizadoDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // On a DialogFragment this stops back and outside touches from dismissing the message,
            // leaving only the button.
            setCancelable(false);
            return new AlertDialog.Builder(requireActivity())
                    .setTitle("Terminal não autorizado")
                    .setMessage("Este dispositivo não está registrado no servidor. Procure o administrador do sistema.")
                    .setPositiveButton("Fechar", (dialog, botao) -> requireActivity().finish())
                    .create();
        }
    }

    public void validaUsoTerminal() {
        // The server call runs on its own thread, since Android refuses network calls on the main
        // thread. The dialog is posted back to the main looper.
        new Thread(() -> {
            boolean autorizado;
            try {
                autorizado = ReplicadorBaseCmd.get("/terminais/" + mIdCliente).getBoolean("registrado");
            } catch (Exception e) {
                Log.e("ControleUsoTerminal", "validaUsoTerminal", e);
                // A failed call, or a failure reading registrado, counts as a server that did not
                // answer.
                autorizado = !mBloquearSemServidor;
            }
            if (!autorizado) {
                // A screen that has gone to the background meanwhile is told on its next check; one
                // that still shows the message gets no second one.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // show() commits a fragment transaction, which is refused once the state has
                    // been saved.
                    if (!mFragmentManager.isStateSaved() && mFragmentManager.findFragmentByTag("terminal_nao_autorizado") == null) {
                        new TerminalNaoAutorizadoDialog().show(mFragmentManager, "terminal_nao_autorizado");
                    }
                });
            }
        }, "ControleUsoTerminal").start();
    }
}
