/*
 * Converts a ProdutoGourmet to and from three forms: a row of the "produto" table, a JSONObject,
 * and a debug string of semicolon-terminated values. Every form uses the same column names as
 * keys. On the database side, text is trimmed and uppercased, booleans become "S"/"N", and dates
 * become strings through FuncoesUteis.fastFormatDate. readFromCursor and fromJson reverse this,
 * but they only touch properties whose key is present. The JSON side keeps text as given and uses
 * real true/false booleans. Values written by bindToContentValues or toJson are meant to be read
 * back by readFromCursor or fromJson, so any column renamed in one method must be renamed in its
 * partner.
 */
package br.com.syrotix.gourmet.model;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.util.br.FuncoesUteis;

import java.util.Date;

import org.json.JSONObject;

/**
 * Stateless mapper for ProdutoGourmet. Every method reads from or writes to the object passed in,
 * so one instance can serve any number of entities.
 */
public final class ProdutoGourmet_Helper implements ORMEntityHelper<ProdutoGourmet> {
	@Override
	public void bindToContentValues(ContentValues values, ProdutoGourmet object) throws Exception {
		values.put("_id", object.getId());
		values.put("fk_produto_subgrupo", object.getProdutoSubGrupoInteger());
		values.put("fk_produto_unidade", object.getProdutoUnidadeInteger());
		values.put("fk_produto_unidade_2", object.getProdutoUnidade2Integer());
		values.put("fk_produto_marca", object.getProdutoMarcaInteger());
		values.put("fk_produto_cor", object.getProdutoCorInteger());
		values.put("fk_produto_tamanho", object.getProdutoTamanhoInteger());
		values.put("fk_produto_especificacao", object.getProdutoEspecificacaoInteger());
		values.put("codigo_peso", object.getCodigoPeso());
		// Referencia, descricao and observacao are normalized before storage: "  abc " is stored
		// as "ABC". A null value skips the normalization and is written as SQL NULL.
		String referencia = object.getReferencia();
		if(referencia != null){
			referencia = referencia.trim().toUpperCase();
		}
		values.put("referencia", referencia);
		String descricao = object.getDescricao();
		if(descricao != null){
			descricao = descricao.trim().toUpperCase();
		}
		values.put("descricao", descricao);
		values.put("tipo", object.getTipoInteger());
		values.put("status", object.getStatusInteger());
		String observacao = object.getObservacao();
		if(observacao != null){
			observacao = observacao.trim().toUpperCase();
		}
		values.put("observacao", observacao);
		values.put("estoque_maximo", object.getEstoqueMaximo());
		values.put("itens_caixa", object.getFatorConvercao());
		values.put("embalagem_quant_itens", object.getEmbalagemQtdeItens());
		// A missing date is stored as NULL. Otherwise it is stored as the formatted string that
		// readFromCursor later turns back into a Date with fastParseDate.
		if(object.getDataCadastro() == null)
			values.putNull("data_cadastro");
		else
			values.put("data_cadastro", FuncoesUteis.fastFormatDate(object.getDataCadastro()));
		values.put("desconto_maximo", object.getDescontoMaximo());
		values.put("peso_bruto", object.getPesoBruto());
		// getPesoLiquido returns an object whose get() supplies the number stored here. The
		// readers instead pass a plain float to setPesoLiquido.
		values.put("peso_liquido", object.getPesoLiquido().get());
		values.put("custo", object.getCusto());
		values.put("custo_medio", object.getCustoMedio());
		values.put("custo_dolar", object.getCustoDolar());
		values.put("cubagem", object.getCubagem());
		values.put("custo_ultimo", object.getCustoUltimo());
		// Booleans are stored as the letters "S" or "N". readFromCursor treats only "S", in either
		// case, as true.
		values.put("utiliza_balanca_peso", object.getUtilizaBalancaPeso() ? "S" : "N");
		values.put("site_utiliza", object.getSiteUtiliza() ? "S" : "N");
		values.put("fator_conversao_tipo", object.getFatorConversaoTipoInteger());
		// fator_conversao holds getFatorConvesaoSemCalculo, while itens_caixa above holds
		// getFatorConvercao. These are two distinct properties, so keep each getter paired with
		// its column.
		values.put("fator_conversao", object.getFatorConvesaoSemCalculo());
		values.put("valor_minimo_venda", object.getValorMinimoVenda());
		values.put("qtde_minima_venda", object.getQuantidadeMinimaVenda());
		values.put("qtde_maxima_venda", object.getQuantidadeMaximaVenda());
		values.put("desconto_flex_maximo", object.getDescontoFlexMaximo());
	}

