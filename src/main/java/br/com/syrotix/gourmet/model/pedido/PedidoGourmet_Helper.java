/*
 * Converts a PedidoGourmet order between its in-memory form and four outside forms. The four forms
 * are a ContentValues row for the "pedido" table keyed by "_id", a positioned Android Cursor row,
 * a semicolon-suffixed text dump, and a JSONObject. Every method walks the same fixed list of
 * column names, so a new column has to be added under the identical key in each path or it will
 * not round-trip. The writing paths to ContentValues and the dump trim and uppercase free text and
 * turn dates into text through FuncoesUteis. The reading paths take values as stored and parse
 * dates back. Both readers are lenient: a column the cursor lacks, or a JSON key that is absent or
 * null, leaves that entity field as it was.
 */
package br.com.syrotix.gourmet.model.pedido;

import android.content.ContentValues;
import android.database.Cursor;

import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.util.br.FuncoesUteis;

import java.util.Date;

import org.json.JSONObject;

/**
 * Final and free of fields, so every method works only on the arguments passed in, and one
 * instance can serve any number of entities.
 */
public final class PedidoGourmet_Helper implements ORMEntityHelper<PedidoGourmet>
{
  /**
   * Nothing to set up; the helper keeps no state between calls.
   */
  public PedidoGourmet_Helper()
  {

  }

  /**
   * Copies every persisted field of the entity into cv under its column name, ready for an insert
   * or update on the pedido table. Numeric getters go in unchanged. Free text is trimmed and
   * uppercased unless null. Null dates are written as an explicit SQL NULL instead of being left
   * out, so an update clears the column. The entity itself is only read here, never changed, even
   * where a value is generated for cv.
   */
  public void bindToContentValues(android.content.ContentValues cv, PedidoGourmet entity) throws Exception{
    cv.put("fk_mesa", entity.getFk_mesaInteger());
    cv.put("cover_valor_unit", entity.getCovertValorUnit());
    cv.put("cover_quant", entity.getCovertQuant());
    cv.put("cover_valor_total", entity.getCovertValorTotal());
    cv.put("servico_taxa_percentual", entity.getServicoTaxaPercentual());
    cv.put("servico_taxa_valor", entity.getServicoTaxaValor());
    cv.put("entrega_taxa_valor", entity.getEntregaTaxaValor());
    cv.put("pessoas_na_mesa", entity.getPessoasNaMesa());
    // A null comanda number stays null and is stored as SQL NULL; otherwise, for example, "  a12 "
    // is stored as "A12". The same null-check, trim and uppercase pattern repeats for the other
    // free-text columns below, except link_acompanhamento.
    String _nroFichaComanda = entity.getNroFichaComanda();
    if( _nroFichaComanda != null )
      _nroFichaComanda = _nroFichaComanda.trim().toUpperCase();
    cv.put("nro_ficha_comanda", _nroFichaComanda);
    // The key goes into the row together with the data columns under the same "_id" name that
    // getPrimaryKeyColumnName reports.
    cv.put("_id", entity.getId());
    cv.put("fk_tipo_pedido", entity.getTipoPedidoInteger());
    cv.put("fk_empresa", entity.getEmpresaInteger());
    cv.put("fk_cadastro", entity.getCadastroInteger());
    cv.put("fk_transportadora", entity.getTransportadoraInteger());
    cv.put("fk_vendedor", entity.getVendedorInteger());
    cv.put("fk_vendedor_externo", entity.getVendedorExternoInteger());
    cv.put("fk_usuario_ped", entity.getSysUsuarioInteger());
    cv.put("fk_ultimo_usuario_edicao", entity.getSysUltimoUsuarioEdicaoInteger());
    cv.put("fk_usuario_ped_cancelamento", entity.getSysUsuarioCancelamentoInteger());
    cv.put("fk_cadastro_endereco", entity.getEnderecoEntregaInteger());
    cv.put("fk_sys_controle_entrega_tipo", entity.getTipoEntregaInteger());
    cv.put("fk_fatura_prazo", entity.getFaturaPrazoInteger());
    String _nroFicha = entity.getNroFicha();
    if( _nroFicha != null )
      _nroFicha = _nroFicha.trim().toUpperCase();
    cv.put("nro_ficha", _nroFicha);
    // Order numbers are stored in capitals, so comparing them against lowercase input with
    // SQLite's default case-sensitive equality will not match.
    String _nroPedido = entity.getNroPedido();
    if( _nroPedido != null )
      _nroPedido = _nroPedido.trim().toUpperCase();
    cv.put("nro_pedido", _nroPedido);
    String _seuNroPedido = entity.getSeuNroPedido();
    if( _seuNroPedido != null )
      _seuNroPedido = _seuNroPedido.trim().toUpperCase();
    cv.put("seu_nro_pedido", _seuNroPedido);
    String _especie = entity.getEspecie();
    if( _especie != null )
      _especie = _especie.trim().toUpperCase();
    cv.put("especie", _especie);
    // Volume count, seller, status and other integer codes are copied as the entity holds them;
    // nothing here checks their range or whether the referenced rows exist.
    cv.put("quantidade_volume", entity.getQtdVolume());
    cv.put("origem", entity.getOrigemInteger());
    cv.put("status", entity.getStatusInteger());
    cv.put("processo_status", entity.getProcessoStatusInteger());
    cv.put("situacao", entity.getSituacaoInteger());
    cv.put("frete_por_conta", entity.getFretePorContaInteger());
    cv.put("prioridade_entrega", entity.getPrioridadeInteger());
    // Uppercasing applies to notes and contact names too, so a note typed in mixed case comes back
    // from readFromCursor entirely in capitals.
    String _observacao = entity.getObservacao();
    if( _observacao != null )
      _observacao = _observacao.trim().toUpperCase();
    cv.put("observacao", _observacao);
    String _contato = entity.getContato();
    if( _contato != null )
      _contato = _contato.trim().toUpperCase();
    cv.put("contato", _contato);
    // A null date is written as SQL NULL. readFromCursor turns that NULL into new Date(0), so a
    // null date does not survive a save and reload: it returns as the epoch.
    if( entity.getDataEmissao() == null )
      cv.putNull("data_emissao");
    else
      cv.put("data_emissao", FuncoesUteis.fastFormatDate( entity.getDataEmissao() ));
    if( entity.getDataPrevisao() == null )
      cv.putNull("data_previsao");
    else
      cv.put("data_previsao", FuncoesUteis.fastFormatDate( entity.getDataPrevisao() ));
    if( entity.getDataSaidaEntrada() == null )
      cv.putNull("data_saida_entrada");
    else
      cv.put("data_saida_entrada", FuncoesUteis.fastFormatDate( entity.getDataSaidaEntrada() ));
    if( entity.getDataCancelamento() == null )
      cv.putNull("data_cancelamento");
    else
      cv.put("data_cancelamento", FuncoesUteis.fastFormatDate( entity.getDataCancelamento() ));
    // The cancellation reason follows the same trim-and-uppercase rule; an empty string stays
    // empty rather than becoming NULL.
    String _motivoCancelamento = entity.getMotivoCancelamento();
    if( _motivoCancelamento != null )
      _motivoCancelamento = _motivoCancelamento.trim().toUpperCase();
    cv.put("motivo_cancelamento", _motivoCancelamento);
    // Money, tax and weight totals are floats, which keep only about seven significant digits. For
    // example, 1234567.89 is held as 1234567.875 before it ever reaches the database.
    cv.put("total_produto", entity.getTotalProduto());
    cv.put("total_desconto", entity.getTotalDesconto());
    cv.put("total_acrescimo", entity.getTotalAcrescimo());
    cv.put("total_pedido", entity.getTotalPedido());
    cv.put("total_ipi", entity.getTotalIpi());
    cv.put("total_subs_trib_base", entity.getTotalStBase());
    cv.put("total_subs_trib_valor", entity.getTotalStValor());
    cv.put("total_comissao", entity.getTotalComissao());
    cv.put("total_frete", entity.getTotalFrete());
    cv.put("dispesas_diversas", entity.getTotalDispesasDiversas());
    cv.put("total_icms", entity.getTotalIcms());
    cv.put("total_seguro", entity.getTotalSeguro());
    cv.put("total_fcp_base", entity.getTotalFCPBase());
    cv.put("total_fcp_valor", entity.getTotalFCPValor());
    cv.put("total_fcp_st_base", entity.getTotalFCPSTBase());
    cv.put("total_fcp_st_valor", entity.getTotalFCPSTValor());
    cv.put("total_rtc_base", entity.getTotalRTCBase());
    cv.put("total_cbs", entity.getTotalCBS());
    cv.put("total_ibs_uf", entity.getTotalIBSUF());
    cv.put("total_ibs_mun", entity.getTotalIBSMun());
    cv.put("total_isel", entity.getTotalISEL());
    // NFe purpose is stored as its integer code, as are gourmet type and price table below.
    cv.put("finalidade_nfe", entity.getFinalidadeNFEInteger());
    // a missing integration code gets a fresh UUID
    String _codigo_integracao = entity.getCodigo_Integracao();
    // When the entity has no integration code, a freshly generated UUID goes into cv only. The
    // entity's own field is not updated, so it still reports the empty code after saving until it
    // is reloaded. Binding the same code-less entity twice produces two different codes.
    if( _codigo_integracao == null || _codigo_integracao.isEmpty() )
      _codigo_integracao = FuncoesUteis.GetUUID();
    // The trim and uppercase cover both a supplied and a generated code, so any lowercase letters
    // in either end up stored as capitals.
    if( _codigo_integracao != null )
      _codigo_integracao = _codigo_integracao.trim().toUpperCase();
    cv.put("codigo_integracao", _codigo_integracao);
    cv.put("gourmet_tipo", entity.getGourmetTiposInteger());
    cv.put("fk_tabela_preco", entity.getTabelaPrecoInteger());
    cv.put("pedido_nro_vias", entity.getPedidoNroVias());
    cv.put("total_flex", entity.getTotalFlex());
    cv.put("total_peso_bruto", entity.getTotalPesoBruto());
    cv.put("total_peso_liquido", entity.getTotalPesoLiquido());
    // The tracking link is stored exactly as given, with no trim or uppercase, unlike the other
    // text columns, so its case is kept.
    cv.put("link_acompanhamento", entity.getLinkAcompanhamento());
    cv.put("entrega_status", entity.getEntregaStatusInteger());
    cv.put("controle_itens", entity.getControleItens());
  }

