/*
 * Maps rows of the PRODUTO_GRADE table: a reference, a description and three integer codes in
 * status, tipo and tipo_refeicao. Unlike the other mappings here it declares no foreign key, and
 * every accessor is a direct read or write of its TrackableField. Its table name is the only one
 * given in upper case.
 */
package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "PRODUTO_GRADE")
public class ProdutoGradeLoockup extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Reference and description start as null, so callers must allow for null until a row is
     * loaded.
     */
    @ORMField(FieldName = "referencia", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Referencia = new TrackableField<String>(null);

    @ORMField(FieldName = "descricao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    /**
     * The three integer codes are stored and returned as they are, with no enum mapping or range
     * check, and all start at 0.
     */
    @ORMField(FieldName = "status", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Status = new TrackableField<Integer>(0);

    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo = new TrackableField<Integer>(0);

    /**
     * Same column name and type as the tipo_refeicao column that ProdutoLoockupGourmet maps on
     * produto.
     */
    @ORMField(FieldName = "tipo_refeicao", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Tipo_refeicao = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public String getReferencia() {
        return Referencia.get();
    }

    public void setReferencia(String value) {
        Referencia.set(value);
    }

    public String getDescricao() {
        return Descricao.get();
    }

    public void setDescricao(String value) {
        Descricao.set(value);
    }

    public Integer getStatusInteger() {
        return Status.get();
    }

    public void setStatusInteger(Integer value) {
        Status.set(value);
    }

    public Integer getTipoInteger() {
        return Tipo.get();
    }

    public void setTipoInteger(Integer value) {
        Tipo.set(value);
    }

    public Integer getTipo_refeicaoInteger() {
        return Tipo_refeicao.get();
    }

    public void setTipo_refeicaoInteger(Integer value) {
        Tipo_refeicao.set(value);
    }
}