	/**
	 * Fills the object from the cursor's current row, or resets it to defaults when
	 * setAsDefaultValues is true. In the reset case the cursor is not read at all.
	 */
	@Override
	public void readFromCursor(Cursor data, ProdutoGourmet object, boolean setAsDefaultValues) throws Exception {
		// The defaults are zero, false and empty strings. The date becomes new Date(0), the epoch,
		// rather than null, so a later bindToContentValues writes a formatted epoch date instead
		// of NULL.
		if(setAsDefaultValues){
			object.setId(0);
			object.setProdutoSubGrupoInteger(0);
			object.setProdutoUnidadeInteger(0);
			object.setProdutoUnidade2Integer(0);
			object.setProdutoMarcaInteger(0);
			object.setProdutoCorInteger(0);
			object.setProdutoTamanhoInteger(0);
			object.setProdutoEspecificacaoInteger(0);
			object.setCodigoPeso(0);
			object.setReferencia("");
			object.setDescricao("");
			object.setTipoInteger(0);
			object.setStatusInteger(0);
			object.setObservacao("");
			object.setEstoqueMaximo(0F);
			object.setFatorConvercao(0F);
			object.setEmbalagemQtdeItens(0F);
			object.setDataCadastro(new Date(0));
			object.setDescontoMaximo(0F);
			object.setPesoBruto(0F);
			object.setPesoLiquido(0F);
			object.setCusto(0F);
			object.setCustoMedio(0F);
			object.setCustoDolar(0F);
			object.setCubagem(0F);
			object.setCustoUltimo(0F);
			object.setUtilizaBalancaPeso(false);
			object.setSiteUtiliza(false);
			object.setFatorConversaoTipoInteger(0);
			object.setFatorConvesaoSemCalculo(0F);
			object.setValorMinimoVenda(0F);
			object.setQuantidadeMinimaVenda(0F);
			object.setQuantidadeMaximaVenda(0F);
			object.setDescontoFlexMaximo(0F);
		} else {
			// Every column is optional. getColumnIndex returns -1 for a column absent from the
			// query, and that property is then left as it was. A cursor that selects only "_id"
			// and "descricao" therefore updates just those two properties.
			int columnIndex = 0;

			columnIndex = data.getColumnIndex("_id");
			if(columnIndex != -1){
				object.setId(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_subgrupo");
			if(columnIndex != -1){
				object.setProdutoSubGrupoInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_unidade");
			if(columnIndex != -1){
				object.setProdutoUnidadeInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_unidade_2");
			if(columnIndex != -1){
				object.setProdutoUnidade2Integer(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_marca");
			if(columnIndex != -1){
				object.setProdutoMarcaInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_cor");
			if(columnIndex != -1){
				object.setProdutoCorInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_tamanho");
			if(columnIndex != -1){
				object.setProdutoTamanhoInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("fk_produto_especificacao");
			if(columnIndex != -1){
				object.setProdutoEspecificacaoInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("codigo_peso");
			if(columnIndex != -1){
				object.setCodigoPeso(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("referencia");
			if(columnIndex != -1){
				object.setReferencia(data.getString(columnIndex));
			}
			columnIndex = data.getColumnIndex("descricao");
			if(columnIndex != -1){
				object.setDescricao(data.getString(columnIndex));
			}
			columnIndex = data.getColumnIndex("tipo");
			if(columnIndex != -1){
				object.setTipoInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("status");
			if(columnIndex != -1){
				object.setStatusInteger(data.getInt(columnIndex));
			}
			columnIndex = data.getColumnIndex("observacao");
			if(columnIndex != -1){
				object.setObservacao(data.getString(columnIndex));
			}
			columnIndex = data.getColumnIndex("estoque_maximo");
			if(columnIndex != -1){
				object.setEstoqueMaximo(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("itens_caixa");
			if(columnIndex != -1){
				object.setFatorConvercao(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("embalagem_quant_itens");
			if(columnIndex != -1){
				object.setEmbalagemQtdeItens(data.getFloat(columnIndex));
			}
			// A NULL stored date also becomes new Date(0), so an object loaded from a cursor never
			// has a null date even when the row has one.
			columnIndex = data.getColumnIndex("data_cadastro");
			if(columnIndex != -1){
				String dataCadastro = data.getString(columnIndex);
				if(dataCadastro != null){
					object.setDataCadastro(FuncoesUteis.fastParseDate(dataCadastro));
				} else {
					object.setDataCadastro(new Date(0));
				}
			}
			columnIndex = data.getColumnIndex("desconto_maximo");
			if(columnIndex != -1){
				object.setDescontoMaximo(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("peso_bruto");
			if(columnIndex != -1){
				object.setPesoBruto(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("peso_liquido");
			if(columnIndex != -1){
				object.setPesoLiquido(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("custo");
			if(columnIndex != -1){
				object.setCusto(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("custo_medio");
			if(columnIndex != -1){
				object.setCustoMedio(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("custo_dolar");
			if(columnIndex != -1){
				object.setCustoDolar(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("cubagem");
			if(columnIndex != -1){
				object.setCubagem(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("custo_ultimo");
			if(columnIndex != -1){
				object.setCustoUltimo(data.getFloat(columnIndex));
			}
			// Only "S" or "s" gives true; "N", any other text and NULL all give false. This
			// mirrors the "S"/"N" encoding used by bindToContentValues.
			columnIndex = data.getColumnIndex("utiliza_balanca_peso");
			if(columnIndex != -1){
				String utilizaBalancaPeso = data.getString(columnIndex);
				object.setUtilizaBalancaPeso(utilizaBalancaPeso != null && utilizaBalancaPeso.equalsIgnoreCase("S"));
			}
			columnIndex = data.getColumnIndex("site_utiliza");
			if(columnIndex != -1){
				String siteUtiliza = data.getString(columnIndex);
				object.setSiteUtiliza(siteUtiliza != null && siteUtiliza.equalsIgnoreCase("S"));
			}
			columnIndex = data.getColumnIndex("fator_conversao_tipo");
			if(columnIndex != -1){
				object.setFatorConversaoTipoInteger(data.getInt(columnIndex));
			}
			// Reads fator_conversao into the SemCalculo property, matching the pairing used on
			// write. itens_caixa was already read into setFatorConvercao.
			columnIndex = data.getColumnIndex("fator_conversao");
			if(columnIndex != -1){
				object.setFatorConvesaoSemCalculo(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("valor_minimo_venda");
			if(columnIndex != -1){
				object.setValorMinimoVenda(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("qtde_minima_venda");
			if(columnIndex != -1){
				object.setQuantidadeMinimaVenda(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("qtde_maxima_venda");
			if(columnIndex != -1){
				object.setQuantidadeMaximaVenda(data.getFloat(columnIndex));
			}
			columnIndex = data.getColumnIndex("desconto_flex_maximo");
			if(columnIndex != -1){
				object.setDescontoFlexMaximo(data.getFloat(columnIndex));
			}
		}
	}

	/**
	 * Names the table that the column names in this class belong to.
	 */
	public String getTableName() {
		return "produto";
	}

	public String getSqlConsulta() {
		return "";
	}

	/**
	 * Must match the "_id" key used by bindToContentValues and readFromCursor.
	 */
	public String getPrimaryKeyColumnName() {
		return "_id";
	}

	/**
	 * Returns the id as a boxed int. The primary key column holds the same value.
	 */
	@Override
	public Object getPrimaryKeyValue(ProdutoGourmet object) {
		return object.getId();
	}

	/**
	 * The key arrives as a long, but the entity stores an int, so the cast keeps only the low 32
	 * bits. For example, 4294967297L (2^32 + 1) becomes 1.
	 */
	@Override
	public void setPrimaryKeyValue(ProdutoGourmet object, long primaryKeyValue) {
		object.setId((int) primaryKeyValue);
	}

	/**
	 * Builds a ContentValues in which each present value is rendered as text ending in ";", and
	 * returns its toString. For example, an id of 7 appears under "_id" as "7;". It uses the same
	 * text normalization and "S"/"N" booleans as bindToContentValues.
	 */
	@Override
	public String getClassAsString(ProdutoGourmet object) throws Exception {
		ContentValues values = new ContentValues();
		values.put("_id", ((object.getId())) + ";");
		values.put("fk_produto_subgrupo", ((object.getProdutoSubGrupoInteger())) + ";");
		values.put("fk_produto_unidade", ((object.getProdutoUnidadeInteger())) + ";");
		values.put("fk_produto_unidade_2", ((object.getProdutoUnidade2Integer())) + ";");
		values.put("fk_produto_marca", ((object.getProdutoMarcaInteger())) + ";");
		values.put("fk_produto_cor", ((object.getProdutoCorInteger())) + ";");
		values.put("fk_produto_tamanho", ((object.getProdutoTamanhoInteger())) + ";");
		values.put("fk_produto_especificacao", ((object.getProdutoEspecificacaoInteger())) + ";");
		values.put("codigo_peso", ((object.getCodigoPeso())) + ";");
		String referencia = object.getReferencia();
		if(referencia != null){
			referencia = referencia.trim().toUpperCase();
			// The put sits inside the null check, so a null text field leaves its key out of the
			// string entirely. The date is handled differently: a null date is still recorded,
			// with a null value.
			values.put("referencia", (referencia) + ";");
		}
		String descricao = object.getDescricao();
		if(descricao != null){
			descricao = descricao.trim().toUpperCase();
			values.put("descricao", (descricao) + ";");
		}
		values.put("tipo", ((object.getTipoInteger())) + ";");
		values.put("status", ((object.getStatusInteger())) + ";");
		String observacao = object.getObservacao();
		if(observacao != null){
			observacao = observacao.trim().toUpperCase();
			values.put("observacao", (observacao) + ";");
		}
		values.put("estoque_maximo", ((object.getEstoqueMaximo())) + ";");
		values.put("itens_caixa", ((object.getFatorConvercao())) + ";");
		values.put("embalagem_quant_itens", ((object.getEmbalagemQtdeItens())) + ";");
		if(object.getDataCadastro() == null)
			values.putNull("data_cadastro");
		else
			values.put("data_cadastro", (FuncoesUteis.fastFormatDate(object.getDataCadastro())) + ";");
		values.put("desconto_maximo", ((object.getDescontoMaximo())) + ";");
		values.put("peso_bruto", ((object.getPesoBruto())) + ";");
		values.put("peso_liquido", ((object.getPesoLiquido().get())) + ";");
		values.put("custo", ((object.getCusto())) + ";");
		values.put("custo_medio", ((object.getCustoMedio())) + ";");
		values.put("custo_dolar", ((object.getCustoDolar())) + ";");
		values.put("cubagem", ((object.getCubagem())) + ";");
		values.put("custo_ultimo", ((object.getCustoUltimo())) + ";");
		// The ";" is added after the S/N choice, giving "S;" or "N;".
		values.put("utiliza_balanca_peso", ((object.getUtilizaBalancaPeso() ? "S" : "N")) + ";");
		values.put("site_utiliza", ((object.getSiteUtiliza() ? "S" : "N")) + ";");
		values.put("fator_conversao_tipo", ((object.getFatorConversaoTipoInteger())) + ";");
		values.put("fator_conversao", ((object.getFatorConvesaoSemCalculo())) + ";");
		values.put("valor_minimo_venda", ((object.getValorMinimoVenda())) + ";");
		values.put("qtde_minima_venda", ((object.getQuantidadeMinimaVenda())) + ";");
		values.put("qtde_maxima_venda", ((object.getQuantidadeMaximaVenda())) + ";");
		values.put("desconto_flex_maximo", ((object.getDescontoFlexMaximo())) + ";");
		return values.toString();
	}

	/**
	 * Produces the JSON form that fromJson reads, with keys equal to the column names. Unlike the
	 * database path, text goes out untrimmed and in its original case, and booleans are JSON
	 * true/false rather than "S"/"N".
	 */
	@Override
	public JSONObject toJson(ProdutoGourmet object) throws Exception {
		JSONObject json = new JSONObject();
		json.put("_id", object.getId());
		json.put("fk_produto_subgrupo", object.getProdutoSubGrupoInteger());
		json.put("fk_produto_unidade", object.getProdutoUnidadeInteger());
		json.put("fk_produto_unidade_2", object.getProdutoUnidade2Integer());
		json.put("fk_produto_marca", object.getProdutoMarcaInteger());
		json.put("fk_produto_cor", object.getProdutoCorInteger());
		json.put("fk_produto_tamanho", object.getProdutoTamanhoInteger());
		json.put("fk_produto_especificacao", object.getProdutoEspecificacaoInteger());
		json.put("codigo_peso", object.getCodigoPeso());
		json.put("referencia", object.getReferencia());
		json.put("descricao", object.getDescricao());
		json.put("tipo", object.getTipoInteger());
		json.put("status", object.getStatusInteger());
		json.put("observacao", object.getObservacao());
		json.put("estoque_maximo", object.getEstoqueMaximo());
		json.put("itens_caixa", object.getFatorConvercao());
		json.put("embalagem_quant_itens", object.getEmbalagemQtdeItens());
		// A missing date becomes an explicit JSON null rather than an absent key, and fromJson
		// skips it. A present date uses the same fastFormatDate text as the database column.
		if(object.getDataCadastro() == null)
			json.put("data_cadastro", JSONObject.NULL);
		else
			json.put("data_cadastro", FuncoesUteis.fastFormatDate(object.getDataCadastro()));
		json.put("desconto_maximo", object.getDescontoMaximo());
		json.put("peso_bruto", object.getPesoBruto());
		// As with the database write, the stored weight is taken from the object returned by
		// getPesoLiquido.
		json.put("peso_liquido", object.getPesoLiquido().get());
		json.put("custo", object.getCusto());
		json.put("custo_medio", object.getCustoMedio());
		json.put("custo_dolar", object.getCustoDolar());
		json.put("cubagem", object.getCubagem());
		json.put("custo_ultimo", object.getCustoUltimo());
		json.put("utiliza_balanca_peso", object.getUtilizaBalancaPeso());
		json.put("site_utiliza", object.getSiteUtiliza());
		json.put("fator_conversao_tipo", object.getFatorConversaoTipoInteger());
		json.put("fator_conversao", object.getFatorConvesaoSemCalculo());
		json.put("valor_minimo_venda", object.getValorMinimoVenda());
		json.put("qtde_minima_venda", object.getQuantidadeMinimaVenda());
		json.put("qtde_maxima_venda", object.getQuantidadeMaximaVenda());
		json.put("desconto_flex_maximo", object.getDescontoFlexMaximo());
		return json;
	}

	/**
	 * Applies only keys that exist and are not JSON null. Any other key leaves its property
	 * unchanged, so a partial object such as {"descricao":"X"} updates only the description.
	 * Reading the output of toJson restores every property except that text was not normalized.
	 */
	@Override
	public void fromJson(JSONObject json, ProdutoGourmet object) throws Exception {
		if(json.has("_id") && !json.isNull("_id")) object.setId(json.getInt("_id"));
		if(json.has("fk_produto_subgrupo") && !json.isNull("fk_produto_subgrupo")) object.setProdutoSubGrupoInteger(json.getInt("fk_produto_subgrupo"));
		if(json.has("fk_produto_unidade") && !json.isNull("fk_produto_unidade")) object.setProdutoUnidadeInteger(json.getInt("fk_produto_unidade"));
		if(json.has("fk_produto_unidade_2") && !json.isNull("fk_produto_unidade_2")) object.setProdutoUnidade2Integer(json.getInt("fk_produto_unidade_2"));
		if(json.has("fk_produto_marca") && !json.isNull("fk_produto_marca")) object.setProdutoMarcaInteger(json.getInt("fk_produto_marca"));
		if(json.has("fk_produto_cor") && !json.isNull("fk_produto_cor")) object.setProdutoCorInteger(json.getInt("fk_produto_cor"));
		if(json.has("fk_produto_tamanho") && !json.isNull("fk_produto_tamanho")) object.setProdutoTamanhoInteger(json.getInt("fk_produto_tamanho"));
		if(json.has("fk_produto_especificacao") && !json.isNull("fk_produto_especificacao")) object.setProdutoEspecificacaoInteger(json.getInt("fk_produto_especificacao"));
		if(json.has("codigo_peso") && !json.isNull("codigo_peso")) object.setCodigoPeso(json.getInt("codigo_peso"));
		// Strings are applied as received. No trimming or uppercasing happens here; that only
		// happens when the object is written to the database.
		if(json.has("referencia") && !json.isNull("referencia")) object.setReferencia(json.getString("referencia"));
		if(json.has("descricao") && !json.isNull("descricao")) object.setDescricao(json.getString("descricao"));
		if(json.has("tipo") && !json.isNull("tipo")) object.setTipoInteger(json.getInt("tipo"));
		if(json.has("status") && !json.isNull("status")) object.setStatusInteger(json.getInt("status"));
		if(json.has("observacao") && !json.isNull("observacao")) object.setObservacao(json.getString("observacao"));
		// Numbers are read as double and narrowed to float. A value such as 0.1 is stored as the
		// nearest float, and values beyond the float range become infinity.
		if(json.has("estoque_maximo") && !json.isNull("estoque_maximo")) object.setEstoqueMaximo((float)json.getDouble("estoque_maximo"));
		if(json.has("itens_caixa") && !json.isNull("itens_caixa")) object.setFatorConvercao((float)json.getDouble("itens_caixa"));
		if(json.has("embalagem_quant_itens") && !json.isNull("embalagem_quant_itens")) object.setEmbalagemQtdeItens((float)json.getDouble("embalagem_quant_itens"));
		// The date text must be in the format fastFormatDate produces, since toJson writes it that
		// way and fastParseDate reads it back.
		if(json.has("data_cadastro") && !json.isNull("data_cadastro")) object.setDataCadastro(FuncoesUteis.fastParseDate(json.getString("data_cadastro")));
		if(json.has("desconto_maximo") && !json.isNull("desconto_maximo")) object.setDescontoMaximo((float)json.getDouble("desconto_maximo"));
		if(json.has("peso_bruto") && !json.isNull("peso_bruto")) object.setPesoBruto((float)json.getDouble("peso_bruto"));
		if(json.has("peso_liquido") && !json.isNull("peso_liquido")) object.setPesoLiquido((float)json.getDouble("peso_liquido"));
		if(json.has("custo") && !json.isNull("custo")) object.setCusto((float)json.getDouble("custo"));
		if(json.has("custo_medio") && !json.isNull("custo_medio")) object.setCustoMedio((float)json.getDouble("custo_medio"));
		if(json.has("custo_dolar") && !json.isNull("custo_dolar")) object.setCustoDolar((float)json.getDouble("custo_dolar"));
		if(json.has("cubagem") && !json.isNull("cubagem")) object.setCubagem((float)json.getDouble("cubagem"));
		if(json.has("custo_ultimo") && !json.isNull("custo_ultimo")) object.setCustoUltimo((float)json.getDouble("custo_ultimo"));
		// Expects a JSON boolean as written by toJson, not the "S"/"N" letters used in the
		// database column.
		if(json.has("utiliza_balanca_peso") && !json.isNull("utiliza_balanca_peso")) object.setUtilizaBalancaPeso(json.getBoolean("utiliza_balanca_peso"));
		if(json.has("site_utiliza") && !json.isNull("site_utiliza")) object.setSiteUtiliza(json.getBoolean("site_utiliza"));
		if(json.has("fator_conversao_tipo") && !json.isNull("fator_conversao_tipo")) object.setFatorConversaoTipoInteger(json.getInt("fator_conversao_tipo"));
		// fator_conversao feeds the SemCalculo property and itens_caixa feeds setFatorConvercao,
		// keeping the same pairing as toJson.
		if(json.has("fator_conversao") && !json.isNull("fator_conversao")) object.setFatorConvesaoSemCalculo((float)json.getDouble("fator_conversao"));
		if(json.has("valor_minimo_venda") && !json.isNull("valor_minimo_venda")) object.setValorMinimoVenda((float)json.getDouble("valor_minimo_venda"));
		if(json.has("qtde_minima_venda") && !json.isNull("qtde_minima_venda")) object.setQuantidadeMinimaVenda((float)json.getDouble("qtde_minima_venda"));
		if(json.has("qtde_maxima_venda") && !json.isNull("qtde_maxima_venda")) object.setQuantidadeMaximaVenda((float)json.getDouble("qtde_maxima_venda"));
		// desconto_flex_maximo is the last key handled, and it also goes through the
		// double-to-float narrowing used for the other decimal fields.
		if(json.has("desconto_flex_maximo") && !json.isNull("desconto_flex_maximo")) object.setDescontoFlexMaximo((float)json.getDouble("desconto_flex_maximo"));
	}
}