  /**
   * Works in two exclusive modes. With resetDefaults true it only puts every field back to a
   * neutral default (0, "" or new Date(0)) and returns without reading the cursor at all. With
   * false it copies each column the cursor exposes from the current row. The cursor must already
   * be positioned on a row, as Android cursors throw when read while before the first or after the
   * last row. A caller wanting a clean entity filled from a row calls it twice: first with true,
   * then with false.
   */
  public void readFromCursor(Cursor cur, PedidoGourmet entity, boolean resetDefaults) throws Exception{
    // Holds the column index for each lookup below; getColumnIndex gives -1 when the query's
    // projection does not include that column.
    int ci = 0;
    // Reset branch: text gets "" and dates get new Date(0) instead of null, so code reading a
    // reset entity can call string and date methods without null checks.
    if( resetDefaults ){
      entity.setFk_mesaInteger( 0 );
      entity.setCovertValorUnit( 0 );
      entity.setCovertQuant( 0 );
      entity.setCovertValorTotal( 0 );
      entity.setServicoTaxaPercentual( 0 );
      entity.setServicoTaxaValor( 0 );
      entity.setEntregaTaxaValor( 0 );
      entity.setPessoasNaMesa( 0 );
      entity.setNroFichaComanda( "" );
      entity.setId( 0 );
      entity.setTipoPedidoInteger( 0 );
      entity.setEmpresaInteger( 0 );
      entity.setCadastroInteger( 0 );
      entity.setTransportadoraInteger( 0 );
      entity.setVendedorInteger( 0 );
      entity.setVendedorExternoInteger( 0 );
      entity.setSysUsuarioInteger( 0 );
      entity.setSysUltimoUsuarioEdicaoInteger( 0 );
      entity.setSysUsuarioCancelamentoInteger( 0 );
      entity.setEnderecoEntregaInteger( 0 );
      entity.setTipoEntregaInteger( 0 );
      entity.setFaturaPrazoInteger( 0 );
      entity.setNroFicha( "" );
      entity.setNroPedido( "" );
      entity.setSeuNroPedido( "" );
      entity.setEspecie( "" );
      entity.setQtdVolume( 0 );
      entity.setOrigemInteger( 0 );
      entity.setStatusInteger( 0 );
      entity.setProcessoStatusInteger( 0 );
      entity.setSituacaoInteger( 0 );
      entity.setFretePorContaInteger( 0 );
      entity.setPrioridadeInteger( 0 );
      entity.setObservacao( "" );
      entity.setContato( "" );
      // new Date(0) is the epoch, the same value the cursor path uses for a NULL date column, so
      // "unset" dates look the same however the entity was produced.
      entity.setDataEmissao( new java.util.Date(0) );
      entity.setDataPrevisao( new java.util.Date(0) );
      entity.setDataSaidaEntrada( new java.util.Date(0) );
      entity.setDataCancelamento( new java.util.Date(0) );
      entity.setMotivoCancelamento( "" );
      entity.setTotalProduto( 0 );
      entity.setTotalDesconto( 0 );
      entity.setTotalAcrescimo( 0 );
      entity.setTotalPedido( 0 );
      entity.setTotalIpi( 0 );
      entity.setTotalStBase( 0 );
      entity.setTotalStValor( 0 );
      entity.setTotalComissao( 0 );
      entity.setTotalFrete( 0 );
      entity.setTotalDispesasDiversas( 0 );
      entity.setTotalIcms( 0 );
      entity.setTotalSeguro( 0 );
      entity.setTotalFCPBase( 0 );
      entity.setTotalFCPValor( 0 );
      entity.setTotalFCPSTBase( 0 );
      entity.setTotalFCPSTValor( 0 );
      entity.setTotalRTCBase( 0 );
      entity.setTotalCBS( 0 );
      entity.setTotalIBSUF( 0 );
      entity.setTotalIBSMun( 0 );
      entity.setTotalISEL( 0 );
      entity.setFinalidadeNFEInteger( 0 );
      // An empty integration code here is the case bindToContentValues replaces with a new UUID
      // when the entity is next written.
      entity.setCodigo_Integracao( "" );
      entity.setGourmetTiposInteger(0);
      entity.setTabelaPrecoInteger( 0 );
      entity.setPedidoNroVias( 0 );
      entity.setTotalFlex( 0 );
      entity.setTotalPesoBruto( 0 );
      entity.setTotalPesoLiquido( 0 );
      entity.SetLinkAcompanhamento("");
      entity.setControleItens(0);
      // Returning here means the cursor is ignored in reset mode, even if it is positioned on a
      // valid row.
      return;
    }
    // Each block below is skipped when its column is missing, so a query that selects only some
    // columns yields an entity mixing row values with whatever the fields held before the call.
    ci = cur.getColumnIndex("fk_mesa");
    if( ci != -1 ){
      entity.setFk_mesaInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("cover_valor_unit");
    if( ci != -1 ){
      // Cover and fee amounts are read as float, matching the float getters used when they were
      // written.
      entity.setCovertValorUnit( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("cover_quant");
    if( ci != -1 ){
      entity.setCovertQuant( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("cover_valor_total");
    if( ci != -1 ){
      entity.setCovertValorTotal( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("servico_taxa_percentual");
    if( ci != -1 ){
      entity.setServicoTaxaPercentual( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("servico_taxa_valor");
    if( ci != -1 ){
      entity.setServicoTaxaValor( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("entrega_taxa_valor");
    if( ci != -1 ){
      entity.setEntregaTaxaValor( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("pessoas_na_mesa");
    if( ci != -1 ){
      entity.setPessoasNaMesa( cur.getInt(ci) );
    }
    // Text comes back as stored, and so is already trimmed and uppercase if it was written by
    // bindToContentValues. A SQL NULL column gives null, which replaces any "" default set
    // earlier.
    ci = cur.getColumnIndex("nro_ficha_comanda");
    if( ci != -1 ){
      entity.setNroFichaComanda( cur.getString(ci) );
    }
    // The row id is read as an int into the entity, the same width setPrimaryKeyValue narrows to.
    ci = cur.getColumnIndex("_id");
    if( ci != -1 ){
      entity.setId( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_tipo_pedido");
    if( ci != -1 ){
      entity.setTipoPedidoInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_empresa");
    if( ci != -1 ){
      entity.setEmpresaInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_cadastro");
    if( ci != -1 ){
      entity.setCadastroInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_transportadora");
    if( ci != -1 ){
      entity.setTransportadoraInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_vendedor");
    if( ci != -1 ){
      entity.setVendedorInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_vendedor_externo");
    if( ci != -1 ){
      entity.setVendedorExternoInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_usuario_ped");
    if( ci != -1 ){
      entity.setSysUsuarioInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_ultimo_usuario_edicao");
    if( ci != -1 ){
      entity.setSysUltimoUsuarioEdicaoInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_usuario_ped_cancelamento");
    if( ci != -1 ){
      entity.setSysUsuarioCancelamentoInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_cadastro_endereco");
    if( ci != -1 ){
      entity.setEnderecoEntregaInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_sys_controle_entrega_tipo");
    if( ci != -1 ){
      entity.setTipoEntregaInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_fatura_prazo");
    if( ci != -1 ){
      entity.setFaturaPrazoInteger( cur.getInt(ci) );
    }
    // The ticket and order numbers are set straight from the cursor with no normalising, so rows
    // written by other means keep their own case and spacing.
    ci = cur.getColumnIndex("nro_ficha");
    if( ci != -1 ){
      entity.setNroFicha( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("nro_pedido");
    if( ci != -1 ){
      entity.setNroPedido( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("seu_nro_pedido");
    if( ci != -1 ){
      entity.setSeuNroPedido( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("especie");
    if( ci != -1 ){
      entity.setEspecie( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("quantidade_volume");
    if( ci != -1 ){
      entity.setQtdVolume( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("origem");
    if( ci != -1 ){
      entity.setOrigemInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("status");
    if( ci != -1 ){
      entity.setStatusInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("processo_status");
    if( ci != -1 ){
      entity.setProcessoStatusInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("situacao");
    if( ci != -1 ){
      entity.setSituacaoInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("frete_por_conta");
    if( ci != -1 ){
      entity.setFretePorContaInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("prioridade_entrega");
    if( ci != -1 ){
      entity.setPrioridadeInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("observacao");
    if( ci != -1 ){
      entity.setObservacao( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("contato");
    if( ci != -1 ){
      entity.setContato( cur.getString(ci) );
    }
    // Date columns are stored as text and parsed with FuncoesUteis.fastParseDate. A NULL column
    // becomes new Date(0), so as long as the column is present this path never leaves a null date
    // on the entity.
    ci = cur.getColumnIndex("data_emissao");
    if( ci != -1 ){
      String dataEmissao = cur.getString(ci);
      if( dataEmissao != null )
        entity.setDataEmissao( FuncoesUteis.fastParseDate(dataEmissao) );
      else
        entity.setDataEmissao( new java.util.Date(0) );
    }
    ci = cur.getColumnIndex("data_previsao");
    if( ci != -1 ){
      String dataPrevisao = cur.getString(ci);
      if( dataPrevisao != null )
        entity.setDataPrevisao( FuncoesUteis.fastParseDate(dataPrevisao) );
      else
        entity.setDataPrevisao( new java.util.Date(0) );
    }
    ci = cur.getColumnIndex("data_saida_entrada");
    if( ci != -1 ){
      String dataSaidaEntrada = cur.getString(ci);
      if( dataSaidaEntrada != null )
        entity.setDataSaidaEntrada( FuncoesUteis.fastParseDate(dataSaidaEntrada) );
      else
        entity.setDataSaidaEntrada( new java.util.Date(0) );
    }
    ci = cur.getColumnIndex("data_cancelamento");
    if( ci != -1 ){
      String dataCancelamento = cur.getString(ci);
      if( dataCancelamento != null )
        entity.setDataCancelamento( FuncoesUteis.fastParseDate(dataCancelamento) );
      else
        entity.setDataCancelamento( new java.util.Date(0) );
    }
    ci = cur.getColumnIndex("motivo_cancelamento");
    if( ci != -1 ){
      entity.setMotivoCancelamento( cur.getString(ci) );
    }
    // Totals are read with getFloat, so the same seven-digit precision applies on the way back in.
    ci = cur.getColumnIndex("total_produto");
    if( ci != -1 ){
      entity.setTotalProduto( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_desconto");
    if( ci != -1 ){
      entity.setTotalDesconto( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_acrescimo");
    if( ci != -1 ){
      entity.setTotalAcrescimo( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_pedido");
    if( ci != -1 ){
      entity.setTotalPedido( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_ipi");
    if( ci != -1 ){
      entity.setTotalIpi( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_subs_trib_base");
    if( ci != -1 ){
      entity.setTotalStBase( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_subs_trib_valor");
    if( ci != -1 ){
      entity.setTotalStValor( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_comissao");
    if( ci != -1 ){
      entity.setTotalComissao( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_frete");
    if( ci != -1 ){
      entity.setTotalFrete( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("dispesas_diversas");
    if( ci != -1 ){
      entity.setTotalDispesasDiversas( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_icms");
    if( ci != -1 ){
      entity.setTotalIcms( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_seguro");
    if( ci != -1 ){
      entity.setTotalSeguro( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_fcp_base");
    if( ci != -1 ){
      entity.setTotalFCPBase( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_fcp_valor");
    if( ci != -1 ){
      entity.setTotalFCPValor( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_fcp_st_base");
    if( ci != -1 ){
      entity.setTotalFCPSTBase( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_fcp_st_valor");
    if( ci != -1 ){
      entity.setTotalFCPSTValor( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_rtc_base");
    if( ci != -1 ){
      entity.setTotalRTCBase( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_cbs");
    if( ci != -1 ){
      entity.setTotalCBS( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_ibs_uf");
    if( ci != -1 ){
      entity.setTotalIBSUF( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_ibs_mun");
    if( ci != -1 ){
      entity.setTotalIBSMun( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_isel");
    if( ci != -1 ){
      entity.setTotalISEL( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("finalidade_nfe");
    if( ci != -1 ){
      entity.setFinalidadeNFEInteger( cur.getInt(ci) );
    }
    // The integration code is taken as stored, which for rows written through bindToContentValues
    // is never empty because a UUID was generated at save time.
    ci = cur.getColumnIndex("codigo_integracao");
    if( ci != -1 ){
      entity.setCodigo_Integracao( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("gourmet_tipo");
    if( ci != -1 ){
      entity.setGourmetTiposInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("fk_tabela_preco");
    if( ci != -1 ){
      entity.setTabelaPrecoInteger( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("pedido_nro_vias");
    if( ci != -1 ){
      entity.setPedidoNroVias( cur.getInt(ci) );
    }
    ci = cur.getColumnIndex("total_flex");
    if( ci != -1 ){
      entity.setTotalFlex( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_peso_bruto");
    if( ci != -1 ){
      entity.setTotalPesoBruto( cur.getFloat(ci) );
    }
    ci = cur.getColumnIndex("total_peso_liquido");
    if( ci != -1 ){
      entity.setTotalPesoLiquido( cur.getFloat(ci) );
    }
    // The tracking link is read back unchanged, matching how it was written.
    ci = cur.getColumnIndex("link_acompanhamento");
    if( ci != -1 ){
      entity.SetLinkAcompanhamento( cur.getString(ci) );
    }
    ci = cur.getColumnIndex("controle_itens");
    if( ci != -1 ){
      entity.setControleItens( cur.getInt(ci) );
    }
    // Read last, but each block is independent, so the order of these reads does not affect the
    // result.
    ci = cur.getColumnIndex("entrega_status");
    if( ci != -1 ){
      entity.setEntregaStatusInteger( cur.getInt(ci) );
    }

  }

  /**
   * Table that the column names in bindToContentValues and readFromCursor belong to; renaming it
   * means every column here must exist in the new table.
   */
  public String getTableName(){
    return "pedido";
  }

  public String getSqlConsulta(){
    return "";
  }

  /**
   * Must match the "_id" key written by bindToContentValues and read by readFromCursor, or lookups
   * by key would use a different column from the one stored.
   */
  public String getPrimaryKeyColumnName(){
    return "_id";
  }

  /**
   * Returns the same id value that bindToContentValues writes under "_id".
   */
  public Object getPrimaryKeyValue(PedidoGourmet entity){
    return entity.getId();
  }

  /**
   * The long key is narrowed to int, so values above Integer.MAX_VALUE wrap around: for example,
   * 2147483648 becomes -2147483648.
   */
  public void setPrimaryKeyValue(PedidoGourmet entity, long keyValue){
    entity.setId((int)keyValue);
  }

  /**
   * Builds a readable text dump of the entity rather than a row for storage. Every value is turned
   * into text with ";" appended, so a table of 5 gives "5;" and a total of 12.5f gives "12.5;",
   * and the original types are lost. Text goes through the same trim and uppercase as
   * bindToContentValues. The dump is returned through ContentValues.toString.
   */
  public String getClassAsString(PedidoGourmet entity) throws Exception{
    android.content.ContentValues cv = new android.content.ContentValues();
    cv.put("fk_mesa", entity.getFk_mesaInteger() + ";");
    cv.put("cover_valor_unit", entity.getCovertValorUnit() + ";");
    cv.put("cover_quant", entity.getCovertQuant() + ";");
    cv.put("cover_valor_total", entity.getCovertValorTotal() + ";");
    cv.put("servico_taxa_percentual", entity.getServicoTaxaPercentual() + ";");
    cv.put("servico_taxa_valor", entity.getServicoTaxaValor() + ";");
    cv.put("entrega_taxa_valor", entity.getEntregaTaxaValor() + ";");
    cv.put("pessoas_na_mesa", entity.getPessoasNaMesa() + ";");
    // Unlike bindToContentValues, a null text field is left out of the dump entirely instead of
    // appearing as null.
    String _nroFichaComanda = entity.getNroFichaComanda();
    if( _nroFichaComanda != null )
      cv.put("nro_ficha_comanda", _nroFichaComanda.trim().toUpperCase() + ";");
    cv.put("_id", entity.getId() + ";");
    cv.put("fk_tipo_pedido", entity.getTipoPedidoInteger() + ";");
    cv.put("fk_empresa", entity.getEmpresaInteger() + ";");
    cv.put("fk_cadastro", entity.getCadastroInteger() + ";");
    cv.put("fk_transportadora", entity.getTransportadoraInteger() + ";");
    cv.put("fk_vendedor", entity.getVendedorInteger() + ";");
    cv.put("fk_vendedor_externo", entity.getVendedorExternoInteger() + ";");
    cv.put("fk_usuario_ped", entity.getSysUsuarioInteger() + ";");
    cv.put("fk_ultimo_usuario_edicao", entity.getSysUltimoUsuarioEdicaoInteger() + ";");
    cv.put("fk_usuario_ped_cancelamento", entity.getSysUsuarioCancelamentoInteger() + ";");
    cv.put("fk_cadastro_endereco", entity.getEnderecoEntregaInteger() + ";");
    cv.put("fk_sys_controle_entrega_tipo", entity.getTipoEntregaInteger() + ";");
    cv.put("fk_fatura_prazo", entity.getFaturaPrazoInteger() + ";");
    String _nroFicha = entity.getNroFicha();
    if( _nroFicha != null )
      cv.put("nro_ficha", _nroFicha.trim().toUpperCase() + ";");
    String _nroPedido = entity.getNroPedido();
    if( _nroPedido != null )
      cv.put("nro_pedido", _nroPedido.trim().toUpperCase() + ";");
    String _seuNroPedido = entity.getSeuNroPedido();
    if( _seuNroPedido != null )
      cv.put("seu_nro_pedido", _seuNroPedido.trim().toUpperCase() + ";");
    String _especie = entity.getEspecie();
    if( _especie != null )
      cv.put("especie", _especie.trim().toUpperCase() + ";");
    cv.put("quantidade_volume", entity.getQtdVolume() + ";");
    cv.put("origem", entity.getOrigemInteger() + ";");
    cv.put("status", entity.getStatusInteger() + ";");
    cv.put("processo_status", entity.getProcessoStatusInteger() + ";");
    cv.put("situacao", entity.getSituacaoInteger() + ";");
    cv.put("frete_por_conta", entity.getFretePorContaInteger() + ";");
    cv.put("prioridade_entrega", entity.getPrioridadeInteger() + ";");
    String _observacao = entity.getObservacao();
    if( _observacao != null )
      cv.put("observacao", _observacao.trim().toUpperCase() + ";");
    String _contato = entity.getContato();
    if( _contato != null )
      cv.put("contato", _contato.trim().toUpperCase() + ";");
    // Null dates still appear as keys, holding a real null with no ";" suffix, while present dates
    // get the formatted text plus ";".
    if( entity.getDataEmissao() == null )
      cv.putNull("data_emissao");
    else
      cv.put("data_emissao", FuncoesUteis.fastFormatDate( entity.getDataEmissao() ) + ";");
    if( entity.getDataPrevisao() == null )
      cv.putNull("data_previsao");
    else
      cv.put("data_previsao", FuncoesUteis.fastFormatDate( entity.getDataPrevisao() ) + ";");
    if( entity.getDataSaidaEntrada() == null )
      cv.putNull("data_saida_entrada");
    else
      cv.put("data_saida_entrada", FuncoesUteis.fastFormatDate( entity.getDataSaidaEntrada() ) + ";");
    if( entity.getDataCancelamento() == null )
      cv.putNull("data_cancelamento");
    else
      cv.put("data_cancelamento", FuncoesUteis.fastFormatDate( entity.getDataCancelamento() ) + ";");
    String _motivoCancelamento = entity.getMotivoCancelamento();
    if( _motivoCancelamento != null )
      cv.put("motivo_cancelamento", _motivoCancelamento.trim().toUpperCase() + ";");
    // Float totals are turned into text with Java's float-to-string rules, so 0.1f appears as
    // "0.1;" here even though the stored float is not exactly 0.1.
    cv.put("total_produto", entity.getTotalProduto() + ";");
    cv.put("total_desconto", entity.getTotalDesconto() + ";");
    cv.put("total_acrescimo", entity.getTotalAcrescimo() + ";");
    cv.put("total_pedido", entity.getTotalPedido() + ";");
    cv.put("total_ipi", entity.getTotalIpi() + ";");
    cv.put("total_subs_trib_base", entity.getTotalStBase() + ";");
    cv.put("total_subs_trib_valor", entity.getTotalStValor() + ";");
    cv.put("total_comissao", entity.getTotalComissao() + ";");
    cv.put("total_frete", entity.getTotalFrete() + ";");
    cv.put("dispesas_diversas", entity.getTotalDispesasDiversas() + ";");
    cv.put("total_icms", entity.getTotalIcms() + ";");
    cv.put("total_seguro", entity.getTotalSeguro() + ";");
    cv.put("total_fcp_base", entity.getTotalFCPBase() + ";");
    cv.put("total_fcp_valor", entity.getTotalFCPValor() + ";");
    cv.put("total_fcp_st_base", entity.getTotalFCPSTBase() + ";");
    cv.put("total_fcp_st_valor", entity.getTotalFCPSTValor() + ";");
    cv.put("total_rtc_base", entity.getTotalRTCBase() + ";");
    cv.put("total_cbs", entity.getTotalCBS() + ";");
    cv.put("total_ibs_uf", entity.getTotalIBSUF() + ";");
    cv.put("total_ibs_mun", entity.getTotalIBSMun() + ";");
    cv.put("total_isel", entity.getTotalISEL() + ";");
    cv.put("finalidade_nfe", entity.getFinalidadeNFEInteger() + ";");
    // a missing integration code gets a fresh UUID
    String _codigo_integracao = entity.getCodigo_Integracao();
    // As in bindToContentValues, an empty code is replaced by a new UUID for the dump only. Two
    // calls on the same code-less entity therefore produce different strings, and the entity is
    // left unchanged.
    if( _codigo_integracao == null || _codigo_integracao.isEmpty() )
      _codigo_integracao = FuncoesUteis.GetUUID();
    if( _codigo_integracao != null )
      cv.put("codigo_integracao", _codigo_integracao.trim().toUpperCase() + ";");
    cv.put("gourmet_tipo", entity.getGourmetTiposInteger() + ";");
    cv.put("fk_tabela_preco", entity.getTabelaPrecoInteger() + ";");
    cv.put("pedido_nro_vias", entity.getPedidoNroVias() + ";");
    cv.put("total_flex", entity.getTotalFlex() + ";");
    cv.put("total_peso_bruto", entity.getTotalPesoBruto() + ";");
    cv.put("total_peso_liquido", entity.getTotalPesoLiquido() + ";");
    // The link keeps its original case and spacing and is left out when null, matching the other
    // text fields' null rule.
    String _link_acompanhamento = entity.getLinkAcompanhamento();
    if( _link_acompanhamento != null )
      cv.put("link_acompanhamento", _link_acompanhamento + ";");
    cv.put("entrega_status", entity.getEntregaStatusInteger() + ";");
    cv.put("controle_itens", entity.getControleItens() + ";");

    // The result is the ContentValues text form of the collected pairs, meant for display or
    // logging rather than parsing back.
    return cv.toString();
  }

  /**
   * Produces a JSONObject with the same keys as the table columns, using raw entity values with no
   * trimming, uppercasing or UUID generation. A null string passed to org.json's put removes the
   * key, so null text fields are simply absent from the result. Floats are widened to double, so
   * 0.1f is written as 0.10000000149011612.
   */
  public JSONObject toJson( PedidoGourmet entity ) throws Exception{
    org.json.JSONObject json = new org.json.JSONObject();
    json.put("fk_mesa", entity.getFk_mesaInteger());
    json.put("cover_valor_unit", entity.getCovertValorUnit());
    json.put("cover_quant", entity.getCovertQuant());
    json.put("cover_valor_total", entity.getCovertValorTotal());
    json.put("servico_taxa_percentual", entity.getServicoTaxaPercentual());
    json.put("servico_taxa_valor", entity.getServicoTaxaValor());
    json.put("entrega_taxa_valor", entity.getEntregaTaxaValor());
    json.put("pessoas_na_mesa", entity.getPessoasNaMesa());
    // Unlike the ContentValues paths, text goes out exactly as the entity holds it, so lowercase
    // or padded values reach JSON unchanged.
    json.put("nro_ficha_comanda", entity.getNroFichaComanda());
    json.put("_id", entity.getId());
    json.put("fk_tipo_pedido", entity.getTipoPedidoInteger());
    json.put("fk_empresa", entity.getEmpresaInteger());
    json.put("fk_cadastro", entity.getCadastroInteger());
    json.put("fk_transportadora", entity.getTransportadoraInteger());
    json.put("fk_vendedor", entity.getVendedorInteger());
    json.put("fk_vendedor_externo", entity.getVendedorExternoInteger());
    json.put("fk_usuario_ped", entity.getSysUsuarioInteger());
    json.put("fk_ultimo_usuario_edicao", entity.getSysUltimoUsuarioEdicaoInteger());
    json.put("fk_usuario_ped_cancelamento", entity.getSysUsuarioCancelamentoInteger());
    json.put("fk_cadastro_endereco", entity.getEnderecoEntregaInteger());
    json.put("fk_sys_controle_entrega_tipo", entity.getTipoEntregaInteger());
    json.put("fk_fatura_prazo", entity.getFaturaPrazoInteger());
    json.put("nro_ficha", entity.getNroFicha());
    json.put("nro_pedido", entity.getNroPedido());
    json.put("seu_nro_pedido", entity.getSeuNroPedido());
    json.put("especie", entity.getEspecie());
    json.put("quantidade_volume", entity.getQtdVolume());
    json.put("origem", entity.getOrigemInteger());
    json.put("status", entity.getStatusInteger());
    json.put("processo_status", entity.getProcessoStatusInteger());
    json.put("situacao", entity.getSituacaoInteger());
    json.put("frete_por_conta", entity.getFretePorContaInteger());
    json.put("prioridade_entrega", entity.getPrioridadeInteger());
    json.put("observacao", entity.getObservacao());
    json.put("contato", entity.getContato());
    // Dates use JSONObject.NULL explicitly, so a null date is kept as a present key with a JSON
    // null rather than being dropped like a null string.
    if( entity.getDataEmissao() == null )
      json.put("data_emissao", org.json.JSONObject.NULL);
    else
      json.put("data_emissao", FuncoesUteis.fastFormatDate( entity.getDataEmissao() ));
    if( entity.getDataPrevisao() == null )
      json.put("data_previsao", org.json.JSONObject.NULL);
    else
      json.put("data_previsao", FuncoesUteis.fastFormatDate( entity.getDataPrevisao() ));
    if( entity.getDataSaidaEntrada() == null )
      json.put("data_saida_entrada", org.json.JSONObject.NULL);
    else
      json.put("data_saida_entrada", FuncoesUteis.fastFormatDate( entity.getDataSaidaEntrada() ));
    if( entity.getDataCancelamento() == null )
      json.put("data_cancelamento", org.json.JSONObject.NULL);
    else
      json.put("data_cancelamento", FuncoesUteis.fastFormatDate( entity.getDataCancelamento() ));
    json.put("motivo_cancelamento", entity.getMotivoCancelamento());
    json.put("total_produto", entity.getTotalProduto());
    json.put("total_desconto", entity.getTotalDesconto());
    json.put("total_acrescimo", entity.getTotalAcrescimo());
    json.put("total_pedido", entity.getTotalPedido());
    json.put("total_ipi", entity.getTotalIpi());
    json.put("total_subs_trib_base", entity.getTotalStBase());
    json.put("total_subs_trib_valor", entity.getTotalStValor());
    json.put("total_comissao", entity.getTotalComissao());
    json.put("total_frete", entity.getTotalFrete());
    json.put("dispesas_diversas", entity.getTotalDispesasDiversas());
    json.put("total_icms", entity.getTotalIcms());
    json.put("total_seguro", entity.getTotalSeguro());
    json.put("total_fcp_base", entity.getTotalFCPBase());
    json.put("total_fcp_valor", entity.getTotalFCPValor());
    json.put("total_fcp_st_base", entity.getTotalFCPSTBase());
    json.put("total_fcp_st_valor", entity.getTotalFCPSTValor());
    json.put("total_rtc_base", entity.getTotalRTCBase());
    json.put("total_cbs", entity.getTotalCBS());
    json.put("total_ibs_uf", entity.getTotalIBSUF());
    json.put("total_ibs_mun", entity.getTotalIBSMun());
    json.put("total_isel", entity.getTotalISEL());
    json.put("finalidade_nfe", entity.getFinalidadeNFEInteger());
    // The integration code is written as held, so an entity with "" sends "" and no UUID is
    // generated on this path.
    json.put("codigo_integracao", entity.getCodigo_Integracao());
    json.put("gourmet_tipo", entity.getGourmetTiposInteger());
    json.put("fk_tabela_preco", entity.getTabelaPrecoInteger());
    json.put("pedido_nro_vias", entity.getPedidoNroVias());
    json.put("total_flex", entity.getTotalFlex());
    json.put("total_peso_bruto", entity.getTotalPesoBruto());
    json.put("total_peso_liquido", entity.getTotalPesoLiquido());
    // A null link removes the key from the JSON, the same as other null strings.
    json.put("link_acompanhamento", entity.getLinkAcompanhamento());
    json.put("controle_itens", entity.getControleItens());
    return json;
  }

  /**
   * Merges the JSON onto an existing entity instead of building a new one. Only keys that are
   * present and not JSON null are applied, so absent or null keys keep the entity's current
   * values. getInt, getDouble and getString throw JSONException when a value cannot be coerced.
   * Because fields are set one by one, a failure partway leaves the earlier fields already
   * changed.
   */
  public void fromJson( org.json.JSONObject json, PedidoGourmet entity ) throws Exception{
    // org.json's getInt also accepts doubles and numeric strings, truncating them, so 2.9 or "2.9"
    // gives 2.
    if( json.has("fk_mesa") && !json.isNull("fk_mesa"))
      entity.setFk_mesaInteger( json.getInt("fk_mesa") );
    // The double is narrowed to float, so large or precise values lose digits: 1234567.89 becomes
    // 1234567.875.
    if( json.has("cover_valor_unit") && !json.isNull("cover_valor_unit"))
      entity.setCovertValorUnit( (float)json.getDouble("cover_valor_unit") );
    if( json.has("cover_quant") && !json.isNull("cover_quant"))
      entity.setCovertQuant( (float)json.getDouble("cover_quant") );
    if( json.has("cover_valor_total") && !json.isNull("cover_valor_total"))
      entity.setCovertValorTotal( (float)json.getDouble("cover_valor_total") );
    if( json.has("servico_taxa_percentual") && !json.isNull("servico_taxa_percentual"))
      entity.setServicoTaxaPercentual( (float)json.getDouble("servico_taxa_percentual") );
    if( json.has("servico_taxa_valor") && !json.isNull("servico_taxa_valor"))
      entity.setServicoTaxaValor( (float)json.getDouble("servico_taxa_valor") );
    if( json.has("entrega_taxa_valor") && !json.isNull("entrega_taxa_valor"))
      entity.setEntregaTaxaValor( (float)json.getDouble("entrega_taxa_valor") );
    if( json.has("pessoas_na_mesa") && !json.isNull("pessoas_na_mesa"))
      entity.setPessoasNaMesa( json.getInt("pessoas_na_mesa") );
    // getString also accepts non-string values and returns their text, so a number 12 becomes
    // "12". No trim or uppercase is applied here; that happens only when the entity is bound to
    // ContentValues.
    if( json.has("nro_ficha_comanda") && !json.isNull("nro_ficha_comanda"))
      entity.setNroFichaComanda( json.getString("nro_ficha_comanda") );
    // The id is taken from JSON, so merging a document from another source overwrites the entity's
    // key with that source's value.
    if( json.has("_id") && !json.isNull("_id"))
      entity.setId( json.getInt("_id") );
    if( json.has("fk_tipo_pedido") && !json.isNull("fk_tipo_pedido"))
      entity.setTipoPedidoInteger( json.getInt("fk_tipo_pedido") );
    if( json.has("fk_empresa") && !json.isNull("fk_empresa"))
      entity.setEmpresaInteger( json.getInt("fk_empresa") );
    if( json.has("fk_cadastro") && !json.isNull("fk_cadastro"))
      entity.setCadastroInteger( json.getInt("fk_cadastro") );
    if( json.has("fk_transportadora") && !json.isNull("fk_transportadora"))
      entity.setTransportadoraInteger( json.getInt("fk_transportadora") );
    if( json.has("fk_vendedor") && !json.isNull("fk_vendedor"))
      entity.setVendedorInteger( json.getInt("fk_vendedor") );
    if( json.has("fk_vendedor_externo") && !json.isNull("fk_vendedor_externo"))
      entity.setVendedorExternoInteger( json.getInt("fk_vendedor_externo") );
    if( json.has("fk_usuario_ped") && !json.isNull("fk_usuario_ped"))
      entity.setSysUsuarioInteger( json.getInt("fk_usuario_ped") );
    if( json.has("fk_ultimo_usuario_edicao") && !json.isNull("fk_ultimo_usuario_edicao"))
      entity.setSysUltimoUsuarioEdicaoInteger( json.getInt("fk_ultimo_usuario_edicao") );
    if( json.has("fk_usuario_ped_cancelamento") && !json.isNull("fk_usuario_ped_cancelamento"))
      entity.setSysUsuarioCancelamentoInteger( json.getInt("fk_usuario_ped_cancelamento") );
    if( json.has("fk_cadastro_endereco") && !json.isNull("fk_cadastro_endereco"))
      entity.setEnderecoEntregaInteger( json.getInt("fk_cadastro_endereco") );
    if( json.has("fk_sys_controle_entrega_tipo") && !json.isNull("fk_sys_controle_entrega_tipo"))
      entity.setTipoEntregaInteger( json.getInt("fk_sys_controle_entrega_tipo") );
    if( json.has("fk_fatura_prazo") && !json.isNull("fk_fatura_prazo"))
      entity.setFaturaPrazoInteger( json.getInt("fk_fatura_prazo") );
    if( json.has("nro_ficha") && !json.isNull("nro_ficha"))
      entity.setNroFicha( json.getString("nro_ficha") );
    if( json.has("nro_pedido") && !json.isNull("nro_pedido"))
      entity.setNroPedido( json.getString("nro_pedido") );
    if( json.has("seu_nro_pedido") && !json.isNull("seu_nro_pedido"))
      entity.setSeuNroPedido( json.getString("seu_nro_pedido") );
    if( json.has("especie") && !json.isNull("especie"))
      entity.setEspecie( json.getString("especie") );
    if( json.has("quantidade_volume") && !json.isNull("quantidade_volume"))
      entity.setQtdVolume( json.getInt("quantidade_volume") );
    if( json.has("origem") && !json.isNull("origem"))
      entity.setOrigemInteger( json.getInt("origem") );
    if( json.has("status") && !json.isNull("status"))
      entity.setStatusInteger( json.getInt("status") );
    if( json.has("processo_status") && !json.isNull("processo_status"))
      entity.setProcessoStatusInteger( json.getInt("processo_status") );
    if( json.has("situacao") && !json.isNull("situacao"))
      entity.setSituacaoInteger( json.getInt("situacao") );
    if( json.has("frete_por_conta") && !json.isNull("frete_por_conta"))
      entity.setFretePorContaInteger( json.getInt("frete_por_conta") );
    if( json.has("prioridade_entrega") && !json.isNull("prioridade_entrega"))
      entity.setPrioridadeInteger( json.getInt("prioridade_entrega") );
    if( json.has("observacao") && !json.isNull("observacao"))
      entity.setObservacao( json.getString("observacao") );
    if( json.has("contato") && !json.isNull("contato"))
      entity.setContato( json.getString("contato") );
    // Date text is parsed with FuncoesUteis.fastParseDate. A JSON null leaves the existing date
    // untouched, unlike readFromCursor, which sets new Date(0) for a NULL column.
    if( json.has("data_emissao") && !json.isNull("data_emissao"))
      entity.setDataEmissao( FuncoesUteis.fastParseDate(json.getString("data_emissao")) );
    if( json.has("data_previsao") && !json.isNull("data_previsao"))
      entity.setDataPrevisao( FuncoesUteis.fastParseDate(json.getString("data_previsao")) );
    if( json.has("data_saida_entrada") && !json.isNull("data_saida_entrada"))
      entity.setDataSaidaEntrada( FuncoesUteis.fastParseDate(json.getString("data_saida_entrada")) );
    if( json.has("data_cancelamento") && !json.isNull("data_cancelamento"))
      entity.setDataCancelamento( FuncoesUteis.fastParseDate(json.getString("data_cancelamento")) );
    if( json.has("motivo_cancelamento") && !json.isNull("motivo_cancelamento"))
      entity.setMotivoCancelamento( json.getString("motivo_cancelamento") );
    if( json.has("total_produto") && !json.isNull("total_produto"))
      entity.setTotalProduto( (float)json.getDouble("total_produto") );
    if( json.has("total_desconto") && !json.isNull("total_desconto"))
      entity.setTotalDesconto( (float)json.getDouble("total_desconto") );
    if( json.has("total_acrescimo") && !json.isNull("total_acrescimo"))
      entity.setTotalAcrescimo( (float)json.getDouble("total_acrescimo") );
    if( json.has("total_pedido") && !json.isNull("total_pedido"))
      entity.setTotalPedido( (float)json.getDouble("total_pedido") );
    if( json.has("total_ipi") && !json.isNull("total_ipi"))
      entity.setTotalIpi( (float)json.getDouble("total_ipi") );
    if( json.has("total_subs_trib_base") && !json.isNull("total_subs_trib_base"))
      entity.setTotalStBase( (float)json.getDouble("total_subs_trib_base") );
    if( json.has("total_subs_trib_valor") && !json.isNull("total_subs_trib_valor"))
      entity.setTotalStValor( (float)json.getDouble("total_subs_trib_valor") );
    if( json.has("total_comissao") && !json.isNull("total_comissao"))
      entity.setTotalComissao( (float)json.getDouble("total_comissao") );
    if( json.has("total_frete") && !json.isNull("total_frete"))
      entity.setTotalFrete( (float)json.getDouble("total_frete") );
    if( json.has("dispesas_diversas") && !json.isNull("dispesas_diversas"))
      entity.setTotalDispesasDiversas( (float)json.getDouble("dispesas_diversas") );
    if( json.has("total_icms") && !json.isNull("total_icms"))
      entity.setTotalIcms( (float)json.getDouble("total_icms") );
    if( json.has("total_seguro") && !json.isNull("total_seguro"))
      entity.setTotalSeguro( (float)json.getDouble("total_seguro") );
    if( json.has("total_fcp_base") && !json.isNull("total_fcp_base"))
      entity.setTotalFCPBase( (float)json.getDouble("total_fcp_base") );
    if( json.has("total_fcp_valor") && !json.isNull("total_fcp_valor"))
      entity.setTotalFCPValor( (float)json.getDouble("total_fcp_valor") );
    if( json.has("total_fcp_st_base") && !json.isNull("total_fcp_st_base"))
      entity.setTotalFCPSTBase( (float)json.getDouble("total_fcp_st_base") );
    if( json.has("total_fcp_st_valor") && !json.isNull("total_fcp_st_valor"))
      entity.setTotalFCPSTValor( (float)json.getDouble("total_fcp_st_valor") );
    if( json.has("total_rtc_base") && !json.isNull("total_rtc_base"))
      entity.setTotalRTCBase( (float)json.getDouble("total_rtc_base") );
    if( json.has("total_cbs") && !json.isNull("total_cbs"))
      entity.setTotalCBS( (float)json.getDouble("total_cbs") );
    if( json.has("total_ibs_uf") && !json.isNull("total_ibs_uf"))
      entity.setTotalIBSUF( (float)json.getDouble("total_ibs_uf") );
    if( json.has("total_ibs_mun") && !json.isNull("total_ibs_mun"))
      entity.setTotalIBSMun( (float)json.getDouble("total_ibs_mun") );
    if( json.has("total_isel") && !json.isNull("total_isel"))
      entity.setTotalISEL( (float)json.getDouble("total_isel") );
    if( json.has("finalidade_nfe") && !json.isNull("finalidade_nfe"))
      entity.setFinalidadeNFEInteger( json.getInt("finalidade_nfe") );
    // The code is kept as given, including an empty string, which is replaced by a UUID only when
    // the entity is bound to ContentValues.
    if( json.has("codigo_integracao") && !json.isNull("codigo_integracao"))
      entity.setCodigo_Integracao( json.getString("codigo_integracao") );
    if( json.has("gourmet_tipo") && !json.isNull("gourmet_tipo"))
      entity.setGourmetTiposInteger( json.getInt("gourmet_tipo") );
    if( json.has("fk_tabela_preco") && !json.isNull("fk_tabela_preco"))
      entity.setTabelaPrecoInteger( json.getInt("fk_tabela_preco") );
    if( json.has("pedido_nro_vias") && !json.isNull("pedido_nro_vias"))
      entity.setPedidoNroVias( json.getInt("pedido_nro_vias") );
    if( json.has("total_flex") && !json.isNull("total_flex"))
      entity.setTotalFlex( (float)json.getDouble("total_flex") );
    if( json.has("total_peso_bruto") && !json.isNull("total_peso_bruto"))
      entity.setTotalPesoBruto( (float)json.getDouble("total_peso_bruto") );
    if( json.has("total_peso_liquido") && !json.isNull("total_peso_liquido"))
      entity.setTotalPesoLiquido( (float)json.getDouble("total_peso_liquido") );
    // The link is applied as given, keeping its case.
    if( json.has("link_acompanhamento") && !json.isNull("link_acompanhamento"))
      entity.SetLinkAcompanhamento( json.getString("link_acompanhamento") );
    if( json.has("controle_itens") && !json.isNull("controle_itens"))
      entity.setControleItens( json.getInt("controle_itens") );
    // Delivery status is set only when the key is present and not null; otherwise the entity keeps
    // its current value, as with every other key here.
    if( json.has("entrega_status") && !json.isNull("entrega_status"))
      entity.setEntregaStatusInteger( json.getInt("entrega_status") );

  }

}
