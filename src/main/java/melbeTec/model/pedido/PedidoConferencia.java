package melbeTec.model.pedido;

import futura.android.basedados.br.orm.ORMField;
import futura.android.basedados.br.orm.ORMTable;
import futura.android.basedados.br.sistema.BaseCadastro;
import java.util.ArrayList;
import solvorio.trackable.TrackableField;

/**
 * An order seen for its delivery conference, loaded by the order's id: the header's delivery
 * status and the order's items with the quantity checked of each (PedidoConferenciaDB).
 */
@ORMTable(TableName = "pedido")
public class PedidoConferencia extends BaseCadastro {
    /**
     * Primary key _id of the pedido row; this class offers no getter or setter for it.
     */
    @ORMField(PrimaryKey = true, FieldName = "_id", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> Id = new TrackableField<Integer>(0);

    @ORMField(FieldName = "entrega_status", Tipo = ORMField.BaseDadosFieldTipo.INTEGER)
    TrackableField<Integer> EntregaStatus = new TrackableField<Integer>(0);

    /**
     * Not an ORM field, so the ORM never reads or writes it; it holds only what addItem puts in.
     */
    private final ArrayList<PedidoConferenciaItem> Itens = new ArrayList<>();

    public Integer getEntregaStatusInteger() {
        return EntregaStatus.get();
    }

    public void setEntregaStatusInteger(Integer value) {
        EntregaStatus.set(value);
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up here.
     */
    public ArrayList<PedidoConferenciaItem> getPedidoConferenciaItens() {
        return Itens;
    }

    public void addItem(PedidoConferenciaItem item) {
        Itens.add(item);
    }

    /**
     * Removes the items from memory only; the rows in pedido_item are not touched.
     */
    public void limparItens() {
        Itens.clear();
    }
}
