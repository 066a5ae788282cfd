/*
 * Checks the gift voucher products of an order before the order is completed, unless the order
 * write-off type is FUTURA_SERVER, in which case success is reported straight away. execute loads
 * the order and builds one OnValePresenteStep whose callbacks chain the stages.
 * validarValePresente collects the items whose product has a vale_presente row.
 * validarValePresenteServidor asks for one code per unit through dialogs.
 * consultarValePresenteItemServidor checks the codes on the server for existence, expiry, stock
 * status and value. The last stage passes the codes to OnValePresente.onSucesso. All stages read
 * the static order and activity and the listener fields that execute sets, so execute must run
 * first.
 */
package melbeTec.valepresente;

import android.app.Activity;
import android.database.Cursor;

import br.com.syrotix.genericmodel.R;

import futura.android.application.br.ApplicationContext;
import futura.android.application.br.ExceptionRes;
import futura.android.basedados.br.BaseDados;
import futura.android.geral.Tipos;
import futura.android.util.br.Formatadores;

import melbeTec.bd.pedido.PedidoDB;
import melbeTec.bd.pedido.dialog.ValePresenteCodigoDialog;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido;
import melbeTec.model.pedido.PedidoItem;
import melbeTec.replicador.consulta.PedidoValePresenteItensConsultaServidor;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ValePresente {
    private static ValePresente mInstance;
    /**
     * Static order filled by carregarPedido and read by validarValePresente; each call to execute
     * on the shared instance replaces it.
     */
    private static Pedido mPedido;

    private OnValePresenteStep mListenerStep = null;
    private OnValePresente mListener = null;
    /**
     * Activity that hosts the code dialogs and the server query.
     */
    private static Activity mActivity;

    /**
     * Lazily creates one shared instance, so the listener and step fields set by one execute are
     * still there for the next.
     */
    public static ValePresente getInstance() {
        if (mInstance == null)
            mInstance = new ValePresente();

        return mInstance;
    }

    public static class ValePresenteUtils {
        /**
         * Returns the _id of the first vale_presente row linked to the product, or null when there
         * is none; validarValePresente relies on that null to skip ordinary products.
         */
        public static Integer getValePresenteId(Integer pProdutoId) throws Exception {
            String vSql = "select _id from vale_presente where fk_produto = ? ";
            try (Cursor vCursor = BaseDados.getInstance().select(vSql, new String[]{String.valueOf(pProdutoId)})) {

                if (vCursor != null && vCursor.moveToFirst()) {
                    return vCursor.getInt(vCursor.getColumnIndex("_id"));
                }
            }
            return null;
        }

        /**
         * Returns valor from the first tabela_preco row for the product, or null when no row
         * exists.
         */
        public static Float getValorProduto(Integer pProdutoId, Integer pTabelaPreco) throws Exception {
            //FIXME - VERIFICAR TABELA DE PREÇOS
            String vSql = "select valor from tabela_preco where fk_produto = ? ";
            try (Cursor vCursor = BaseDados.getInstance().select(vSql, new String[]{String.valueOf(pProdutoId)})) {

                if (vCursor != null && vCursor.moveToFirst()) {
                    return vCursor.getFloat(vCursor.getColumnIndex("valor"));
                }
            }
            return null;
        }
    }

    public void execute(Activity pActivity, Integer pPedidoId, OnValePresente pListener) {
        // When this path returns, success is reported with a null list instead of an empty one, so
        // listeners must handle null.
        if (Parametros.getInstace().getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.FUTURA_SERVER) {
            pListener.onSucesso(null);
            return;
        }

        try {
            mListener = pListener;
            mActivity = pActivity;

            // Must run before validarValePresente, which iterates over the items of mPedido.
            carregarPedido(pPedidoId);

            // Each stage reports its failure through onError instead of throwing, because steps 3
            // and 4 run inside dialog and server callbacks where there is no caller to catch it.
            mListenerStep = new OnValePresenteStep() {
                @Override
                public void onStep2(ArrayList<HashMap<String, String>> pValePresenteIds) {
                    ArrayList<ValePresenteItemParcelable> vValePresenteCodigoTmp = new ArrayList<>();
                    try {
                        validarValePresenteServidor(pValePresenteIds, vValePresenteCodigoTmp);
                    } catch (Exception e) {
                        if (mListener != null)
                            mListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onStep3(ArrayList<ValePresenteItemParcelable> pValePresenteCodigo) {
                    try {
                        consultarValePresenteItemServidor(pValePresenteCodigo);
                    } catch (Exception e) {
                        if (mListener != null)
                            mListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onStep4(ArrayList<ValePresenteItemParcelable> pValePresenteCodigo) {
                    try {
                        inserirValoresDosProdutos(pValePresenteCodigo);
                    } catch (Exception e) {
                        if (mListener != null)
                            mListener.onError(e.getMessage());
                    }
                }
            };

            validarValePresente(mListenerStep);

        } catch (Exception e) {
            if (mListener != null)
                mListener.onError(e.getMessage());
        }
    }

    /**
     * Final stage only hands the collected codes to the caller; nothing is written to the order
     * here.
     */
    private void inserirValoresDosProdutos(final ArrayList<ValePresenteItemParcelable> pValePresenteCodigo) {
        mListener.onSucesso(pValePresenteCodigo);
    }

    private void consultarValePresenteItemServidor(final ArrayList<ValePresenteItemParcelable> pValePresenteCodigo) {
        final PedidoValePresenteItensConsultaServidor consulta = new PedidoValePresenteItensConsultaServidor();
        consulta.setActivity(mActivity);

        // One filter per entered code; the same code entered twice is added twice.
        for (ValePresenteItemParcelable item : pValePresenteCodigo)
            consulta.addFiltro(item.getCodigo());

        consulta.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                try {
                    ArrayList<HashMap<String, String>> vResultado = consulta.getResultado();

                    // Every server row is compared with every entered code, and the first failing
                    // check throws, which ends both loops and reaches onError.
                    for (int x = 0; x < vResultado.size(); x++) {
                        for (ValePresenteItemParcelable item : pValePresenteCodigo) {
                            if (item.getCodigo().equals(vResultado.get(x).get("CODIGO"))) {
                                Date vDataAtual = new Date(System.currentTimeMillis());

                                // The server date is reformatted and read by Date.parse as
                                // milliseconds; a validity instant earlier than now rejects the
                                // code as expired.
                                if (vDataAtual.getTime() > Date.parse(Formatadores.getInstance().formataDataSqliteStringToDate(vResultado.get(x).get("DATA_VALIDADE"))))
                                    throw new ExceptionRes(R.string.codigo_x_ja_expirou, new Object[]{item.getCodigo()});
                            }

                            // STATUS is a position in ValePresenteStatus, so "0" is EM_ESTOQUE,
                            // "1" VENDIDO and "2" UTILIZADO; any code not in stock is refused, and
                            // the message shows the status's localized name.
                            if (item.getCodigo().equals(vResultado.get(x).get("CODIGO")) && ValePresenteStatus.values()[Integer.valueOf(vResultado.get(x).get("STATUS"))] != ValePresenteStatus.EM_ESTOQUE)
                                throw new ExceptionRes(R.string.codigo_x_ja_foi_y, new Object[]{item.getCodigo(), ValePresenteStatus.values()[Integer.valueOf(vResultado.get(x).get("STATUS"))].toString()});

                            // The comma decimal is turned into a dot, so "25,50" becomes 25.5f,
                            // and that must equal exactly the unit price stored as PRECO in step
                            // 2.
                            if (item.getCodigo().equals(vResultado.get(x).get("CODIGO")) && item.getValor() != Float.valueOf(vResultado.get(x).get("VALOR").replace(",", ".")).floatValue())
                                throw new ExceptionRes(R.string.valor_cupom_nao_corresponde_valor_venda);

                        }
                    }

                    // A code with no row on the server is not in stock, so it may not be sold.
                    ArrayList<String> vCodigos = new ArrayList<>();
                    // Collects the returned codes so that an entered code with no matching row is
                    // reported as not found.
                    for (int x = 0; x < vResultado.size(); x++)
                        vCodigos.add(vResultado.get(x).get("CODIGO"));
                    for (ValePresenteItemParcelable item : pValePresenteCodigo)
                        if (!vCodigos.contains(item.getCodigo()))
                            throw new ExceptionRes(R.string.vale_presente_nao_encontrado_codigo_x, new Object[]{item.getCodigo()});
                    mListenerStep.onStep4(pValePresenteCodigo);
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

        // With no codes the server is not queried, and step 4 runs at once with the empty list, so
        // an order without vouchers still reaches onSucesso.
        if (pValePresenteCodigo.size() != 0)
            consulta.consultar();
        else
            mListenerStep.onStep4(pValePresenteCodigo);
    }


    /**
     * Fills a fresh Pedido from the local database for the given id.
     */
    private void carregarPedido(Integer pPedidoId) throws Exception {
        mPedido = new Pedido();
        PedidoDB.getInstance().getPedido(pPedidoId, mPedido);
    }

    public void validarValePresente(OnValePresenteStep pListener) {
        ArrayList<HashMap<String, String>> vValePresenteIds = new ArrayList<>();

        // For each voucher item, keeps its price, ids, description and quantity as strings for the
        // dialog stage; QUANTIDADE is counted down as codes are entered, while
        // PEDIDO_ITEM_QUANTIDADE keeps the original count.
        for (PedidoItem item : mPedido.getPedidoItens()) {
            try {
                Integer vValePresenteId = ValePresenteUtils.getValePresenteId(item.getProdutoInteger());

                if (vValePresenteId != null) {
                    HashMap<String, String> vHashComValePresenteId = new HashMap<>();
                    vHashComValePresenteId.put("PRECO", item.getUnitValor().toString());
                    vHashComValePresenteId.put("VALE_PRESENTE_ID", String.valueOf(vValePresenteId));
                    vHashComValePresenteId.put("PRODUTO_ID", String.valueOf(item.getProdutoInteger()));
                    vHashComValePresenteId.put("PRODUTO_DESCRICAO", item.getProdutoDescricao());
                    vHashComValePresenteId.put("PEDIDO_ITEM_ID", item.getId().toString());
                    vHashComValePresenteId.put("PEDIDO_ITEM_QUANTIDADE", String.valueOf(item.getQuantidade()));
                    vHashComValePresenteId.put("QUANTIDADE", item.getQuantidade().toString());
                    vValePresenteIds.add(vHashComValePresenteId);
                }
            } catch (Exception e) {
                // An error on one item is reported, but the loop goes on, and onStep2 still runs
                // with the entries gathered.
                if (mListener != null)
                    mListener.onError(e.getMessage());
            }
        }
        pListener.onStep2(vValePresenteIds);
    }

    public void validarValePresenteServidor(final ArrayList<HashMap<String, String>> pValePresenteIds, final ArrayList<ValePresenteItemParcelable> pValePresenteCodigoTmp) {
        //Recurssividade para todos ids vale presente

        if (pValePresenteIds.size() == 0) {
            mListenerStep.onStep3(pValePresenteCodigoTmp);
        } else {
            // One code dialog at a time, for the last pending entry. Every entered code calls this
            // again over the updated list, which opens the next dialog, and the call that finds the
            // list empty moves on to step 3.
            int x = pValePresenteIds.size() - 1;
            try {
                final int finalX = x;

                // The dialog is titled with the product of the last pending entry; finalX lets the
                // callback refer to that same entry.
                ValePresenteCodigoDialog.show(mActivity, Integer.valueOf(pValePresenteIds.get(x).get("PRODUTO_ID")), pValePresenteIds.get(x).get("PRODUTO_DESCRICAO"), new ValePresenteCodigoDialog.ProdutoCodigoValePresenteListener() {
                    public void onSetCodigo(String pCodigo, Date pDataValidade) {
                        ValePresenteItemParcelable item = new ValePresenteItemParcelable();
                        item.setCodigo(pCodigo);
                        item.setDataValidade(pDataValidade);
                        item.setValePresenteId(Integer.valueOf(pValePresenteIds.get(finalX).get("VALE_PRESENTE_ID")));
                        item.setProdutoId(Integer.valueOf(pValePresenteIds.get(finalX).get("PRODUTO_ID")));
                        item.setValor(Float.valueOf(pValePresenteIds.get(finalX).get("PRECO")));
                        item.setPedidoItemId(Integer.valueOf(pValePresenteIds.get(finalX).get("PEDIDO_ITEM_ID")));
                        // Each entered code becomes one item that carries the entry's voucher id,
                        // product, price and order item.
                        pValePresenteCodigoTmp.add(item);

                        // Each code covers one unit. For a quantity of "3", the first code leaves
                        // "2.0", the second leaves "1.0", and the third removes the entry, so the
                        // same product is asked for three times.
                        if(Float.valueOf(pValePresenteIds.get(finalX).get("QUANTIDADE"))== 1)
                            pValePresenteIds.remove(finalX);
                        else{
                            String nova = String.valueOf(Float.valueOf(pValePresenteIds.get(finalX).get("QUANTIDADE"))-1);
                            pValePresenteIds.get(finalX).remove("QUANTIDADE");
                            pValePresenteIds.get(finalX).put("QUANTIDADE",nova);
                        }
                        validarValePresenteServidor(pValePresenteIds, pValePresenteCodigoTmp);
                    }
                });
            } catch (Exception e) {
                mListener.onError(e.getMessage());
            }
        }
    }


    public void validarValePresentePagamento(){

    }

    /**
     * The declaration order matters, because server STATUS values index this enum in both
     * validators.
     */
    public enum ValePresenteStatus {
        EM_ESTOQUE(R.string.em_estoque),
        VENDIDO(R.string.vendido),
        UTILIZADO(R.string.utilizado);

        private int mText;

        ValePresenteStatus(int pText) {
            mText = pText;
        }

        @Override
        public String toString() {
            // Returns the label from the app's string resources, which is what appears in the
            // error messages.
            return ApplicationContext.get().getString(mText);
        }
    }

    /**
     * Step 2 receives the voucher entries, step 3 the entered codes and step 4 the codes that
     * passed the server checks; execute's implementation chains them.
     */
    public interface OnValePresenteStep {
        public void onStep2(ArrayList<HashMap<String, String>> pValePresenteIds);

        public void onStep3(ArrayList<ValePresenteItemParcelable> pValePresenteCodigo);

        public void onStep4(ArrayList<ValePresenteItemParcelable> pValePresenteCodigo);
    }

    public interface OnValePresente {
        public void onSucesso(ArrayList<ValePresenteItemParcelable> pValePresenteCodigo);

        public void onError(String pError);
    }

    public interface OnValePresenteCodigo {
        public void onSetCodigo();

        public void onCancel();
    }
}
