/*
 * Maps a row of produto_ingredientes_item, linking the product in fk_produto to the key in
 * fk_produto_ingrediente with a quantity. Both links are read through the inherited getFk helper
 * and written directly. The quantity is a boxed Float starting at 0f.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_ingredientes_item")
public class ProdutoIngrediente extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Produto = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto_ingrediente", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoIngrediente = new TrackableField<Integer>(0);

    /**
     * Stored as FLOAT, so fractional amounts such as 0.25 are kept. getQuantidade returns null
     * rather than failing if null was set.
     */
    @ORMField(FieldName = "quantidade", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Quantidade = new TrackableField<Float>(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getProdutoInteger() {
        return getFk(Produto);
    }

    public void setProdutoInteger(Integer value) {
        Produto.set(value);
    }

    public Integer getProdutoIngredienteInteger() {
        return getFk(ProdutoIngrediente);
    }

    public void setProdutoIngredienteInteger(Integer value) {
        ProdutoIngrediente.set(value);
    }

    public Float getQuantidade() {
        return Quantidade.get();
    }

    public void setQuantidade(Float value) {
        Quantidade.set(value);
    }
}
