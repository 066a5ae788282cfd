package melbeTec.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formatting shared by the screens. */
public class GenericUtils {

    private static final DecimalFormatSymbols SIMBOLOS = DecimalFormatSymbols.getInstance(new Locale("pt", "BR"));

    /** A quantity as shown: up to three decimals, none when whole ("2", "1,5"). */
    public static String formatarQuantidade(float quantidade) {
        return new DecimalFormat("#,##0.###", SIMBOLOS).format(quantidade);
    }

    /** A money value as shown, with two decimals ("1.234,50"). */
    public static String formatarValor(float valor) {
        return new DecimalFormat("#,##0.00", SIMBOLOS).format(valor);
    }

    /** Keeps the screen in the orientation it has now. */
    public static void lockOrientationChange(Activity activity) {
        activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
