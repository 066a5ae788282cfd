/*
 * Copies one order item between its entity object and the pedido_item table, a text dump and JSON,
 * with one method pair per format. bindToContentValues and readFromCursor are the write and read
 * sides for the database, toJson and fromJson are the JSON pair, getClassAsString builds a text
 * form, and getSqlConsulta supplies the select whose rows readFromCursor consumes. The class has
 * no fields, so calls share no state and may come in any order. Column names are repeated as
 * literals in every method, so a new column must be added to each of them to round-trip. Only the
 * ContentValues and string forms normalize text (trim, uppercase, generated integration code); the
 * JSON pair passes values through as they are.
 */
package br.com.syrotix.gourmet.model.pedido;

import futura.android.basedados.br.orm.ORMEntityHelper;
import futura.android.util.br.FuncoesUteis;

/**
 * Helper class for database operations for an entity.
 * @see br.com.syrotix.gourmet.model.pedido.PedidoItemGourmet
 **/
public final class PedidoItemGourmet_Helper implements ORMEntityHelper<PedidoItemGourmet> 
{

    /**
     * Add all fields of this entity into the {@link android.content.ContentValues content value}.
     *
     * @param values Target {@link android.content.ContentValues content value}.
     * @param entity {@link PedidoItemGourmet} to get the values.
     */
    @Override
    public void bindToContentValues(android.content.ContentValues values, PedidoItemGourmet entity) throws Exception {
        // Each key is a column name of pedido_item and must match the name readFromCursor looks
        // up, or a written value will never be read back.
        values.put("fk_pedido_item_agrupamento", entity.getAgrupamentoInteger());
        String tmpPedidoItemAgrupamentoUUID = entity.getAgrupamentoUUID();
        // The grouping UUID is trimmed and uppercased, so " ab-12 " is stored as "AB-12"; a null
        // UUID is passed through as a null value instead of being skipped.
        values.put("fk_pedido_item_agrupamento_uuid", tmpPedidoItemAgrupamentoUUID != null ? tmpPedidoItemAgrupamentoUUID.trim().toUpperCase() : tmpPedidoItemAgrupamentoUUID);
        values.put("impresso", entity.getImpressoInteger());
        values.put("fk_vendedor", entity.getVendedorInteger());
        // A missing date is written as an explicit NULL. readFromCursor turns NULL into new
        // Date(0L), so a null date comes back as the epoch, not as null.
        if(entity.getDataHora()==null) {
            values.putNull("data_hora");
        }
        else {
            // The date is stored as text in the format of FuncoesUteis.fastFormatDateTime;
            // readFromCursor and fromJson parse it with fastParseDateTime, so both helpers must
            // keep the same format.
            values.put("data_hora", FuncoesUteis.fastFormatDateTime(entity.getDataHora()));
        }
        // The primary key is included in the values, so an insert or update built from them writes
        // whatever id the entity currently carries.
        values.put("_id", entity.getId());
        values.put("fk_pedido", entity.getFk_pedidoInteger());
        values.put("fk_produto", entity.getProdutoInteger());
        values.put("fk_codigo_barra", entity.getFk_codigo_barraInteger());
        values.put("fk_tabela_preco", entity.getTabelaPrecoInteger());
        // The remaining numeric columns are copied from their getters without rounding or range
        // checks.
        values.put("sequencia", entity.getSequencia());
        values.put("quantidade", entity.getQuantidade());
        values.put("valor_unitario", entity.getUnitValor());
        values.put("valor_desconto", entity.getDescontoValor());
        values.put("valor_acrescimo", entity.getAcrescimoValor());
        values.put("valor_ipi", entity.getIPIValor());
        values.put("percentual_ipi", entity.getIPIPercentual());
        values.put("iva_percentual", entity.getIvaPercentual());
        values.put("subs_trib_base", entity.getSTBase());
        values.put("subs_trib_valor", entity.getSTValor());
        values.put("percentual_comissao", entity.getComissaoPercentual());
        values.put("valor_comissao", entity.getComissaoValor());
        values.put("percentual_icms", entity.getIcmsPercentual());
        values.put("valor_icms", entity.getIcmsValor());
        values.put("frete_valor", entity.getFreteValor());
        values.put("seguro_valor", entity.getSeguroValor());
        values.put("fcp_base", entity.getFCPBase());
        values.put("fcp_aliquota", entity.getFCPAliquota());
        values.put("fcp_valor", entity.getFCPValor());
        values.put("fcp_st_base", entity.getFCPSTBase());
        values.put("fcp_st_aliquota", entity.getFCPSTAliquota());
        values.put("fcp_st_valor", entity.getFCPSTValor());
        values.put("rtc_base", entity.getRTCBase());
        values.put("cbs_valor", entity.getCBSValor());
        values.put("ibs_uf_valor", entity.getIBSUFValor());
        values.put("ibs_mun_valor", entity.getIBSMunValor());
        values.put("isel_valor", entity.getISelValor());
        String tmpPedidoItemCodigoIntegracao = entity.getCodigo_Integracao();
        // An integration code that is null or "" is replaced by a new FuncoesUteis.GetUUID value.
        // The entity is not updated, so each call on such an entity writes a different code and
        // the caller only learns it by reading the row back. A code of only spaces passes this
        // check, and the trim on the next line then stores "".
        if ( (tmpPedidoItemCodigoIntegracao == null) || (tmpPedidoItemCodigoIntegracao.isEmpty()))
            tmpPedidoItemCodigoIntegracao = FuncoesUteis.GetUUID();
        // The code, whether from the entity or generated, is trimmed and uppercased like the other
        // text columns.
        values.put("codigo_integracao", tmpPedidoItemCodigoIntegracao != null ? tmpPedidoItemCodigoIntegracao.trim().toUpperCase() : tmpPedidoItemCodigoIntegracao);
        String tmpPedidoItemObservacao = entity.getObservacao();
        // The note is saved in uppercase, so "sem cebola " is stored as "SEM CEBOLA" and reads
        // back in that form, not as typed.
        values.put("observacao", tmpPedidoItemObservacao != null ? tmpPedidoItemObservacao.trim().toUpperCase() : tmpPedidoItemObservacao);
        values.put("tipo_desconto", entity.getTipoDescontoInteger());
        values.put("valor_flex", entity.getValorFlex());
        values.put("desc_auto_tipo", entity.getDescontoAutoTipoInteger());
        values.put("fk_desc_auto", entity.getPedidoDescontoAutoInteger());
        // The computed columns percentual_desconto and percentual_acrescimo from getSqlConsulta
        // are not written; they exist only in the select.
        values.put("quantidade_conf_entrega", entity.getQuantidadeConfEntrega());
    }

