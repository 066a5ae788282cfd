/*
 * Maps a configuracao_mobile row onto an object through its ORM annotations: an integer primary
 * key in _id and a description column of up to 80 characters. Only getters are offered here.
 */
package melbeTec.model.geral;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** A mobile configuration received from the server (configuracao_mobile). */
@ORMTable(TableName = "configuracao_mobile")
public class ParametrosServidor extends BaseCadastro {
    /**
     * Id starts as 0 and Descricao as null, so a fresh instance reports id 0 and no description
     * until those fields are filled.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "descricao", Tamanho = 80, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Descricao = new TrackableField<String>(null);

    public Integer getId() {
        return Id.get();
    }

    public String getDescricao() {
        return Descricao.get();
    }
}
