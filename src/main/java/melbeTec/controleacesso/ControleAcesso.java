package melbeTec.controleacesso;

import android.database.Cursor;
import android.util.Log;

import futura.android.basedados.br.BaseDados;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.Usuario;

/**
 * Who is using the app and what they may do. When the parameters control users, a user logs in
 * against sys_usuario and is allowed the modules that sys_usuario_modulo gives them; otherwise
 * every module is allowed.
 */
public class ControleAcesso {
    /**
     * One shared instance per process, created on first use under the class lock.
     */
    private static ControleAcesso sInstance;

    private Usuario mUsuario;
    private OnLoginListener mOnLogin;

    /** Told when a user logs in. */
    public interface OnLoginListener {
        void Onlogin(Usuario pUsuario);
    }

    public static synchronized ControleAcesso getInstance() {
        if (sInstance == null) {
            sInstance = new ControleAcesso();
        }
        return sInstance;
    }

    public boolean isControla_user() {
        return Parametros.getInstace().getControla_usuario();
    }

    /** The user logged in; null when nobody is, and the default user (id 0) when users are not controlled. */
    public Usuario getUser_current() {
        // With users not controlled and nobody logged in, each call returns a new object, so
        // compare users by id, not by reference.
        return mUsuario == null && !isControla_user() ? new Usuario() : mUsuario;
    }

    public void setOnLogin(OnLoginListener listener) {
        mOnLogin = listener;
    }

    /** Logs in the user with this name and password; false when they do not match. */
    public boolean login(String nome, String senha) throws Exception {
        return login(nome, senha, null);
    }

    /**
     * Logs in the user with this name and password, who must be allowed the module (when one is
     * given); false when they do not match.
     */
    public boolean login(String nome, String senha, ModuloAcesso modulo) throws Exception {
        // The name is compared without case. The password is compared exactly, since SQLite's
        // default text comparison is case-sensitive.
        return entrar("upper(nome) = upper(?) and senha = ?", new String[]{nome, senha}, modulo);
    }

    /** Logs in the user whose access code (codigo_validacao) this is; false when nobody's is. */
    public boolean loginCodigoAcesso(String codigo, ModuloAcesso modulo) throws Exception {
        return entrar("codigo_validacao = ?", new String[]{codigo}, modulo);
    }

    /** Logs in the user with this id, without a password. */
    public boolean loginSemSenha(int id, ModuloAcesso modulo) throws Exception {
        return entrar("_id = ?", new String[]{String.valueOf(id)}, modulo);
    }

    private boolean entrar(String condicao, String[] valores, ModuloAcesso modulo) throws Exception {
        String id;
        // Only the fixed condition text is joined into the query; the values go as bound
        // parameters. With several matching rows, the first one the database returns is taken.
        try (Cursor cursor = BaseDados.getInstance().select("select _id from sys_usuario where " + condicao, valores)) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            id = cursor.getString(0);
        }
        Usuario usuario = new Usuario();
        usuario.LoadDB(Integer.valueOf(id));
        // The user must be current before permicao, which checks mUsuario. A refusal clears it, so
        // a failed module check leaves nobody logged in, even if someone was before.
        mUsuario = usuario;
        if (modulo != null && !permicao(modulo)) {
            mUsuario = null;
            throw new Exception("O usuário " + usuario.getNome() + " não tem acesso a este módulo.");
        }
        // The listener is told only after the module check passes.
        if (mOnLogin != null) {
            mOnLogin.Onlogin(usuario);
        }
        return true;
    }

    public void logout() {
        mUsuario = null;
    }

    /** Whether the current user may use the module. */
    public boolean permicao(ModuloAcesso modulo) {
        if (!isControla_user()) {
            return true;
        }
        // Under user control, id 0 (the default user) is never allowed a module.
        if (mUsuario == null || mUsuario.getId() == 0) {
            return false;
        }
        try (Cursor cursor = BaseDados.getInstance().select("select 1 from sys_usuario_modulo um join sys_modulo m on m._id = um.fk_modulo"
                + " where um.fk_usuario = ? and m.modulo = ?", new String[]{String.valueOf(mUsuario.getId()), modulo.getModulo()})) {
            // Any row linking the user to the module's code grants it. A query failure is logged
            // and counts as a refusal.
            return cursor.moveToFirst();
        } catch (Exception e) {
            Log.e("ControleAcesso", "permicao", e);
            return false;
        }
    }
}