    /**
     * Get all fields values from {@link android.database.Cursor cursor} to this {@link PedidoItemGourmet}.
     *
     * @param cursor Source cursor.
     * @param entity Target {@link PedidoItemGourmet}.
     * @param initialize Set the property of the {@link PedidoItemGourmet} to its default value.
     */
    @Override
    public void readFromCursor(android.database.Cursor cursor, PedidoItemGourmet entity, boolean initialize) throws Exception {
        // With initialize true the cursor is not read at all: every property gets its default (0,
        // 0.0f, "" or the epoch date) and the method returns. A caller that wants defaults and
        // then the row's data must call again with false.
        if(initialize) {
            entity.setAgrupamentoInteger(0);
            entity.setAgrupamentoUUID("");
            entity.setImpressoInteger(0);
            entity.setVendedorInteger(0);
            // The epoch date is the same value the read path uses for a NULL data_hora, so "no
            // date" looks the same after initialization and after loading.
            entity.setDataHora(new java.util.Date(0L));
            entity.setId(0);
            entity.setFk_pedidoInteger(0);
            entity.setProdutoInteger(0);
            entity.setFk_codigo_barraInteger(0);
            entity.setTabelaPrecoInteger(0);
            entity.setSequencia(0);
            entity.setQuantidade(0.0f);
            entity.setUnitValor(0.0f);
            entity.setDescontoValor(0.0f);
            entity.setAcrescimoValor(0.0f);
            entity.setIPIValor(0.0f);
            entity.setIPIPercentual(0.0f);
            entity.setIvaPercentual(0.0f);
            entity.setSTBase(0.0f);
            entity.setSTValor(0.0f);
            entity.setComissaoPercentual(0.0f);
            entity.setComissaoValor(0.0f);
            entity.setIcmsPercentual(0.0f);
            entity.setIcmsValor(0.0f);
            entity.setFreteValor(0.0f);
            entity.setSeguroValor(0.0f);
            entity.setFCPBase(0.0f);
            entity.setFCPAliquota(0.0f);
            entity.setFCPValor(0.0f);
            entity.setFCPSTBase(0.0f);
            entity.setFCPSTAliquota(0.0f);
            entity.setFCPSTValor(0.0f);
            entity.setRTCBase(0.0f);
            entity.setCBSValor(0.0f);
            entity.setIBSUFValor(0.0f);
            entity.setIBSMunValor(0.0f);
            entity.setISelValor(0.0f);
            entity.setCodigo_Integracao("");
            entity.setObservacao("");
            entity.setTipoDescontoInteger(0);
            entity.setValorFlex(0.0f);
            entity.setDescontoAutoTipoInteger(0);
            entity.setPedidoDescontoAutoInteger(0);
            entity.setQuantidadeConfEntrega(0.0f);
            return;
        }
        // Columns are found by name, so their order in the query does not matter. A return of -1
        // means the cursor lacks the column, and the property then keeps its current value, which
        // lets a query that selects only some columns update only those properties.
        int colAgrupamentoInteger = cursor.getColumnIndex("fk_pedido_item_agrupamento");
        if(colAgrupamentoInteger != -1)
            entity.setAgrupamentoInteger(cursor.getInt(colAgrupamentoInteger));
        int colAgrupamentoUUID = cursor.getColumnIndex("fk_pedido_item_agrupamento_uuid");
        if(colAgrupamentoUUID != -1)
            entity.setAgrupamentoUUID(cursor.getString(colAgrupamentoUUID));
        int colImpressoInteger = cursor.getColumnIndex("impresso");
        if(colImpressoInteger != -1)
            entity.setImpressoInteger(cursor.getInt(colImpressoInteger));
        int colVendedorInteger = cursor.getColumnIndex("fk_vendedor");
        if(colVendedorInteger != -1)
            entity.setVendedorInteger(cursor.getInt(colVendedorInteger));
        // The date is read as text and parsed with fastParseDateTime, the counterpart of the
        // format written by bindToContentValues; a NULL value becomes new Date(0L).
        int colDataHora = cursor.getColumnIndex("data_hora");
        if(colDataHora != -1) {
            String dataHora = cursor.getString(colDataHora);
            if(dataHora != null)
                entity.setDataHora(FuncoesUteis.fastParseDateTime(dataHora));
            else
                entity.setDataHora(new java.util.Date(0L));
        }
        // The key is read as an int, matching the int cast used in setPrimaryKeyValue.
        int colId = cursor.getColumnIndex("_id");
        if(colId != -1)
            entity.setId(cursor.getInt(colId));
        int colFk_pedidoInteger = cursor.getColumnIndex("fk_pedido");
        if(colFk_pedidoInteger != -1)
            entity.setFk_pedidoInteger(cursor.getInt(colFk_pedidoInteger));
        int colProdutoInteger = cursor.getColumnIndex("fk_produto");
        if(colProdutoInteger != -1)
            entity.setProdutoInteger(cursor.getInt(colProdutoInteger));
        int colFk_codigo_barraInteger = cursor.getColumnIndex("fk_codigo_barra");
        if(colFk_codigo_barraInteger != -1)
            entity.setFk_codigo_barraInteger(cursor.getInt(colFk_codigo_barraInteger));
        int colTabelaPrecoInteger = cursor.getColumnIndex("fk_tabela_preco");
        if(colTabelaPrecoInteger != -1)
            entity.setTabelaPrecoInteger(cursor.getInt(colTabelaPrecoInteger));
        int colSequencia = cursor.getColumnIndex("sequencia");
        if(colSequencia != -1)
            entity.setSequencia(cursor.getInt(colSequencia));
        // Amounts and percentages are read with getFloat, so any precision stored beyond float is
        // lost when loaded into the entity.
        int colQuantidade = cursor.getColumnIndex("quantidade");
        if(colQuantidade != -1)
            entity.setQuantidade(cursor.getFloat(colQuantidade));
        int colUnitValor = cursor.getColumnIndex("valor_unitario");
        if(colUnitValor != -1)
            entity.setUnitValor(cursor.getFloat(colUnitValor));
        int colDescontoValor = cursor.getColumnIndex("valor_desconto");
        if(colDescontoValor != -1)
            entity.setDescontoValor(cursor.getFloat(colDescontoValor));
        int colAcrescimoValor = cursor.getColumnIndex("valor_acrescimo");
        if(colAcrescimoValor != -1)
            entity.setAcrescimoValor(cursor.getFloat(colAcrescimoValor));
        int colIPIValor = cursor.getColumnIndex("valor_ipi");
        if(colIPIValor != -1)
            entity.setIPIValor(cursor.getFloat(colIPIValor));
        int colIPIPercentual = cursor.getColumnIndex("percentual_ipi");
        if(colIPIPercentual != -1)
            entity.setIPIPercentual(cursor.getFloat(colIPIPercentual));
        int colIvaPercentual = cursor.getColumnIndex("iva_percentual");
        if(colIvaPercentual != -1)
            entity.setIvaPercentual(cursor.getFloat(colIvaPercentual));
        int colSTBase = cursor.getColumnIndex("subs_trib_base");
        if(colSTBase != -1)
            entity.setSTBase(cursor.getFloat(colSTBase));
        int colSTValor = cursor.getColumnIndex("subs_trib_valor");
        if(colSTValor != -1)
            entity.setSTValor(cursor.getFloat(colSTValor));
        int colComissaoPercentual = cursor.getColumnIndex("percentual_comissao");
        if(colComissaoPercentual != -1)
            entity.setComissaoPercentual(cursor.getFloat(colComissaoPercentual));
        int colComissaoValor = cursor.getColumnIndex("valor_comissao");
        if(colComissaoValor != -1)
            entity.setComissaoValor(cursor.getFloat(colComissaoValor));
        int colIcmsPercentual = cursor.getColumnIndex("percentual_icms");
        if(colIcmsPercentual != -1)
            entity.setIcmsPercentual(cursor.getFloat(colIcmsPercentual));
        int colIcmsValor = cursor.getColumnIndex("valor_icms");
        if(colIcmsValor != -1)
            entity.setIcmsValor(cursor.getFloat(colIcmsValor));
        int colFreteValor = cursor.getColumnIndex("frete_valor");
        if(colFreteValor != -1)
            entity.setFreteValor(cursor.getFloat(colFreteValor));
        int colSeguroValor = cursor.getColumnIndex("seguro_valor");
        if(colSeguroValor != -1)
            entity.setSeguroValor(cursor.getFloat(colSeguroValor));
        int colFCPBase = cursor.getColumnIndex("fcp_base");
        if(colFCPBase != -1)
            entity.setFCPBase(cursor.getFloat(colFCPBase));
        int colFCPAliquota = cursor.getColumnIndex("fcp_aliquota");
        if(colFCPAliquota != -1)
            entity.setFCPAliquota(cursor.getFloat(colFCPAliquota));
        int colFCPValor = cursor.getColumnIndex("fcp_valor");
        if(colFCPValor != -1)
            entity.setFCPValor(cursor.getFloat(colFCPValor));
        int colFCPSTBase = cursor.getColumnIndex("fcp_st_base");
        if(colFCPSTBase != -1)
            entity.setFCPSTBase(cursor.getFloat(colFCPSTBase));
        int colFCPSTAliquota = cursor.getColumnIndex("fcp_st_aliquota");
        if(colFCPSTAliquota != -1)
            entity.setFCPSTAliquota(cursor.getFloat(colFCPSTAliquota));
        int colFCPSTValor = cursor.getColumnIndex("fcp_st_valor");
        if(colFCPSTValor != -1)
            entity.setFCPSTValor(cursor.getFloat(colFCPSTValor));
        int colRTCBase = cursor.getColumnIndex("rtc_base");
        if(colRTCBase != -1)
            entity.setRTCBase(cursor.getFloat(colRTCBase));
        int colCBSValor = cursor.getColumnIndex("cbs_valor");
        if(colCBSValor != -1)
            entity.setCBSValor(cursor.getFloat(colCBSValor));
        int colIBSUFValor = cursor.getColumnIndex("ibs_uf_valor");
        if(colIBSUFValor != -1)
            entity.setIBSUFValor(cursor.getFloat(colIBSUFValor));
        int colIBSMunValor = cursor.getColumnIndex("ibs_mun_valor");
        if(colIBSMunValor != -1)
            entity.setIBSMunValor(cursor.getFloat(colIBSMunValor));
        int colISelValor = cursor.getColumnIndex("isel_valor");
        if(colISelValor != -1)
            entity.setISelValor(cursor.getFloat(colISelValor));
        // The integration code and note are read exactly as stored, which after
        // bindToContentValues means trimmed and uppercase.
        int colCodigo_Integracao = cursor.getColumnIndex("codigo_integracao");
        if(colCodigo_Integracao != -1)
            entity.setCodigo_Integracao(cursor.getString(colCodigo_Integracao));
        int colObservacao = cursor.getColumnIndex("observacao");
        if(colObservacao != -1)
            entity.setObservacao(cursor.getString(colObservacao));
        int colTipoDescontoInteger = cursor.getColumnIndex("tipo_desconto");
        if(colTipoDescontoInteger != -1)
            entity.setTipoDescontoInteger(cursor.getInt(colTipoDescontoInteger));
        int colValorFlex = cursor.getColumnIndex("valor_flex");
        if(colValorFlex != -1)
            entity.setValorFlex(cursor.getFloat(colValorFlex));
        int colDescontoAutoTipoInteger = cursor.getColumnIndex("desc_auto_tipo");
        if(colDescontoAutoTipoInteger != -1)
            entity.setDescontoAutoTipoInteger(cursor.getInt(colDescontoAutoTipoInteger));
        int colPedidoDescontoAutoInteger = cursor.getColumnIndex("fk_desc_auto");
        if(colPedidoDescontoAutoInteger != -1)
            entity.setPedidoDescontoAutoInteger(cursor.getInt(colPedidoDescontoAutoInteger));
        // quantidade_conf_entrega is the last column, matching the last key written by
        // bindToContentValues.
        int colQuantidadeConfEntrega = cursor.getColumnIndex("quantidade_conf_entrega");
        if(colQuantidadeConfEntrega != -1)
            entity.setQuantidadeConfEntrega(cursor.getFloat(colQuantidadeConfEntrega));
    }

