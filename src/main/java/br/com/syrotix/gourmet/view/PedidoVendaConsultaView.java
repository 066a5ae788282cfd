/*
 * Lists the orders whose status is FINALIZADO, newest first, and rebuilds the list from the local
 * database in onResume each time the screen comes forward. Each row is a map: "id" keeps the order
 * id for the tap handler set in onCreate, while "pedido" and "total" fill text1 and text2 of the
 * two-line row. Every order is loaded in full to get its title and total. A tap opens
 * PedidoVendaView with the id read back from the row's map.
 */
package br.com.syrotix.gourmet.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.utils.GenericUtils;
import melbeTec.view.BaseActivity;

/**
 * The finished orders, newest first: number, what they were for (table, tab, counter or delivery
 * client), total and time. A tap opens the order on PedidoVendaView.
 */
public class PedidoVendaConsultaView extends BaseActivity {

    private ListView lvPedidos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_pedido_venda_consulta_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_pedidos_finalizados);
        lvPedidos = findViewById(R.id.PedidoVendaConsultaView_lvPedidos);
        lvPedidos.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked")
            HashMap<String, String> linha = (HashMap<String, String>) parent.getItemAtPosition(position);
            // The map holds strings, so the id is parsed back to an int to match the getIntExtra
            // read on the order screen.
            startActivity(new Intent(this, PedidoVendaView.class).putExtra(PedidoVendaView.PEDIDO_VENDA_ID, Integer.parseInt(linha.get("id"))));
        });
    }

    /** The list is read again on each return, as an opened order may have changed. */
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list on each resume keeps rows from piling up across returns; the status is
        // matched by its ordinal, as statuses are stored that way.
        ArrayList<HashMap<String, String>> linhas = new ArrayList<>();
        // The time is the last item's; an order without items shows its date.
        try (Cursor c = BaseDados.getInstance().select("select p._id, coalesce((select strftime('%d/%m/%Y %H:%M', max(i.data_hora))"
                + " from pedido_item i where i.fk_pedido = p._id), strftime('%d/%m/%Y', p.data_emissao)) from pedido p where p.status = ?"
                + " order by p._id desc", new String[]{String.valueOf(TiposComum.PedidoStatus.FINALIZADO.ordinal())})) {
            while (c.moveToNext()) {
                PedidoGourmet pedido = new PedidoGourmet();
                // Column 0 is the order id. Loading the whole order gives getTitulo and the total,
                // at the cost of one extra load per row.
                pedido.LoadDB(c.getInt(0));
                HashMap<String, String> linha = new HashMap<>();
                linha.put("id", c.getString(0));
                linha.put("pedido", "Pedido " + c.getString(0) + " - " + PedidoVendaView.getTitulo(pedido));
                linha.put("total", "Total: " + GenericUtils.formatarValor(pedido.getTotalPedido()) + "    " + c.getString(1));
                linhas.add(linha);
            }
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
        // Set after the catch, so an error still leaves the rows read before it, or an empty list.
        lvPedidos.setAdapter(new SimpleAdapter(this, linhas, android.R.layout.simple_list_item_2,
                new String[]{"pedido", "total"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void onPause() {
        super.onPause();
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }
}
