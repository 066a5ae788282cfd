/*
 * Tests the order library's persistence classes (PedidoDB and the conference, sales-conference and
 * separation DBs) and a server query of sales lists, under Robolectric. Database tests call
 * EsquemaBiblioteca.abrir and build orders with pedido, which saves one item per given sequence.
 * falha checks that a call fails with a message that begins as expected. The server test points
 * the device parameters at a local ErpServer, so the @After method puts the port back to 8080 for
 * the tests that follow.
 */
package melbeTec.bd.pedido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.database.DatabaseUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import br.com.syrotix.gourmet.Espera;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import melbeTec.bluetooth.layout.LayoutListaDeVendasConsultaServidor;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido;
import melbeTec.model.pedido.PedidoConferencia;
import melbeTec.model.pedido.PedidoConferenciaVendaItem;
import melbeTec.model.pedido.PedidoItem;
import melbeTec.model.pedido.PedidoProdutoItem;
import melbeTec.model.pedido.PedidoSeparacao;
import melbeTec.model.pedido.PedidoSeparacaoItem;
import melbeTec.model.pedido.PedidoVendaConferencia;

@RunWith(RobolectricTestRunner.class)
public class BibliotecaPedidoTest {

    /**
     * Like Runnable but allowed to throw checked exceptions, so falha can wrap calls that declare
     * Exception.
     */
    public interface Acao {
        void executar() throws Exception;
    }

    public static void falha(String inicio, Acao acao) {
        try {
            acao.executar();
            // fail throws an AssertionError, which is not an Exception, so it passes the catch
            // below and the test fails.
            fail("passou: esperava " + inicio);
        } catch (Exception e) {
            // The actual message is the assertion text, so a mismatch shows the real error.
            assertTrue(e.getMessage(), e.getMessage().startsWith(inicio));
        }
    }

