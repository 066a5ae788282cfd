package melbeTec.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import java.text.DecimalFormat;

import futura.android.util.br.FuncoesUteis;

/** Formatting shared by the screens. */
public class GenericUtils {

    /** A quantity as shown: up to three decimals, none when whole ("2", "1,5"). */
    public static String formatarQuantidade(float quantidade) {
        // A new DecimalFormat on every call, so no instance is shared between threads. The
        // separators come from FuncoesUteis.getDecimalFormatSymbols.
        return new DecimalFormat("#,##0.###", FuncoesUteis.getDecimalFormatSymbols()).format(quantidade);
    }

    /** A money value as shown, with two decimals ("1.234,50"). */
    public static String formatarValor(float valor) {
        // Always two decimals, so 1234.5f shows as "1.234,50" with those symbols.
        return new DecimalFormat("#,##0.00", FuncoesUteis.getDecimalFormatSymbols()).format(valor);
    }

    /** Keeps the screen in the orientation it has now. */
    public static void lockOrientationChange(Activity activity) {
        // Any orientation other than landscape, including undefined, locks to portrait.
        activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
