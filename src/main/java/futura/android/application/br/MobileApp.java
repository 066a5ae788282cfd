package futura.android.application.br;

import android.app.Application;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.bd.creator.DataBaseGourmetMobile;
import futura.android.basedados.br.BaseDados;

/** The Application: serves the context to the rest of the app and opens the local database. */
public class MobileApp extends Application {
    private static MobileApp sInstance;

    public static MobileApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and the context are set before the database opens, so code that runs while
        // it opens can already reach them.
        sInstance = this;
        ApplicationContext.set(this);
        // Creates or upgrades the database on first open, at app start.
        BaseDados.getInstance().open(this, new DataBaseGourmetMobile());
    }

    /** The theme of the app's screens and dialogs. */
    public int getThemes() {
        return R.style.AppTheme;
    }
}
