/*
 * Loads, deletes and saves Pedido records through a lazily created shared instance. Every call
 * goes through BaseDados.getInstance(), so the replication flag that the two-argument Delete
 * toggles is state shared with all other callers.
 */
package melbeTec.bd.pedido;

import android.database.Cursor;

import br.com.syrotix.genericmodel.R;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro.BaseCadastroState;
import futura.android.util.br.FuncoesUteis;

import melbeTec.model.pedido.Pedido;
import melbeTec.model.pedido.PedidoItem;

public class PedidoDB
{
	
	protected static PedidoDB instance;
	
	protected PedidoDB()
	{
	}
	
	public static PedidoDB getInstance()
	{
		if (instance == null)
		{
			instance = new PedidoDB();
		}
		
		return instance;
	}
	
	public void getPedido(Integer pedidoId, Pedido pedido) throws Exception
    {
		pedido.LimpaItens();
        
		// If the header is not found, the method returns quietly and leaves the object with its
		// items already cleared.
		if (pedido.LoadDB(pedidoId))
		{
	     
	     	Cursor cursor = BaseDados.getInstance().select("select _id from pedido_item where fk_pedido = ? order by sequencia", new String[] {String.valueOf(pedidoId)});
	     	try
	     	{
	     		pedido.setState(BaseCadastroState.LOADING);
	         	
	     		if (cursor != null && cursor.moveToFirst())
	     		{
	     			do
	     			{
	     				
	     				PedidoItem pedidoItem = new PedidoItem();
	     				pedidoItem.LoadDB(cursor.getInt(0));
	     				pedido.AddItem(pedidoItem);
	     				
	     			} while(cursor.moveToNext());
	     			
	     		}
	     		
	     	} finally
	     	{
	     		pedido.setState(BaseCadastroState.BROWSING);
	     		if (cursor != null) cursor.close();
	     	}
		}
    }

   
	public void Delete(Integer pedidoId) throws Exception 
	{
		BaseDados baseDados = BaseDados.getInstance();
		Integer linhas = baseDados.delete("pedido", "_id = ?", new String[] { String.valueOf(pedidoId) });
		// On failure, delete returns the error code instead of a row count. The thrown message
		// then joins the resource text with the last BaseDados error.
		if (linhas == baseDados.getCodigoErro())
		{
			throw new Exception(FuncoesUteis.formatDoisPontos(R.string.erro_deletar_pedido, baseDados.getUltimoErro().Menssage));
		}
		
		// Also removes change entries for the header and, by master key, for its items. For
		// example, id 42 clears the pedido rows with pk_value 42 and the pedido_item rows with
		// pk_master_value 42.
		baseDados.delete("change", "table_name = ? and pk_value = ?",  new String[] {"pedido", String.valueOf(pedidoId)});
		baseDados.delete("change", "table_name = ? and pk_master_value = ?",  new String[] {"pedido_item", String.valueOf(pedidoId)});
	}
	
	
	public void Delete(Integer pedidoId, Boolean replicacao) throws Exception 
	{
		BaseDados baseDados = BaseDados.getInstance();
		Boolean replicacaoAtual = baseDados.getReplicacao();
		try
		{
			baseDados.setReplicacao(replicacao);
			Delete(pedidoId);
		} finally
		{
			// The previous replication setting is restored even when the delete throws.
			baseDados.setReplicacao(replicacaoAtual);
		}
	}
	
	
	public void Save(Pedido pedido) throws Exception
	{
		BaseDados baseDados = BaseDados.getInstance();
		
		try
		{
			baseDados.StartTransaction();
			
			// The control count is the number of items being kept, so 3 items gives 3. It is set
			// before the header is saved.
			pedido.setControleItens(pedido.getPedidoItens().size());
			pedido.Save();
			
			for(PedidoItem item : pedido.getPedidoItens() )
			{
				item.setFk_pedidoInteger(pedido.getId());
				item.Save();
			}
			
			for(PedidoItem item : pedido.getPedidoItensDeletados() )
			{
				// Items with id 0 are skipped, so only items that already have an id are deleted.
				if (item.getId() != 0)
				{
					item.Delete();
				}
			}
		
			
			baseDados.CommitTransaction();
		} catch (Exception e)
		{
			baseDados.RollbackTransaction();
			throw e;
		}
	}
}
