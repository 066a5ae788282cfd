/*
 * Maps a sys_usuario row onto an object through its ORM annotations: the user's integer key in _id
 * and a name column of up to 30 characters. The class exposes only getters, so both values come
 * from whatever fills the fields.
 */
package melbeTec.model.geral;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** A user of the system (sys_usuario). */
@ORMTable(TableName = "sys_usuario")
public class Usuario extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "nome", Tamanho = 30, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Nome = new TrackableField<String>(null);

    public Integer getId() {
        return Id.get();
    }

    public String getNome() {
        return Nome.get();
    }
}
