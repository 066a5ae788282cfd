/*
 * Maps a row of produto_combo_opcao_item, which joins one combo option to one product and adds an
 * extra value. Both links are read through the inherited getFk helper and written directly. The
 * option key points at produto_combo_opcao rows, as mapped by ProdutoComboOpcao.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_combo_opcao_item")
public class ProdutoComboOpcaoItem extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Holds a produto_combo_opcao._id, tying this item to one option of a combo.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_combo_opcao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoComboOpcao = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_produto", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Produto = new TrackableField<Integer>(0);

    /**
     * Boxed Float starting at 0f; getValorAdicional returns null rather than failing if null was
     * set.
     */
    @ORMField(FieldName = "valor_adicional", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> ValorAdicional = new TrackableField<Float>(0f);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getProdutoComboOpcaoInteger() {
        return getFk(ProdutoComboOpcao);
    }

    public void setProdutoComboOpcaoInteger(Integer value) {
        ProdutoComboOpcao.set(value);
    }

    public Integer getProdutoInteger() {
        return getFk(Produto);
    }

    public void setProdutoInteger(Integer value) {
        Produto.set(value);
    }

    public Float getValorAdicional() {
        return ValorAdicional.get();
    }

    public void setValorAdicional(Float value) {
        ValorAdicional.set(value);
    }
}