    /**
     * Get table name.
     *
     * @return {@link java.lang.String Name} of the table.
     */
    public String getTableName() {
        // Writes go to pedido_item, the same table that getSqlConsulta reads through the alias
        // pedit.
        return "pedido_item";
    }

    /**
     * Get SQL for select.
     *
     * @return SQL for select.
     */
    public String getSqlConsulta() {
        // Besides every stored column the select computes percentual_desconto = valor_desconto *
        // 100 / (quantidade * valor_unitario) and percentual_acrescimo the same way. For
        // quantidade 2, valor_unitario 15 and valor_desconto 3 this gives 3 * 100 / 30 = 10. The
        // case returns 0 when the gross amount is 0, which avoids dividing by zero, and the cast
        // to double precision keeps fractions, so a discount of 1 on 30 yields 3.33 and not 3.
        // readFromCursor here does not read either computed column.
        return "select pedit.* ,   (case when ((pedit.quantidade * pedit.valor_unitario) = 0)   then 0  else ((pedit.valor_desconto * 100)/(cast(pedit.quantidade * pedit.valor_unitario as double precision))) end)  as percentual_desconto,(case when ((pedit.quantidade * pedit.valor_unitario) = 0)   then 0  else ((pedit.valor_acrescimo * 100)/(cast(pedit.quantidade * pedit.valor_unitario as double precision))) end)  as percentual_acrescimo \tfrom pedido_item pedit";
    }

