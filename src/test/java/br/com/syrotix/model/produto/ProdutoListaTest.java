/*
 * Tests of ProdutoLista: repeated products merge only when the grouping parameter is on, and
 * Validar refuses an incomplete list with one message per missing piece, checked in a fixed order.
 * The item helper builds a list item from a product lookup with only an id and a description set.
 * The grouping flag lives on a shared singleton and is reset after each test.
 */
package br.com.syrotix.model.produto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import futura.android.basedados.br.BaseDados;
import melbeTec.model.geral.Parametros;
import melbeTec.model.produto.ProdutoLoockup;

@RunWith(RobolectricTestRunner.class)
public class ProdutoListaTest {

    @After
    public void semAgrupamento() {
        // Parametros is shared across tests, so grouping is switched off again even when a test
        // fails partway through.
        Parametros.getInstace().setAgrupamentoProduto(false);
    }

    private static ProdutoListaItem item(int produtoId, float quantidade) {
        ProdutoLoockup produto = new ProdutoLoockup();
        produto.setId(produtoId);
        produto.setDescricao("PRODUTO " + produtoId);
        return new ProdutoListaItem(produto, quantidade);
    }

    private static void recusa(ProdutoLista lista, String mensagem) {
        try {
            // Passes only when Validar throws with exactly this message; if it does not throw,
            // fail raises an AssertionError, which is an Error and so escapes the Exception
            // handler.
            lista.Validar();
            fail("aceitou: esperava " + mensagem);
        } catch (Exception e) {
            assertEquals(mensagem, e.getMessage());
        }
    }

    @Test
    public void aRepeatedProductIsGroupedOnlyWhenGroupingIsOn() {
        ProdutoLista lista = new ProdutoLista();
        // With grouping off, two additions of product 5 stay as separate rows.
        lista.AddItem(item(5, 1));
        lista.AddItem(item(5, 2));
        assertEquals(2, lista.getProdutoListaItens().size());

        Parametros.getInstace().setAgrupamentoProduto(true);
        lista = new ProdutoLista();
        lista.AddItem(item(5, 1));
        lista.AddItem(item(6, 1));
        // With grouping on, product 5 keeps its first position and its quantities add up to 1 + 2
        // = 3, while product 6 stays separate.
        lista.AddItem(item(5, 2));
        assertEquals(2, lista.getProdutoListaItens().size());
        assertEquals("3", lista.getListItens().get(0).get("quantidade"));
        assertEquals("PRODUTO 5", lista.getListItens().get(0).get("descricao"));
    }

    @Test
    public void validarRefusesEachMissingPieceWithItsMessage() throws Exception {
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        // Seeds a price table, user 7, a non-company cadastro 3 (chk_empresa 'N') and a company
        // cadastro 4 (chk_empresa 'S').
        db.execSQL("insert into tabela_preco(_id, descricao, status) values (1, 'VAREJO', 0)");
        db.execSQL("insert into sys_usuario(_id, nome) values (7, 'GERENTE')");
        db.execSQL("insert into cadastro(_id, fantasia, chk_empresa, status, data_cadastro) values (3, 'CLIENTE', 'N', 0, '2026-01-01'),"
                + " (4, 'RESTAURANTE', 'S', 0, '2026-01-01')");

        ProdutoLista lista = new ProdutoLista();
        // Each refusal names the first missing piece, and filling it in exposes the next: price
        // table, then user, then an item.
        recusa(lista, "Digite a tabela de preço");
        lista.setTabelaPrecoInteger(1);
        recusa(lista, "Usuário padrão não configurado");
        lista.setUsuarioInteger(7);
        recusa(lista, "Insira um item");
        lista.AddItem(item(5, 1));
        lista.Validar();

        // The BALANCO type also requires a company.
        lista.setTipo(ProdutoLista.ProdutoListaTipo.BALANCO);
        recusa(lista, "Digite a empresa");
        try {
            // A cadastro that is not marked as a company is refused with "Empresa não encontrada",
            // while company 4 is accepted and its trade name is loaded.
            lista.setEmpresaInteger(3);
            fail("aceitou um cadastro que não é empresa");
        } catch (Exception e) {
            assertEquals("Empresa não encontrada", e.getMessage());
        }
        lista.setEmpresaInteger(4);
        assertEquals("RESTAURANTE", lista.getEmpresaFantasia());
        lista.Validar();
    }
}
