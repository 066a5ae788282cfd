/*
 * Loads a list's header and its items from the server through two chained queries, then hands both
 * result sets to a listener. executeConsultaLista gives the list id and activity to the header
 * query and starts it on the UI thread. The header query's success callback starts the items
 * query, whose success passes both results to the listener. An error at either step goes to the
 * listener's OnErro, and the chain stops there. Each inner query registers its output columns,
 * takes its SQL from LayoutQueryLista and filters by the list id.
 */
package melbeTec.bluetooth.layout;

import android.app.Activity;

import solvorio.trackable.TrackableField;

import futura.android.basedados.br.BaseDadosUtil;
import futura.android.replicador.br.base.ReplicadorBaseCmd;

import melbeTec.replicador.consulta.BaseConsultaServidor;
import melbeTec.replicador.core.ReplicadorSincronoRunnable;

import java.util.ArrayList;
import java.util.HashMap;

public class LayoutListaDeVendasConsultaServidor  {

    // Dados de parametro da classe de pesquisa
    private Activity mActivity;
    /**
     * Both queries use this id as their filter, and it is copied into each before that query
     * starts.
     */
    private Integer mListaId;
    /**
     * Gets either both result sets together, or the error message of whichever query failed first.
     */
    private ILayoutListaConsulta mListener;

    // Demais classes internas
    public LayoutCabecalhoLista mLayoutListaLista = new LayoutCabecalhoLista();
    /**
     * These query objects are created once per instance and reused, so each call to
     * executeConsultaLista replaces their callbacks and filter values.
     */
    public LayoutProdutosLista mLayoutListaProdutos = new LayoutProdutosLista();

    // Definicao de constructor
    public LayoutListaDeVendasConsultaServidor(Integer listaId,
                                               Activity activity,
                                               ILayoutListaConsulta listener) {
        mListaId = listaId;
        mActivity = activity;
        mListener = listener;
    }