    /**
     * Get primary key name.
     *
     * @return Primary key name.
     */
    public String getPrimaryKeyColumnName() {
        // "_id" is the same key that bindToContentValues, readFromCursor and the JSON methods use
        // for the id.
        return "_id";
    }

    /**
     * Get primary key value from {@link PedidoItemGourmet entity}.
     *
     * @param entity The target {@link PedidoItemGourmet entity}.
     * @return A {@link Object POJO object} with value of primary key.
     */
    @Override
    public Object getPrimaryKeyValue(PedidoItemGourmet entity) {
        // The id is returned boxed as an Object.
        return entity.getId();
    }

    /**
     * Set the primary key value for {@link PedidoItemGourmet entity}.
     *
     * @param entity The target {@link PedidoItemGourmet entity}.
     * @param value The new primary key value.
     */
    @Override
    public void setPrimaryKeyValue(PedidoItemGourmet entity, long value) {
        // The long key is narrowed to int: values up to Integer.MAX_VALUE are kept, while
        // 2147483648L would become -2147483648.
        entity.setId((int)value);
    }

    /**
     * Get all fields of this entity in format: field=value;field=value
     *
     * @param entity The target {@link PedidoItemGourmet entity}.
     * @return All fields of the target {@link PedidoItemGourmet entity} in string format.
     */
    @Override
    public String getClassAsString(PedidoItemGourmet entity) throws Exception {
        // A ContentValues is reused only as a container of strings. Each value gets a trailing
        // ";", while the separators between entries and the order of keys come from
        // ContentValues.toString.
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("fk_pedido_item_agrupamento", entity.getAgrupamentoInteger() + ";");
        String tmpPedidoItemAgrupamentoUUID = entity.getAgrupamentoUUID();
        // Unlike bindToContentValues, a null text field is left out of the string rather than
        // stored as null; a null date still gets a null entry, without the ";".
        if(tmpPedidoItemAgrupamentoUUID != null)
            values.put("fk_pedido_item_agrupamento_uuid", tmpPedidoItemAgrupamentoUUID.trim().toUpperCase() + ";");
        values.put("impresso", entity.getImpressoInteger() + ";");
        values.put("fk_vendedor", entity.getVendedorInteger() + ";");
        if(entity.getDataHora()==null) {
            values.putNull("data_hora");
        }
        else {
            values.put("data_hora", FuncoesUteis.fastFormatDateTime(entity.getDataHora()) + ";");
        }
        // Numbers are turned into text with String.valueOf, so a quantidade of 2.5 appears as
        // "2.5;".
        values.put("_id", String.valueOf(entity.getId()) + ";");
        values.put("fk_pedido", String.valueOf(entity.getFk_pedidoInteger()) + ";");
        values.put("fk_produto", String.valueOf(entity.getProdutoInteger()) + ";");
        values.put("fk_codigo_barra", String.valueOf(entity.getFk_codigo_barraInteger()) + ";");
        values.put("fk_tabela_preco", String.valueOf(entity.getTabelaPrecoInteger()) + ";");
        values.put("sequencia", String.valueOf(entity.getSequencia()) + ";");
        values.put("quantidade", String.valueOf(entity.getQuantidade()) + ";");
        values.put("valor_unitario", String.valueOf(entity.getUnitValor()) + ";");
        values.put("valor_desconto", String.valueOf(entity.getDescontoValor()) + ";");
        values.put("valor_acrescimo", String.valueOf(entity.getAcrescimoValor()) + ";");
        values.put("valor_ipi", String.valueOf(entity.getIPIValor()) + ";");
        values.put("percentual_ipi", String.valueOf(entity.getIPIPercentual()) + ";");
        values.put("iva_percentual", String.valueOf(entity.getIvaPercentual()) + ";");
        values.put("subs_trib_base", String.valueOf(entity.getSTBase()) + ";");
        values.put("subs_trib_valor", String.valueOf(entity.getSTValor()) + ";");
        values.put("percentual_comissao", String.valueOf(entity.getComissaoPercentual()) + ";");
        values.put("valor_comissao", String.valueOf(entity.getComissaoValor()) + ";");
        values.put("percentual_icms", String.valueOf(entity.getIcmsPercentual()) + ";");
        values.put("valor_icms", String.valueOf(entity.getIcmsValor()) + ";");
        values.put("frete_valor", String.valueOf(entity.getFreteValor()) + ";");
        values.put("seguro_valor", String.valueOf(entity.getSeguroValor()) + ";");
        values.put("fcp_base", String.valueOf(entity.getFCPBase()) + ";");
        values.put("fcp_aliquota", String.valueOf(entity.getFCPAliquota()) + ";");
        values.put("fcp_valor", String.valueOf(entity.getFCPValor()) + ";");
        values.put("fcp_st_base", String.valueOf(entity.getFCPSTBase()) + ";");
        values.put("fcp_st_aliquota", String.valueOf(entity.getFCPSTAliquota()) + ";");
        values.put("fcp_st_valor", String.valueOf(entity.getFCPSTValor()) + ";");
        values.put("rtc_base", String.valueOf(entity.getRTCBase()) + ";");
        values.put("cbs_valor", String.valueOf(entity.getCBSValor()) + ";");
        values.put("ibs_uf_valor", String.valueOf(entity.getIBSUFValor()) + ";");
        values.put("ibs_mun_valor", String.valueOf(entity.getIBSMunValor()) + ";");
        values.put("isel_valor", String.valueOf(entity.getISelValor()) + ";");
        String tmpPedidoItemCodigoIntegracao = entity.getCodigo_Integracao();
        // This uses the same fallback as bindToContentValues, so for an entity with an empty code
        // the string shows a newly generated UUID. It differs between calls and from the value any
        // earlier bind stored.
        if ( (tmpPedidoItemCodigoIntegracao == null) || (tmpPedidoItemCodigoIntegracao.isEmpty()))
            tmpPedidoItemCodigoIntegracao = FuncoesUteis.GetUUID();
        if(tmpPedidoItemCodigoIntegracao != null)
            values.put("codigo_integracao", tmpPedidoItemCodigoIntegracao.trim().toUpperCase() + ";");
        String tmpPedidoItemObservacao = entity.getObservacao();
        if(tmpPedidoItemObservacao != null)
            values.put("observacao", tmpPedidoItemObservacao.trim().toUpperCase() + ";");
        values.put("tipo_desconto", String.valueOf(entity.getTipoDescontoInteger()) + ";");
        values.put("valor_flex", String.valueOf(entity.getValorFlex()) + ";");
        values.put("desc_auto_tipo", String.valueOf(entity.getDescontoAutoTipoInteger()) + ";");
        values.put("fk_desc_auto", String.valueOf(entity.getPedidoDescontoAutoInteger()) + ";");
        values.put("quantidade_conf_entrega", String.valueOf(entity.getQuantidadeConfEntrega()) + ";");
        // The result is only text for display or logging; no method in this class parses it back.
        return values.toString();
    }

