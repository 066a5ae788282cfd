package br.com.syrotix.gourmet.replicador.controle;

import org.json.JSONObject;

import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import futura.android.replicador.br.base.ReplicadorBaseCmd;

/** Asks the ERP server to print an order (the order, its bill or its kitchen ticket) on its printer. */
public class ControleReplicacaoImpressao extends ReplicadorSincronoRunnable {

    public enum ReplicacaoImpressaoTipo {
        PEDIDO, CONTA, COZINHA
    }

    public enum ReplicacaoImpressaoMiniTipoTipo {
        MINI_IMPRESSORA_GOURMET
    }

    /**
     * Zero unless setPedidoID is called.
     */
    private int mPedidoID;
    /**
     * Integer so that null can mean the whole order.
     */
    private Integer mPedidoItemID;
    private boolean mReimprimir;
    /**
     * Sent by name: renaming a constant changes what the server receives.
     */
    private ReplicacaoImpressaoTipo mImpressaoTipo = ReplicacaoImpressaoTipo.PEDIDO;
    private ReplicacaoImpressaoMiniTipoTipo mImpressaoMiniTipo = ReplicacaoImpressaoMiniTipoTipo.MINI_IMPRESSORA_GOURMET;

    public void setPedidoID(int pedidoId) {
        mPedidoID = pedidoId;
    }

    /** Only this item (a kitchen ticket of one item); null for the whole order. */
    public void setPedidoItemID(Integer pedidoItemId) {
        mPedidoItemID = pedidoItemId;
    }

    /** For the kitchen: every item again, not only those it has not had. */
    public void setReimprimir(boolean reimprimir) {
        mReimprimir = reimprimir;
    }

    public void setImpressaoTipo(ReplicacaoImpressaoTipo tipo) {
        mImpressaoTipo = tipo;
    }

    public void setImpressaoMiniTipo(ReplicacaoImpressaoMiniTipoTipo tipo) {
        mImpressaoMiniTipo = tipo;
    }

    @Override
    protected void executar() throws Exception {
        // JSONObject.NULL keeps the key present with a null value; putting a plain null would
        // remove the key.
        ReplicadorBaseCmd.post("/impressao", new JSONObject().put("pedido_id", mPedidoID).put("tipo", mImpressaoTipo.name())
                .put("mini_tipo", mImpressaoMiniTipo.name()).put("pedido_item_id", mPedidoItemID == null ? JSONObject.NULL : mPedidoItemID)
                .put("reimprimir", mReimprimir));
    }
}
