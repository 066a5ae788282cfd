package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.controleacesso.ModuloAcesso;

/**
 * The login without a password: the user picks their name. A user without the module is refused
 * with a message, and the list stays. As the password login, it closes only on a login.
 */
public class LoginDialogSemValidacao {

    /** Shows the list and gives it back (null when the users can't be read). */
    public AlertDialog ShowLogin(final Activity activity, final ModuloAcesso modulo) {
        // Filled together from one query, so a list position indexes both ids and nomes.
        final ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> nomes = new ArrayList<>();
        try (Cursor cursor = BaseDados.getInstance().select("select _id, nome from sys_usuario order by nome", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
                nomes.add(cursor.getString(1));
            }
        } catch (Exception e) {
            MensagemView.show(activity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
            return null;
        }
        // No item listener here. The one set below replaces the list's default click, so a pick
        // does not close the dialog by itself.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.login_escolha_usuario)
                .setCancelable(false)
                .setItems(nomes.toArray(new String[0]), null)
                .show();
        dialog.getListView().setOnItemClickListener((lista, item, posicao, id) -> {
            try {
                // A refused user makes loginSemSenha throw, so dismiss is reached only after a
                // login.
                ControleAcesso.getInstance().loginSemSenha(ids.get(posicao), modulo);
                dialog.dismiss();
            } catch (Exception e) {
                MensagemView.show(activity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
            }
        });
        return dialog;
    }
}