    /**
     * Get this {@link PedidoItemGourmet entity} as {@link org.json.JSONObject JSON object}.
     *
     * @param entity The target {@link PedidoItemGourmet entity}.
     * @return A new {@link org.json.JSONObject JSON object}.
     */
    @Override
    public org.json.JSONObject toJson(PedidoItemGourmet entity) throws Exception {
        // The JSON keys are the column names, so the object mirrors a table row. Values are put as
        // the getters return them, with no trimming, no uppercasing and no integration code
        // generated, unlike bindToContentValues.
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("fk_pedido_item_agrupamento", entity.getAgrupamentoInteger());
        json.put("fk_pedido_item_agrupamento_uuid", entity.getAgrupamentoUUID());
        json.put("impresso", entity.getImpressoInteger());
        json.put("fk_vendedor", entity.getVendedorInteger());
        if(entity.getDataHora()==null) {
            // A null date is written as JSONObject.NULL, so the key is still present. fromJson
            // skips null keys, so reading this JSON back leaves the target entity's date unchanged
            // instead of clearing it.
            json.put("data_hora", org.json.JSONObject.NULL);
        }
        else {
            json.put("data_hora", FuncoesUteis.fastFormatDateTime(entity.getDataHora()));
        }
        json.put("_id", entity.getId());
        json.put("fk_pedido", entity.getFk_pedidoInteger());
        json.put("fk_produto", entity.getProdutoInteger());
        json.put("fk_codigo_barra", entity.getFk_codigo_barraInteger());
        json.put("fk_tabela_preco", entity.getTabelaPrecoInteger());
        json.put("sequencia", entity.getSequencia());
        json.put("quantidade", entity.getQuantidade());
        json.put("valor_unitario", entity.getUnitValor());
        json.put("valor_desconto", entity.getDescontoValor());
        json.put("valor_acrescimo", entity.getAcrescimoValor());
        json.put("valor_ipi", entity.getIPIValor());
        json.put("percentual_ipi", entity.getIPIPercentual());
        json.put("iva_percentual", entity.getIvaPercentual());
        json.put("subs_trib_base", entity.getSTBase());
        json.put("subs_trib_valor", entity.getSTValor());
        json.put("percentual_comissao", entity.getComissaoPercentual());
        json.put("valor_comissao", entity.getComissaoValor());
        json.put("percentual_icms", entity.getIcmsPercentual());
        json.put("valor_icms", entity.getIcmsValor());
        json.put("frete_valor", entity.getFreteValor());
        json.put("seguro_valor", entity.getSeguroValor());
        json.put("fcp_base", entity.getFCPBase());
        json.put("fcp_aliquota", entity.getFCPAliquota());
        json.put("fcp_valor", entity.getFCPValor());
        json.put("fcp_st_base", entity.getFCPSTBase());
        json.put("fcp_st_aliquota", entity.getFCPSTAliquota());
        json.put("fcp_st_valor", entity.getFCPSTValor());
        json.put("rtc_base", entity.getRTCBase());
        json.put("cbs_valor", entity.getCBSValor());
        json.put("ibs_uf_valor", entity.getIBSUFValor());
        json.put("ibs_mun_valor", entity.getIBSMunValor());
        json.put("isel_valor", entity.getISelValor());
        // With org.json, putting a null String removes the key, so a null integration code or note
        // leaves its key out. fromJson treats a missing key the same as a JSON null.
        json.put("codigo_integracao", entity.getCodigo_Integracao());
        json.put("observacao", entity.getObservacao());
        json.put("tipo_desconto", entity.getTipoDescontoInteger());
        json.put("valor_flex", entity.getValorFlex());
        json.put("desc_auto_tipo", entity.getDescontoAutoTipoInteger());
        json.put("fk_desc_auto", entity.getPedidoDescontoAutoInteger());
        json.put("quantidade_conf_entrega", entity.getQuantidadeConfEntrega());
        return json;
    }

