/*
 * Exercises the ORM layer on the Gourmet order model under Robolectric. Entities are saved and
 * loaded through the helpers that BaseDados.getHelper returns, and compared through helper.toJson
 * with key columns removed. pedidoDeMesa builds one table order with two items, the second
 * carrying a garnish, and seeds the mesa and produto rows its keys point to. The tests check round
 * trips, kept columns, computed totals, change-log rows under replication and annotation-only
 * loading. A final test runs a toJson/fromJson round trip for every class that has a _Helper
 * source under src/main/java.
 */
package futura.android.basedados.br.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import br.com.syrotix.gourmet.model.pedido.PedidoGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet;
import br.com.syrotix.gourmet.model.pedido.PedidoItemGuarnicaoGourmet;
import br.com.syrotix.gourmet.model.produto.ProdutoGradeGuarnicao;
import br.com.syrotix.gourmet.model.produto.ProdutoGuarnicao;
import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.BaseDados;
import futura.android.util.br.FuncoesUteis;
import melbeTec.model.geral.Usuario;
import melbeTec.model.pedido.Pedido;

@RunWith(RobolectricTestRunner.class)
public class OrmTest {

    /**
     * The product id is 10 plus the sequence, so items 1 and 2 point to products 11 and 12, which
     * pedidoDeMesa inserts.
     */
    private static PedidoItemGourmet item(int sequencia, float quantidade, float unitario) throws Exception {
        PedidoItemGourmet item = new PedidoItemGourmet();
        item.Novo(true);
        item.setSequencia(sequencia);
        item.setProdutoInteger(10 + sequencia);
        item.setQuantidade(quantidade);
        item.setUnitValor(unitario);
        item.setCodigo_Integracao("ITEM-" + sequencia);
        item.setDataHora(FuncoesUteis.fastParseDateTime("2026-12-01 20:15:00"));
        return item;
    }

    private static PedidoGourmet pedidoDeMesa() throws Exception {
        BaseDados.getInstance().getDb().execSQL("insert or ignore into mesa(_id) values (4)");
        // insert or ignore lets pedidoDeMesa run twice in one test, or after a test has already
        // inserted products 11 and 12, without duplicate-key errors.
        BaseDados.getInstance().getDb().execSQL("insert or ignore into produto(_id) values (11), (12), (30)");
        PedidoGourmet pedido = new PedidoGourmet();
        pedido.Novo(true);
        pedido.setStatus(TiposComum.PedidoStatus.ABERTO);
        pedido.setGourmetTipos(Pedido.GourmetTipo.MESA);
        pedido.setFk_mesaInteger(4);
        pedido.setPessoasNaMesa(2);
        pedido.setCodigo_Integracao("PEDIDO-1");
        pedido.setDataEmissao(FuncoesUteis.fastParseDate("2026-12-01"));
        // These charges feed the totals checked in calcularGivesTheTotalsServiceFeeAndCouvert:
        // service at 10 percent of products, couvert 8 × 2, delivery 5, discount 1.
        pedido.setServicoTaxaPercentual(10);
        pedido.setCovertValorUnit(8);
        pedido.setCovertQuant(2);
        pedido.setEntregaTaxaValor(5);
        pedido.setTotalDesconto(1);

        pedido.AddItem(item(1, 2, 10), false);
        PedidoItemGourmet comGuarnicao = item(2, 1, 5);
        PedidoItemGuarnicaoGourmet guarnicao = new PedidoItemGuarnicaoGourmet();
        guarnicao.Novo(true);
        guarnicao.setProdutoInteger(30);
        guarnicao.setTipo(ProdutoGuarnicao.ProdutoGuarnicaoTipo.GUARNICAO);
        // The garnish value counts in the products total: 2 × 10 + 1 × 5 + 2.5 = 27.5.
        guarnicao.setValor(2.5f);
        guarnicao.setCodigo_Integracao("GUARNICAO-1");
        comGuarnicao.GuanicoesAdd(guarnicao);
        pedido.AddItem(comGuarnicao, true);
        return pedido;
    }

    private static <T> JSONObject json(T entidade) throws Exception {
        ORMEntityHelper<T> helper = BaseDados.getInstance().getHelper(entidade.getClass());
        JSONObject json = helper.toJson(entidade);
        // Keys and parent links are dropped, so an in-memory entity and one loaded from the
        // database compare on their data alone.
        json.remove("_id");
        json.remove("fk_pedido");
        json.remove("fk_pedido_item");
        return json;
    }

