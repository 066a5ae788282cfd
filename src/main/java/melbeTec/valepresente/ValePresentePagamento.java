/*
 * Checks a gift voucher used as a payment. execute looks for VALEPRESENTE payment items with a
 * positive value. With none it reports success with null, with more than one it reports an error,
 * and with exactly one it opens a dialog for the code. The uppercased code is queried on the
 * server and must match a row that has not expired, has been sold but not used, and whose value
 * equals the payment item's value. On success the caller gets the code and the order id. The
 * dialog and server callbacks read the static fields set by execute, so execute must run before
 * showValePresenteCodigo or consultarServidor.
 */
package melbeTec.valepresente;

import android.app.Activity;

import br.com.syrotix.genericmodel.R;
import br.com.syrotix.lib.tipo.TiposComum;

import futura.android.application.br.ExceptionRes;
import futura.android.util.br.Formatadores;

import melbeTec.bd.pedido.dialog.ValePresenteCodigoPagamentoDialog;
import melbeTec.model.pedido.Pagamento;
import melbeTec.replicador.consulta.PedidoValePresenteItensConsultaServidor;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ValePresentePagamento {
    private static ValePresentePagamento mInstance;
    /**
     * The voucher payment item found by execute; its value is compared with the server's VALOR.
     */
    private static Pagamento.PagamentoItem mPagamentoValePresente;
    private static Pagamento mPagamento;

    private OnValePresentePagamento mListener = null;
    /**
     * Held weakly, so once the activity is collected get() returns null, and that null is what the
     * dialog and query receive.
     */
    private static WeakReference<Activity> mActivity;


    public static ValePresentePagamento getInstance() {
        if (mInstance == null)
            mInstance = new ValePresentePagamento();

        return mInstance;
    }

    public void execute(Activity pActivity, Pagamento pPagamento, OnValePresentePagamento pListener) throws Exception {
        int contador = 0;
        // Counts voucher items with a positive value and ignores zero-valued ones; when several
        // match, the last one is kept, but execute then reports an error anyway.
        for (int x = 0; x < pPagamento.getPagamentoItemCount(); x++) {
            Pagamento.PagamentoItem item = pPagamento.getPagamentoItem(x);

            if (item.getTipoPagamento().getTipo() == TiposComum.TipoPgto.VALEPRESENTE && item.getValor() > 0) {
                mPagamentoValePresente = pPagamento.getPagamentoItem(x);
                contador++;
            }
        }

        try {
            mPagamento = pPagamento;
            mListener = pListener;
            mActivity = new WeakReference<>(pActivity);

            if (contador == 0) {
                mListener.onSucesso(null);
            } else if (contador > 1) {
                // Thrown inside the try, so the caller gets it through onError, not as an
                // exception.
                throw new ExceptionRes(R.string.validacao_forma_pagamento_vale_presente);
            } else {
                showValePresenteCodigo();
            }
        } catch (Exception e) {
            if (mListener != null)
                mListener.onError(e.getMessage());
        }
    }

    public void showValePresenteCodigo() {
        ValePresenteCodigoPagamentoDialog.show(mActivity.get(), "Insira o código do vale presente", new ValePresenteCodigoPagamentoDialog.ProdutoCodigoValePresentePagamentoListener() {
            public void onSetCodigo(final String pCodigo) {
                // Uppercased before the query, so the comparisons with the server's CODIGO use the
                // upper-case code.
                consultarServidor(pCodigo.toUpperCase());
            }
        });
    }

    public void consultarServidor(final String pCodigo) {
        final PedidoValePresenteItensConsultaServidor consulta = new PedidoValePresenteItensConsultaServidor();
        consulta.setActivity(mActivity.get());
        consulta.addFiltro(pCodigo);

        consulta.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                try {
                    ArrayList<HashMap<String, String>> vResultado = consulta.getResultado();

                    for (int x = 0; x < vResultado.size(); x++) {
                        if (pCodigo.equals(vResultado.get(x).get("CODIGO"))) {
                            Date vDataAtual = new Date(System.currentTimeMillis());

                            if (vDataAtual.getTime() > Date.parse(Formatadores.getInstance().formataDataSqliteStringToDate(vResultado.get(x).get("DATA_VALIDADE"))))
                                throw new ExceptionRes(R.string.codigo_x_ja_expirou, new Object[]{pCodigo});
                        }

                        // STATUS "0" (EM_ESTOQUE) means the voucher was never sold and "2"
                        // (UTILIZADO) means it was already spent; only "1" (VENDIDO) passes.
                        if (pCodigo.equals(vResultado.get(x).get("CODIGO")) && ValePresente.ValePresenteStatus.values()[Integer.valueOf(vResultado.get(x).get("STATUS"))] == ValePresente.ValePresenteStatus.EM_ESTOQUE)
                            throw new ExceptionRes(R.string.codigo_x_nao_vendido, new Object[]{pCodigo});

                        if (pCodigo.equals(vResultado.get(x).get("CODIGO")) && ValePresente.ValePresenteStatus.values()[Integer.valueOf(vResultado.get(x).get("STATUS"))] == ValePresente.ValePresenteStatus.UTILIZADO)
                            throw new ExceptionRes(R.string.codigo_x_ja_foi_y, new Object[]{pCodigo, ValePresente.ValePresenteStatus.values()[Integer.valueOf(vResultado.get(x).get("STATUS"))].toString()});

                        // "100,00" becomes 100.0f, and it must equal exactly the value typed for
                        // the voucher payment.
                        if (pCodigo.equals(vResultado.get(x).get("CODIGO")) && mPagamentoValePresente.getValor() != Float.valueOf(vResultado.get(x).get("VALOR").replace(",", ".")).floatValue())
                            throw new ExceptionRes(R.string.valor_informado_pagamento_diferente_vale_presente);
                    }

                    // Only an empty result means not found; rows with other codes pass without
                    // error.
                    if (vResultado.size() == 0)
                        throw new ExceptionRes(R.string.vale_presente_nao_encontrado_codigo_x, new Object[]{pCodigo});

                    // The result carries only the code and the id of the payment's order.
                    ValePresentePagamentoParcelable vResult = new ValePresentePagamentoParcelable();
                    vResult.setCodigo(pCodigo);
                    vResult.setPedidoId(mPagamento.getPedido().getId());
                    mListener.onSucesso(vResult);
                } catch (Exception e) {
                    if (mListener != null)
                        mListener.onError(e.getMessage());
                }
            }

            @Override
            public void OnErro(String pErro) {
                if (mListener != null)
                    mListener.onError(pErro);
            }
        });

        consulta.consultar();
    }


    public interface OnValePresentePagamento {
        public void onSucesso(ValePresentePagamentoParcelable pValePresentePagamentoParcelable);

        public void onError(String pError);
    }
}
