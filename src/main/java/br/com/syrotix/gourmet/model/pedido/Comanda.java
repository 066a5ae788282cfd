/*
 * Maps a comanda row, a company foreign key with an initial and a final number, onto tracked
 * fields exposed through getter and setter pairs.
 */
package br.com.syrotix.gourmet.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "comanda")
public class Comanda extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Company foreign key: reads go through the base class's getFk, while the setter stores the id
     * as given.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_empresa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Empresa = new TrackableField<Integer>(0);

    /**
     * NroInicial and NroFinal are stored independently; nothing here checks that the initial
     * number is not above the final one.
     */
    @ORMField(FieldName = "nro_inicial", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> NroInicial = new TrackableField<Integer>(0);

    @ORMField(FieldName = "nro_final", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> NroFinal = new TrackableField<Integer>(0);

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public Integer getEmpresaInteger() {
        return getFk(Empresa);
    }

    public void setEmpresaInteger(Integer value) {
        Empresa.set(value);
    }

    public Integer getNroInicial() {
        return NroInicial.get();
    }

    public void setNroInicial(Integer value) {
        NroInicial.set(value);
    }

    public Integer getNroFinal() {
        return NroFinal.get();
    }

    public void setNroFinal(Integer value) {
        NroFinal.set(value);
    }
}
