/*
 * Robolectric tests of replication between the local SQLite base and an ERP test server on a free
 * port. They cover pulling tables, sending the pending rows recorded in the change table, and
 * running formatted queries on the server. They also cover the replication screen's send, refresh
 * and wipe buttons, the update and terminal checks, and the error path of each job when the server
 * is down. Each test starts its own server and turns replication on. Background work runs on other
 * threads, so the tests wait with Espera.ate or by joining named threads. pedidoNaMesa4 saves an
 * open order, whose rows then wait in the change table to be sent.
 */
package br.com.syrotix.gourmet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.bd.geral.ParametrosGourmetDB;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoAtualizacao;
import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoCnsFmt;
import br.com.syrotix.gourmet.replicador.controle.ControleReplicacaoEnvioRegistro;
import br.com.syrotix.gourmet.replicador.core.ReplicadorSincronoRunnable;
import br.com.syrotix.lib.tipo.TiposComum;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.replicador.br.controle.ReplicadorManager;
import melbeTec.controleterminal.ControleUsoTerminal;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplicacaoViewTest {
    private ErpServer servidor;

    @Before
    public void iniciaServidor() throws Exception {
        // Port 0 lets the server take a free port, and that port is written into the device
        // parameters so that client calls reach this server.
        servidor = new ErpServer(0);
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        // With replication on, saving the order records its rows in the change table: two rows for
        // one order and one item, as the tests check.
        BaseDados.getInstance().setReplicacao(true);
    }

    @After
    public void paraServidor() {
        servidor.stop();
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
    }


    /** Waits for the end of the replication (and the terminal check) that Main or the test started. */
    static void aguardaReplicacao() throws InterruptedException {
        aguarda("ReplicadorManager|ControleUsoTerminal");
    }

    /** Waits for the end of the threads whose name matches. */
    static void aguarda(String nomes) throws InterruptedException {
        // Scans every live thread; String.matches tests the whole name against the alternation.
        // Each join is capped at 20 s so that a stuck thread cannot hang the test, and threads
        // that start after the scan are not waited on.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().matches(nomes)) {
                thread.join(20000);
            }
        }
    }

    private static long linhas(String tabela) {
        return DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), tabela);
    }

    private static ArrayList<String> itens(ReplicacaoView tela, int lista) {
        ListAdapter adapter = ((ListView) tela.findViewById(lista)).getAdapter();
        ArrayList<String> itens = new ArrayList<>();
        // A list without an adapter yields an empty result rather than failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            itens.add(adapter.getItem(i).toString());
        }
        return itens;
    }

    private static String mensagem() {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no dialog has been shown; String.valueOf turns a dialog without a
        // message into the text "null".
        return dialogo == null ? null : String.valueOf(shadowOf(dialogo).getMessage());
    }

    /** An open order of table 4 with a product of the server's, with the parameters that name the server. */
    private PedidoGourmet pedidoNaMesa4() throws Exception {
        // The tables the order refers to are pulled from the server before the order is built.
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas("cadastro", "mesa", "tabela_preco", "produto_tamanho",
                "produto_grupo", "produto_subgrupo", "produto");
        // Row 1 of parametros is inserted or replaced with the server's port, which is the value
        // the wipe test later expects to survive.
        BaseDados.getInstance().getDb().execSQL("insert or replace into parametros(_id, fk_empresa, fk_tabela_preco, servidor_porta) values (1, 1, 1, ?)",
                new Object[]{servidor.getPorta()});
        PedidoGourmet pedido = new PedidoGourmet();
        pedido.Novo(true);
        // Open order for table 4 with integration code MESA-4; its one item is product 5, with
        // quantity 2 at 7 each, which gives the 14,00 total that the server query returns.
        pedido.setStatus(TiposComum.PedidoStatus.ABERTO);
        pedido.setGourmetTipos(Pedido.GourmetTipo.MESA);
        pedido.setFk_mesaInteger(4);
        pedido.setCodigo_Integracao("MESA-4");
        PedidoItemGourmet item = new PedidoItemGourmet();
        item.Novo(true);
        item.setSequencia(1);
        item.setProdutoInteger(5);
        item.setQuantidade(2f);
        item.setUnitValor(7f);
        pedido.AddItem(item, true);
        pedido.setEmpresaInteger(1);
        // Saving writes the order and its item, and with replication on each gets a change row.
        pedido.Save();
        return pedido;
    }

    /**
     * Builds a formatted query with two result columns. erro[0] marks failure and erro[1] marks
     * completion either way, so a test waits on erro[1] and then reads erro[0] to tell the
     * outcomes apart.
     */
    private ControleReplicacaoCnsFmt consulta(String sql, boolean[] erro) {
        ControleReplicacaoCnsFmt consulta = new ControleReplicacaoCnsFmt();
        consulta.setSQL(sql);
        // Field names and types pair up by position: id_destino is read as an integer and total as
        // a float, which the result shows formatted, as in "14,00".
        consulta.setCampos(new ArrayList<>(Arrays.asList("id_destino", "total")));
        consulta.setTipos(new ArrayList<>(Arrays.asList(ReplicadorBaseCmd.FormatTipo.INTEGER, ReplicadorBaseCmd.FormatTipo.FLOAT)));
        consulta.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                erro[1] = true;
            }

            @Override
            public void OnErro() {
                erro[0] = true;
                erro[1] = true;
            }
        });
        return consulta;
    }

    @Test
    public void replicationFillsTheReceivedTablesFromTheServer() throws Exception {
        assertEquals(0, linhas("produto"));
        // The first run starts from an empty base, so each count below comes from the server's
        // data alone.
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).startReplication();
        aguardaReplicacao();
        assertEquals(2, linhas("tipo_pagamento"));
        assertEquals(15, linhas("produto"));
        assertEquals(8, linhas("mesa"));
        assertEquals(2, linhas("sys_usuario"));
        assertEquals(2, linhas("produto_combo"));
        assertEquals("CANTINA BELLA", BaseDados.getInstance().getLoockup("1", "cadastro", "_id", "fantasia", null));
        assertEquals("54.9", BaseDados.getInstance().getLoockup("1", "produto_preco", "_id", "valor", null));

        // Run again over an open order, the replication updates the rows it refers to and keeps it whole.
        PedidoGourmet pedido = pedidoNaMesa4();
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).startReplication();
        aguardaReplicacao();
        PedidoGourmet aberto = new PedidoGourmet();
        assertTrue(aberto.LoadDB(pedido.getId()));
        assertEquals((Integer) 4, aberto.getFk_mesaInteger());
        assertEquals((Integer) 5, aberto.getPedidoItens().get(0).getProdutoInteger());
        assertEquals("1", BaseDados.getInstance().getLoockup("1", "parametros", "_id", "fk_tabela_preco", null));
        assertEquals(0, linhas("change"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] sincronizado = new boolean[1];
        // The callback sets the flag that the wait polls; the service rate is read only after the
        // parameters are synchronised.
        ParametrosGourmetDB.getInstance().Sincronizar(activity, () -> sincronizado[0] = true);
        Espera.ate(() -> sincronizado[0]);
        assertEquals(10f, ParametrosGourmetDB.getInstance().LoadParametros(activity).getTaxaServicoPercentual(), 0f);

        // The menu's check before any start-up check: it compares with the app's own build.
        ControleReplicacaoAtualizacao atualizacao = new ControleReplicacaoAtualizacao();
        // The manual check compares with the app's build and reports that it is up to date; after
        // setBuild, the automatic check finds a newer version.
        atualizacao.VerificarAtualizacao(activity);
        Espera.ate(() -> "O aplicativo está atualizado.".equals(mensagem()));
        atualizacao.setBuild(2026010100);
        atualizacao.VerificacaoAutomatica(activity);
        Espera.ate(() -> mensagem().startsWith("Há uma nova versão"));

        FragmentActivity terminal = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With these arguments, the terminal check is expected to show the fragment tagged
        // terminal_nao_autorizado.
        new ControleUsoTerminal(terminal.getSupportFragmentManager(), 99, false).validaUsoTerminal();
        Espera.ate(() -> terminal.getSupportFragmentManager().findFragmentByTag("terminal_nao_autorizado") != null);
    }

    @Test
    public void theReplicationScreenSendsWaitingRecordsRefreshesAndWipes() throws Exception {
        PedidoGourmet pedido = pedidoNaMesa4();
        ReplicacaoView tela = Robolectric.buildActivity(ReplicacaoView.class).setup().get();
        // Each pending change row is listed as its table, its key and the operation in
        // parentheses.
        assertEquals(Arrays.asList("pedido " + pedido.getId() + " (inclusão)", "pedido_item " + pedido.getPedidoItens().get(0).getId() + " (inclusão)"),
                itens(tela, R.id.ReplicacaoOutrasInfoFrag_lvRegistros));

        // Sending everything clears the change table and the list, and the server stores the order
        // with its integration code.
        tela.findViewById(R.id.ReplicacaoView_fabEnviarTudo).performClick();
        Espera.ate(() -> "Registros replicados com sucesso!".equals(mensagem()));
        assertEquals(0, linhas("change"));
        assertTrue(itens(tela, R.id.ReplicacaoOutrasInfoFrag_lvRegistros).isEmpty());
        JSONArray guardados = ReplicadorBaseCmd.get("/registros?tabela=pedido").getJSONArray("registros");
        assertEquals(1, guardados.length());
        assertEquals("MESA-4", guardados.getJSONObject(0).getJSONObject("registro").getString("codigo_integracao"));

        // The order is now on the server, where a query finds it.
        boolean[] erro = new boolean[2];
        // The query finds the order on the server by table, status and company; its total of 14,00
        // is 2 × 7 formatted with a decimal comma.
        ControleReplicacaoCnsFmt consulta = consulta("select ped.id as id_destino, ped.total_pedido as total from pedido ped"
                + " where ped.fk_mesa = 4 and ped.status = 0 and ped.fk_empresa = 1", erro);
        consulta.execute(tela);
        Espera.ate(() -> erro[1]);
        assertEquals(false, erro[0]);
        assertEquals(1, consulta.getResultado().size());
        assertEquals("1", consulta.getResultado().get(0).get("id_destino"));
        assertEquals("14,00", consulta.getResultado().get(0).get("total"));

        // A delete row inserted by hand shows after a refresh as "(exclusão)", and the receive tab
        // lists each table with its local row count.
        BaseDados.getInstance().getDb().execSQL("insert into change(table_name, pk_field, pk_value, type_operation) values ('cadastro', '_id', '2', 'D')");
        tela.findViewById(R.id.ReplicacaoView_fabAtualizar).performClick();
        assertEquals(Arrays.asList("cadastro 2 (exclusão)"), itens(tela, R.id.ReplicacaoOutrasInfoFrag_lvRegistros));
        assertTrue(itens(tela, R.id.ReplicacaoReceberFrag_lvTabelas).contains("mesa: 8"));

        // The wipe first asks for confirmation, so nothing is deleted until the positive button
        // runs and the looper is idled.
        tela.findViewById(R.id.ReplicacaoView_fabZerar).performClick();
        AlertDialog pergunta = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(8, linhas("mesa"));
        pergunta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, linhas("mesa"));
        assertEquals(0, linhas("change"));
        // The wipe empties the tables and the change log but keeps the server port in parametros,
        // then restarts the app at the splash screen.
        assertEquals(String.valueOf(servidor.getPorta()), BaseDados.getInstance().getLoockup("1", "parametros", "_id", "servidor_porta", null));
        Intent reinicio = shadowOf(tela).getNextStartedActivity();
        assertEquals("br.com.syrotix.gourmet.view.SplashScreenActivity", reinicio.getComponent().getClassName());
    }

    @Test
    public void sendingAnOrderTakesItsItemsAndLeavesAnotherTablesRowOfTheSameId() throws Exception {
        PedidoGourmet pedido = pedidoNaMesa4();
        // A register item of register 1 (its pk_master_value) waits with order 1.
        BaseDados.getInstance().getDb().execSQL("insert into change(table_name, pk_field, pk_value, type_operation, pk_master_value)"
                + " values ('caixa_item', '_id', '9', 'D', ?)", new Object[]{pedido.getId()});
        ControleReplicacaoEnvioRegistro envio = new ControleReplicacaoEnvioRegistro();
        // Selects the pending rows of this order, and run then sends them on the test thread;
        // afterwards the server holds the order's one item, and the caixa_item row still waits in
        // the change table.
        envio.BuscaPedidos(pedido.getId());
        envio.run();
        assertEquals(1, ReplicadorBaseCmd.get("/registros?tabela=pedido_item").getJSONArray("registros").length());
        assertEquals(1, linhas("change"));
    }

    @Test
    public void withTheServerStoppedEachJobShowsAnError() throws Exception {
        pedidoNaMesa4();
        // Stopping the server before any job makes every call below fail.
        servidor.stop();

        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).startReplication();
        // The replication reports its failure through a toast, not a dialog.
        Espera.ate(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Erro na replicação"));

        ReplicacaoView tela = Robolectric.buildActivity(ReplicacaoView.class).setup().get();
        tela.findViewById(R.id.ReplicacaoView_fabEnviarTudo).performClick();
        // A failed send keeps both change rows and lists both of them.
        Espera.ate(() -> "Erro ao enviar os registros.".equals(mensagem()));
        assertEquals(2, linhas("change"));
        assertEquals(2, itens(tela, R.id.ReplicacaoOutrasInfoFrag_lvRegistros).size());

        boolean[] erro = new boolean[2];
        // A query that cannot reach the server marks completion and sets the error flag.
        consulta("select 1 as id_destino", erro).execute(tela);
        Espera.ate(() -> erro[1]);
        assertTrue(erro[0]);
    }
}
