/*
 * Loads, deletes and saves PedidoVendaConferencia records, which are stored in the
 * pedido_conferencia table, through a lazily created shared instance. Loading runs three reads in
 * turn: the header, its fk_pedido, and its pedido_conferencia_item rows with their products.
 * Saving writes the header and then each item under one transaction. Deleting also clears the
 * matching change entries.
 */
package melbeTec.bd.pedido;

import android.database.Cursor;

import br.com.syrotix.genericmodel.R;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro.BaseCadastroState;
import futura.android.util.br.FuncoesUteis;

import melbeTec.model.pedido.PedidoConferenciaVendaItem;
import melbeTec.model.pedido.PedidoVendaConferencia;

public class PedidoVendaConferenciaDB
{
	
	protected static PedidoVendaConferenciaDB instance;
	
	protected PedidoVendaConferenciaDB()
	{
	}
	
	public static PedidoVendaConferenciaDB getInstance()
	{
		if (instance == null)
		{
			instance = new PedidoVendaConferenciaDB();
		}
		
		return instance;
	}
	
	public void getPedidoConferencia(Integer pedidoVendaConferenciaId, PedidoVendaConferencia pedidoVendaConferencia) throws Exception
    {
     	// The LoadDB result is ignored, so the queries below run for the same id regardless.
     	pedidoVendaConferencia.LoadDB(pedidoVendaConferenciaId);
     	
     	BaseDados baseDados = BaseDados.getInstance();
     	
     	Cursor cursorPedidoVendaConferencia = baseDados.select("select fk_pedido from pedido_conferencia where _id = ? ", new String[] {String.valueOf(pedidoVendaConferenciaId)});
     	try
     	{
     		pedidoVendaConferencia.setState(BaseCadastroState.LOADING);
         	
     		if (cursorPedidoVendaConferencia != null && cursorPedidoVendaConferencia.moveToFirst())
     		{
     			pedidoVendaConferencia.setPedidoInteger(cursorPedidoVendaConferencia.getInt(0));
     		}
     		
     	} finally
     	{
     		pedidoVendaConferencia.setState(BaseCadastroState.BROWSING);
     		if (cursorPedidoVendaConferencia != null) cursorPedidoVendaConferencia.close();
     	}
     	
     	// Items are read with a second cursor after the first is closed, and they get their own
     	// LOADING and BROWSING window.
     	Cursor cursorItens = baseDados.select("select _id, fk_produto from pedido_conferencia_item where fk_pedido_conferencia = ?", new String[]{String.valueOf(pedidoVendaConferenciaId)});
     	
         try
         {
         	pedidoVendaConferencia.setState(BaseCadastroState.LOADING);
         	
         	if (cursorItens != null && cursorItens.moveToFirst())
         	{
         		do {               
         			PedidoConferenciaVendaItem pedidoConferenciaVendaItem = new PedidoConferenciaVendaItem();

         			// The product id is set after LoadDB, so the fk_produto value from this query
         			// overrides whatever LoadDB set.
         			pedidoConferenciaVendaItem.LoadDB(cursorItens.getInt(0));
         			pedidoConferenciaVendaItem.setProdutoInteger(cursorItens.getInt(1));
         			// Items are appended to whatever list the object already holds, since nothing
         			// in this method clears it.
         			pedidoVendaConferencia.AddItem(pedidoConferenciaVendaItem);
         		}while(cursorItens.moveToNext());
         		
         	}
     		
         } finally
         {
         	pedidoVendaConferencia.setState(BaseCadastroState.BROWSING);
         	if (cursorItens != null) cursorItens.close();
         }
     	
    }

   
	public void Delete(Integer pedidoVendaConferenciaId) throws Exception 
	{
		BaseDados baseDados = BaseDados.getInstance();
		Integer linhas = baseDados.delete("pedido_conferencia", "_id = ?", new String[] { String.valueOf(pedidoVendaConferenciaId) });
		// A return equal to the error code marks failure. The message joins the order-deletion
		// resource with the last BaseDados error.
		if (linhas == baseDados.getCodigoErro())
		{
			throw new Exception(FuncoesUteis.formatDoisPontos(R.string.erro_deletar_pedido, baseDados.getUltimoErro().Menssage));
		}
		
		// Change entries are removed for the header by primary key and for the
		// pedido_conferencia_item rows by master key.
		baseDados.delete("change", "table_name = ? and pk_value = ?",  new String[] {"pedido_conferencia", String.valueOf(pedidoVendaConferenciaId)});
		baseDados.delete("change", "table_name = ? and pk_master_value = ?",  new String[] {"pedido_conferencia_item", String.valueOf(pedidoVendaConferenciaId)});
	}
	
	
	public void Delete(Integer pedidoVendaConferenciaId, Boolean replicacao) throws Exception 
	{
		BaseDados baseDados = BaseDados.getInstance();
		Boolean replicacaoAtual = baseDados.getReplicacao();
		try
		{
			// Replication is switched only for this delete, and finally restores the earlier value
			// even if Delete throws.
			baseDados.setReplicacao(replicacao);
			Delete(pedidoVendaConferenciaId);
		} finally
		{
			baseDados.setReplicacao(replicacaoAtual);
		}
	}
	
	
	public void Save(PedidoVendaConferencia pedidoVendaConferencia, boolean replicado) throws Exception
	{
		BaseDados baseDados = BaseDados.getInstance();
		
		try
		{
			baseDados.StartTransaction();
			
			// The replicado flag goes only to the header save, while the items use their plain
			// Save.
			pedidoVendaConferencia.Save(replicado);
			
			for(PedidoConferenciaVendaItem item : pedidoVendaConferencia.getPedidoConferenciaItens() )
			{
				// Items get the header id after the header is saved, so a header saved as 7 links
				// every item to 7.
				item.setFk_pedido_conferenciaInteger(pedidoVendaConferencia.getId());
				item.Save();
			}
			
			baseDados.CommitTransaction();
		} catch (Exception e)
		{
			baseDados.RollbackTransaction();
			throw e;
		}
	}
}
