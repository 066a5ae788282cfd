package br.com.syrotix.gourmet.bd.creator;

import futura.android.basedados.br.createdb.BaseDadosConstantes;

import java.util.ArrayList;
import java.util.HashMap;

public class DataBaseGourmetMobile implements BaseDadosConstantes {

    /**
     * Maps a master table name to the list of its detail table names. A new map is built on each
     * call. HashMap.put replaces any list already stored under the same key, so each key keeps
     * only the last list put for it.
     */
    public HashMap<String, ArrayList<String>> getMestreDetalhe() {
        HashMap<String, ArrayList<String>> dependencias = new HashMap<>();

        ArrayList<String> cadastro = new ArrayList<>();
        cadastro.add("cadastro_endereco");
        dependencias.put("cadastro", cadastro);

        ArrayList<String> pedido = new ArrayList<>();
        pedido.add("pedido_item");
        dependencias.put("pedido", pedido);

        ArrayList<String> pedidoItem = new ArrayList<>();
        pedidoItem.add("pedido_item_guarnicao");
        dependencias.put("pedido_item", pedidoItem);

        ArrayList<String> preCaixa = new ArrayList<>();
        preCaixa.add("pre_caxa_item");
        dependencias.put("pedido", preCaixa);

        ArrayList<String> regiao = new ArrayList<>();
        regiao.add("regiao_entrega_bairro");
        dependencias.put("regiao_entrega", regiao);

        ArrayList<String> caixa = new ArrayList<>();
        caixa.add("caixa_item");
        dependencias.put("caixa", caixa);

        return dependencias;
    }

    /**
     * Lowercase table names, returned as a new array in this order on every call. Callers that
     * walk it in sequence depend on this order.
     */
    public String[] TabelasAReceber() {
        return new String[]{
            "configuracao_mobile",
            "sys_usuario",
            "sys_modulo",
            "sys_usuario_modulo",
            "tipo_pedido",
            "tabela_preco",
            "fatura_prazo",
            "mesa",
            "uf_municipio_ibge",
            "paises",
            "cadastro",
            "cadastro_endereco",
            "produto_tamanho",
            "produto_cor",
            "produto_especificacao",
            "produto_unidade",
            "produto_marca",
            "produto_grupo",
            "produto_subgrupo",
            "produto",
            "produto_codigo_barra",
            "produto_preco",
            "produto_refeicao",
            "produto_grade",
            "produto_grade_item",
            "produto_ingredientes_item",
            "produto_guarnicoes",
            "cadastro_negativacao",
            "comanda_extraviada",
            "comanda",
            "produto_grade_guarnicao",
            "produto_combo",
            "produto_combo_opcao",
            "produto_combo_opcao_item",
            "tipo_pagamento",
            "pedido_promocao",
            "pedido_desconto",
            "regiao",
            "regiao_entrega",
            "regiao_entrega_bairro",
            "produto_imagem",
            "produto_codigo_caixa",
            "layout",
            "layout_ordem",
            "layout_item",
            "produto_conversao",
            "cadastro_grupo_venda",
            "sys_controle_entrega_tipo",
            "cadastro_grupo_venda_item",
            "produto_kit",
            "produto_kit_item",
            "pedido_desconto_item"
        };
    }

    /**
     * Uppercase table names in their own order, which differs from TabelasAReceber; for example,
     * CONFIGURACAO_MOBILE is near the end here but first there. A table added to one list is not
     * added to the other automatically.
     */
    public String[] TabelasAImportar() {
        return new String[]{
            "UF_MUNICIPIO_IBGE",
            "PAISES",
            "CADASTRO",
            "CADASTRO_ENDERECO",
            "SYS_USUARIO",
            "SYS_MODULO",
            "SYS_USUARIO_MODULO",
            "TIPO_PEDIDO",
            "TABELA_PRECO",
            "FATURA_PRAZO",
            "MESA",
            "PRODUTO_TAMANHO",
            "PRODUTO_COR",
            "PRODUTO_ESPECIFICACAO",
            "PRODUTO_UNIDADE",
            "PRODUTO_MARCA",
            "PRODUTO_GRUPO",
            "PRODUTO_SUBGRUPO",
            "PRODUTO",
            "PRODUTO_CODIGO_BARRA",
            "PRODUTO_PRECO",
            "PRODUTO_REFEICAO",
            "PRODUTO_GRADE",
            "PRODUTO_GRADE_ITEM",
            "PRODUTO_INGREDIENTES_ITEM",
            "PRODUTO_GUARNICOES",
            "CADASTRO_NEGATIVACAO",
            "COMANDA_EXTRAVIADA",
            "COMANDA",
            "PRODUTO_GRADE_GUARNICAO",
            "PRODUTO_COMBO",
            "PRODUTO_COMBO_OPCAO",
            "PRODUTO_COMBO_OPCAO_ITEM",
            "TIPO_PAGAMENTO",
            "PEDIDO_PROMOCAO",
            "PEDIDO_DESCONTO",
            "REGIAO",
            "REGIAO_ENTREGA",
            "REGIAO_ENTREGA_BAIRRO",
            "CONFIGURACAO_MOBILE",
            "CADASTRO_GRUPO_VENDA",
            "CADASTRO_GRUPO_VENDA_ITEM",
            "PRODUTO_CODIGO_CAIXA",
            "SYS_CONTROLE_ENTREGA_TIPO",
            "PRODUTO_CONVERSAO",
            "PRODUTO_KIT",
            "PRODUTO_KIT_ITEM",
            "PEDIDO_DESCONTO_ITEM"
        };
    }

    /**
     * Matching ignores case, so "PEDIDO" and "pedido" both return true. A null argument returns
     * false, because equalsIgnoreCase(null) is false. An unlisted name also returns false.
     */
    public boolean isTabelasLog(String tabela) {
        // The array is rebuilt on every call and scanned in order. With twelve names the cost is
        // small, but a new name must be added here to be reported.
        String[] tabs = new String[]{"cadastro", "cadastro_endereco", "pedido", "pedido_item", "pedido_item_guarnicao",
            "pedido_item_agrupamento", "pre_caixa_item", "terminal", "caixa", "caixa_item", "produto_imagem", "cadastro_grupo_venda_item"};
        for (int idx = 0; idx < tabs.length; idx++) {
            if (tabs[idx].equalsIgnoreCase(tabela)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This value is a fixed constant. Changing it changes the version reported to anything that
     * reads getBdVersao.
     */
    public int getBdVersao() {
        return 130;
    }

    public String getDbSufix() {
        return null;
    }

    /**
     * Always returns -1.
     */
    public int getErroComando() {
        return -1;
    }

    public void setBdSufix(String string) {
    }

}
