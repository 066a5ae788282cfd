/*
 * Receives the configuracao_mobile table on a worker thread and reads its ids and descriptions,
 * sorted by description, then posts the rest to the main looper. There, with escolher, a list
 * dialog writes the picked id into dispositivo. Without it, the device's current id is checked
 * against the received ids. After the thread starts, every listener call runs on the main thread;
 * only the early onCancel runs on the caller's thread.
 */
package melbeTec.geral;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.controle.ReplicadorManager;
import melbeTec.model.geral.ParametrosDispositivo;

/**
 * Takes the device's mobile configuration from the ERP server: receives the configurations, then
 * lets the user choose one (escolher) or checks that the device's one still exists. A device that
 * does not take the server's configuration has none to check: onCancel at once.
 */
public class ControleConfiguracaoServidor {

    public interface Listener {
        void onSucesso();

        void onCancel();

        void onErro(Exception pException);
    }

    public static void execute(final Activity activity, final ParametrosDispositivo dispositivo, final boolean escolher, final Listener listener) {
        if (!escolher && !dispositivo.getUsaConfigServidor()) {
            listener.onCancel();
            return;
        }
        // The table receive and the query run off the main thread; the dialog and the listener
        // calls are posted back because they touch the UI.
        new Thread(() -> {
            try {
                ReplicadorManager.getInstance(activity).receberTabela("configuracao_mobile");
                // ids and descricoes are parallel lists filled in the same order, so the dialog's
                // row position picks the matching id.
                final ArrayList<Integer> ids = new ArrayList<>();
                final ArrayList<String> descricoes = new ArrayList<>();
                try (Cursor c = BaseDados.getInstance().select("select _id, descricao from configuracao_mobile order by descricao", null)) {
                    while (c.moveToNext()) {
                        ids.add(c.getInt(0));
                        descricoes.add(c.getString(1));
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (escolher) {
                        new AlertDialog.Builder(activity)
                                .setTitle("Configuração do servidor")
                                .setItems(descricoes.toArray(new String[0]), (dialog, posicao) -> {
                                    // Only the in-memory dispositivo changes; nothing here saves
                                    // it.
                                    dispositivo.setConfiguracaoMobileInteger(ids.get(posicao));
                                    listener.onSucesso();
                                })
                                .setOnCancelListener(dialog -> listener.onCancel())
                                .show();
                    } else if (ids.contains(dispositivo.getConfiguracaoMobileInteger())) {
                        listener.onSucesso();
                    } else {
                        // Also reached when the device's id is null, because the list holds only
                        // the ints read from the cursor.
                        listener.onErro(new Exception("A configuração do servidor deste dispositivo não existe mais."));
                    }
                });
            } catch (final Exception e) {
                // A failure in the receive or the query skips the dialog and the check, and goes
                // to onErro on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> listener.onErro(e));
            }
        }, "ControleConfiguracaoServidor").start();
    }
}
