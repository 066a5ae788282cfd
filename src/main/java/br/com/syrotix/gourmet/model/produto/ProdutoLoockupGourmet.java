/*
 * Extends ProdutoLoockup with the produto columns guarnicoes and tipo_refeicao, and with two lists
 * of a product's produto_guarnicoes rows, one per type. Each list is built by a query keyed by
 * this product's id and type ordinal, followed by one LoadDB per matching row. The id must
 * therefore be set or loaded before either list method is called. Rows of types MASSA and BORDA
 * are returned by neither list.
 */
package br.com.syrotix.gourmet.model.produto;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import melbeTec.model.produto.ProdutoLoockup;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto")
public class ProdutoLoockupGourmet extends ProdutoLoockup {
    /**
     * A plain integer column of produto; the lists below come from produto_guarnicoes and never
     * read it.
     */
    @ORMField(FieldName = "guarnicoes", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Guarnicoes = new TrackableField<Integer>(0);

    @ORMField(FieldName = "tipo_refeicao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo_refeicao = new TrackableField<Integer>(0);

    public Integer getGuarnicoes() {
        return Guarnicoes.get();
    }

    public void setGuarnicoes(Integer value) {
        Guarnicoes.set(value);
    }

    /** The garnishes the product offers. */
    public List<ProdutoGuarnicao> getGuanicoes() {
        return guarnicoes(ProdutoGuarnicao.ProdutoGuarnicaoTipo.GUARNICAO);
    }

    /** The add-ons the product offers. */
    public List<ProdutoGuarnicao> getAdicionais() {
        return guarnicoes(ProdutoGuarnicao.ProdutoGuarnicaoTipo.ADICIONAL);
    }

    /**
     * Example: for product 12 and ADICIONAL, the query gets the arguments "12" and "1" and yields
     * matching ids in ascending order. With no match, the returned list is empty, never null.
     */
    private List<ProdutoGuarnicao> guarnicoes(ProdutoGuarnicao.ProdutoGuarnicaoTipo tipo) {
        ArrayList<ProdutoGuarnicao> guarnicoes = new ArrayList<>();
        // try-with-resources closes the cursor on every exit, including when LoadDB throws partway
        // through.
        try (Cursor cursor = BaseDados.getInstance().select("select _id from produto_guarnicoes where fk_produto_principal = ? and tipo = ? order by _id",
                new String[]{String.valueOf(getId()), String.valueOf(tipo.ordinal())})) {
            while (cursor.moveToNext()) {
                ProdutoGuarnicao guarnicao = new ProdutoGuarnicao();
                // Each selected id is loaded into a fresh ProdutoGuarnicao through LoadDB, one
                // call per row.
                guarnicao.LoadDB(cursor.getInt(0));
                guarnicoes.add(guarnicao);
            }
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown unchecked with the original as its cause,
            // so callers never receive a partial list.
            throw new IllegalStateException(e);
        }
        return guarnicoes;
    }

    public Integer getTipo_refeicaoInteger() {
        return Tipo_refeicao.get();
    }

    public void setTipo_refeicaoInteger(Integer value) {
        Tipo_refeicao.set(value);
    }
}
