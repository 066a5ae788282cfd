/*
 * Maps a payment type row to its ENUM-typed tipo column, which is read through getTipo.
 */
package melbeTec.model.pedido;

import br.com.syrotix.lib.tipo.TiposComum;
import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** A payment type (tipo_pagamento) and its kind. */
@ORMTable(TableName = "tipo_pagamento")
public class TipoPagamento extends BaseCadastro {
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Starts as DINHEIRO, so an instance that has not been loaded reports that kind rather than
     * null.
     */
    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<TiposComum.TipoPgto> Tipo = new TrackableField<>(TiposComum.TipoPgto.DINHEIRO);

    /**
     * No setter is declared in this class.
     */
    public TiposComum.TipoPgto getTipo() {
        return Tipo.get();
    }
}
