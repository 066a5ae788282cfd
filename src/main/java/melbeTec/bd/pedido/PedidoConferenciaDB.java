/*
 * Saves a PedidoConferencia in its own transaction, and loads one from the database along with its
 * items, which are read from pedido_item in sequencia order. Loading fills an object the caller
 * supplies instead of returning a new one.
 */
package melbeTec.bd.pedido;

import android.database.Cursor;

import br.com.syrotix.genericmodel.R;

import futura.android.application.br.ExceptionRes;
import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro.BaseCadastroState;

import melbeTec.model.pedido.PedidoConferencia;
import melbeTec.model.pedido.PedidoConferenciaItem;

public class PedidoConferenciaDB 
{    
    
    public static void salvar(PedidoConferencia pedidoConferencia) throws Exception
    {
    	BaseDados baseDados = BaseDados.getInstance();
    	baseDados.StartTransaction();
    	try
    	{
	    	pedidoConferencia.Save();
	    	
	    	baseDados.CommitTransaction();
    	} catch (Exception e)
    	{
    		baseDados.RollbackTransaction();
    		throw e;
    	}
    	
    }
    
    public static void getPedido(Integer pedidoId, PedidoConferencia pedidoConferencia) throws Exception
    {
    	// Items are cleared first so that a reused object does not keep items from an earlier
    	// load.
    	pedidoConferencia.limparItens();
        
		// Unlike PedidoDB.getPedido, a missing header is an error here, reported through a string
		// resource.
		if (!pedidoConferencia.LoadDB(pedidoId))
		{
			throw new ExceptionRes(R.string.pedido_nao_encontrado);	
		}
     
     	Cursor cursor = BaseDados.getInstance().select("select _id from pedido_item where fk_pedido = ? order by sequencia", new String[] {String.valueOf(pedidoId)});
     	try
     	{
     		// LOADING covers the item loop. The finally block returns the object to BROWSING and
     		// closes the cursor even if an item load throws.
     		pedidoConferencia.setState(BaseCadastroState.LOADING);
         	
     		if (cursor != null && cursor.moveToFirst())
     		{
     			do
     			{
     				
     				PedidoConferenciaItem pedidoConferenciaItem = new PedidoConferenciaItem();
     				pedidoConferenciaItem.LoadDB(cursor.getInt(0));
     				pedidoConferencia.addItem(pedidoConferenciaItem);
     			} while(cursor.moveToNext());
     			
     		}
     		
     	} finally
     	{
     		pedidoConferencia.setState(BaseCadastroState.BROWSING);
     		if (cursor != null) cursor.close();
     	}

    }
}
