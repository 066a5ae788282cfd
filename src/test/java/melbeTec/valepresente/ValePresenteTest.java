/*
 * Robolectric tests of selling gift vouchers and paying with one, against a local ErpServer that
 * checks the codes. Setup starts the server and points the device parameters at its port. It then
 * opens the database with EsquemaBiblioteca and seeds two voucher products, a price of 50 for
 * product 20 and two payment types. Last, it builds an order for product 20. venda and pagamento
 * each start a flow whose callback fills a one-slot array, type codes into the dialogs, and wait
 * until the slot is set. They return either the result text or the error message.
 */
package melbeTec.valepresente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import br.com.syrotix.genericmodel.R;
import br.com.syrotix.gourmet.Espera;
import erp.ErpServer;
import futura.android.basedados.br.BaseDados;
import futura.android.geral.Tipos;
import melbeTec.bd.pedido.BibliotecaPedidoTest;
import melbeTec.bd.pedido.EsquemaBiblioteca;
import melbeTec.model.geral.Parametros;
import melbeTec.model.pedido.Pagamento;
import melbeTec.model.pedido.Pedido;
import melbeTec.model.pedido.TipoPagamento;

@RunWith(RobolectricTestRunner.class)
public class ValePresenteTest {
    private ErpServer servidor;
    private Activity activity;
    private Pedido pedido;

    @Before
    public void iniciar() throws Exception {
        servidor = new ErpServer(0);
        // The port is set before the flows run, because they reach the server through the device
        // parameters.
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(servidor.getPorta());
        EsquemaBiblioteca.abrir();
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        db.execSQL("insert into produto(_id, descricao) values (20, 'VALE PRESENTE 50'), (21, 'VALE NATAL 50')");
        db.execSQL("insert into vale_presente(_id, fk_produto) values (1, 20), (2, 21)");
        // The valor and fk_produto columns used here are the ones EsquemaBiblioteca adds to
        // tabela_preco.
        db.execSQL("insert into tabela_preco(_id, descricao, valor, fk_produto) values (1, 'VAREJO', 50, 20)");
        // Payment type id 3 is the one the payment tests use as the voucher, and id 1 is the
        // other.
        db.execSQL("insert into tipo_pagamento(_id, descricao, tipo) values (1, 'DINHEIRO', 0), (3, 'VALE PRESENTE', 2)");
        pedido = BibliotecaPedidoTest.pedido(20);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void parar() {
        servidor.stop();
        Parametros.getInstace().getInstanceDispositivo().setServidorPorta(8080);
        // The sale test changes the baixa type, so it is reset here.
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV.ordinal());
    }

