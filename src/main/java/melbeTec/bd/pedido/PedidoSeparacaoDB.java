/*
 * Loads, deletes and saves PedidoSeparacao records through a lazily created shared instance.
 * Loading fills the header and then reads its fk_pedido in a separate query. Saving writes the
 * header and then its items in one transaction, and the replicado flag is passed to the header
 * save.
 */
package melbeTec.bd.pedido;

import android.database.Cursor;

import br.com.syrotix.genericmodel.R;

import futura.android.basedados.br.BaseDados;
import futura.android.basedados.br.sistema.BaseCadastro.BaseCadastroState;
import futura.android.util.br.FuncoesUteis;

import melbeTec.model.pedido.PedidoSeparacao;
import melbeTec.model.pedido.PedidoSeparacaoItem;

public class PedidoSeparacaoDB
{
	
	protected static PedidoSeparacaoDB instance;
	
	protected PedidoSeparacaoDB()
	{
	}
	
	public static PedidoSeparacaoDB getInstance()
	{
		if (instance == null)
		{
			instance = new PedidoSeparacaoDB();
		}
		
		return instance;
	}
	
	public void getPedidoSeparacao(Integer pedidoSeparacaoId, PedidoSeparacao pedidoSeparacao) throws Exception
    {
     	// The result of LoadDB is not checked, so a missing id still runs the fk_pedido query
     	// below.
     	pedidoSeparacao.LoadDB(pedidoSeparacaoId);
     	Cursor cursor = BaseDados.getInstance().select("select fk_pedido from pedido_separacao where _id = ? ", new String[] {String.valueOf(pedidoSeparacaoId)});
     	
     	try
     	{
     		pedidoSeparacao.setState(BaseCadastroState.LOADING);
         	
     		// With no matching row, the linked pedido is left as it was.
     		if (cursor != null && cursor.moveToFirst())
     		{
     			pedidoSeparacao.setPedidoInteger(cursor.getInt(0));
     		}
     		
     	} finally
     	{
     		pedidoSeparacao.setState(BaseCadastroState.BROWSING);
     		if (cursor != null) cursor.close();
     	}
     	
     	
    }

   
	public void Delete(Integer pedidoSeparacaoId) throws Exception 
	{
		BaseDados baseDados = BaseDados.getInstance();
		// A return equal to the error code signals failure. The thrown message adds the last
		// BaseDados error to the resource text.
		Integer linhas = baseDados.delete("pedido_separacao", "_id = ?", new String[] { String.valueOf(pedidoSeparacaoId) });
		if (linhas == baseDados.getCodigoErro())
		{
			throw new Exception(FuncoesUteis.formatDoisPontos(R.string.erro_deletar_pedido, baseDados.getUltimoErro().Menssage));
		}
		
		// Clears change entries for the header and, by master key, for its pedido_separacao_item
		// rows.
		baseDados.delete("change", "table_name = ? and pk_value = ?",  new String[] {"pedido_separacao", String.valueOf(pedidoSeparacaoId)});
		baseDados.delete("change", "table_name = ? and pk_master_value = ?",  new String[] {"pedido_separacao_item", String.valueOf(pedidoSeparacaoId)});
	}
	
	
	public void Delete(Integer pedidoSeparacaoId, Boolean replicacao) throws Exception 
	{
		BaseDados baseDados = BaseDados.getInstance();
		Boolean replicacaoAtual = baseDados.getReplicacao();
		try
		{
			// The flag is changed only for this delete and is restored in finally.
			baseDados.setReplicacao(replicacao);
			Delete(pedidoSeparacaoId);
		} finally
		{
			baseDados.setReplicacao(replicacaoAtual);
		}
	}
	
	
	public void Save(PedidoSeparacao pedidoSeparacao, boolean replicado) throws Exception
	{
		BaseDados baseDados = BaseDados.getInstance();
		
		try
		{
			baseDados.StartTransaction();
			
			pedidoSeparacao.Save(replicado);
			
			for(PedidoSeparacaoItem item : pedidoSeparacao.getPedidoSeparacaoItens() )
			{
				// Each item takes the id produced by the header save, so the header must be saved
				// first.
				item.setFk_pedido_separacaoInteger(pedidoSeparacao.getId());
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
