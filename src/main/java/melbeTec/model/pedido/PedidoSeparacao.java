/*
 * Loads a separation header and then each of its item rows, in key order, into an in-memory list.
 */
package melbeTec.model.pedido;

import android.database.Cursor;
import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.orm.ORMTable;
import java.util.ArrayList;

/** The separation (picking) of an order: the products picked (PedidoSeparacaoDB). */
@ORMTable(TableName = "pedido_separacao")
public class PedidoSeparacao extends PedidoRegistro {
    private final ArrayList<PedidoSeparacaoItem> Itens = new ArrayList<>();

    public ArrayList<PedidoSeparacaoItem> getPedidoSeparacaoItens() {
        return Itens;
    }

    /** Loads the separation with its items. */
    @Override
    public boolean LoadDB(Integer id) throws Exception {
        // Cleared first so that a failed or repeated load never keeps the items of an earlier one.
        Itens.clear();
        if (!super.LoadDB(id)) {
            return false;
        }
        // Selects only ids, and each item then loads itself by id; try-with-resources closes the
        // cursor even if one of those loads throws.
        try (Cursor cursor = BaseDados.getInstance().select("select _id from pedido_separacao_item where fk_pedido_separacao = ? order by _id",
                new String[]{String.valueOf(id)})) {
            while (cursor.moveToNext()) {
                PedidoSeparacaoItem item = new PedidoSeparacaoItem();
                item.LoadDB(cursor.getInt(0));
                Itens.add(item);
            }
        }
        return true;
    }
}
