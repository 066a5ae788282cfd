/*
 * Maps a row of pedido_item_agrupamento: a group of order items with a total value, an integration
 * code and a kind. novo creates and saves one straight away with a fresh upper-cased UUID, so it
 * has both an id and a code before any item points at it. equals and hashCode compare that id and
 * code together, which is what PedidoGourmet.findPedidoItensByAgrupamento uses to pick out a
 * group's items.
 */
package br.com.syrotix.gourmet.model.pedido;

import java.util.Objects;
import futura.android.basedados.br.orm.ORMField;
import futura.android.util.br.FuncoesUteis;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import solvorio.trackable.TrackableField;

@ORMTable(TableName = "pedido_item_agrupamento")
public class PedidoItemAgrupamento extends BaseCadastro {
    /** What the grouped items make up; stored by ordinal in tipo. */
    public enum PedidoItemAgrupamentoTipo {
        PIZZA, COMBO, MONTAGEM_REFEICAO
    }

    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    /**
     * Maps valor_total; set from novo's valor and never recomputed from the items here.
     */
    @ORMField(FieldName = "valor_total", Tipo = ORMField.BaseDadosFieldTipo.FLOAT)
    TrackableField<Float> Valor = new TrackableField<Float>(0f);

    /**
     * Flagged as the integration code for the ORM; novo fills it with an upper-cased UUID.
     */
    @ORMField(CodigoIntegracao = true, FieldName = "codigo_integracao", Tipo = ORMField.BaseDadosFieldTipo.STRING)
    TrackableField<String> Codigo_Integracao = new TrackableField<String>(null);

    /**
     * A new group is PIZZA until setTipo changes it.
     */
    @ORMField(FieldName = "tipo", Tipo = ORMField.BaseDadosFieldTipo.ENUM)
    TrackableField<PedidoItemAgrupamentoTipo> Tipo = new TrackableField<>(PedidoItemAgrupamentoTipo.PIZZA);

    /** A new group, saved at once (its items point to it by id), with its own integration code. */
    public static PedidoItemAgrupamento novo(PedidoItemAgrupamentoTipo tipo, float valor) throws Exception {
        PedidoItemAgrupamento agrupamento = new PedidoItemAgrupamento();
        agrupamento.Novo(true);
        agrupamento.setTipo(tipo);
        agrupamento.setValor(valor);
        agrupamento.setCodigo_Integracao(FuncoesUteis.GetUUID().toUpperCase());
        // Saving here rather than in the caller means getId() is already filled on return, and
        // setAgrupamento copies both the id and the code onto each item.
        agrupamento.Save();
        return agrupamento;
    }

    public Integer getId() {
        return Id.get();
    }

    public void setId(Integer value) {
        Id.set(value);
    }

    public float getValor() {
        return Valor.get();
    }

    public void setValor(float value) {
        Valor.set(value);
    }

    public String getCodigo_Integracao() {
        return Codigo_Integracao.get();
    }

    public void setCodigo_Integracao(String value) {
        Codigo_Integracao.set(value);
    }

    public Integer getTipoInteger() {
        return Tipo.get().ordinal();
    }

    public void setTipoInteger(Integer value) {
        // An ordinal outside 0 to 2 makes values()[value] throw ArrayIndexOutOfBoundsException.
        Tipo.set(PedidoItemAgrupamentoTipo.values()[value]);
    }

    public PedidoItemAgrupamentoTipo getTipo() {
        return Tipo.get();
    }

    public void setTipo(PedidoItemAgrupamentoTipo value) {
        Tipo.set(value);
    }

    /** Two records of the same row are one group, so the items of a group can be keyed by it. */
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, which returns false.
        if (!(o instanceof PedidoItemAgrupamento)) {
            return false;
        }
        PedidoItemAgrupamento outro = (PedidoItemAgrupamento) o;
        // Both fields must match, so two unsaved groups, each with id 0 and a null code, compare
        // equal.
        return Objects.equals(getId(), outro.getId()) && Objects.equals(getCodigo_Integracao(), outro.getCodigo_Integracao());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals; both have public setters, so a group used as a
        // hash key must not change its id or code afterwards.
        return Objects.hash(getId(), getCodigo_Integracao());
    }
}
