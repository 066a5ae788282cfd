package futura.android.util.br;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import futura.android.application.br.ApplicationContext;
import futura.android.basedados.br.BaseDados;
import melbeTec.model.geral.Parametros;
import solvorio.utils.Action;

import java.lang.reflect.Field;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Helpers shared by the whole app. */
public class FuncoesUteis {

    /**
     * Both patterns match the database's text. Locale.US keeps the digits ASCII whatever the
     * device's locale.
     */
    private static final String FORMATO_DATA = "yyyy-MM-dd";
    /**
     * Held in memory only: it lasts until the process ends.
     */
    private static boolean sVersaoDesenvolvimento;
    private static final String FORMATO_DATA_HORA = "yyyy-MM-dd HH:mm:ss";

    /** The date as stored in the database, "yyyy-MM-dd"; null for null. */
    public static String fastFormatDate(Date data) {
        // A new SimpleDateFormat on each call, since that class is not thread-safe.
        return data == null ? null : new SimpleDateFormat(FORMATO_DATA, Locale.US).format(data);
    }

    public static Date fastParseDate(String data) throws ParseException {
        // Trailing text after the date is ignored; text not starting with a date throws
        // ParseException.
        return new SimpleDateFormat(FORMATO_DATA, Locale.US).parse(data);
    }

    /** The date and time as stored in the database, "yyyy-MM-dd HH:mm:ss"; null for null. */
    public static String fastFormatDateTime(Date data) {
        return data == null ? null : new SimpleDateFormat(FORMATO_DATA_HORA, Locale.US).format(data);
    }

    /** Reads fastFormatDateTime's text, or a date alone as its midnight. */
    public static Date fastParseDateTime(String data) throws ParseException {
        // Chosen by length: text of at most 10 characters is read as a date alone.
        return data.length() <= FORMATO_DATA.length() ? fastParseDate(data)
                : new SimpleDateFormat(FORMATO_DATA_HORA, Locale.US).parse(data);
    }

    /** A new unique code for a record's codigo_integracao. */
    public static String GetUUID() {
        // A random UUID, 36 characters with hyphens.
        return UUID.randomUUID().toString();
    }

    /** The number symbols of the app's locale, pt-BR: decimal comma, grouping dot. */
    public static DecimalFormatSymbols getDecimalFormatSymbols() {
        // With these symbols, "0.00" formats 2.5 as "2,50".
        return DecimalFormatSymbols.getInstance(getLocale());
    }

    /** Shows the message as the field's error, on the field itself. */
    public static void setTextViewError(TextView view, String message) {
        view.setError(message);
        view.requestFocus();
    }

    public static Locale getLocale() {
        // Fixed rather than the device's locale, so numbers look alike on every device.
        return new Locale("pt", "BR");
    }

    /** Sets the screen's orientation, then its layout. */
    public static void setViewScreen(Activity activity, int layoutResId, int orientation) {
        activity.setRequestedOrientation(orientation);
        activity.setContentView(layoutResId);
    }

    /** The screen orientation that the parameters ask for (0 follows the device, 1 portrait, 2 landscape). */
    public static int getOrientation(Activity activity) {
        // Any other value, 0 included, follows the device.
        switch (Parametros.getInstace().getOrientacao()) {
            case 1:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case 2:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    /** Shows the screen's icon in its action bar. */
    public static void setToolbar(Activity activity, int iconDrawableRes) {
        if (activity instanceof AppCompatActivity) {
            ActionBar barra = ((AppCompatActivity) activity).getSupportActionBar();
            if (barra != null) {
                barra.setDisplayShowHomeEnabled(true);
                barra.setIcon(iconDrawableRes);
            }
        }
    }

    /** Shows the action bar's overflow button also on devices with a menu key. */
    public static void exibirActionOverflowMenu(Activity activity) {
        try {
            // A private platform field. When it is missing or closed, the error is only logged and
            // the menu key behaves as before.
            Field menuKey = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKey.setAccessible(true);
            menuKey.setBoolean(ViewConfiguration.get(activity), false);
        } catch (Exception e) {
            Log.e("FuncoesUteis", "exibirActionOverflowMenu", e);
        }
    }

    /** Runs acao with the field's text, trimmed, after each change of it (a search box). */
    public static void aoDigitar(TextView campo, final Action<String> acao) {
        campo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke with the text already changed; spaces alone give "".
                acao.invoke(s.toString().trim());
            }
        });
    }

    /** Asks a yes/no question; a missing answer listener only closes the dialog. */
    public static void Confirmacao(String titulo, String mensagem, Activity activity, DialogInterface.OnClickListener onSim,
                                   DialogInterface.OnClickListener onNao) {
        new AlertDialog.Builder(activity)
                .setTitle(titulo)
                .setMessage(mensagem)
                .setPositiveButton("Sim", onSim)
                .setNegativeButton("Não", onNao)
                .show();
    }

    public static String getExceptionMessage(Exception e) {
        // Falls back to toString, which names the exception's class at least, so the result is
        // never null.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    public static boolean stringIn(String value, String... values) {
        for (String v : values) {
            // A null value matches nothing.
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean integerIn(int value, int[] values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** Each word with its first letter upper-case and the rest lower-case: "bacon, ovo." gives "Bacon, Ovo.". */
    public static String toTitleCase(String texto) {
        // An empty text gives an empty text.
        StringBuilder resultado = new StringBuilder(texto.length());
        boolean inicio = true;
        for (char c : texto.toCharArray()) {
            resultado.append(inicio ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace starts a word: "pão-de-queijo" gives "Pão-de-queijo".
            inicio = Character.isWhitespace(c);
        }
        return resultado.toString();
    }

    /** The stored image (Base64) as a bitmap of the given size; null when it cannot be read. */
    public static Bitmap getImagemRedimensionada(String foto, int largura, int altura) throws Exception {
        // Text that is not valid Base64 throws IllegalArgumentException; only bytes that are no
        // image give null.
        byte[] bytes = Base64.decode(foto, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Scaled to exactly largura by altura, whatever the aspect ratio, with filtering.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, largura, altura, true);
    }

    /** The string resource, a colon and the complement: "Erro ao excluir o pedido: motivo". */
    public static String formatDoisPontos(int resId, String complemento) {
        // Uses the application context, so it works without a screen at hand.
        return ApplicationContext.get().getString(resId) + ": " + complemento;
    }

    /** The app's build (its version code). */
    public static Integer getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure gives 0.
            return 0;
        }
    }

    /** The transition of a screen that closes. */
    public static void setAnimacaoFecharActivity(Activity activity) {
        // Takes effect only when called right after finish or startActivity.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Wipes the local data: the database is deleted and created anew, empty. */
    public static void limparDadosApp() throws Exception {
        BaseDados.getInstance().limpar();
    }

    /** Starts the app again from its first screen, closing the screens open now. */
    public static void reiniciarApp(Activity activity) throws Exception {
        Intent inicio = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK with NEW_TASK empties the task first, so Back cannot return to the old
        // screens.
        inicio.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(inicio);
        // Closes this screen and those below it with the same affinity.
        activity.finishAffinity();
    }

    /** Development mode, switched on from the settings. */
    public static void setVersaoDesenvolvimento(boolean value) {
        sVersaoDesenvolvimento = value;
    }

    public static boolean isVersaoDesenvolvimento() {
        return sVersaoDesenvolvimento;
    }
}
