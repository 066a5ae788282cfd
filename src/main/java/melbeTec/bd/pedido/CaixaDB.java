/*
 * Saves a Caixa and its CaixaItem rows in one BaseDados transaction, rolling back and rethrowing
 * on failure.
 */
package melbeTec.bd.pedido;

import futura.android.basedados.br.BaseDados;

import melbeTec.model.geral.Caixa;
import melbeTec.model.pedido.CaixaItem;

public class CaixaDB
{
	public static void save(Caixa caixa) throws Exception
	{
		BaseDados baseDados = BaseDados.getInstance();
		
		baseDados.StartTransaction();
		try
		{
			caixa.Save();

			for (CaixaItem item : caixa.getCaixaItens())
			{
				// The header is saved first so that its id exists to link each item.
				item.setFk_caixaInteger(caixa.getId());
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
