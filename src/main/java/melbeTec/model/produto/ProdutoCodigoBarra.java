/*
 * Maps a row of produto_codigo_barra to its key, its barcode text and the product it belongs to,
 * each with a getter and setter.
 */
package melbeTec.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_codigo_barra")
public class ProdutoCodigoBarra extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Stored as a STRING that starts null, so getCodigoBarra returns null until something sets it.
     */
    @ORMField(FieldName = "codigo_barra", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> CodigoBarra = new TrackableField<String>(null);

    @ORMField(ForeignKey = true, FieldName = "fk_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_Produto = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public String getCodigoBarra() {
        return CodigoBarra.get();
    }

    public void setCodigoBarra(String value) {
        CodigoBarra.set(value);
    }

    /**
     * The only getter here that goes through the inherited getFk, since fk_produto is the one
     * foreign key; unlike PedidoItem's getters, it lacks the Integer suffix.
     */
    public Integer getFk_Produto() {
        return getFk(Fk_Produto);
    }

    public void setFk_Produto(Integer value) {
        Fk_Produto.set(value);
    }
}
