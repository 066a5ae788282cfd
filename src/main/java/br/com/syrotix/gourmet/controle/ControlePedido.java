package br.com.syrotix.gourmet.controle;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import br.com.syrotix.gourmet.bd.geral.ParametrosGourmetDB;
import br.com.syrotix.gourmet.model.geral.ParametrosGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.view.ClientesCadastroEnderecoEntregaView;
import br.com.syrotix.gourmet.view.PedidoVendaView;
import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.model.pedido.Pedido;

/**
 * Opens the order of a table, a tab, a counter number or a delivery client: the open one when there
 * is one, a new one otherwise, on PedidoVendaView (started for result, request code 1).
 */
public class ControlePedido {

    public static final int PEDIDO_VENDA_REQUEST = 1;

    private static ControlePedido sInstance;

    /**
     * The activity passed to novaEntrega is kept here for novoPedido.
     */
    private Activity mActivity;
    private ControlePedidoParametros mParametrosDelivery;

    public static synchronized ControlePedido getInstance() {
        if (sInstance == null) {
            sInstance = new ControlePedido();
        }
        return sInstance;
    }

    /**
     * An open order is reused. Otherwise a new one is saved before the screen starts, so the id
     * always names a stored order. A missing or unknown number throws before anything is created.
     */
    public void Abrir(Activity activity, ControlePedidoParametros parametros) throws Exception {
        Integer pedidoId = buscarAberto(parametros);

        if (pedidoId == null) {
            pedidoId = novo(activity, parametros);
        }

        Intent intent = new Intent(activity, PedidoVendaView.class);
        intent.putExtra(PedidoVendaView.PEDIDO_VENDA_ID, pedidoId.intValue());
        activity.startActivityForResult(intent, PEDIDO_VENDA_REQUEST);
    }

    /** Opens the delivery order of the client whose new delivery address was just saved. */
    public void novoPedido() {
        // Nothing happens until both novaEntrega and setClienteEntrega have run. novaEntrega
        // clears the client, so an earlier client is not reused.
        if (mActivity == null || mParametrosDelivery == null) {
            return;
        }
        try {
            Abrir(mActivity, mParametrosDelivery);
        } catch (Exception ex) {
            MensagemView.show(mActivity, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
    }

    /**
     * Starts the new client and delivery address screen for result (CLIENTE_CADASTRO_NOVA_ENTREGA)
     * from the activity; once it is saved, novoPedido opens the client's delivery order from there.
     */
    public void novaEntrega(Activity activity) {
        mActivity = activity;
        mParametrosDelivery = null;
        activity.startActivityForResult(new Intent(activity, ClientesCadastroEnderecoEntregaView.class),
                ClientesCadastroEnderecoEntregaView.CLIENTE_CADASTRO_NOVA_ENTREGA);
    }

    /** The client whose delivery address was just saved: novoPedido opens its delivery order. */
    public void setClienteEntrega(Integer clienteId) {
        mParametrosDelivery = new ControlePedidoParametros(Pedido.GourmetTipo.DELIVERY, null, null, null, clienteId);
    }

    /** The id of the open order of the table, tab, counter number or client; null when none. */
    public Integer buscarAberto(ControlePedidoParametros parametros) throws Exception {
        String campo;
        String valor;

        switch (parametros.getTipo()) {
            case MESA:
                campo = "fk_mesa";
                valor = mesaId(parametros.getNroMesa());
                break;
            case COMANDA:
                campo = "nro_ficha_comanda";
                valor = parametros.getNroComanda();
                break;
            case VENDA_DIRETA:
                campo = "nro_ficha";
                valor = parametros.getNroBalcao();
                break;
            // Delivery, and any other tipo, is looked up by client.
            default:
                campo = "fk_cadastro";
                valor = String.valueOf(parametros.getClienteId());
        }

        // A missing table, tab or counter number stops here, before any query.
        if (valor == null) {
            throw new Exception("Informe o número!");
        }

        // The column comes from the switch above; the values go as parameters.
        try (Cursor cursor = BaseDados.getInstance().select("select _id from pedido where gourmet_tipo = ? and " + campo + " = ?"
                        + " and status in (?, ?) order by _id desc",
                new String[]{String.valueOf(parametros.getTipo().ordinal()), valor,
                        String.valueOf(TiposComum.PedidoStatus.ABERTO.ordinal()), String.valueOf(TiposComum.PedidoStatus.DIGITACAO.ordinal())})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        }
    }

    /** The id of the table with this number; null when no number was typed. */
    private static String mesaId(Integer nroMesa) throws Exception {
        if (nroMesa == null) {
            return null;
        }
        // This maps the typed table number to the table's _id.
        String id = BaseDados.getInstance().getLoockup(String.valueOf(nroMesa), "mesa", "nro_mesa", "_id", null);
        if (id == null) {
            throw new Exception("Mesa " + nroMesa + " não cadastrada!");
        }
        return id;
    }

    private Integer novo(Activity activity, ControlePedidoParametros parametros) throws Exception {
        Pedido.GourmetTipo tipo = parametros.getTipo();
        PedidoGourmet pedido = new PedidoGourmet();
        pedido.Novo(true);
        pedido.setStatus(TiposComum.PedidoStatus.ABERTO);
        pedido.setGourmetTipos(tipo);

        ParametrosGourmet gourmet = ParametrosGourmetDB.getInstance().LoadParametros(activity);

        switch (tipo) {
            case MESA:
                // buscarAberto already ran with these parameters and threw on a missing number, so
                // nroMesa is not null here.
                pedido.setFk_mesaInteger(Integer.valueOf(mesaId(parametros.getNroMesa())));
                // A new table order starts with one person.
                pedido.setPessoasNaMesa(1);
                break;
            case COMANDA:
                pedido.setNroFichaComanda(parametros.getNroComanda());
                break;
            case VENDA_DIRETA:
                pedido.setNroFicha(parametros.getNroBalcao());
                break;
            case DELIVERY:
                pedido.setCadastroInteger(parametros.getClienteId());
                // The delivery fee applies only when the flag is 1. With no stored parameters, the
                // order gets neither this fee nor the service fee.
                if (gourmet != null && Integer.valueOf(1).equals(gourmet.getTaxaEntregaInteger())) {
                    pedido.setEntregaTaxaValor(gourmet.getTaxaEntregaValor());
                }
                break;
        }

        // The fees are set before Calcular so the totals include them. Save comes after, so the
        // stored totals are the computed ones.
        taxaServico(pedido, gourmet);
        pedido.Calcular();
        pedido.Save();
        return pedido.getId();
    }

    /** The service fee of parametros_gourmet, charged at tables and on tabs. */
    public static void taxaServico(PedidoGourmet pedido, ParametrosGourmet gourmet) {
        Pedido.GourmetTipo tipo = pedido.getGourmetTipos();
        // A flag of 1 turns the fee on. Counter and delivery orders never get it, whatever the
        // flag.
        if (gourmet != null && Integer.valueOf(1).equals(gourmet.getTaxaServicoInteger())
                && (tipo == Pedido.GourmetTipo.MESA || tipo == Pedido.GourmetTipo.COMANDA)) {
            pedido.setServicoTaxaPercentual(gourmet.getTaxaServicoPercentual());
        }
    }
}
