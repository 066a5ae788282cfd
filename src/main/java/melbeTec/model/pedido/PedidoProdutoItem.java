/*
 * Holds the key, product and quantity columns shared by PedidoConferenciaItem, PedidoSeparacaoItem
 * and PedidoConferenciaVendaItem. It has no table annotation, so each subclass names its own
 * table, and that table must carry _id, fk_produto and quantidade.
 */
package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** The part shared by the items of an order's conference and separation: a product and its quantity. */
public abstract class PedidoProdutoItem extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Produto = new TrackableField<Integer>(0);

    @ORMField(FieldName = "quantidade", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Quantidade = new TrackableField<Float>(0f);

    /**
     * Read-only here, since no setter for the key is declared in this class.
     */
    public Integer getId() {
        return Id.get();
    }

    /**
     * Goes through the inherited getFk, like PedidoItem's foreign-key getters.
     */
    public Integer getProdutoInteger() {
        return getFk(Produto);
    }

    public void setProdutoInteger(Integer value) {
        Produto.set(value);
    }

    public Float getQuantidade() {
        return Quantidade.get();
    }

    public void setQuantidade(Float value) {
        Quantidade.set(value);
    }
}
