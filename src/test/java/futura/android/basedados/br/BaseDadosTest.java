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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import br.com.syrotix.gourmet.bd.creator.DataBaseGourmetMobile;

@RunWith(RobolectricTestRunner.class)
public class BaseDadosTest {

    /**
     * Lowercases every name so callers can compare it with lowercased names parsed from the SQL;
     * the set mixes tables, indexes, triggers and any other sqlite_master entry.
     */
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
        // Uses the database the singleton already holds when the test starts, without opening it
        // here.
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        Set<String> existentes = objetos(db);
        // Captures the object name after CREATE [UNIQUE] TABLE|INDEX|TRIGGER [IF NOT EXISTS]; for
        // example 'create unique index if not exists idx_x on t(a)' yields idx_x.
        Pattern criacao = Pattern.compile("create\\s+(?:unique\\s+)?(?:table|index|trigger)\\s+(?:if\\s+not\\s+exists\\s+)?(\\w+)",
                Pattern.CASE_INSENSITIVE);
        int criados = 0;
        for (String sql : new DataBaseGourmetMobile().getCriacaoTabelas()) {
            Matcher m = criacao.matcher(sql);
            // A creation statement that matches none of these forms fails here with the statement
            // as the message, so every entry of the list is checked.
            assertTrue(sql, m.find());
            // Lowercased because objetos lowercases the names from sqlite_master, and SQLite names
            // are case-insensitive.
            assertTrue(m.group(1), existentes.contains(m.group(1).toLowerCase()));
            criados++;
        }
        // Guards against an empty or shortened creation list passing the loop vacuously.
        assertTrue(criados > 100);
        assertEquals(130, db.getVersion());
    }

    @Test
    public void aDatabaseAtVersion127IsUpgradedTo130WithItsRows() {
        // Version 127's schema: the current one without what the scripts of 128 to 130 add.
        DataBaseGourmetMobile esquema = new DataBaseGourmetMobile();
        // Starts from the full current creation list and appends reversing statements, so the
        // database ends without the columns that versions 128 to 130 add.
        ArrayList<String> sql = new ArrayList<>(Arrays.asList(esquema.getCriacaoTabelas()));
        for (int versao = 128; versao <= 130; versao++) {
            for (String alter : esquema.getScriptsUpdate().get(versao)) {
                // An 'alter table X add Y …' statement becomes 'alter table X drop column Y'; for
                // example 'alter table pedido add foo integer' becomes 'alter table pedido drop
                // column foo'.
                sql.add(alter.replaceAll("(?i)alter table\\s+(\\w+)\\s+add\\s+(\\w+).*", "alter table $1 drop column $2"));
            }
        }
        BaseDados bd = naVersao(127, sql.toArray(new String[0]));
        // Confirms the drop ran, so the upgrade below really has to add the column back.
        assertFalse(temColuna(bd.getDb(), "pedido", "controle_itens"));
        // A row written before the upgrade, to check that the upgrade keeps it.
        bd.getDb().execSQL("insert into pedido(_id, nro_pedido, codigo_integracao) values (1, '1', 'MESA-4')");

        // Reopening with the unmodified schema, checked below to report version 130, runs the
        // update scripts of 128 to 130 on this version-127 file.
        bd.open(RuntimeEnvironment.getApplication(), new DataBaseGourmetMobile());

        assertEquals(130, bd.getDb().getVersion());
        assertEquals("MESA-4", bd.getLoockup("1", "pedido", "_id", "codigo_integracao", null));
        // The added column reads back as -1 on the row that existed before the upgrade.
        assertEquals("-1", bd.getLoockup("1", "pedido", "_id", "controle_itens", null));
        assertTrue(temColuna(bd.getDb(), "pedido_item", "rtc_base"));
    }

    @Test
    public void theDropListThenTheCreationListRebuildTheSchemaAndAnOrderListsBothItsDetails() {
        SQLiteDatabase db = BaseDados.getInstance().getDb();
        DataBaseGourmetMobile esquema = new DataBaseGourmetMobile();
        // Foreign keys are switched off so that dropping a referenced table before the tables that
        // reference it cannot fail.
        db.setForeignKeyConstraintsEnabled(false);
        for (String sql : esquema.getDeleteTabelas()) {
            db.execSQL(sql);
        }
        // Re-running the creation list on the same connection succeeds only if the drop list
        // removed what it creates, at least for statements without IF NOT EXISTS.
        for (String sql : esquema.getCriacaoTabelas()) {
            db.execSQL(sql);
        }
        // getMestreDetalhe maps a master table to its detail tables; pedido's list must hold
        // exactly these two, in this order.
        assertEquals(Arrays.asList("pedido_item", "pre_caixa_item"), esquema.getMestreDetalhe().get("pedido"));
    }

    /** A database at the version given, holding only the tables given. */
    private static BaseDados naVersao(int versao, String... tabelas) {
        // naVersao and sobe reuse the singleton, so every later getInstance() call sees the
        // database built here.
        BaseDados bd = BaseDados.getInstance();
        bd.close();
        // Deleting the file first means the open below starts from no database at all instead of
        // upgrading an existing one.
        RuntimeEnvironment.getApplication().deleteDatabase(bd.getConstantes().getBdNome());
        // The anonymous schema overrides only the version and the creation list; the update
        // scripts and everything else stay as DataBaseGourmetMobile defines them.
        bd.open(RuntimeEnvironment.getApplication(), new DataBaseGourmetMobile() {
            @Override
            public int getBdVersao() {
                return versao;
            }

            @Override
            public String[] getCriacaoTabelas() {
                return tabelas;
            }
        });
        return bd;
    }

    /** Runs the upgrade scripts up to the version given, those of the tables given (and their _old copies) alone when any is. */
    private static SQLiteDatabase sobe(BaseDados bd, int versao, String... soTabelas) {
        // Reopens the same file with a schema whose version is versao, so the scripts after the
        // stored version up to versao run on it.
        bd.open(RuntimeEnvironment.getApplication(), new DataBaseGourmetMobile() {
            @Override
            public int getBdVersao() {
                return versao;
            }

            @Override
            public HashMap<Integer, ArrayList<String>> getScriptsUpdate() {
                HashMap<Integer, ArrayList<String>> scripts = super.getScriptsUpdate();
                // Matches any given table name as a whole word, optionally followed by _old. The
                // explicit _old is needed because \b does not fall between a name and an
                // underscore, so 'parametros' alone would not match 'parametros_old'. Example for
                // parametros: 'insert into parametros select * from parametros_old' is kept and
                // 'alter table pedido add x' is removed.
                String tabelas = "(?is).*\\b(" + String.join("|", soTabelas) + ")(_old)?\\b.*";
                // With no table names the length test makes the predicate false, so every script
                // is kept and the pattern is never consulted.
                scripts.values().forEach(l -> l.removeIf(sql -> soTabelas.length > 0 && !sql.matches(tabelas)));
                return scripts;
            }
        });
        return bd.getDb();
    }

    @Test
    public void upgradeStepsAddWhatTheirVersionAddsAndKeepEachValueInItsColumn() {
        // Each line builds the smallest database one step needs, at the version before it, runs
        // that single step and checks what it adds: a pedido_item column at 10, an object named
        // regiao_entrega at 35, and a default at 81.
        assertTrue(temColuna(sobe(naVersao(9, "create table pedido_item(_id integer primary key)"), 10), "pedido_item", "fk_vendedor"));
        assertTrue(objetos(sobe(naVersao(33, "create table cadastro(_id integer primary key)"), 35)).contains("regiao_entrega"));
        assertEquals("N", sobe(naVersao(80, "create table parametros(_id integer primary key)", "create table configuracao_mobile(_id integer primary key)"), 81)
                .compileStatement("select dflt_value from pragma_table_info('parametros') where name = 'cpf_cnpj_nulo'").simpleQueryForString().replace("'", ""));

        // produto_imagem is built with the listed columns plus the one added by the first
        // version-14 script; the sixth inserted value fills that added column.
        BaseDados bd = naVersao(62, "create table produto(_id integer primary key)", "create table change(_id integer primary key, table_name, pk_field, pk_value, pk_master_value, type_operation)",
                "create table produto_imagem(_id integer primary key, fk_produto integer references produto(_id), foto varchar(300), data_hora datetime, principal char(1) default 'N' not null)",
                new DataBaseGourmetMobile().getScriptsUpdate().get(14).get(0));
        // The parent row gives produto_imagem's fk_produto an existing produto to reference.
        bd.getDb().execSQL("insert into produto(_id) values (7)");
        bd.getDb().execSQL("insert into produto_imagem values (1, 7, 'a.png', '2026-12-01 20:00:00', 'S', 'a_low.png')");
        // Each value is read back by column name after the step to 63, so a step that shifts
        // values between columns fails these asserts.
        sobe(bd, 63);
        assertEquals("a_low.png", bd.getLoockup("1", "produto_imagem", "_id", "foto_low", null));
        assertEquals("S", bd.getLoockup("1", "produto_imagem", "_id", "principal", null));

        // pedido_desconto as versions 33 to 76 left it: the columns of 37, 38, 62 and 73 at its end.
        ArrayList<String> desconto = new ArrayList<>(Arrays.asList("create table cadastro(_id integer primary key)", "create table produto(_id integer primary key)",
                "create table tabela_preco(_id integer primary key)", "create table pedido_promocao(_id integer primary key)"));
        HashMap<Integer, ArrayList<String>> scripts = new DataBaseGourmetMobile().getScriptsUpdate();
        // Collects, in version order, every create or alter of pedido_desconto from 33 to 76;
        // getOrDefault covers versions that have no scripts.
        for (int versao = 33; versao < 77; versao++) {
            for (String sql : scripts.getOrDefault(versao, new ArrayList<>())) {
                if (sql.matches("(?is)\\s*(create|alter) table pedido_desconto\\b.*")) {
                    desconto.add(sql);
                }
            }
        }
        // The four parent tables come first so pedido_desconto's references name existing tables.
        bd = naVersao(76, desconto.toArray(new String[0]));
        // Row 2 in tabela_preco gives fk_tabela_preco_desconto a row to reference.
        bd.getDb().execSQL("insert into tabela_preco(_id) values (2)");
        bd.getDb().execSQL("insert into pedido_desconto(_id, uuid, valor_xvalor, fk_tabela_preco_desconto) values (1, 'U-1', 5.5, 2)");
        sobe(bd, 77);
        assertEquals("U-1", bd.getLoockup("1", "pedido_desconto", "_id", "uuid", null));
        assertEquals("5.5", bd.getLoockup("1", "pedido_desconto", "_id", "valor_xvalor", null));
        assertEquals("2", bd.getLoockup("1", "pedido_desconto", "_id", "fk_tabela_preco_desconto", null));
    }

    @Test
    public void theSettingsTablesGoFromVersion91To130WithTheirRowsAndTheColumnsOfANewDatabase() {
        // Version 91's tables: the columns that version 92 copies, less those a later version adds,
        // each but the references with a default.
        DataBaseGourmetMobile esquema = new DataBaseGourmetMobile();
        HashMap<Integer, ArrayList<String>> scripts = esquema.getScriptsUpdate();
        Set<String> posteriores = new HashSet<>();
        // posteriores holds 'table.column' for every column that an 'alter table … add' of
        // versions 93 to 130 adds, e.g. 'parametros.x' for 'alter table parametros add x text';
        // such columns cannot exist yet at 91.
        for (int versao = 93; versao <= 130; versao++) {
            for (String sql : scripts.get(versao)) {
                Matcher m = Pattern.compile("(?i)alter table\\s+(\\w+)\\s+add\\s+(\\w+).*").matcher(sql.trim());
                if (m.matches()) {
                    posteriores.add(m.group(1) + "." + m.group(2));
                }
            }
        }
        ArrayList<String> antigas = new ArrayList<>();
        // Minimal parent tables, created with only a key, ahead of the tables built from version
        // 92's copies.
        for (String pai : new String[]{"cadastro", "tabela_preco", "tipo_pedido", "sys_usuario", "layout"}) {
            antigas.add("create table " + pai + "(_id integer primary key)");
        }
        for (String sql : scripts.get(92)) {
            // Matches version 92's 'insert into T (...) select … from …' copies; group 1 is the
            // table and group 2 the select list, whose columns are what the table had at 91.
            Matcher m = Pattern.compile("(?is)insert into\\s*(\\w+)\\s*\\(.*?\\)\\s*select(.*)from.*").matcher(sql);
            if (m.matches()) {
                Set<String> colunas = new LinkedHashSet<>();
                for (String coluna : m.group(2).split(",")) {
                    // An entry '(case when c …' is reduced to its column c; other entries only
                    // lose surrounding spaces.
                    colunas.add(coluna.replaceAll("(?is)\\(case when (\\w+).*", "$1").trim());
                }
                colunas.removeIf(coluna -> posteriores.contains(m.group(1) + "." + coluna));
                // Example: the select list '_id, servidor_ip, fk_cadastro' gives 'create table
                // T(_id integer primary key default 0, servidor_ip default 0, fk_cadastro)'. Every
                // column gets default 0, except _id, which becomes the key, and the fk_ columns,
                // which get none. fk_configuracao_mobile is replaced by the column definition that
                // the first version-61 script adds.
                antigas.add(("create table " + m.group(1) + "(" + String.join(" default 0, ", colunas) + " default 0)").replace("(_id default", "(_id integer primary key default")
                        .replaceAll("(fk_\\w+) default 0", "$1")
                        .replace("fk_configuracao_mobile", scripts.get(61).get(0).replaceAll("(?i).*add\\s+", "").replace(";", "")));
            }
        }
        BaseDados bd = naVersao(91, antigas.toArray(new String[0]));
        bd.getDb().execSQL("insert into configuracao_mobile(_id, vendedor_visualiza_clientes) values (3, 'N')");
        // Writes 'S' into the version-91 column vendedor_visualiza_clientes and links the row to
        // row 3 of configuracao_mobile.
        bd.getDb().execSQL("insert into parametros(_id, servidor_ip, servidor_porta, fk_configuracao_mobile, vendedor_visualiza_clientes) values (1, 'erp.restaurante', 9090, 3, 'S')");

        // Only scripts that mention parametros or configuracao_mobile, or their _old copies, run,
        // since this database holds just these tables and their parents.
        SQLiteDatabase db = sobe(bd, 130, "parametros", "configuracao_mobile");

        assertEquals("erp.restaurante", bd.getLoockup("1", "parametros", "_id", "servidor_ip", null));
        assertEquals("3", bd.getLoockup("1", "parametros", "_id", "fk_configuracao_mobile", null));
        // The 'S' written before the upgrade reads back as 1 from vendedor_visualiza_cliente.
        assertEquals("1", bd.getLoockup("1", "parametros", "_id", "vendedor_visualiza_cliente", null));
        // A column added later reads 0 on the configuration row that existed before the upgrade.
        assertEquals("0", bd.getLoockup("3", "configuracao_mobile", "_id", "vendedor_visualiza_venda", null));
        // A fresh in-memory database built from the current creation list gives the columns a new
        // install has.
        SQLiteDatabase nova = SQLiteDatabase.create(null);
        for (String sql : esquema.getCriacaoTabelas()) {
            nova.execSQL(sql);
        }
        for (String tabela : new String[]{"parametros", "configuracao_mobile"}) {
            // Compares only the sets of column names, not their types or defaults, between the
            // upgraded tables and the fresh ones.
            assertEquals(tabela, colunas(nova, tabela), colunas(db, tabela));
        }
        // An older SQLite has no DROP COLUMN.
        scripts.values().forEach(l -> l.forEach(sql -> assertFalse(sql, sql.matches("(?is).*drop\\s+column.*"))));
    }

    /**
     * Column names of the table as a set, so column order does not affect comparisons.
     */
    private static Set<String> colunas(SQLiteDatabase db, String tabela) {
        Set<String> nomes = new HashSet<>();
        try (Cursor c = db.rawQuery("select name from pragma_table_info(?)", new String[]{tabela})) {
            while (c.moveToNext()) {
                nomes.add(c.getString(0));
            }
        }
        return nomes;
    }

    @Test
    public void lookupSelectDeleteAndTransactionsBehaveAsTheirCallersExpect() throws Exception {
        // Works on the singleton's current database, so the rows inserted here go into the schema
        // that is already open.
        BaseDados bd = BaseDados.getInstance();
        SQLiteDatabase db = bd.getDb();
        db.execSQL("insert into produto(_id) values (7)");
        db.execSQL("insert into produto_imagem(_id, fk_produto, foto, principal) values (1, 7, 'a.png', 'N')");
        db.execSQL("insert into produto_imagem(_id, fk_produto, foto, principal) values (2, 7, 'b.png', 'S')");

        // The fifth argument is an extra condition: of the two images of product 7, only b.png has
        // principal 'S'.
        assertEquals("b.png", bd.getLoockup("7", "produto_imagem", "fk_produto", "foto", "principal = 'S'"));
        // An empty condition behaves like none and returns the only row with _id 1.
        assertEquals("a.png", bd.getLoockup("1", "produto_imagem", "_id", "foto", ""));
        // A key with no matching row gives null, not an empty string.
        assertNull(bd.getLoockup("8", "produto_imagem", "fk_produto", "foto", null));

        // select hands back an open cursor that the caller closes, here through
        // try-with-resources.
        try (Cursor c = bd.select("select foto from produto_imagem where fk_produto = ? order by _id", new String[]{"7"})) {
            assertEquals(2, c.getCount());
        }

        bd.StartTransaction();
        // delete returns the number of rows it removed.
        assertEquals(1, bd.delete("produto_imagem", "_id = ?", new String[]{"1"}));
        // Rollback undoes the delete, so image 1 reads back below.
        bd.RollbackTransaction();
        assertEquals("a.png", bd.getLoockup("1", "produto_imagem", "_id", "foto", null));

        bd.StartTransaction();
        assertEquals(2, bd.delete("produto_imagem", "fk_produto = ?", new String[]{"7"}));
        bd.CommitTransaction();
        assertNull(bd.getLoockup("7", "produto_imagem", "fk_produto", "foto", null));

        // Java evaluates getCodigoErro() before delete runs, so this compares delete's return with
        // the error code as it stood before the call; the next line checks the code left after the
        // failure.
        assertEquals(bd.getCodigoErro(), bd.delete("tabela_que_nao_existe", "_id = ?", new String[]{"1"}));
        assertEquals(-1, bd.getCodigoErro());
        // The failure's message, held in the public Menssage field, names the missing table.
        assertTrue(bd.getUltimoErro().Menssage.contains("tabela_que_nao_existe"));
    }
}