    /**
     * Get {@link org.json.JSONObject JSON object} content and set to {@link PedidoItemGourmet entity}.
     *
     * @param json Source {@link org.json.JSONObject JSON object}.
     * @param entity Target {@link PedidoItemGourmet entity}.
     */
    @Override
    public void fromJson(org.json.JSONObject json, PedidoItemGourmet entity) throws Exception {
        // Each key is applied only when it is present and not JSON null; otherwise the entity
        // keeps its current value, so fromJson merges into an entity instead of replacing it. A
        // caller that wants defaults for missing keys must set them first.
        if(json.has("fk_pedido_item_agrupamento") && !json.isNull("fk_pedido_item_agrupamento"))
            entity.setAgrupamentoInteger(json.getInt("fk_pedido_item_agrupamento"));
        if(json.has("fk_pedido_item_agrupamento_uuid") && !json.isNull("fk_pedido_item_agrupamento_uuid"))
            entity.setAgrupamentoUUID(json.getString("fk_pedido_item_agrupamento_uuid"));
        if(json.has("impresso") && !json.isNull("impresso"))
            entity.setImpressoInteger(json.getInt("impresso"));
        if(json.has("fk_vendedor") && !json.isNull("fk_vendedor"))
            entity.setVendedorInteger(json.getInt("fk_vendedor"));
        if(json.has("data_hora") && !json.isNull("data_hora"))
            entity.setDataHora(FuncoesUteis.fastParseDateTime(json.getString("data_hora")));
        if(json.has("_id") && !json.isNull("_id"))
            entity.setId(json.getInt("_id"));
        if(json.has("fk_pedido") && !json.isNull("fk_pedido"))
            entity.setFk_pedidoInteger(json.getInt("fk_pedido"));
        if(json.has("fk_produto") && !json.isNull("fk_produto"))
            entity.setProdutoInteger(json.getInt("fk_produto"));
        if(json.has("fk_codigo_barra") && !json.isNull("fk_codigo_barra"))
            entity.setFk_codigo_barraInteger(json.getInt("fk_codigo_barra"));
        if(json.has("fk_tabela_preco") && !json.isNull("fk_tabela_preco"))
            entity.setTabelaPrecoInteger(json.getInt("fk_tabela_preco"));
        if(json.has("sequencia") && !json.isNull("sequencia"))
            entity.setSequencia(json.getInt("sequencia"));
        if(json.has("quantidade") && !json.isNull("quantidade"))
            entity.setQuantidade((float)json.getDouble("quantidade"));
        if(json.has("valor_unitario") && !json.isNull("valor_unitario"))
            entity.setUnitValor((float)json.getDouble("valor_unitario"));
        if(json.has("valor_desconto") && !json.isNull("valor_desconto"))
            entity.setDescontoValor((float)json.getDouble("valor_desconto"));
        if(json.has("valor_acrescimo") && !json.isNull("valor_acrescimo"))
            entity.setAcrescimoValor((float)json.getDouble("valor_acrescimo"));
        if(json.has("valor_ipi") && !json.isNull("valor_ipi"))
            entity.setIPIValor((float)json.getDouble("valor_ipi"));
        if(json.has("percentual_ipi") && !json.isNull("percentual_ipi"))
            entity.setIPIPercentual((float)json.getDouble("percentual_ipi"));
        if(json.has("iva_percentual") && !json.isNull("iva_percentual"))
            entity.setIvaPercentual((float)json.getDouble("iva_percentual"));
        if(json.has("subs_trib_base") && !json.isNull("subs_trib_base"))
            entity.setSTBase((float)json.getDouble("subs_trib_base"));
        if(json.has("subs_trib_valor") && !json.isNull("subs_trib_valor"))
            entity.setSTValor((float)json.getDouble("subs_trib_valor"));
        if(json.has("percentual_comissao") && !json.isNull("percentual_comissao"))
            entity.setComissaoPercentual((float)json.getDouble("percentual_comissao"));
        if(json.has("valor_comissao") && !json.isNull("valor_comissao"))
            entity.setComissaoValor((float)json.getDouble("valor_comissao"));
        if(json.has("percentual_icms") && !json.isNull("percentual_icms"))
            entity.setIcmsPercentual((float)json.getDouble("percentual_icms"));
        if(json.has("valor_icms") && !json.isNull("valor_icms"))
            entity.setIcmsValor((float)json.getDouble("valor_icms"));
        if(json.has("frete_valor") && !json.isNull("frete_valor"))
            entity.setFreteValor((float)json.getDouble("frete_valor"));
        if(json.has("seguro_valor") && !json.isNull("seguro_valor"))
            entity.setSeguroValor((float)json.getDouble("seguro_valor"));
        if(json.has("fcp_base") && !json.isNull("fcp_base"))
            entity.setFCPBase((float)json.getDouble("fcp_base"));
        if(json.has("fcp_aliquota") && !json.isNull("fcp_aliquota"))
            entity.setFCPAliquota((float)json.getDouble("fcp_aliquota"));
        if(json.has("fcp_valor") && !json.isNull("fcp_valor"))
            entity.setFCPValor((float)json.getDouble("fcp_valor"));
        if(json.has("fcp_st_base") && !json.isNull("fcp_st_base"))
            entity.setFCPSTBase((float)json.getDouble("fcp_st_base"));
        if(json.has("fcp_st_aliquota") && !json.isNull("fcp_st_aliquota"))
            entity.setFCPSTAliquota((float)json.getDouble("fcp_st_aliquota"));
        if(json.has("fcp_st_valor") && !json.isNull("fcp_st_valor"))
            entity.setFCPSTValor((float)json.getDouble("fcp_st_valor"));
        if(json.has("rtc_base") && !json.isNull("rtc_base"))
            entity.setRTCBase((float)json.getDouble("rtc_base"));
        if(json.has("cbs_valor") && !json.isNull("cbs_valor"))
            entity.setCBSValor((float)json.getDouble("cbs_valor"));
        if(json.has("ibs_uf_valor") && !json.isNull("ibs_uf_valor"))
            entity.setIBSUFValor((float)json.getDouble("ibs_uf_valor"));
        if(json.has("ibs_mun_valor") && !json.isNull("ibs_mun_valor"))
            entity.setIBSMunValor((float)json.getDouble("ibs_mun_valor"));
        if(json.has("isel_valor") && !json.isNull("isel_valor"))
            entity.setISelValor((float)json.getDouble("isel_valor"));
        if(json.has("codigo_integracao") && !json.isNull("codigo_integracao"))
            entity.setCodigo_Integracao(json.getString("codigo_integracao"));
        if(json.has("observacao") && !json.isNull("observacao"))
            entity.setObservacao(json.getString("observacao"));
        if(json.has("tipo_desconto") && !json.isNull("tipo_desconto"))
            entity.setTipoDescontoInteger(json.getInt("tipo_desconto"));
        if(json.has("valor_flex") && !json.isNull("valor_flex"))
            entity.setValorFlex((float)json.getDouble("valor_flex"));
        if(json.has("desc_auto_tipo") && !json.isNull("desc_auto_tipo"))
            entity.setDescontoAutoTipoInteger(json.getInt("desc_auto_tipo"));
        if(json.has("fk_desc_auto") && !json.isNull("fk_desc_auto"))
            entity.setPedidoDescontoAutoInteger(json.getInt("fk_desc_auto"));
        // quantidade_conf_entrega is the last key handled, matching the last key toJson writes.
        if(json.has("quantidade_conf_entrega") && !json.isNull("quantidade_conf_entrega"))
            entity.setQuantidadeConfEntrega((float)json.getDouble("quantidade_conf_entrega"));
    }
}