    private static void digitar(String... codigos) {
        for (String codigo : codigos) {
            // Exactly one dialog must be showing for each code, so each code answers its own
            // prompt and a leftover dialog fails the test.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
            AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialogo.findViewById(R.id.ValePresenteCodigo_edtCodigo)).setText(codigo);
            dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    /** Sells the order's two voucher units with these codes: the codes handed back, or the error. */
    private String venda(String... codigos) throws Exception {
        // A one-element array lets the anonymous callback set the value this method returns.
        String[] fim = new String[1];
        ValePresente.getInstance().execute(activity, pedido.getId(), new ValePresente.OnValePresente() {
            @Override
            public void onSucesso(ArrayList<ValePresenteItemParcelable> itens) {
                StringBuilder texto = new StringBuilder();
                // When itens is null the result is nenhum. Otherwise codes and values are joined
                // with spaces, as in VP-100 50.0 VP-101 50.0.
                for (int i = 0; itens != null && i < itens.size(); i++) {
                    texto.append(i == 0 ? "" : " ").append(itens.get(i).getCodigo()).append(" ").append(itens.get(i).getValor());
                }
                fim[0] = itens == null ? "nenhum" : texto.toString();
            }

            @Override
            public void onError(String erro) {
                fim[0] = erro;
            }
        });
        digitar(codigos);
        Espera.ate(() -> fim[0] != null);
        return fim[0];
    }

    /** Pays the order with these payments (type id, value), the voucher's code typed: its code and order, or the error. */
    private String pagamento(String codigo, Object... itens) throws Exception {
        Pagamento pagamento = new Pagamento(pedido);
        // itens alternates type id and value, so i steps by two; for example, (1, 20f, 3, 50f)
        // adds 20 of type 1 and 50 of type 3.
        for (int i = 0; i < itens.length; i += 2) {
            TipoPagamento tipo = new TipoPagamento();
            tipo.LoadDB((Integer) itens[i]);
            pagamento.AddPagamentoItem(new Pagamento.PagamentoItem(tipo, (Float) itens[i + 1]));
        }
        String[] fim = new String[1];
        ValePresentePagamento.getInstance().execute(activity, pagamento, new ValePresentePagamento.OnValePresentePagamento() {
            @Override
            public void onSucesso(ValePresentePagamentoParcelable vale) {
                fim[0] = vale.getCodigo() + " " + vale.getPedidoId();
            }

            @Override
            public void onError(String erro) {
                fim[0] = erro;
            }
        });
        // The flow can fail before asking for a code, as with two voucher payments, and then no
        // dialog is expected.
        if (fim[0] == null) {
            digitar(codigo);
        }
        Espera.ate(() -> fim[0] != null);
        return fim[0];
    }

    @Test
    public void aSaleAsksOneCodePerVoucherUnitAndChecksThemOnTheServer() throws Exception {
        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.FUTURA_SERVER.ordinal());
        // With this baixa type the sale asks for no code, reports null items and shows no dialog.
        assertEquals("nenhum", venda());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        Parametros.getInstace().setTipoPedidoBaixaInteger(Tipos.PedidoBaixaTipo.PDV.ordinal());
        // Under PDV, each voucher unit gets one code prompt, and a rejected code's message becomes
        // the result.
        assertEquals("VP-100 50.0 VP-101 50.0", venda("VP-100", "VP-101"));
        assertEquals("O código VP-102 já expirou.", venda("VP-100", "VP-102"));
        assertEquals("O código VP-200 já foi vendido.", venda("VP-200", "VP-101"));
        assertEquals("O valor do cupom não corresponde ao valor da venda.", venda("VP-100", "VP-103"));
        assertEquals("Vale presente não encontrado. Código: VP-999", venda("VP-100", "VP-999"));
        // getValorProduto gives 50 for product 20 under price table 1, the price seeded above.
        assertEquals(50f, ValePresente.ValePresenteUtils.getValorProduto(20, 1), 0f);

        pedido = BibliotecaPedidoTest.pedido(20, 21);
        // Two voucher products give four units, each with its own prompt, and the same codes are
        // accepted again within the one sale.
        assertEquals("VP-100 50.0 VP-101 50.0 VP-100 50.0 VP-101 50.0", venda("VP-100", "VP-101", "VP-100", "VP-101"));
    }

    @Test
    public void aVoucherPaymentMustBeSoldOfTheSameValueAndTheOnlyOne() throws Exception {
        // The code typed in lower case is accepted and comes back in upper case, and the type 1
        // payment sits beside the voucher.
        assertEquals("VP-200 " + pedido.getId(), pagamento("vp-200", 1, 20f, 3, 50f));
        assertEquals("O código VP-100 ainda não foi vendido.", pagamento("VP-100", 3, 50f));
        assertEquals("O valor informado no pagamento é diferente do valor do vale presente.", pagamento("VP-200", 3, 30f));
        assertEquals("Vale presente não encontrado. Código: VP-999", pagamento("VP-999", 3, 50f));
        // Two voucher-type payments are refused before any code is asked for, which is why the
        // code is null.
        assertEquals("Só é permitida uma forma de pagamento do tipo vale presente.", pagamento(null, 3, 20f, 3, 30f));
    }

    @Test
    public void withTheServerStoppedTheErrorReachesOnError() throws Exception {
        // With the server stopped, both flows report the connection error through onError.
        servidor.stop();
        assertTrue(venda("VP-100", "VP-101").contains("Connection refused"));
        assertTrue(pagamento("VP-200", 3, 50f).contains("Connection refused"));
    }
}
