/*
 * Builds the voucher lookup on top of BaseConsultaServidor: the constructor declares the four
 * returned fields and the formatted JSON query type, addFiltro collects codes, and consultar joins
 * getSQL with the filter made from those codes and sends the codes as the query's parameters.
 */
package melbeTec.replicador.consulta;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import futura.android.replicador.br.base.ReplicadorBaseCmd;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

/**
 * The gift vouchers of the given codes on the ERP server: CODIGO, DATA_VALIDADE, STATUS (the
 * ordinal of ValePresente.ValePresenteStatus) and VALOR.
 */
public class PedidoValePresenteItensConsultaServidor extends BaseConsultaServidor {
    private final ArrayList<String> mCodigos = new ArrayList<>();

    public PedidoValePresenteItensConsultaServidor() {
        addCampo("CODIGO", ReplicadorBaseCmd.FormatTipo.STRING);
        addCampo("DATA_VALIDADE", ReplicadorBaseCmd.FormatTipo.STRING);
        addCampo("STATUS", ReplicadorBaseCmd.FormatTipo.INTEGER);
        addCampo("VALOR", ReplicadorBaseCmd.FormatTipo.FLOAT);
        mConsulta.setTipo(ReplicadorSincronoRunnable.OperacaoTipo.CONSULTA_FORMATADA_JSON);
    }

    /** Adds a code to the ones looked for. */
    public void addFiltro(String codigo) {
        mCodigos.add(codigo);
    }

    @Override
    protected String getSQL() {
        return "select VP.CODIGO, VP.DATA_VALIDADE, VP.STATUS, VP.VALOR from VALE_PRESENTE VP";
    }

    @Override
    protected String getFiltro() {
        // With no codes the filter is empty, so the where clause is left out and every voucher is
        // returned; with three codes it gives "VP.CODIGO in (?, ?, ?)", one mark per code.
        return mCodigos.isEmpty() ? "" : "VP.CODIGO in (" + TextUtils.join(", ", Collections.nCopies(mCodigos.size(), "?")) + ")";
    }

    @Override
    protected List<String> getParametros() {
        // Returns the same list the filter counted, so the marks and their values stay equal in
        // number and order.
        return mCodigos;
    }

    @Override
    protected String getGroupBy() {
        return null;
    }

    @Override
    protected String getHaving() {
        return null;
    }

    @Override
    protected String getOrdem() {
        return null;
    }

    @Override
    public void limparFiltro() {
        // After clearing, the next consultar has no where clause unless addFiltro is called again.
        mCodigos.clear();
    }
}
