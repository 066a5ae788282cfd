package futura.android.util.br;

import android.widget.TextView;

import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Helpers shared by the whole app. */
public class FuncoesUteis {

    private static final String FORMATO_DATA = "yyyy-MM-dd";
    private static final String FORMATO_DATA_HORA = "yyyy-MM-dd HH:mm:ss";

    /** The date as stored in the database, "yyyy-MM-dd"; null for null. */
    public static String fastFormatDate(Date data) {
        return data == null ? null : new SimpleDateFormat(FORMATO_DATA, Locale.US).format(data);
    }

    public static Date fastParseDate(String data) throws ParseException {
        return new SimpleDateFormat(FORMATO_DATA, Locale.US).parse(data);
    }

    /** The date and time as stored in the database, "yyyy-MM-dd HH:mm:ss"; null for null. */
    public static String fastFormatDateTime(Date data) {
        return data == null ? null : new SimpleDateFormat(FORMATO_DATA_HORA, Locale.US).format(data);
    }

    /** Reads fastFormatDateTime's text, or a date alone as its midnight. */
    public static Date fastParseDateTime(String data) throws ParseException {
        return data.length() <= FORMATO_DATA.length() ? fastParseDate(data)
                : new SimpleDateFormat(FORMATO_DATA_HORA, Locale.US).parse(data);
    }

    /** A new unique code for a record's codigo_integracao. */
    public static String GetUUID() {
        return UUID.randomUUID().toString();
    }

    /** The number symbols of the app's locale, pt-BR: decimal comma, grouping dot. */
    public static DecimalFormatSymbols getDecimalFormatSymbols() {
        return DecimalFormatSymbols.getInstance(new Locale("pt", "BR"));
    }

    /** Shows the message as the field's error, on the field itself. */
    public static void setTextViewError(TextView view, String message) {
        view.setError(message);
        view.requestFocus();
    }
}
