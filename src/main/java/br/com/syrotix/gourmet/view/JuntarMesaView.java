/*
 * Merges table orders in three stages. carregar lists the open table orders for reference only;
 * onClick parses the main table and the others, loads every open order through pedidoAberto and
 * rejects any repeated table, before anything changes. juntar then moves the items and closes the
 * source orders inside one transaction, and only after the commit gathers the change rows of all
 * involved orders into one ControleReplicacaoEnvioRegistro and runs it, clearing the form and
 * reloading the list.
 */
package br.com.syrotix.gourmet.view;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ControlePedidoParametros;
import br.com.syrotix.gourmet.dialog.ProdutoInfoDialog;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.BaseDados;
import futura.android.mensage.br.MensagemView;
import futura.android.util.br.FuncoesUteis;
import melbeTec.model.pedido.Pedido;
import melbeTec.utils.GenericUtils;
import melbeTec.view.BaseActivity;

/**
 * Joins the open orders of two or more tables into the first table's: each item of the others moves
 * there as the item dialog's "Alterar mesa" moves one, the emptied orders close, and all are sent.
 */
public class JuntarMesaView extends BaseActivity implements View.OnClickListener {

    private EditText edMesa;
    private EditText edMesas;
    private ListView lvMesas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FuncoesUteis.setViewScreen(this, R.layout.activity_juntar_mesa_view, FuncoesUteis.getOrientation(this));
        FuncoesUteis.setToolbar(this, R.drawable.ic_juntar_mesa);
        edMesa = findViewById(R.id.JuntarMesaView_edMesa);
        edMesas = findViewById(R.id.JuntarMesaView_edMesas);
        lvMesas = findViewById(R.id.JuntarMesaView_lvMesas);
        findViewById(R.id.JuntarMesaView_btJuntar).setOnClickListener(this);
        carregar();
    }

    /** The tables with an open order: number, items and total. */
    private void carregar() {
        ArrayList<String> mesas = new ArrayList<>();
        // Only table orders in ABERTO or DIGITACAO status are listed; the item count is a subquery
        // per order. Enum ordinals are bound as strings.
        try (Cursor c = BaseDados.getInstance().select("select m.nro_mesa, (select count(*) from pedido_item i where i.fk_pedido = p._id),"
                + " p.total_pedido from pedido p join mesa m on m._id = p.fk_mesa where p.gourmet_tipo = ? and p.status in (?, ?) order by m.nro_mesa",
                new String[]{String.valueOf(Pedido.GourmetTipo.MESA.ordinal()), String.valueOf(TiposComum.PedidoStatus.ABERTO.ordinal()),
                        String.valueOf(TiposComum.PedidoStatus.DIGITACAO.ordinal())})) {
            while (c.moveToNext()) {
                // Each row reads like "Mesa 5 - Itens: 3 - " followed by the formatted total.
                mesas.add("Mesa " + c.getInt(0) + " - Itens: " + c.getInt(1) + " - " + GenericUtils.formatarValor(c.getFloat(2)));
            }
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.ERRO);
        }
        // The list only informs; it has no click handler and tables are typed into the fields.
        lvMesas.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mesas));
    }

    /** The open order of the table; a table without one is refused. */
    private static PedidoGourmet pedidoAberto(int nroMesa) throws Exception {
        Integer id = ControlePedido.getInstance().buscarAberto(new ControlePedidoParametros(Pedido.GourmetTipo.MESA, nroMesa, null, null, null));
        // A null id means the table has no open order, and the whole join stops with this message.
        if (id == null) {
            throw new Exception("A mesa " + nroMesa + " não tem pedido aberto.");
        }
        PedidoGourmet pedido = new PedidoGourmet();
        pedido.LoadDB(id);
        return pedido;
    }

    @Override
    public void onClick(View v) {
        try {
            String mesa = edMesa.getText().toString().trim();
            // Any run of non-digits separates numbers: "3, 4 7" gives 3, 4 and 7. Empty text gives
            // one empty string, and text starting with a separator, as ",3", gives an empty first
            // part, so both are refused below.
            String[] outras = edMesas.getText().toString().trim().split("[^0-9]+");
            if (mesa.isEmpty() || outras[0].isEmpty()) {
                throw new Exception("Informe a mesa principal e as mesas a juntar.");
            }
            // A main table that is not a number throws NumberFormatException here, shown as a
            // warning like the others.
            PedidoGourmet destino = pedidoAberto(Integer.parseInt(mesa));
            ArrayList<Integer> numeros = new ArrayList<>();
            numeros.add(Integer.valueOf(mesa));
            ArrayList<PedidoGourmet> origens = new ArrayList<>();
            for (String outra : outras) {
                // numeros holds the main table and those already listed, so main 5 with "5", or
                // "3,3", is refused.
                if (numeros.contains(Integer.valueOf(outra))) {
                    throw new Exception("A mesa " + Integer.valueOf(outra) + " não pode ser juntada com ela mesma.");
                }
                numeros.add(Integer.valueOf(outra));
                // Every source order is loaded before any change, so a table without an open order
                // stops the join with nothing moved.
                origens.add(pedidoAberto(Integer.parseInt(outra)));
            }
            juntar(destino, origens);
        } catch (Exception ex) {
            MensagemView.show(this, FuncoesUteis.getExceptionMessage(ex), MensagemView.MensageTipo.AVISO);
        }
    }

    private void juntar(final PedidoGourmet destino, ArrayList<PedidoGourmet> origens) throws Exception {
        ControleReplicacaoEnvioRegistro envio = new ControleReplicacaoEnvioRegistro();
        BaseDados baseDados = BaseDados.getInstance();
        baseDados.StartTransaction();
        try {
            for (PedidoGourmet origem : origens) {
                // A copy is iterated, so the loop is unaffected if moving an item changes the
                // source's own item list.
                for (PedidoItemGourmet item : new ArrayList<>(origem.getPedidoItens())) {
                    ProdutoInfoDialog.moverItem(origem, item, destino);
                }
                origem.setStatus(TiposComum.PedidoStatus.FINALIZADO);
                // The emptied order is saved as FINALIZADO in the same transaction as the moves.
                origem.Save();
            }
            baseDados.CommitTransaction();
        } catch (Exception ex) {
            // Any failure undoes every move and closure, so no table is left partly merged.
            baseDados.RollbackTransaction();
            throw ex;
        }
        // Gathered after the commit so change already holds the rows the transaction wrote. Each
        // call adds to the same pending list and recalculation set, sources first, destination
        // last.
        for (PedidoGourmet origem : origens) {
            envio.BuscaPedidos(origem.getId());
        }
        envio.BuscaPedidos(destino.getId());
        // The outcome is reported only through this listener; the join itself is already committed
        // either way.
        envio.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                Toast.makeText(JuntarMesaView.this, "Mesas juntadas.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void OnErro() {
                MensagemView.show(JuntarMesaView.this, R.string.erro_enviar_pedido, MensagemView.MensageTipo.ERRO);
            }
        });
        envio.execute(this);
        // The form is cleared and the list reloaded right after execute, whatever the send's
        // outcome.
        edMesa.setText("");
        edMesas.setText("");
        carregar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The closing animation is applied on every pause of this screen.
        FuncoesUteis.setAnimacaoFecharActivity(this);
    }
}
