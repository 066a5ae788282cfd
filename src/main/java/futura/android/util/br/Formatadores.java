package futura.android.util.br;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Conversions of values between the forms the database, the server and the screens use. */
public class Formatadores {
    private static Formatadores sInstance;

    /**
     * Created on first use without a lock; the object holds no state.
     */
    public static Formatadores getInstance() {
        if (sInstance == null) {
            sInstance = new Formatadores();
        }
        return sInstance;
    }

    /** A date as SQLite text ("yyyy-MM-dd[ HH:mm:ss]") in the form Date.parse reads: "MM/dd/yyyy HH:mm:ss". */
    public String formataDataSqliteStringToDate(String dataSqlite) throws Exception {
        // A date alone becomes midnight, 00:00:00. Locale.US keeps the digits ASCII on any device.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(FuncoesUteis.fastParseDateTime(dataSqlite));
    }
}
