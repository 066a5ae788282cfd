/*
 * Maps a row of produto_grade_guarnicao: an integer type, a value and a flag, tied through
 * fk_produto_guarnicao to another row. Accessors pass values straight to their TrackableFields,
 * except the link, which is read through the inherited getFk helper.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_grade_guarnicao")
public class ProdutoGradeGuarnicao extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    @ORMField(FieldName = "valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Valor = new TrackableField<Float>(0f);

    /**
     * Uses the same column name as ProdutoGuarnicao's own link column; it is read back through
     * getFk.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_produto_guarnicao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> ProdutoGuarnicao = new TrackableField<Integer>(0);

    /**
     * A Boolean defaulting to false but mapped with the STRING column type, so how true and false
     * are written is left to the ORM layer.
     */
    @ORMField(FieldName = "atualiza_valor", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> AtualizaValor = new TrackableField<Boolean>(false);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    /**
     * Raw integer with no enum mapping, starting at 0; setTipoInteger stores any value, null
     * included.
     */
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

    public Boolean getAtualizaValor() {
        return AtualizaValor.get();
    }

    public void setAtualizaValor(Boolean value) {
        AtualizaValor.set(value);
    }
}
