/*
 * Maps a row of produto_ctl_est, whose table name differs from the class name, to a key, a
 * description and an integer cost type, each with a getter and setter.
 */
package melbeTec.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto_ctl_est")
public class ProdutoEstoqueUnificado extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Starts null, unlike the integer fields.
     */
    @ORMField(FieldName = "descricao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    /**
     * A plain integer, not a foreign key, so getTipoCustoInteger reads it with get() rather than
     * getFk; it starts at 0.
     */
    @ORMField(FieldName = "tipo_custo", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> TipoCusto = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public String getDescricao() {
        return Descricao.get();
    }

    public void setDescricao(String value) {
        Descricao.set(value);
    }

    public Integer getTipoCustoInteger() {
        return TipoCusto.get();
    }

    public void setTipoCustoInteger(Integer value) {
        TipoCusto.set(value);
    }
}
