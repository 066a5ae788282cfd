/*
 * Extends the inherited mobile schema with order separation, order conference and voucher tables,
 * two extra price-table columns and its own database name. getCriacaoTabelas returns the inherited
 * statements first and these after them. abrir opens the shared BaseDados instance with this
 * schema and then turns replication on.
 */
package melbeTec.bd.pedido;

import java.util.Arrays;

import br.com.syrotix.gourmet.bd.creator.DataBaseGourmetMobile;
import futura.android.basedados.br.BaseDados;
import futura.android.application.br.ApplicationContext;

/** The caller's part: the schema of a program that uses the order library, with the tables the Gourmet schema lacks. */
public class EsquemaBiblioteca extends DataBaseGourmetMobile {
    /**
     * Both item tables delete their rows along with their header row through on delete cascade.
     * The last two statements add columns to tabela_preco rather than create a table.
     */
    private static final String[] TABELAS = {
            "create table pedido_separacao(_id integer primary key, fk_pedido integer)",
            "create table pedido_separacao_item(_id integer primary key, fk_pedido_separacao integer references pedido_separacao(_id) on delete cascade,"
                    + " fk_produto integer, quantidade numeric(15,3))",
            "create table pedido_conferencia(_id integer primary key, fk_pedido integer)",
            "create table pedido_conferencia_item(_id integer primary key, fk_pedido_conferencia integer references pedido_conferencia(_id) on delete cascade,"
                    + " fk_produto integer, quantidade numeric(15,3))",
            "create table vale_presente(_id integer primary key, fk_produto integer)",
            "alter table tabela_preco add column valor numeric(15,2)",
            "alter table tabela_preco add column fk_produto integer"};

    @Override
    public String getBdNome() {
        return "Biblioteca";
    }

    @Override
    public String[] getCriacaoTabelas() {
        String[] gourmet = super.getCriacaoTabelas();
        // copyOf pads the inherited array with nulls up to the combined length, and arraycopy
        // fills those slots. For example, 40 inherited statements plus these 7 give 47, with
        // indexes 40 to 46 taken from here.
        String[] todas = Arrays.copyOf(gourmet, gourmet.length + TABELAS.length);
        System.arraycopy(TABELAS, 0, todas, gourmet.length, TABELAS.length);
        return todas;
    }

    public static void abrir() {
        // Replication is switched on only after open, on the same singleton that callers then
        // query.
        BaseDados.getInstance().open(ApplicationContext.get(), new EsquemaBiblioteca());
        BaseDados.getInstance().setReplicacao(true);
    }
}
