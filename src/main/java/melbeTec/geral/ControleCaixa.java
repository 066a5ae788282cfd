package melbeTec.geral;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;

import br.com.syrotix.genericmodel.R;
import futura.android.application.br.ApplicationContext;
import futura.android.application.br.ExceptionRes;
import futura.android.basedados.br.BaseDados;
import futura.android.geral.Tipos;
import futura.android.util.br.FuncoesUteis;
import melbeTec.bd.pedido.CaixaDB;
import melbeTec.controleacesso.ControleAcesso;
import melbeTec.model.geral.Caixa;
import melbeTec.model.geral.Parametros;
import melbeTec.model.geral.Usuario;
import melbeTec.model.pedido.CaixaItem;
import melbeTec.model.pedido.Pedido;

/**
 * The cash register of this device, when it settles orders at its own register under register
 * control (pedido_baixa_utiliza with PDV_CONTROLE_CAIXA, or PDV_CONTROLE_CAIXA_MULTIDIAS when a
 * register may stay open over several days, with controle_caixa). The register opens with an
 * amount, takes the settled orders, withdrawals and deposits as its items, and closes on the
 * closing screen.
 */
public class ControleCaixa {

    /**
     * From execute, the listener is called on the caller's thread when no dialog is needed, and
     * from the dialog's buttons otherwise.
     */
    public interface Listener {
        void onSucesso();

        void onErro(Exception pException);
    }

    /**
     * The register setup of this device: its terminal (the terminal row whose id is the device's
     * servidor_id_cliente) and whether a register may stay open over several days.
     */
    public static class CaixaConfig {
        private final Integer mTerminalId;
        private final boolean mMultiDias;

        /**
         * Package-private: only getConfig builds one.
         */
        CaixaConfig(Integer terminalId, boolean multiDias) {
            mTerminalId = terminalId;
            mMultiDias = multiDias;
        }

        public Integer getTerminalId() {
            return mTerminalId;
        }

        public boolean isMultiDias() {
            return mMultiDias;
        }
    }

    public static boolean isControlaCaixa() {
        Parametros parametros = Parametros.getInstace();
        // All three must hold: settlement in use, controle_caixa on, and one of the two
        // register-control settlement types.
        return parametros.getPedidoBaixaUtiliza() && parametros.getControleCaixa() && (parametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA
                || parametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA_MULTIDIAS);
    }

    /**
     * The setup, after making sure that this device's terminal row exists: a new one takes the
     * parameters' register number as its code, and is sent to the server like the registers.
     */
    public static CaixaConfig getConfig() {
        Parametros parametros = Parametros.getInstace();
        // The device's servidor_id_cliente doubles as the terminal row's id and may be 0.
        Integer terminal = parametros.getInstanceDispositivo().getServidor_Id_Cliente();
        ContentValues valores = new ContentValues();
        valores.put("_id", terminal);
        valores.put("cod_terminal", parametros.getPedidoBaixaNroCaixa());
        valores.put("fk_empresa", parametros.getEmpresaInteger());
        valores.put("log", BaseDados.getInstance().getReplicacao() ? 1 : 0);
        // An existing row with this id is kept as it is, so a later change of register number or
        // company does not reach it.
        BaseDados.getInstance().getDb().insertWithOnConflict("terminal", null, valores, SQLiteDatabase.CONFLICT_IGNORE);
        return new CaixaConfig(terminal, parametros.getTipoPedidoBaixa() == Tipos.PedidoBaixaTipo.PDV_CONTROLE_CAIXA_MULTIDIAS);
    }

    /** The open register of this terminal, whatever its day; null when none. */
    public static Caixa getCaixaAberto() throws Exception {
        return getCaixaAberto(false);
    }

    /** The open register of this terminal; with hoje, one opened today (any day with MULTIDIAS). */
    private static Caixa getCaixaAberto(boolean hoje) throws Exception {
        CaixaConfig config = getConfig();
        // The day filter applies only with hoje and without MULTIDIAS. Dates are compared as text,
        // so fastFormatDate's format must sort like the stored opening times.
        String desde = !hoje || config.isMultiDias() ? "" : FuncoesUteis.fastFormatDate(new Date());
        // When several registers are open, the most recent one (highest _id) wins.
        try (Cursor cursor = BaseDados.getInstance().select("select _id from caixa where fk_terminal = ? and fechamento_data_hora is null"
                + " and abertura_data_hora >= ? order by _id desc limit 1", new String[]{String.valueOf(config.getTerminalId()), desde})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Caixa caixa = new Caixa();
            caixa.LoadDB(cursor.getInt(0));
            return caixa;
        }
    }

