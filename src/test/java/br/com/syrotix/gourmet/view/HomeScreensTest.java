/*
 * Tests of the screens Main's tiles lead to: the menu, the delivery client picker with its search
 * and new client form, the order screen, the finished orders list and table joining. Each test
 * starts an ErpServer, receives the tables the screens read, writes a parametros row and loads it.
 * A bare Activity is the caller passed to ControlePedido and DeliveryDialog. iniciada takes the
 * next screen that caller started for a result, checks its request code and builds it with the
 * caller set as calling activity, so results such as a picked client come back to it. Teardown
 * stops the server and restores the default port.
 */
package br.com.syrotix.gourmet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import br.com.syrotix.gourmet.Espera;
import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.controle.ControlePedido;
import br.com.syrotix.gourmet.controle.ControlePedidoParametros;
import br.com.syrotix.gourmet.dialog.DeliveryDialog;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.replicador.br.base.ReplicadorBaseCmd;
import futura.android.replicador.br.controle.ReplicadorManager;
import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pedido.GourmetTipo;

/** The screens Main's tiles open, started as Main starts them, over the server replacement's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private ErpServer servidor;
    private Activity main;
    /**
     * Client ids reported by DeliveryDialog's listener, in the order reported; a cancel adds null.
     */
    private final ArrayList<Integer> escolhidos = new ArrayList<>();

    @Before
    public void iniciaServidorERecebeAsTabelas() throws Exception {
        servidor = new ErpServer(0);
        // The port is set before receiving, since the replicator talks to the server through it.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        // Receives the tables the screens read: cities, clients and their addresses, tables, price
        // table, product sizes, groups, subgroups, products, prices, meals, images and the gourmet
        // parameters.
        ReplicadorManager.getInstance(RuntimeEnvironment.getApplication()).receberTabelas("uf_municipio_ibge", "cadastro", "cadastro_endereco",
                "mesa", "tabela_preco", "produto_tamanho", "produto_grupo", "produto_subgrupo", "produto", "produto_preco", "produto_refeicao",
                "produto_imagem", "parametros_gourmet");
        // Company 1, price table 1 and 2 decimals, so prices read like "7,00".
        BaseDados.getInstance().getDb().execSQL("insert or replace into parametros(_id, fk_empresa, fk_tabela_preco, casas_decimais) values (1, 1, 1, 2)");
        ParametrosDB.getInstance().LoadParametros(RuntimeEnvironment.getApplication());
        // LoadParametros reloads from the row just written, which names no port, so the server
        // port is set again after it.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        main = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void paraServidor() {
        servidor.stop();
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
    }

    private static String texto(View raiz, int id) {
        return ((TextView) raiz.findViewById(id)).getText().toString();
    }

    private static void digita(Activity tela, int id, String valor) {
        ((TextView) tela.findViewById(id)).setText(valor);
    }

    /**
     * String.valueOf turns a missing message into "null", so comparisons with it don't throw.
     */
    private static String mensagem() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Runs the looper after the click so the button's handler and anything it starts have taken
     * effect.
     */
    private static void botao(int qual) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(qual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T iniciada(Class<T> classe, int requestCode) {
        ShadowActivity.IntentForResult iniciada = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, iniciada.requestCode);
        T tela = Robolectric.buildActivity(classe, iniciada.intent).setup().get();
        // Makes the opened screen see the caller as its calling activity, so its result is
        // reported to it.
        shadowOf(tela).setCallingActivity(main.getComponentName());
        return tela;
    }

    /** Opens the order as Main does and gives its screen. */
    private PedidoVendaView abrir(GourmetTipo tipo, Integer mesa, Integer cliente) throws Exception {
        // Mesa and cliente are passed in the positions ControlePedidoParametros takes them, with
        // the other two left null.
        ControlePedido.getInstance().Abrir(main, new ControlePedidoParametros(tipo, mesa, null, null, cliente));
        return iniciada(PedidoVendaView.class, ControlePedido.PEDIDO_VENDA_REQUEST);
    }

    /** Adds a product on the products page; leaving sends the order. */
    private static void pedidoCom(PedidoVendaView tela, int grupo, boolean sair) throws Exception {
        // Picks group grupo and then the first product the group lists, which adds it to the
        // order.
        shadowOf((ListView) tela.findViewById(R.id.PedVendaProdutosFrag_lvGrupos)).performItemClick(grupo);
        shadowOf((ListView) tela.findViewById(R.id.PedVendaProdutosFrag_lvProdutos)).performItemClick(0);
        if (sair) {
            tela.onBackPressed();
            // The screen finishes some time after Back, so Espera.ate polls until it has.
            Espera.ate(tela::isFinishing);
        }
    }

    /**
     * Each callback is recorded in escolhidos so a test can check what the dialog reported.
     */
    private DeliveryDialog.OnDeliveryDialog anota() {
        return new DeliveryDialog.OnDeliveryDialog() {
            @Override
            public void onSelectCliente(Integer pClienteId) {
                escolhidos.add(pClienteId);
            }

            @Override
            public void onCancel() {
                escolhidos.add(null);
            }
        };
    }

    @Test
    public void theMenuListsTheProductsByGroupWithPricesAndTheSearchNarrowsIt() {
        CardapioView tela = Robolectric.buildActivity(CardapioView.class).setup().get();
        ListView lista = tela.findViewById(R.id.CardapioView_lvProdutos);
        // Rows are built straight from the adapter, so no layout is needed; the first row is a
        // drink with no image, whose image view is GONE.
        View bebida = lista.getAdapter().getView(0, null, lista);
        assertEquals("BEBIDAS REFRIGERANTE LATA 7,00", texto(bebida, R.id.ListaCardapio_tvGrupo) + " "
                + texto(bebida, R.id.ListaCardapio_tvDescricao) + " " + texto(bebida, R.id.ListaCardapio_tvValor));
        assertEquals(View.GONE, bebida.findViewById(R.id.ListaCardapio_ivImagem).getVisibility());

        // Typing filters the list as it changes: "parme" leaves one dish, shown with its
        // description and image.
        digita(tela, R.id.CardapioView_edPesquisa, "parme");
        assertEquals(1, lista.getCount());
        View prato = lista.getAdapter().getView(0, null, lista);
        assertEquals("PRATOS FILE A PARMEGIANA 54,90", texto(prato, R.id.ListaCardapio_tvGrupo) + " "
                + texto(prato, R.id.ListaCardapio_tvDescricao) + " " + texto(prato, R.id.ListaCardapio_tvValor));
        assertEquals("Bife empanado com molho de tomate e queijo gratinado", texto(prato, R.id.ListaCardapio_tvPrato));
        assertEquals(View.VISIBLE, prato.findViewById(R.id.ListaCardapio_ivImagem).getVisibility());
        digita(tela, R.id.CardapioView_edPesquisa, "calabresa");
        // With "calabresa" the second row is the medium pizza.
        assertEquals("PIZZA CALABRESA MEDIA", texto(lista.getAdapter().getView(1, null, lista), R.id.ListaCardapio_tvDescricao));
    }

    @Test
    public void aClientFoundByPhoneIsPickedAndItsDeliveryOrderOpens() throws Exception {
        new DeliveryDialog().showDialog(main, anota());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialogo.findViewById(R.id.DialogDelivery_edPesquisa)).setText("(19) 99123-4567");
        ListView achados = dialogo.findViewById(R.id.DialogDelivery_lvClientes);
        assertEquals("JOAO DA SILVA\nRUA DAS FLORES, 120 - CENTRO - CAMPINAS/SP  19991234567\n(PORTAO AZUL)", achados.getItemAtPosition(0).toString());
        shadowOf(achados).performItemClick(0);
        // Picking the row reports client id 2 through onSelectCliente.
        assertEquals(2, (int) escolhidos.get(0));

        // "Consultar" looks the client up on the clients screen, which returns it to Main (26984).
        new DeliveryDialog().showDialog(main, anota());
        botao(AlertDialog.BUTTON_NEUTRAL);
        ClientesConsultaView consulta = iniciada(ClientesConsultaView.class, 26984);
        digita(consulta, R.id.ClientesConsultaView_edPesquisa, "99123");
        ListView clientes = consulta.findViewById(R.id.ClientesConsultaView_lvClientes);
        assertEquals(1, clientes.getCount());
        digita(consulta, R.id.ClientesConsultaView_edPesquisa, "99999");
        assertEquals(0, clientes.getCount());
        digita(consulta, R.id.ClientesConsultaView_edPesquisa, "joao");
        shadowOf(clientes).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(consulta).getResultCode());
        // The client's id comes back in the result extras and opens a delivery order titled with
        // the client's name.
        int id = shadowOf(consulta).getResultIntent().getExtras().getInt("id");
        assertEquals("Delivery JOAO", abrir(GourmetTipo.DELIVERY, null, id).getTitle().toString());
    }

    @Test
    public void aNewClientWithItsAddressIsSavedToBeSentAndItsDeliveryOrderOpens() throws Exception {
        new DeliveryDialog().showDialog(main, anota());
        // The positive button starts the new delivery client form.
        botao(AlertDialog.BUTTON_POSITIVE);
        ClientesCadastroEnderecoEntregaView tela = iniciada(ClientesCadastroEnderecoEntregaView.class,
                ClientesCadastroEnderecoEntregaView.CLIENTE_CADASTRO_NOVA_ENTREGA);
        digita(tela, R.id.ClientesCadastroEnderecoEntregaView_edTelefone, "(19) 98888-7777");
        digita(tela, R.id.ClientesCadastroEnderecoEntregaView_edLogradouro, "Av. Brasil");
        digita(tela, R.id.ClientesCadastroEnderecoEntregaView_edNumero, "45");
        digita(tela, R.id.ClientesCadastroEnderecoEntregaView_edBairro, "Jardim");
        digita(tela, R.id.ClientesCadastroEnderecoEntregaView_acCidade, "Valinhos");
        tela.findViewById(R.id.ClientesCadastroEnderecoEntregaView_btSalvar).performClick();
        // With no name the save is refused with a message, and nothing is queued in change.
        assertEquals("Preencha: Nome.", mensagem());
        assertEquals(0, DatabaseUtils.queryNumEntries(BaseDados.getInstance().getDb(), "change"));

        digita(tela, R.id.ClientesCadastroEnderecoEntregaView_edNome, "Maria Souza");
        tela.findViewById(R.id.ClientesCadastroEnderecoEntregaView_btSalvar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        // A save queues one insert for cadastro and one for cadastro_endereco in change, and
        // returns RESULT_OK.
        assertEquals("cadastro I, cadastro_endereco I", DatabaseUtils.stringForQuery(BaseDados.getInstance().getDb(),
                "select group_concat(table_name || ' ' || type_operation, ', ') from change", null));
        // Both new rows carry log 1. The text is stored upper-case, the state and city code are
        // filled from the city typed, and the phone keeps its digits only.
        assertEquals("3 MARIA SOUZA AV. BRASIL 45 VALINHOS SP 3 19988887777", DatabaseUtils.stringForQuery(BaseDados.getInstance().getDb(),
                "select c._id || ' ' || c.razao_social || ' ' || logradouro || ' ' || numero || ' ' || cidade || ' ' || uf || ' ' || fk_uf_municipio_ibge"
                        + " || ' ' || celular from cadastro c join cadastro_endereco e on e.fk_cadastro = c._id where c.log = 1 and e.log = 1", null));
        ListView clientes = Robolectric.buildActivity(ClientesConsultaView.class).setup().get().findViewById(R.id.ClientesConsultaView_lvClientes);
        // The new client is second in a freshly opened client list.
        assertEquals("MARIA SOUZA\nAV. BRASIL, 45 - JARDIM - VALINHOS/SP  19988887777", clientes.getItemAtPosition(1).toString());

        // novoPedido opens a delivery order for the client just saved.
        ControlePedido.getInstance().novoPedido();
        assertEquals("Delivery MARIA SOUZA", iniciada(PedidoVendaView.class, ControlePedido.PEDIDO_VENDA_REQUEST).getTitle().toString());
    }

    @Test
    public void anOrderFinalizedOnTheOrderScreenIsListedAndOpensWithItsPrintArea() throws Exception {
        PedidoVendaView pedido = abrir(GourmetTipo.MESA, 5, null);
        // Adds a product of group 1 and stays; page 1 holds the finalize button.
        pedidoCom(pedido, 1, false);
        ((ViewPager) pedido.findViewById(R.id.PedidoVendaView_vpPrincipal)).setCurrentItem(1);
        pedido.findViewById(R.id.PedVendaItensFrag_btnFinalizar).performClick();
        // Finalizing completes later, so the test polls isPedidoFinalizado.
        Espera.ate(pedido::isPedidoFinalizado);

        PedidoVendaConsultaView consulta = Robolectric.buildActivity(PedidoVendaConsultaView.class).setup().get();
        ListView pedidos = consulta.findViewById(R.id.PedidoVendaConsultaView_lvPedidos);
        View linha = pedidos.getAdapter().getView(0, null, pedidos);
        assertEquals("Pedido 1 - Mesa 5", texto(linha, android.R.id.text1));
        // The total is followed by spaces and further text, so only its start is checked.
        assertTrue(texto(linha, android.R.id.text2).startsWith("Total: 60,39    "));
        shadowOf(pedidos).performItemClick(0);

        // Opened from the intent the list started; on the "Conta" page a finalized order shows the
        // print area and hides the finalize area.
        PedidoVendaView aberto = Robolectric.buildActivity(PedidoVendaView.class, shadowOf(consulta).getNextStartedActivity()).setup().get();
        ViewPager paginas = aberto.findViewById(R.id.PedidoVendaView_vpPrincipal);
        assertEquals("Conta", paginas.getAdapter().getPageTitle(1));
        paginas.setCurrentItem(1);
        assertEquals(View.VISIBLE, aberto.findViewById(R.id.PedVendaItensFrag_frmImprimir).getVisibility());
        assertEquals(View.GONE, aberto.findViewById(R.id.PedVendaItensFrag_frmFinalizar).getVisibility());
    }

    @Test
    public void joiningTablesThreeAndFourLeavesOneOrderOnThreeWithTheItemsOfBoth() throws Exception {
        // Table 3 gets a product of group 1 and table 4 one of group 0; both are sent on leaving.
        pedidoCom(abrir(GourmetTipo.MESA, 3, null), 1, true);
        pedidoCom(abrir(GourmetTipo.MESA, 4, null), 0, true);
        JuntarMesaView tela = Robolectric.buildActivity(JuntarMesaView.class).setup().get();
        digita(tela, R.id.JuntarMesaView_edMesa, "3");
        digita(tela, R.id.JuntarMesaView_edMesas, "3");
        tela.findViewById(R.id.JuntarMesaView_btJuntar).performClick();
        // Joining a table with itself is refused.
        assertEquals("A mesa 3 não pode ser juntada com ela mesma.", mensagem());
        digita(tela, R.id.JuntarMesaView_edMesas, "4, 8");
        tela.findViewById(R.id.JuntarMesaView_btJuntar).performClick();
        // One listed table without an open order refuses the whole join.
        assertEquals("A mesa 8 não tem pedido aberto.", mensagem());

        digita(tela, R.id.JuntarMesaView_edMesas, "4");
        tela.findViewById(R.id.JuntarMesaView_btJuntar).performClick();
        // The join reports its end with a toast, so the test polls for it.
        Espera.ate(() -> "Mesas juntadas.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ControlePedido.getInstance().buscarAberto(new ControlePedidoParametros(GourmetTipo.MESA, 4, null, null, null)));
        ListView mesas = tela.findViewById(R.id.JuntarMesaView_lvMesas);
        assertEquals(1, mesas.getCount());
        // One open table is left, with the two items together: 68,09.
        assertEquals("Mesa 3 - Itens: 2 - 68,09", mesas.getItemAtPosition(0));
        // The server's own pedido_item table shows both items under order 1.
        assertEquals("[{\"FK_PEDIDO\":1,\"ITENS\":2}]", ReplicadorBaseCmd.post("/consulta", new JSONObject().put("sql",
                "select fk_pedido, count(*) itens from pedido_item group by fk_pedido")).getJSONArray("registros").toString());
    }
}