    // Execucao de pesquisa: primeiro o cabecalho da lista, depois os produtos
    public void executeConsultaLista() {

        // The id and activity must be set before consultar, because getFiltro reads getListaId
        // when the query builds its filter.
        mLayoutListaLista.setListaId(mListaId);
        mLayoutListaLista.setActivity(mActivity);
        // Success chains to the items query. Error goes straight to the listener, so the items
        // query never runs after a header failure.
        mLayoutListaLista.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
            @Override
            public void OnSucesso() {
                executeConsultaProdutosLista();
            }

            @Override
            public void OnErro(String mensagem) {
                mListener.OnErro(mensagem);
            }
        });

        // Only the header query is started through runOnUiThread; the items query is started later
        // from inside this query's success callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutListaLista.consultar();
            }
        });

    }

    /**
     * Runs only from the header query's OnSucesso, so the header result is already stored when the
     * items query starts.
     */
    private void executeConsultaProdutosLista() {

        mLayoutListaProdutos.setListaId(mListaId);
        mLayoutListaProdutos.setActivity(mActivity);
        mLayoutListaProdutos.setOnFinalizada(new ReplicadorSincronoRunnable.ReplicacaoFinalizada() {
                                                           @Override
                                                           public void OnSucesso() {
                                                               // The listener gets the header rows first and the
                                                               // item rows second; both are read from the same
                                                               // query instances that just finished.
                                                               mListener.OnSucesso(mLayoutListaLista.getResultado(),
                                                                                   mLayoutListaProdutos.getResultado());
                                                           }

                                                           @Override
                                                           public void OnErro(String mensagem) {
                                                               mListener.OnErro(mensagem);
                                                           }
                                                       }
        );

        // This is called directly, not through runOnUiThread, so it runs on whatever thread
        // delivered the header's OnSucesso.
        mLayoutListaProdutos.consultar();
    }


    // Definicoes de interface Listener para callback de retorno de consulta
    public interface ILayoutListaConsulta {
        /**
         * Each row is a map of strings, and the row layout follows the columns each query
         * registered with addCampo.
         */
        void OnSucesso(ArrayList<HashMap<String, String>> lista,
                       ArrayList<HashMap<String, String>> produtos);

        void OnErro(String mensagemErro);
    }

    /**
     * Neither SQL text has a WHERE clause; rows are narrowed by the filter each inner class
     * returns from getFiltro.
     */
    public enum LayoutQueryLista {
        /**
         * The lsi derived table sums quantity and quantity times price per list and per price
         * table. It is joined on the list's own price table, so the totals use only that table's
         * prices. For example, items of 2 at 5.00 and 3 at 1.50 give LISTA_TOTAL_QTDE 5 and
         * LISTA_TOTAL_PRODUTO 14.50. Because the join is a LEFT JOIN, a list with no priced items
         * is still returned, with null totals.
         */
        LISTA(
            "SELECT " +
            " LST.ID                 LISTA_ID," +
            " LST.DESCRICAO          LISTA_DESCRICAO," +
            " LES.DESCRICAO          LISTA_SERIE," +
            " LST.ANO                LISTA_ANO," +
            " LST.OBSERVACAO         LISTA_OBS," +
            " lsi.TOTAL_QUANTIDADE   LISTA_TOTAL_QTDE," +
            " lsi.TOTAL_PRODUTO      LISTA_TOTAL_PRODUTO," +
            " LST.FK_TABELA_PRECO    TABELA_PRECO_ID," +
            " TP.DESCRICAO           TABELA_PRECO_DESCRICAO," +
            " LST.FK_EMPRESA         EMPRESA_ID," +
            " EMP.FANTASIA           EMPRESA_FANTASIA," +
            " LST.FK_CADASTRO_ESCOLA ESCOLA_ID," +
            " CDESC.DESCRICAO        ESCOLA_DESCRICAO " +
            "FROM PRODUTO_LISTA LST " +
            "  LEFT JOIN TABELA_PRECO    TP    ON (TP.ID     = LST.FK_TABELA_PRECO) " +
            "LEFT JOIN CADASTRO        EMP   ON (EMP.ID    = LST.FK_EMPRESA) " +
            "LEFT JOIN LISTA_ESCOLAR_SERIE LES ON (LES.ID = LST.FK_SERIE) " +
            "LEFT JOIN CADASTRO_ESCOLA CDESC ON (CDESC.ID  = LST.FK_CADASTRO_ESCOLA) " +
            "LEFT JOIN (select FK_PRODUTO_LISTA, pp.fk_tabela_preco, sum(li.Quantidade)TOTAL_QUANTIDADE, sum(li.Quantidade * pp.valor)TOTAL_PRODUTO from PRODUTO_LISTA_ITEM li " +
            "          inner join produto_preco pp on (pp.fk_produto = li.fk_produto) " +
            "          group by 1,2 )lsi on (lsi.fk_tabela_preco = LST.FK_TABELA_PRECO and lsi.FK_PRODUTO_LISTA = LST.ID) "),

        /**
         * Each item is priced from the list's price table. PRODUTO_TOTAL is quantity times unit
         * price, PRODUTO_TOTAL_DESC is that total times the discount percent over 100, and
         * PRODUTO_TOTAL_LIQUIDO is the first minus the second. For example, 4 units at 2.50 give a
         * PRODUTO_TOTAL of 10.0.
         */
        LISTA_ITENS(
            "SELECT LIT.FK_PRODUTO                                                   PRODUTO_ID, " +
            " PROD.DESCRICAO                                                   PRODUTO_DESCRICAO, " +
            " LIT.QUANTIDADE                                                   PRODUTO_QTDE, " +
            "LIT.PERCENTUAL_DESCONTO                                          PRODUTO_DESCONTO, " +
            " PrCodBr.CODIGO_BARRA                                             PRODUTO_CODIGO_BARRA, " +
            " PP.VALOR                                                         PRODUTO_VALOR_UNITARIO, " +
            "  (cast(LIT.QUANTIDADE * PP.VALOR as double precision))            PRODUTO_TOTAL, " +
            "  ((LIT.QUANTIDADE * PP.VALOR)* (LIT.PERCENTUAL_DESCONTO / 100))   PRODUTO_TOTAL_DESC, " +
            " ((cast( LIT.QUANTIDADE * PP.VALOR as double precision)) - " +
            "  ((LIT.QUANTIDADE * PP.VALOR)* (LIT.PERCENTUAL_DESCONTO / 100)))  PRODUTO_TOTAL_LIQUIDO "+
            "from PRODUTO_LISTA_ITEM LIT " +
            "inner join PRODUTO_LISTA L ON (L.ID = LIT.FK_PRODUTO_LISTA) " +
            "left  join PRODUTO PROD on ( LIT.FK_PRODUTO = PROD.ID) " +
            "left  join PRODUTO_CODIGO_BARRA PrCodBr on (PrCodBr.ID = LIT.FK_PRODUTO_COD_BARRA) " +
            "left  join PRODUTO_PRECO PP ON (PP.FK_PRODUTO = LIT.FK_PRODUTO AND PP.FK_TABELA_PRECO = L.FK_TABELA_PRECO)"),

        LAYOUT_ORDEM("");

        /**
         * Set once by the constructor and returned unchanged by toString.
         */
        String mSQL;

        LayoutQueryLista(String sql) {
            mSQL = sql;
        }

        @Override
        public String toString() {
            return mSQL;
        }
    }

    /**
     * Query for the single list header row; its result is the first argument passed to the
     * listener's OnSucesso.
     */
    public class LayoutCabecalhoLista extends BaseConsultaServidor {

        /**
         * Starts as null, and limparFiltro sets it back to null.
         */
        private TrackableField<Integer> mListaId = new TrackableField<>(null);

        public LayoutCabecalhoLista(){
            // These names must match the column aliases selected in LayoutQueryLista.LISTA.
            addCampo("LISTA_ID",                ReplicadorBaseCmd.FormatTipo.INTEGER);
            addCampo("LISTA_DESCRICAO",         ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("LISTA_SERIE",             ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("LISTA_ANO",               ReplicadorBaseCmd.FormatTipo.INTEGER);
            addCampo("LISTA_OBS",               ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("LISTA_TOTAL_QTDE",        ReplicadorBaseCmd.FormatTipo.FLOAT );
            addCampo("LISTA_TOTAL_PRODUTO",     ReplicadorBaseCmd.FormatTipo.FLOAT);

            addCampo("TABELA_PRECO_ID",         ReplicadorBaseCmd.FormatTipo.INTEGER);
            addCampo("TABELA_PRECO_DESCRICAO",  ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("EMPRESA_ID",              ReplicadorBaseCmd.FormatTipo.INTEGER);
            addCampo("EMPRESA_FANTASIA",        ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("ESCOLA_ID",               ReplicadorBaseCmd.FormatTipo.INTEGER);
            addCampo("ESCOLA_DESCRICAO",        ReplicadorBaseCmd.FormatTipo.STRING);
            // Asks for the result as formatted JSON, in the column formats registered above.
            mConsulta.setTipo(ReplicadorSincronoRunnable.OperacaoTipo.CONSULTA_FORMATADA_JSON);
        }

        /**
         * Filters the header by equality on LST.ID against the current list id.
         */
        protected String getFiltro(){
            return
                    BaseDadosUtil.SetFiltroInteger("LST.ID", "", getListaId(), BaseDadosUtil.FiltroIntegerTipo.IGUAL);
        }

        protected String getSQL(){
            return LayoutQueryLista.LISTA.toString();
        }

        /**
         * No group by, having or order is supplied; the grouping needed for the totals is already
         * inside LISTA's derived table.
         */
        protected String getGroupBy(){
            return null;
        }

        protected String getHaving(){
            return null;
        }

        protected String getOrdem(){
            return null;
        }

        public void limparFiltro(){
            setListaId(null);
        }

        public Integer getListaId() {
            return mListaId.get();
        }

        public void setListaId(Integer listaId) {
            this.mListaId.set(listaId);
        }
    }

    /**
     * Query for the list's item rows; its result is the second argument passed to the listener's
     * OnSucesso.
     */
    public class LayoutProdutosLista extends BaseConsultaServidor {

        private TrackableField<Integer> mListaId = new TrackableField<>(null);

        /**
         * These names must match the column aliases selected in LayoutQueryLista.LISTA_ITENS.
         */
        public LayoutProdutosLista(){
            addCampo("PRODUTO_ID",              ReplicadorBaseCmd.FormatTipo.INTEGER);
            addCampo("PRODUTO_DESCRICAO",       ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("PRODUTO_QTDE",            ReplicadorBaseCmd.FormatTipo.FLOAT );
            addCampo("PRODUTO_DESCONTO",        ReplicadorBaseCmd.FormatTipo.FLOAT);
            addCampo("PRODUTO_CODIGO_BARRA",    ReplicadorBaseCmd.FormatTipo.STRING);
            addCampo("PRODUTO_VALOR_UNITARIO",  ReplicadorBaseCmd.FormatTipo.FLOAT);
            addCampo("PRODUTO_TOTAL",           ReplicadorBaseCmd.FormatTipo.FLOAT);
            addCampo("PRODUTO_TOTAL_DESC",      ReplicadorBaseCmd.FormatTipo.FLOAT);
            addCampo("PRODUTO_TOTAL_LIQUIDO",   ReplicadorBaseCmd.FormatTipo.FLOAT);
            mConsulta.setTipo(ReplicadorSincronoRunnable.OperacaoTipo.CONSULTA_FORMATADA_JSON);
        }

        /**
         * Filters on the item's link to its list, LIT.FK_PRODUTO_LISTA, instead of the list's own
         * id column.
         */
        protected String getFiltro(){
            return
                    BaseDadosUtil.SetFiltroInteger("LIT.FK_PRODUTO_LISTA", "", getListaId(), BaseDadosUtil.FiltroIntegerTipo.IGUAL);
        }

        protected String getSQL(){
            return LayoutQueryLista.LISTA_ITENS.toString();
        }

        protected String getGroupBy(){
            return null;
        }

        protected String getHaving(){
            return null;
        }

        /**
         * No ordering is supplied, so the server decides the order of the item rows.
         */
        protected String getOrdem(){
            return null;
        }

        /**
         * Clears the only filter this query has, so its next run carries no list id.
         */
        public void limparFiltro(){
            setListaId(null);
        }

        public Integer getListaId() {
            return mListaId.get();
        }

        public void setListaId(Integer listaId) {
            this.mListaId.set(listaId);
        }
    }
}