    private static int linhas(String sql) {
        // Returns the first column of the first row; it serves for counts and for single values,
        // so the query must return a row.
        try (Cursor c = BaseDados.getInstance().getDb().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void anOrderWithTwoItemsAndAGarnishSavesAndLoadsBackEqual() throws Exception {
        PedidoGourmet pedido = pedidoDeMesa();
        pedido.Save();
        assertTrue(pedido.getId() > 0);

        PedidoGourmet lido = new PedidoGourmet();
        assertTrue(lido.LoadDB(pedido.getId()));
        // Compares the whole serialized order with its id fields removed, so every stored column
        // must survive the save and the load.
        assertEquals(json(pedido).toString(), json(lido).toString());
        assertEquals(2, lido.getPedidoItens().size());
        for (int i = 0; i < 2; i++) {
            PedidoItemGourmet original = pedido.getPedidoItens().get(i);
            // Items come back in the order they were added, compared index by index.
            PedidoItemGourmet carregado = lido.getPedidoItens().get(i);
            assertEquals(json(original).toString(), json(carregado).toString());
            assertEquals(original.getGuarnicoes().size(), carregado.getGuarnicoes().size());
        }
        PedidoItemGuarnicaoGourmet guarnicao = lido.getPedidoItens().get(1).getGuanicoes(0);
        assertEquals(json(pedido.getPedidoItens().get(1).getGuanicoes(0)).toString(), json(guarnicao).toString());
        // The garnish points at the database id that the loaded second item got.
        assertEquals(lido.getPedidoItens().get(1).getId(), (Integer) guarnicao.getFk_PedidoItemInteger());

        // An item taken off is deleted with its garnish on the next save.
        lido.RemoveItem(lido.getPedidoItens().get(1));
        lido.Save();
        // These counts cover the whole table, so one item and no garnish mean the removed item and
        // its garnish were deleted, provided the table held no other rows.
        assertEquals(1, linhas("select count(*) from pedido_item"));
        assertEquals(0, linhas("select count(*) from pedido_item_guarnicao"));
        // An id with no row makes LoadDB return false.
        assertFalse(new PedidoGourmet().LoadDB(pedido.getId() + 1));
    }

    @Test
    public void storedTypesAndDeliveryStatusAreReadBackAndKeptOnTheNextSave() throws Exception {
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        db.execSQL("insert into produto(_id) values (11), (12)");
        db.execSQL("insert into produto_grade(_id) values (5)");
        // Rows are seeded directly, with tipo 1 and 3, to test how stored type values are read.
        db.execSQL("insert into produto_guarnicoes(_id, fk_produto_principal, fk_produto_guarnicao, tipo, valor) values (1, 11, 12, 1, 2)");
        db.execSQL("insert into produto_grade_guarnicao(_id, fk_produto_grade_principal, fk_produto_guarnicao, tipo) values (1, 5, 12, 3)");
        ProdutoGuarnicao guarnicao = new ProdutoGuarnicao();
        assertTrue(guarnicao.LoadDB(1));
        guarnicao.setValor(3f);
        guarnicao.Save();
        // The row saved with valor 3 still has tipo 1, so the save writes back the type it loaded.
        assertEquals(1, linhas("select tipo from produto_guarnicoes where valor = 3"));
        ProdutoGradeGuarnicao grade = new ProdutoGradeGuarnicao();
        assertTrue(grade.LoadDB(1));
        // The grade garnish's stored tipo 3 reads back unchanged as an Integer.
        assertEquals(Integer.valueOf(3), grade.getTipoInteger());

        PedidoGourmet pedido = pedidoDeMesa();
        pedido.Save();
        // entrega_status is set outside the model, then must survive a load and a save that
        // changes another field.
        db.execSQL("update pedido set entrega_status = 2");
        PedidoGourmet lido = new PedidoGourmet();
        assertTrue(lido.LoadDB(pedido.getId()));
        lido.setPessoasNaMesa(3);
        lido.Save();
        assertEquals(2, linhas("select entrega_status from pedido where pessoas_na_mesa = 3"));
    }

    @Test
    public void calcularGivesTheTotalsServiceFeeAndCouvert() throws Exception {
        PedidoGourmet pedido = pedidoDeMesa();
        assertEquals(27.5f, pedido.getTotalProduto(), 0.001f);
        // 2.75 is 10 percent of the 27.5 products total; the couvert is 8 × 2 = 16.
        assertEquals(2.75f, pedido.getServicoTaxaValor(), 0.001f);
        assertEquals(16f, pedido.getCovertValorTotal(), 0.001f);
        // 27.5 + 2.75 + 16 + 5 − 1 = 50.25, the value checked as stored below.
        assertEquals(27.5f + 2.75f + 16f + 5f - 1f, pedido.getTotalPedido(), 0.001f);
        assertEquals(2, pedido.MaxSequencia());

        pedido.Save();
        // getLoockup returns the stored total as text.
        assertEquals("50.25", BaseDados.getInstance().getLoockup(String.valueOf(pedido.getId()), "pedido", "_id", "total_pedido", null));

        pedido.RemoveItem(pedido.getPedidoItens().get(1));
        // Removing the second item, worth 5 + 2.5, leaves 20, and the highest sequence drops to 1.
        assertEquals(20f, pedido.getTotalProduto(), 0.001f);
        assertEquals(1, pedido.MaxSequencia());
    }

    @Test
    public void savedLoggedRowsGoToChangeOnlyWithReplicationOn() throws Exception {
        BaseDados bd = BaseDados.getInstance();
        // Replication is a flag on the singleton and stays as set for the saves that follow in
        // this test.
        bd.setReplicacao(false);
        pedidoDeMesa().Save();
        assertEquals(0, linhas("select count(*) from change"));

        bd.setReplicacao(true);
        PedidoGourmet pedido = pedidoDeMesa();
        pedido.Save();
        // The order's change row carries its id as pk_value, and each of the two items has a row
        // whose pk_master_value is that id; garnish rows are not counted here.
        assertEquals(1, linhas("select count(*) from change where table_name = 'pedido' and pk_value = '" + pedido.getId() + "'"));
        assertEquals(2, linhas("select count(*) from change where table_name = 'pedido_item' and pk_master_value = '" + pedido.getId() + "'"));
    }

    @Test
    public void anEntityWithoutHelperLoadsThroughItsAnnotations() throws Exception {
        // Usuario is loaded through its annotations, without a generated helper.
        BaseDados.getInstance().getDb().execSQL("insert into sys_usuario(_id, nome, status) values (7, 'GARCOM', 1)");
        Usuario usuario = new Usuario();
        assertTrue(usuario.LoadDB(7));
        assertEquals("GARCOM", usuario.getNome());
        // A failed load also resets the fields the earlier load filled: the id goes back to 0 and
        // the name to an empty string.
        assertFalse(usuario.LoadDB(8));
        assertEquals(0, (int) usuario.getId());
        assertEquals("", usuario.getNome());
    }

    /** Every helper: a value for each column it binds goes through fromJson and comes back from toJson. */
    @Test
    public void toJsonThenFromJsonKeepsEveryValueOfEveryHelper() throws Exception {
        List<Class<?>> entidades = new ArrayList<>();
        String raiz = "src/main/java";
        // The prefix length skips 'src/main/java/' so that paths turn into package names; the path
        // is relative to the working directory the tests run in.
        juntarEntidades(new File(raiz), raiz.length() + 1, entidades);
        // 27 helper sources are expected, so adding or removing one changes this count.
        assertEquals(27, entidades.size());
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        for (Class<?> classe : entidades) {
            ORMEntityHelper<Object> helper = BaseDados.getInstance().getHelper(classe);
            // Each class found must get its generated helper, not the annotation fallback.
            assertNotEquals(ORMAnnotationHelper.class, helper.getClass());
            Object vazio = classe.getDeclaredConstructor().newInstance();
            // readFromCursor with a null cursor and true prepares the empty instance; its toJson
            // supplies a typed value per column, and the loop below picks test values from those
            // types.
            helper.readFromCursor(null, vazio, true);
            JSONObject padrao = helper.toJson(vazio);
            ContentValues colunas = new ContentValues();
            // bindToContentValues gives the columns the helper writes, and these are the keys
            // tested.
            helper.bindToContentValues(colunas, vazio);

            JSONObject entrada = new JSONObject();
            int n = 1;
            for (String coluna : colunas.keySet()) {
                Object atual = padrao.opt(coluna);
                String tipo = "";
                try (Cursor c = db.rawQuery("select lower(type) from pragma_table_info(?) where name = ?",
                        new String[]{helper.getTableName().toLowerCase(), coluna})) {
                    if (c.moveToFirst()) {
                        tipo = c.getString(0);
                    }
                }
                Object valor;
                // The Java type of the default decides first, then the SQL type. n grows per
                // column, so each column gets a value distinct from its neighbours, which catches
                // a value written to the wrong field.
                if (atual instanceof Boolean) {
                    valor = true;
                } else if (atual instanceof String && ((String) atual).startsWith("1970-01-01")) {
                    // A default that starts at the epoch marks a date, and one longer than 10
                    // characters a timestamp. Day n % 9 + 1 and second n % 10 stay single digits;
                    // e.g. n = 12 gives day 4 and second 2.
                    valor = ((String) atual).length() > 10 ? "2026-12-0" + (n % 9 + 1) + " 21:30:0" + (n % 10) : "2026-11-0" + (n % 9 + 1);
                } else if (atual instanceof Float || atual instanceof Double || tipo.startsWith("numeric")) {
                    // The .5 fraction shows whether decimals get truncated.
                    valor = n + 0.5;
                } else if (enumeracoes(classe).contains(coluna)) {
                    valor = 1;
                } else if (atual instanceof Integer || tipo.contains("int")) {
                    valor = n;
                } else {
                    valor = "valor " + n;
                }
                entrada.put(coluna, valor);
                n++;
            }
            Object entidade = classe.getDeclaredConstructor().newInstance();
            helper.fromJson(entrada, entidade);
            JSONObject saida = helper.toJson(entidade);
            // Guards against a helper whose toJson emits almost nothing, which would leave the
            // loop below with nothing to check.
            assertTrue(classe.getName(), saida.length() > 1);
            for (java.util.Iterator<String> it = saida.keys(); it.hasNext(); ) {
                String coluna = it.next();
                // Only keys that were fed in are compared; extra keys added by toJson are skipped.
                if (!entrada.has(coluna)) {
                    continue;
                }
                Object esperado = entrada.get(coluna);
                Object obtido = saida.get(coluna);
                String onde = classe.getSimpleName() + "." + coluna;
                if (esperado instanceof Number) {
                    // Numbers compare as doubles within 0.0001, so an int, long, float or double
                    // output matches the value sent.
                    assertEquals(onde, ((Number) esperado).doubleValue(), ((Number) obtido).doubleValue(), 0.0001);
                } else {
                    // Everything else compares as text, so a Boolean or a date must print back the
                    // same text it went in as.
                    assertEquals(onde, esperado.toString(), obtido.toString());
                }
            }
        }
    }

    /** The columns of the class's enum fields, whose values are ordinals of a few constants. */
    private static List<String> enumeracoes(Class<?> classe) {
        List<String> colunas = new ArrayList<>();
        // Walks up the superclasses, since annotated fields may be inherited.
        for (Class<?> c = classe; c != null; c = c.getSuperclass()) {
            for (Field campo : c.getDeclaredFields()) {
                ORMField anotacao = campo.getAnnotation(ORMField.class);
                if (anotacao != null && anotacao.Tipo() == ORMField.BaseDadosFieldTipo.ENUM) {
                    colunas.add(anotacao.FieldName());
                }
            }
        }
        return colunas;
    }

    private static void juntarEntidades(File pasta, int prefixo, List<Class<?>> entidades) throws Exception {
        File[] arquivos = pasta.listFiles();
        // listFiles returns null when the path is not a readable directory, e.g. under another
        // working directory; then nothing is collected and the count assertion fails.
        if (arquivos == null) {
            return;
        }
        for (File arquivo : arquivos) {
            if (arquivo.isDirectory()) {
                juntarEntidades(arquivo, prefixo, entidades);
            } else if (arquivo.getName().endsWith("_Helper.java")) {
                // Example: 'src/main/java/a/b/X_Helper.java' becomes 'a.b.X_Helper.java', then
                // class a.b.X.
                String nome = arquivo.getPath().substring(prefixo).replace('/', '.');
                entidades.add(Class.forName(nome.substring(0, nome.length() - "_Helper.java".length())));
            }
        }
    }

}
