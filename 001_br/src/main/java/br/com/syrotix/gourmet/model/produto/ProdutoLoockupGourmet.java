package br.com.syrotix.gourmet.model.produto;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import melbeTec.model.produto.ProdutoLoockup;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "produto")
public class ProdutoLoockupGourmet extends ProdutoLoockup {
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

    public Integer getTipo_refeicaoInteger() {
        return Tipo_refeicao.get();
    }

    public void setTipo_refeicaoInteger(Integer value) {
        Tipo_refeicao.set(value);
    }
}