    /**
     * The check before an order screen: with register control and no register open today (on any
     * day with MULTIDIAS) it offers to open one with an amount, then calls onSucesso; a refusal or a
     * failure goes to onErro. Without register control, or with such a register open, it calls
     * onSucesso at once.
     */
    public static void execute(Activity activity, final Listener listener) {
        try {
            // Any exception from the check goes to onErro, and no dialog is shown.
            if (!isControlaCaixa() || getCaixaAberto(true) != null) {
                listener.onSucesso();
                return;
            }
        } catch (Exception e) {
            listener.onErro(e);
            return;
        }
        final EditText valor = new EditText(activity);
        valor.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Only digits, dot and comma can be typed; lerValor decides what they mean.
        valor.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
        valor.setHint("0,00");
        new AlertDialog.Builder(activity)
                .setTitle(R.string.caixa_abertura)
                .setMessage(R.string.caixa_abertura_mensagem)
                .setView(valor)
                .setCancelable(false)
                .setPositiveButton(R.string.caixa_abrir, (dialog, which) -> {
                    try {
                        // An unreadable amount throws before abrir, so no register is opened.
                        abrir(lerValor(valor.getText().toString()));
                        listener.onSucesso();
                    } catch (Exception e) {
                        listener.onErro(e);
                    }
                })
                .setNegativeButton(R.string.cancelar, (dialog, which) -> listener.onErro(new ExceptionRes(R.string.caixa_nao_aberto)))
                .show();
    }

    /**
     * The opening amount becomes the register's first item, an ENTRADA saved together with it by
     * CaixaDB.save.
     */
    private static void abrir(float valor) throws Exception {
        Caixa caixa = new Caixa();
        caixa.setTerminalInteger(getConfig().getTerminalId());
        caixa.setEmpresaInteger(Parametros.getInstace().getEmpresaInteger());
        // Null when nobody is logged in. Without user control it is the default user's 0, which a
        // ForeignKey field stores as none.
        caixa.setAberturaUsuarioInteger(getUsuarioId());
        caixa.setAberturaDataHora(new Date());
        caixa.getCaixaItens().add(novoItem(CaixaItem.EntradaSaidaTipo.ENTRADA, valor, texto(R.string.caixa_abertura), null));
        CaixaDB.save(caixa);
    }

    /** Adds a movement to the open register (the item alone is saved); throws when none is open. */
    public static void lancar(CaixaItem.EntradaSaidaTipo tipo, float valor, String historico, Integer pedidoId) throws Exception {
        // Any day's open register takes the movement, including one still open from an earlier
        // day.
        Caixa caixa = getCaixaAberto();
        if (caixa == null) {
            throw new ExceptionRes(R.string.caixa_nenhum_aberto);
        }
        CaixaItem item = novoItem(tipo, valor, historico, pedidoId);
        item.setFk_caixaInteger(caixa.getId());
        // Only the item row is written; the register row is not touched.
        item.Save();
    }

    /**
     * Adds the total of an order just settled (PedidoVendaView.BaixarPedido) to the open register;
     * does nothing when the register is not controlled.
     */
    public static void registrarPedido(Pedido pedido) throws Exception {
        if (isControlaCaixa()) {
            lancar(CaixaItem.EntradaSaidaTipo.ENTRADA, pedido.getTotalPedido(), texto(R.string.caixa_pedido_x, pedido.getId()), pedido.getId());
        }
    }

    /** Under controle_troca_operador, refuses a logout or operator change while the logged-in user has the register open. */
    public static void validarTrocaOperador() throws Exception {
        if (!isControlaCaixa() || !Parametros.getInstace().getControleTrocaOperador()) {
            return;
        }
        Caixa caixa = getCaixaAberto();
        Integer usuario = getUsuarioId();
        // Only the user who opened the register is held back. Another user, or nobody logged in,
        // passes.
        if (caixa != null && usuario != null && usuario.equals(caixa.getAberturaUsuarioInteger())) {
            throw new ExceptionRes(R.string.caixa_aberto_troca_operador);
        }
    }

    /** The logged-in user's id; null when nobody is. */
    public static Integer getUsuarioId() {
        Usuario usuario = ControleAcesso.getInstance().getUser_current();
        return usuario == null ? null : usuario.getId();
    }

    /** An amount as typed in pt-BR ("1.234,56", "30"); 0 when empty. */
    public static float lerValor(String texto) throws Exception {
        if (texto.trim().isEmpty()) {
            return 0;
        }
        try {
            // In pt-BR the comma is the decimal mark and the dot a grouping mark: "1.234,56" reads
            // 1234.56, and "1.5" reads 15. Parsing stops at the first character it cannot use, so
            // "1,2,3" reads 1.2. A float keeps about seven significant digits, so large amounts
            // lose cents.
            return NumberFormat.getInstance(FuncoesUteis.getLocale()).parse(texto.trim()).floatValue();
        } catch (ParseException e) {
            throw new ExceptionRes(R.string.caixa_valor_invalido);
        }
    }

    /**
     * Each item records the user logged in at the time of the movement, who need not be the
     * register's opener.
     */
    private static CaixaItem novoItem(CaixaItem.EntradaSaidaTipo tipo, float valor, String historico, Integer pedidoId) {
        CaixaItem item = new CaixaItem();
        item.setUsuarioInteger(getUsuarioId());
        item.setPedidoInteger(pedidoId);
        item.setEntradaSaida(tipo);
        item.setValor(valor);
        item.setHistorico(historico);
        item.setDataHora(new Date());
        return item;
    }

    private static String texto(int resId, Object... args) {
        return ApplicationContext.get().getString(resId, args);
    }
}
