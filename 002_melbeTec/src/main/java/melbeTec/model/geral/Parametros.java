package melbeTec.model.geral;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** The parameters of the app, one shared instance. */
@ORMTable(TableName = "parametros")
public class Parametros extends BaseCadastro {
    private static Parametros sInstance;

    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(1);

    @ORMField(FieldName = "casas_decimais", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> CasasDecimais = new TrackableField<Integer>(2);

    public static synchronized Parametros getInstace() {
        if (sInstance == null) {
            sInstance = new Parametros();
        }
        return sInstance;
    }

    public Integer getCasasDecimais() {
        return CasasDecimais.get();
    }

    /** The format of money values, with the decimal places set: "#,##0.00" for two. */
    public String getCasasDecimaisMask() {
        StringBuilder mask = new StringBuilder(getCasasDecimais() > 0 ? "#,##0." : "#,##0");
        for (int i = 0; i < getCasasDecimais(); i++) {
            mask.append('0');
        }
        return mask.toString();
    }
}
