/*
 * Reads four cadastro columns: id, fantasia, the company flag and status. Each has a default until
 * it is loaded: 0, null, false and ATIVO. There are only getters, so this class reads records and
 * does not edit them.
 */
package melbeTec.model.geral;

import br.com.syrotix.lib.tipo.TiposCadastro;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** A cadastro record (customer, company, seller...) as lookups see it. */
@ORMTable(TableName = "cadastro")
public class CadastroLoockup extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "fantasia", Tamanho = 80, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Fantasia = new TrackableField<String>(null);

    /**
     * A Boolean held in a one-character string column.
     */
    @ORMField(FieldName = "chk_empresa", Tamanho = 1, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<Boolean> Chk_empresa = new TrackableField<Boolean>(false);

    @ORMField(FieldName = "status", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<TiposCadastro.CadastroStatus> Status = new TrackableField<>(TiposCadastro.CadastroStatus.ATIVO);

    public Integer getId() {
        return Id.get();
    }

    public String getFantasia() {
        return Fantasia.get();
    }

    /**
     * Unboxes to boolean, so a null stored in the field would throw NullPointerException.
     */
    public boolean getChk_empresa() {
        return Chk_empresa.get();
    }

    public TiposCadastro.CadastroStatus getStatus() {
        return Status.get();
    }
}
