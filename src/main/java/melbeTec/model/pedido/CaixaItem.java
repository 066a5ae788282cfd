/*
 * Describes one cash-register movement as a caixa_item row. It links to the register, the user and
 * the order by integer keys, and holds a direction, an amount, a note and a timestamp. Each value
 * sits in a TrackableField whose column name and type come from its @ORMField annotation. The
 * class offers only setters, so a movement is built up field by field through them.
 */
package melbeTec.model.pedido;

import java.util.Date;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

/** A movement of a cash register (caixa_item): money in or out, with its note. */
@ORMTable(TableName = "caixa_item")
public class CaixaItem extends BaseCadastro {
    /** Stored by ordinal in entrada_saida. */
    public enum EntradaSaidaTipo {
        /**
         * Because the direction is stored by ordinal, ENTRADA is 0 and SAIDA is 1. Inserting or
         * reordering constants would change how existing rows read back.
         */
        ENTRADA, SAIDA
    }

    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * The three foreign keys start at 0 until the matching set...Integer method assigns them.
     */
    @ORMField(ForeignKey = true, FieldName = "fk_caixa", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Fk_caixa = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_usuario", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Usuario = new TrackableField<Integer>(0);

    @ORMField(ForeignKey = true, FieldName = "fk_pedido", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Pedido = new TrackableField<Integer>(0);

    @ORMField(FieldName = "entrada_saida", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<EntradaSaidaTipo> EntradaSaida = new TrackableField<>(EntradaSaidaTipo.ENTRADA);

    @ORMField(FieldName = "valor", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Valor = new TrackableField<Float>(0f);

    @ORMField(FieldName = "historico", Tamanho = 50, Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Historico = new TrackableField<String>(null);

    @ORMField(FieldName = "data_hora", Tipo = ORMField.BaseDadosFieldTipo.DATETIME)
    TrackableField<Date> DataHora = new TrackableField<Date>(null);

    public void setFk_caixaInteger(Integer value) {
        Fk_caixa.set(value);
    }

    public void setUsuarioInteger(Integer value) {
        Usuario.set(value);
    }

    public void setPedidoInteger(Integer value) {
        Pedido.set(value);
    }

    public void setEntradaSaida(EntradaSaidaTipo value) {
        EntradaSaida.set(value);
    }

    public void setValor(float value) {
        Valor.set(value);
    }

    /** The note, cut to the 50 characters of its column. */
    public void setHistorico(String value) {
        // A null note throws NullPointerException at length(). A 60-character note keeps
        // characters 0 to 49, and one of 50 or fewer is stored unchanged, matching Tamanho = 50 on
        // the column.
        Historico.set(value.length() > 50 ? value.substring(0, 50) : value);
    }

    public void setDataHora(Date value) {
        DataHora.set(value);
    }
}
