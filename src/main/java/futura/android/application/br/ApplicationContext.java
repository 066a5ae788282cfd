package futura.android.application.br;

import android.content.Context;

/** The application's context, for code that has no other way to reach it. */
public class ApplicationContext {
    private static Context sContext;

    public static Context get() {
        return sContext;
    }

    /**
     * Set by MobileApp.onCreate. get() returns null before that has run.
     */
    static void set(Context context) {
        sContext = context;
    }
}
