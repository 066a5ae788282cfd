/*
 * Holds a fixed, static catalogue of settings sections. Each section pairs a title and a subtitle
 * with the screen class that shows it and with the settings it holds. Each setting pairs a title
 * and a subtitle with the view id it occupies on that screen. A search over PARAMETROS_TYPES can
 * match a setting's text, then use its section's class and the setting's view id to reach it. The
 * catalogue has two sections, general and order closing, with eleven and five settings.
 */
package br.com.syrotix.gourmet.controle;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.fragment.parametros.ParametrosBaixaPedidoFrag;
import br.com.syrotix.gourmet.fragment.parametros.ParametrosGeralFrag;

/**
 * The sections of the settings: each with its screen and the settings it shows, so that a search
 * can find a setting by its title or subtitle and open its screen.
 */
public class ConfiguracaoInfo {

    /** A setting: its title, a line about it, and the id of its view on its screen. */
    public static class ParametrosEntry {
        private final String mTitulo;
        private final String mSubTitulo;
        /**
         * An Android view id (R.id) on the layout of the owning section's screen, not a position
         * in any list.
         */
        private final int mComponent;

        public ParametrosEntry(String titulo, String subTitulo, int component) {
            mTitulo = titulo;
            mSubTitulo = subTitulo;
            mComponent = component;
        }

        public String getTitulo() {
            return mTitulo;
        }

        public String getSubTitulo() {
            return mSubTitulo;
        }

        public int getComponent() {
            return mComponent;
        }
    }

    /** A section: its title, a line about it, its screen, and its settings. */
    public static class ParametrosType {
        private final String mTitulo;
        private final String mSubTitulo;
        /**
         * Declared as Class<?>, so nothing checks at compile time what kind of class is passed in.
         */
        private final Class<?> mFragment;
        /**
         * The varargs array is stored as given and exposed publicly, with no getter, so readers
         * index this field directly.
         */
        public final ParametrosEntry[] mEntries;

        /**
         * Entries are varargs, so a section may be built with none. They keep the order in which
         * they are written in PARAMETROS_TYPES.
         */
        public ParametrosType(String titulo, String subTitulo, Class<?> fragment, ParametrosEntry... entries) {
            mTitulo = titulo;
            mSubTitulo = subTitulo;
            mFragment = fragment;
            mEntries = entries;
        }

        public String getTitulo() {
            return mTitulo;
        }

        public String getSubTitulo() {
            return mSubTitulo;
        }

        /** The screen (an activity) that shows the section. */
        public Class<?> getFragment() {
            return mFragment;
        }
    }

    /**
     * Sections and their entries appear in the order listed here. Each view id belongs to the
     * layout of its own section's class, as the prefixes show: ParametrosGeralFrag_ under Geral
     * and ParametrosBaixaPedidoFrag_ under Baixa de pedido. A new entry must use an id from its
     * own section's screen.
     */
    public static final ParametrosType[] PARAMETROS_TYPES = {
            new ParametrosType("Geral", "Empresa, usuários, casas decimais e configuração do servidor", ParametrosGeralFrag.class,
                    new ParametrosEntry("Utiliza configuração do servidor", "Os parâmetros vêm da configuração mobile do servidor",
                            R.id.ParametrosGeralFrag_chkUtilizaConfigServidor),
                    new ParametrosEntry("Multi empresa", "Permite vender por mais de uma empresa", R.id.ParametrosGeralFrag_chkMultiEmpresa),
                    new ParametrosEntry("Agrupar produtos", "Soma a quantidade de um produto repetido na mesma linha",
                            R.id.ParametrosGeralFrag_chkAgrupamentoProduto),
                    new ParametrosEntry("Notificação sem rede", "Avisa quando o dispositivo fica sem rede",
                            R.id.ParametrosGeralFrag_chkNotificacaoSemRede),
                    new ParametrosEntry("Deslogar usuário", "Pede o usuário de novo a cada operação", R.id.ParametrosGeralFrag_chkDeslogarUsuario),
                    new ParametrosEntry("Aceita CNPJ/CPF em branco", "Permite cliente sem documento",
                            R.id.ParametrosGeralFrag_chkAceitaCNPJCPFBranco),
                    new ParametrosEntry("Casas decimais", "Casas decimais dos valores", R.id.ParametrosGeralFrag_edCasasDecimais),
                    new ParametrosEntry("Casas decimais da quantidade", "Casas decimais das quantidades",
                            R.id.ParametrosGeralFrag_edCasasDecimaisQuantidade),
                    new ParametrosEntry("Código do produto", "Qual código do produto é mostrado e digitado", R.id.ParametrosGeralFrag_spCodigoTipo),
                    new ParametrosEntry("Login obrigatório", "Se o aplicativo pede usuário e senha", R.id.ParametrosGeralFrag_spLoginObrigatorio),
                    new ParametrosEntry("Desconto automático", "Como a venda recebe desconto", R.id.ParametrosGeralFrag_spDescontoAutomatico)),
            new ParametrosType("Baixa de pedido", "Fechamento dos pedidos no caixa do dispositivo", ParametrosBaixaPedidoFrag.class,
                    new ParametrosEntry("Utiliza baixa de pedido", "Fecha os pedidos neste dispositivo",
                            R.id.ParametrosBaixaPedidoFrag_chkPedidoBaixaUtiliza),
                    new ParametrosEntry("Tipo de baixa", "PDV, ou PDV com controle de caixa", R.id.ParametrosBaixaPedidoFrag_spPedidoBaixaTipo),
                    new ParametrosEntry("Número do caixa", "O caixa em que os pedidos são baixados",
                            R.id.ParametrosBaixaPedidoFrag_edPedidoBaixaNroCaixa),
                    new ParametrosEntry("Controle de troca de operador", "Pede a troca de operador do caixa",
                            R.id.ParametrosBaixaPedidoFrag_chkTrocaOperador),
                    new ParametrosEntry("Controla caixa", "Abertura e fechamento do caixa", R.id.ParametrosBaixaPedidoFrag_chkControlaCaixa))
    };
}