    private static long linhas(String tabela) {
        // Row count of the whole table on the singleton's database.
        return DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), tabela);
    }

    /** An order with one item (product, quantity) per sequence given, saved through PedidoDB. */
    public static Pedido pedido(int... sequencias) throws Exception {
        Pedido pedido = new Pedido();
        pedido.setNroPedido("1");
        for (int sequencia : sequencias) {
            // The product id equals the sequence; insert or ignore allows the same sequence to
            // appear again in later calls.
            BaseDados.getInstance().getDb().execSQL("insert or ignore into produto(_id) values (?)", new Object[]{sequencia});
            PedidoItem item = new PedidoItem();
            item.setSequencia(sequencia);
            item.setProdutoInteger(sequencia);
            // Every item is 2 × 50.
            item.setQuantidade(2f);
            item.setUnitValor(50f);
            pedido.AddItem(item);
        }
        PedidoDB.getInstance().Save(pedido);
        return pedido;
    }

    /**
     * Returns the same item, typed as passed in, so it can go straight into AddItem or a list.
     */
    private static <T extends PedidoProdutoItem> T item(T item, int produto) {
        item.setProdutoInteger(produto);
        item.setQuantidade(1f);
        return item;
    }

    @After
    public void servidorPadrao() {
        // Resets the port held by the Parametros singleton, which the server test changes.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
    }

    @Test
    public void pedidoDBSavesReloadsAndDeletesAnOrderWithItsItems() throws Exception {
        EsquemaBiblioteca.abrir();
        // Items are added in the order 3, 1, 2; removing index 2 drops the sequence-2 item before
        // the second save.
        Pedido pedido = pedido(3, 1, 2);
        pedido.RemoveItem(pedido.getPedidoItens().get(2));
        PedidoDB.getInstance().Save(pedido);

        Pedido lido = new Pedido();
        PedidoDB.getInstance().getPedido(pedido.getId(), lido);
        // controle_itens counts the remaining items, and the items load sorted by sequence (1,
        // then 3), not in the order they were added.
        assertEquals(2, (int) lido.getControleItens());
        assertEquals(2, lido.getPedidoItens().size());
        assertEquals(1, (int) lido.getPedidoItens().get(0).getSequencia());
        assertEquals(3, (int) lido.getPedidoItens().get(1).getSequencia());
        // The removed item's row is gone from pedido_item after the second save.
        assertEquals(2, linhas("pedido_item"));

        // Saving wrote change rows; after Delete, both those rows and the items must be gone.
        assertTrue(linhas("change") > 0);
        PedidoDB.getInstance().Delete(pedido.getId());
        assertFalse(new Pedido().LoadDB(pedido.getId()));
        assertEquals(0, linhas("change") + linhas("pedido_item"));

        Integer outro = pedido(1).getId();
        // A trigger that aborts any delete on pedido forces Delete to fail with SQLite's message.
        BaseDados.getInstance().getDb().execSQL("create trigger pedido_bloqueado before delete on pedido begin select raise(abort, 'pedido bloqueado'); end");
        // The failure surfaces as an exception whose message puts 'Erro ao excluir o pedido: ' in
        // front of SQLite's text.
        falha("Erro ao excluir o pedido: pedido bloqueado", () -> PedidoDB.getInstance().Delete(outro, false));
        // The failed delete leaves replication switched on.
        assertTrue(BaseDados.getInstance().getReplicacao());
    }

    @Test
    public void conferenceAndSeparationSaveAndReloadTheirRecordsWithItems() throws Exception {
        // The Gourmet schema lacks their tables.
        falha("Erro ao excluir o pedido: no such table: pedido_separacao", () -> PedidoSeparacaoDB.getInstance().Delete(1));
        falha("Erro ao excluir o pedido: no such table: pedido_conferencia", () -> PedidoVendaConferenciaDB.getInstance().Delete(1, false));

        EsquemaBiblioteca.abrir();
        // A missing order id throws with the message 'Pedido não encontrado.'.
        falha("Pedido não encontrado.", () -> PedidoConferenciaDB.getPedido(99, new PedidoConferencia()));
        Integer pedidoId = pedido(2, 1).getId();

        PedidoConferencia conferencia = new PedidoConferencia();
        PedidoConferenciaDB.getPedido(pedidoId, conferencia);
        assertEquals(2, conferencia.getPedidoConferenciaItens().size());
        // The first conference item is product 1 although that item was added second, so items
        // come back in sequence order.
        assertEquals(1, (int) conferencia.getPedidoConferenciaItens().get(0).getProdutoInteger());
        conferencia.setEntregaStatusInteger(2);
        PedidoConferenciaDB.salvar(conferencia);
        PedidoConferencia conferida = new PedidoConferencia();
        PedidoConferenciaDB.getPedido(pedidoId, conferida);
        // The delivery status set on the conference is saved and read back.
        assertEquals(2, (int) conferida.getEntregaStatusInteger());

        PedidoVendaConferencia venda = new PedidoVendaConferencia();
        venda.setPedidoInteger(pedidoId);
        venda.AddItem(item(new PedidoConferenciaVendaItem(), 1));
        venda.AddItem(item(new PedidoConferenciaVendaItem(), 2));
        PedidoVendaConferenciaDB.getInstance().Save(venda, false);
        PedidoVendaConferencia vendaLida = new PedidoVendaConferencia();
        PedidoVendaConferenciaDB.getInstance().getPedidoConferencia(venda.getId(), vendaLida);
        assertEquals(pedidoId, vendaLida.getPedidoInteger());
        assertEquals(2, vendaLida.getPedidoConferenciaItens().size());
        // Items keep their order: the one added second, product 2, comes back second.
        assertEquals(2, (int) vendaLida.getPedidoConferenciaItens().get(1).getProdutoInteger());

        PedidoSeparacao separacao = new PedidoSeparacao();
        separacao.setPedidoInteger(pedidoId);
        separacao.getPedidoSeparacaoItens().add(item(new PedidoSeparacaoItem(), 2));
        PedidoSeparacaoDB.getInstance().Save(separacao, false);
        PedidoSeparacao separacaoLida = new PedidoSeparacao();
        PedidoSeparacaoDB.getInstance().getPedidoSeparacao(separacao.getId(), separacaoLida);
        assertEquals(pedidoId, separacaoLida.getPedidoInteger());
        // The quantity 1 set by item() reads back on the separation item.
        assertEquals(1f, separacaoLida.getPedidoSeparacaoItens().get(0).getQuantidade(), 0f);

        PedidoSeparacaoDB.getInstance().Delete(separacao.getId(), false);
        PedidoVendaConferenciaDB.getInstance().Delete(venda.getId());
        // Deleting both records also deletes their items, leaving all four tables empty.
        assertEquals(0, linhas("pedido_separacao") + linhas("pedido_conferencia")
                + linhas("pedido_separacao_item") + linhas("pedido_conferencia_item"));
    }

    @Test
    public void theSalesListQueryBringsTheListAndItsItemsFromTheServer() throws Exception {
        ErpServer servidor = new ErpServer(0);
        // The port the server reports goes into the device parameters, so the query reaches this
        // server.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        // A set-up Activity for the query to run in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ArrayList<HashMap<String, String>>> resultado = new ArrayList<>();
        String[] erro = new String[1];
        // Each success appends the list rows and then the product rows, so list 1 fills indexes 0
        // and 1 and list 2 fills indexes 2 and 3.
        LayoutListaDeVendasConsultaServidor.ILayoutListaConsulta ouvinte = new LayoutListaDeVendasConsultaServidor.ILayoutListaConsulta() {
            @Override
            public void OnSucesso(ArrayList<HashMap<String, String>> lista, ArrayList<HashMap<String, String>> produtos) {
                resultado.add(lista);
                resultado.add(produtos);
            }

            @Override
            public void OnErro(String mensagemErro) {
                erro[0] = mensagemErro;
            }
        };
        new LayoutListaDeVendasConsultaServidor(1, activity, ouvinte).executeConsultaLista();
        Espera.ate(() -> !resultado.isEmpty() || erro[0] != null);
        // The second query starts only after the first has answered, which keeps that index order.
        new LayoutListaDeVendasConsultaServidor(2, activity, ouvinte).executeConsultaLista();
        Espera.ate(() -> resultado.size() == 4 || erro[0] != null);
        // The server is stopped before the asserts, so the last query finds no server.
        servidor.stop();
        assertEquals(null, erro[0]);
        // Quantities and money come formatted with a decimal comma; list 2 has one product row.
        assertEquals("LISTA 1º ANO|1º ANO|5,00|9,50|1", String.join("|", resultado.get(2).get(0).get("LISTA_DESCRICAO"), resultado.get(2).get(0).get("LISTA_SERIE"),
                resultado.get(2).get(0).get("LISTA_TOTAL_QTDE"), resultado.get(2).get(0).get("LISTA_TOTAL_PRODUTO"), String.valueOf(resultado.get(3).size())));

        HashMap<String, String> lista = resultado.get(0).get(0);
        assertEquals(1, resultado.get(0).size());
        assertEquals("LISTA 5º ANO|5º ANO|2026|5,00|41,30|VAREJO|CANTINA BELLA|ESCOLA MONTEIRO LOBATO",
                String.join("|", lista.get("LISTA_DESCRICAO"), lista.get("LISTA_SERIE"), lista.get("LISTA_ANO"), lista.get("LISTA_TOTAL_QTDE"),
                        lista.get("LISTA_TOTAL_PRODUTO"), lista.get("TABELA_PRECO_DESCRICAO"), lista.get("EMPRESA_FANTASIA"), lista.get("ESCOLA_DESCRICAO")));
        assertEquals(2, resultado.get(1).size());
        // Product rows have no fixed order, so the one with PRODUTO_ID 10 is taken from whichever
        // position holds it.
        HashMap<String, String> caderno = resultado.get(1).get("10".equals(resultado.get(1).get(0).get("PRODUTO_ID")) ? 0 : 1);
        // 3 × 12.50 = 37.50, and less the 3.75 discount gives 33.75.
        assertEquals("CADERNO 96 FOLHAS|7891000100103|3,00|12,50|37,50|3,75|33,75",
                String.join("|", caderno.get("PRODUTO_DESCRICAO"), caderno.get("PRODUTO_CODIGO_BARRA"), caderno.get("PRODUTO_QTDE"),
                        caderno.get("PRODUTO_VALOR_UNITARIO"), caderno.get("PRODUTO_TOTAL"), caderno.get("PRODUTO_TOTAL_DESC"), caderno.get("PRODUTO_TOTAL_LIQUIDO")));

        // With the server stopped, the same query must report an error through OnErro.
        new LayoutListaDeVendasConsultaServidor(1, activity, ouvinte).executeConsultaLista();
        Espera.ate(() -> erro[0] != null);
    }
}
