package melbeTec.replicador.consulta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import futura.android.replicador.br.base.ReplicadorBaseCmd;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

/**
 * A query on the ERP server's tables, made of a subclass's pieces: its SQL, its filter (after
 * "where") and its group by, having and order by clauses, each left out when null or empty. The
 * fields that each row gives back are declared with addCampo.
 */
public abstract class BaseConsultaServidor {
    /**
     * mCampos and mTipos are parallel lists: the nth name goes with the nth type. addCampo is
     * their only writer, so their sizes always match.
     */
    private final ArrayList<String> mCampos = new ArrayList<>();
    private final ArrayList<ReplicadorBaseCmd.FormatTipo> mTipos = new ArrayList<>();
    private Activity mActivity;

    /**
     * One runnable per query object. Its result holds the rows of the last run.
     */
    protected ReplicadorSincronoRunnable mConsulta = new ReplicadorSincronoRunnable();

    protected void addCampo(String nome, ReplicadorBaseCmd.FormatTipo tipo) {
        mCampos.add(nome);
        mTipos.add(tipo);
    }

    protected abstract String getSQL();

    protected abstract String getFiltro();

    protected abstract String getGroupBy();

    protected abstract String getHaving();

    protected abstract String getOrdem();

    public abstract void limparFiltro();

    /** The values of the "?" marks of the filter, in order; none unless a subclass gives them. */
    protected List<String> getParametros() {
        return new ArrayList<>();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnFinalizada(ReplicadorSincronoRunnable.ReplicacaoFinalizada listener) {
        mConsulta.setOnFinalizada(listener);
    }

    private static String clausula(String palavra, String texto) {
        // For example, clausula(" where ", "a = ?") gives " where a = ?", while null or "" gives
        // "".
        return texto == null || texto.isEmpty() ? "" : palavra + texto;
    }

    /** Runs the query in the background; the listener hears the end. */
    public void consultar() {
        // The clauses follow the order SQL requires: where, group by, having, order by.
        mConsulta.setSQL(getSQL() + clausula(" where ", getFiltro()) + clausula(" group by ", getGroupBy())
                + clausula(" having ", getHaving()) + clausula(" order by ", getOrdem()));
        mConsulta.setParametros(getParametros());
        // The field and type lists are passed as they are, so a later addCampo also reaches the
        // runnable.
        mConsulta.setCampos(mCampos);
        mConsulta.setTipos(mTipos);
        // Runs on its own thread. Results are ready only once the listener hears OnSucesso.
        mConsulta.execute(mActivity);
    }

    public ArrayList<HashMap<String, String>> getResultado() {
        // Empty until a run succeeds.
        return mConsulta.getResultado();
    }
}
