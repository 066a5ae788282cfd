package futura.android.firebase;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it keeps only whether collection
 * is on (it is turned off in development mode) and sends nothing.
 */
public class FirebaseAnalyticsController {
    /**
     * Created eagerly, so getInstance needs no lock and every caller shares one switch.
     */
    private static final FirebaseAnalyticsController INSTANCE = new FirebaseAnalyticsController();

    /**
     * Collection is on until it is switched off.
     */
    private boolean mColetaAtiva = true;

    public static FirebaseAnalyticsController getInstance() {
        return INSTANCE;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        mColetaAtiva = enabled;
    }
}
