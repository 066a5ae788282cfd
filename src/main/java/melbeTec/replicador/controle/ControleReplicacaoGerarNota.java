package melbeTec.replicador.controle;

import org.json.JSONObject;

import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

/**
 * Asks the ERP server for the fiscal note (NFC-e or SAT) of a finalized order, or to print the
 * note it issued again (reimprimir, with the reason). getRetorno gives the server's answer: the
 * note's number, a message and the order's fields as the server holds them.
 */
public class ControleReplicacaoGerarNota extends ReplicadorSincronoRunnable {
    /**
     * Starts at 0 until setPedidoID is called.
     */
    private int mPedidoID;
    /**
     * Must be set before the run. A null model throws on name(), and the error reaches OnErro.
     */
    private TiposComum.NotaFiscalModelo mModelo;
    private boolean mReimprimir;
    private String mMotivo;
    private JSONObject mRetorno;

    public void setPedidoID(int pedidoId) {
        mPedidoID = pedidoId;
    }

    public int getPedidoID() {
        return mPedidoID;
    }

    public void setModelo(TiposComum.NotaFiscalModelo modelo) {
        mModelo = modelo;
    }

    public void setReimprimir(boolean reimprimir) {
        mReimprimir = reimprimir;
    }

    /** Why the note is printed again. */
    public void setMotivo(String motivo) {
        mMotivo = motivo;
    }

    public JSONObject getRetorno() {
        return mRetorno;
    }

    @Override
    protected void executar() throws Exception {
        // "motivo" is always sent, as JSON null when unset. mRetorno stays as it was when the post
        // fails.
        mRetorno = ReplicadorBaseCmd.post("/notas", new JSONObject().put("pedido_id", mPedidoID).put("modelo", mModelo.name())
                .put("reimprimir", mReimprimir).put("motivo", mMotivo == null ? JSONObject.NULL : mMotivo));
    }
}
