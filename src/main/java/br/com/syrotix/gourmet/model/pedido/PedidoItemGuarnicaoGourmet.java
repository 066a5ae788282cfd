/*
 * Persists one garnish or add-on chosen for an order item as a row of pedido_item_guarnicao, with
 * each column held in a TrackableField that the accessors read and write. The type is kept as a
 * ProdutoGuarnicaoTipo and is exposed both as the enum and as its ordinal. The garnish product's
 * description is not stored here; getProdutoDescricao fetches it from the produto table when
 * called.
 */
package br.com.syrotix.gourmet.model.pedido;

import br.com.syrotix.gourmet.model.produto.ProdutoGuarnicao;
import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "pedido_item_guarnicao")
public class PedidoItemGuarnicaoGourmet extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Foreign key getters here go through the inherited getFk helper, while the setters store the
     * given value as is.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_pedido_item", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_PedidoItem = new TrackableField<Integer>(0);

    /**
     * Holds a produto._id, since getProdutoDescricao looks this value up against that table's _id
     * column.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_guarnicao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Produto = new TrackableField<Integer>(0);

    /**
     * Defaults to GUARNICAO, so getTipoInteger returns 0 for a fresh instance.
     */
    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<ProdutoGuarnicao.ProdutoGuarnicaoTipo> Tipo = new TrackableField<>(ProdutoGuarnicao.ProdutoGuarnicaoTipo.GUARNICAO);

    @ORMField(FieldName = "valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Valor = new TrackableField<Float>(0f);

    @ORMField(CodigoIntegracao = true, FieldName = "codigo_integracao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Codigo_Integracao = new TrackableField<String>(null);

    @ORMField(FieldName = "opcao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Opcao = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getFk_PedidoItemInteger() {
        return getFk(Fk_PedidoItem);
    }

    public void setFk_PedidoItemInteger(Integer value) {
        Fk_PedidoItem.set(value);
    }

    public Integer getProdutoInteger() {
        return getFk(Produto);
    }

    public void setProdutoInteger(Integer value) {
        Produto.set(value);
    }

    /**
     * The ordinal follows declaration order in ProdutoGuarnicaoTipo: GUARNICAO 0, ADICIONAL 1,
     * MASSA 2, BORDA 3. A null type would throw NullPointerException here.
     */
    public Integer getTipoInteger() {
        return Tipo.get().ordinal();
    }

    /**
     * Inverse of getTipoInteger: 2 selects MASSA. A value outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException, and null throws NullPointerException on unboxing.
     */
    public void setTipoInteger(Integer value) {
        Tipo.set(ProdutoGuarnicao.ProdutoGuarnicaoTipo.values()[value]);
    }

    /**
     * Unboxes the stored Float, so a null held in the field would throw NullPointerException; the
     * primitive setter can never store null.
     */
    public float getValor() {
        return Valor.get();
    }

    public void setValor(float value) {
        Valor.set(value);
    }

    public String getCodigo_Integracao() {
        return Codigo_Integracao.get();
    }

    public void setCodigo_Integracao(String value) {
        Codigo_Integracao.set(value);
    }

    public Integer getOpcao() {
        return Opcao.get();
    }

    public void setOpcao(Integer value) {
        Opcao.set(value);
    }

    /**
     * Passes the product id as text, with table produto, key column _id and result column
     * descricao, to the shared BaseDados lookup. A null id reaches it as the string "null",
     * because String.valueOf takes the Object overload.
     */
    public String getProdutoDescricao() {
        return BaseDados.getInstance().getLoockup(String.valueOf(getProdutoInteger()), "produto", "_id", "descricao", null);
    }

    public ProdutoGuarnicao.ProdutoGuarnicaoTipo getTipo() {
        return Tipo.get();
    }

    public void setTipo(ProdutoGuarnicao.ProdutoGuarnicaoTipo value) {
        Tipo.set(value);
    }
}
