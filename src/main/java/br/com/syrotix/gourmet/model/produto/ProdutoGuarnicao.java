/*
 * Maps a row of produto_guarnicoes, which ties a principal product to a garnish, add-on, dough or
 * crust entry with a value and a type. The tipo column stores the ordinal of the nested
 * ProdutoGuarnicaoTipo. ProdutoLoockupGourmet matches that ordinal when it selects a product's
 * rows by fk_produto_principal and tipo. Both links are read through the inherited getFk helper
 * and written directly.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_guarnicoes")
public class ProdutoGuarnicao extends BaseCadastro {
    /**
     * A garnish that comes with the product, or an add-on charged apart; a pizza product's doughs
     * (MASSA) and crusts (BORDA) are its garnishes too.
     */
    public enum ProdutoGuarnicaoTipo {
        /**
         * These ordinals, 0 to 3 in this order, are written to tipo columns and matched in
         * queries. Reordering the constants, or inserting one before BORDA, would change the
         * meaning of rows already stored.
         */
        GUARNICAO, ADICIONAL, MASSA, BORDA
    }

    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Holds the enum ordinal as a plain integer; for example, ADICIONAL is stored as 1 and BORDA
     * as 3.
     */
    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    @ORMField(FieldName = "valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Valor = new TrackableField<Float>(0f);

    /**
     * Shares its column name with the order-item garnish table, where the value is looked up
     * against produto._id.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_guarnicao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoGuarnicao = new TrackableField<Integer>(0);

    /**
     * ProdutoLoockupGourmet filters on this column with its own id, so it holds the id of the
     * product that offers this entry.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_principal", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoPrincipal = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getTipoInteger() {
        return Tipo.get();
    }

    public void setTipoInteger(Integer value) {
        Tipo.set(value);
    }

    public Float getValor() {
        return Valor.get();
    }

    public void setValor(Float value) {
        Valor.set(value);
    }

    public Integer getProdutoGuarnicaoInteger() {
        return getFk(ProdutoGuarnicao);
    }

    public void setProdutoGuarnicaoInteger(Integer value) {
        ProdutoGuarnicao.set(value);
    }

    public Integer getProdutoPrincipalInteger() {
        return getFk(ProdutoPrincipal);
    }

    public void setProdutoPrincipalInteger(Integer value) {
        ProdutoPrincipal.set(value);
    }
}
