/*
 * Shows a login dialog that cannot be cancelled, whose body is a FrameLayout refilled with either
 * the user-and-password layout or the access-code layout. Button handlers are installed in the
 * show listener, after the buttons exist, so a tap runs the handler without closing the dialog.
 * mCodigoAcesso holds the current mode and decides both which layout is inflated and which
 * ControleAcesso check entrar runs.
 */
package br.com.syrotix.gourmet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.syrotix.gourmet.R;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.controleacesso.ModuloAcesso;

/**
 * The login: user and password (first layout) or the user's access code (second layout), with a
 * button that switches between the two. The user must be allowed the module; a wrong password or
 * code shows a message and the dialog stays.
 */
public class LoginDialogGourmet {
    /**
     * Starts false, meaning user-and-password mode, and each neutral tap flips it.
     */
    private boolean mCodigoAcesso;

    /** Shows the dialog and gives it back. */
    public AlertDialog ShowLogin(final Activity activity, final int layoutLoginDefault, final int layoutLoginCodigoAcesso, final ModuloAcesso modulo) {
        final FrameLayout corpo = new FrameLayout(activity);
        // The positive and neutral listeners are null here and replaced on show, so neither button
        // dismisses the dialog by itself.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.login)
                .setView(corpo)
                .setCancelable(false)
                .setPositiveButton(R.string.entrar, null)
                .setNeutralButton(R.string.codigo_acesso, null)
                .create();
        dialog.setOnShowListener(d -> {
            mostrar(dialog, corpo, layoutLoginDefault);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                mCodigoAcesso = !mCodigoAcesso;
                mostrar(dialog, corpo, mCodigoAcesso ? layoutLoginCodigoAcesso : layoutLoginDefault);
            });
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> entrar(activity, dialog, corpo, modulo));
        });
        dialog.show();
        return dialog;
    }

    private void mostrar(AlertDialog dialog, FrameLayout corpo, int layout) {
        corpo.removeAllViews();
        // Inflating with corpo as root attaches the layout, and removeAllViews first drops the
        // previous one. That way the later findViewById calls only see the fields of the current
        // mode.
        LayoutInflater.from(corpo.getContext()).inflate(layout, corpo);
        // The neutral button names the other mode: usuario_senha while in code mode, codigo_acesso
        // otherwise.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setText(mCodigoAcesso ? R.string.usuario_senha : R.string.codigo_acesso);
    }

    private static String texto(View corpo, int id) {
        return ((TextView) corpo.findViewById(id)).getText().toString().trim();
    }

    private void entrar(Activity activity, AlertDialog dialog, View corpo, ModuloAcesso modulo) {
        try {
            ControleAcesso acesso = ControleAcesso.getInstance();
            // Only a true result closes the dialog; false leaves it open for another try.
            if (mCodigoAcesso ? acesso.loginCodigoAcesso(texto(corpo, R.id.LoginDialog_edtCodigo), modulo)
                    : acesso.login(texto(corpo, R.id.LoginDialog_edtUsuario), texto(corpo, R.id.LoginDialog_edtSenha), modulo)) {
                dialog.dismiss();
            } else {
                MensagemView.show(activity, mCodigoAcesso ? R.string.codigo_acesso_invalido : R.string.usuario_senha_invalidos,
                        MensagemView.MensageTipo.ERRO);
            }
        } catch (Exception e) {
            // Exceptions from reading the fields or from the checks are shown as errors, and the
            // dialog stays open.
            MensagemView.show(activity, FuncoesUteis.getExceptionMessage(e), MensagemView.MensageTipo.ERRO);
        }
    }
}
