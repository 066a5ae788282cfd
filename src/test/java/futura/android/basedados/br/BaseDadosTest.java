package futura.android.basedados.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import br.com.syrotix.gourmet.bd.creator.DataBaseGourmetMobile;

@RunWith(RobolectricTestRunner.class)
public class BaseDadosTest {

    private static Set<String> objetos(SQLiteDatabase db) {
        Set<String> nomes = new HashSet<>();
        try (Cursor c = db.rawQuery("select lower(name) from sqlite_master", null)) {
            while (c.moveToNext()) {
                nomes.add(c.getString(0));
            }
        }
        return nomes;
    }

    private static boolean temColuna(SQLiteDatabase db, String tabela, String coluna) {
        try (Cursor c = db.rawQuery("select 1 from pragma_table_info(?) where name = ?", new String[]{tabela, coluna})) {
            return c.moveToFirst();
        }
    }

    @Test
    public void appStartCreatesTheWholeSchemaAtTheCurrentVersion() {
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        Set<String> existentes = objetos(db);
        Pattern criacao = Pattern.compile("create\\s+(?:unique\\s+)?(?:table|index|trigger)\\s+(?:if\\s+not\\s+exists\\s+)?(\\w+)",
                Pattern.CASE_INSENSITIVE);
        int criados = 0;
        for (String sql : new DataBaseGourmetMobile().getCriacaoTabelas()) {
            Matcher m = criacao.matcher(sql);
            assertTrue(sql, m.find());
            assertTrue(m.group(1), existentes.contains(m.group(1).toLowerCase()));
            criados++;
        }
        assertTrue(criados > 100);
        assertEquals(130, db.getVersion());
    }

    @Test
    public void aDatabaseAtVersion127IsUpgradedTo130WithItsRows() {
        BaseDados bd = BaseDados.getInstance();
        bd.close();
        RuntimeEnvironment.getApplication().deleteDatabase(bd.getConstantes().getBdNome());
        // Version 127's schema: the current one without what the scripts of 128 to 130 add.
        bd.open(RuntimeEnvironment.getApplication(), new DataBaseGourmetMobile() {
            @Override
            public int getBdVersao() {
                return 127;
            }

            @Override
            public String[] getCriacaoTabelas() {
                ArrayList<String> sql = new ArrayList<>(Arrays.asList(super.getCriacaoTabelas()));
                for (int versao = 128; versao <= 130; versao++) {
                    for (String alter : getScriptsUpdate().get(versao)) {
                        sql.add(alter.replaceAll("(?i)alter table\\s+(\\w+)\\s+add\\s+(\\w+).*", "alter table $1 drop column $2"));
                    }
                }
                return sql.toArray(new String[0]);
            }
        });
        assertFalse(temColuna(bd.getDb(), "pedido", "controle_itens"));
        bd.getDb().execSQL("insert into pedido(_id, nro_pedido, codigo_integracao) values (1, '1', 'MESA-4')");

        bd.open(RuntimeEnvironment.getApplication(), new DataBaseGourmetMobile());

        assertEquals(130, bd.getDb().getVersion());
        assertEquals("MESA-4", bd.getLoockup("1", "pedido", "_id", "codigo_integracao", null));
        assertEquals("-1", bd.getLoockup("1", "pedido", "_id", "controle_itens", null));
        assertTrue(temColuna(bd.getDb(), "pedido_item", "rtc_base"));
    }

    @Test
    public void lookupSelectDeleteAndTransactionsBehaveAsTheirCallersExpect() throws Exception {
        BaseDados bd = BaseDados.getInstance();
        SQLiteDatabase db = bd.getDb();
        db.execSQL("insert into produto(_id) values (7)");
        db.execSQL("insert into produto_imagem(_id, fk_produto, foto, principal) values (1, 7, 'a.png', 'N')");
        db.execSQL("insert into produto_imagem(_id, fk_produto, foto, principal) values (2, 7, 'b.png', 'S')");

        assertEquals("b.png", bd.getLoockup("7", "produto_imagem", "fk_produto", "foto", "principal = 'S'"));
        assertEquals("a.png", bd.getLoockup("1", "produto_imagem", "_id", "foto", ""));
        assertNull(bd.getLoockup("8", "produto_imagem", "fk_produto", "foto", null));

        try (Cursor c = bd.select("select foto from produto_imagem where fk_produto = ? order by _id", new String[]{"7"})) {
            assertEquals(2, c.getCount());
        }

        bd.StartTransaction();
        assertEquals(1, bd.delete("produto_imagem", "_id = ?", new String[]{"1"}));
        bd.RollbackTransaction();
        assertEquals("a.png", bd.getLoockup("1", "produto_imagem", "_id", "foto", null));

        bd.StartTransaction();
        assertEquals(2, bd.delete("produto_imagem", "fk_produto = ?", new String[]{"7"}));
        bd.CommitTransaction();
        assertNull(bd.getLoockup("7", "produto_imagem", "fk_produto", "foto", null));

        assertEquals(bd.getCodigoErro(), bd.delete("tabela_que_nao_existe", "_id = ?", new String[]{"1"}));
        assertEquals(-1, bd.getCodigoErro());
        assertTrue(bd.getUltimoErro().Menssage.contains("tabela_que_nao_existe"));
    }
}
