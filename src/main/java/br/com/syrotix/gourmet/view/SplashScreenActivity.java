/*
 * Shows a splash screen tinted with the configured theme colour, then opens Main after a fixed
 * delay. onResume loads the parameters, chooses the background colour from the device theme and
 * schedules the launch on mHandler; onPause removes anything still pending. Because the schedule
 * is made on every resume, each return to this screen restarts the full delay.
 */
package br.com.syrotix.gourmet.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.syrotix.gourmet.R;
import br.com.syrotix.gourmet.bd.geral.ParametrosGourmetDB;

import melbeTec.bd.cadastro.ParametrosDB;
import melbeTec.model.geral.Parametros;

public class SplashScreenActivity extends AppCompatActivity {
    private static final int SPLASH_DURATION = 2000;    // 2 seconds
    /**
     * Handler bound to the main looper; the launch Runnable and its cancellation in onPause both
     * go through it.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the window extend past the screen bounds, so the background can fill the area
        // behind the system bars. Translucent status is then cleared.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both parameter sets are loaded here, but only the general Parametros result decides the
        // colour.
        Parametros parametros = ParametrosDB.getInstance().LoadParametros(this);
        ParametrosGourmetDB.getInstance().LoadParametros(this);

        ConstraintLayout constraintLayout = getWindow().findViewById(R.id.activity_splash_layout);

        // Blue is the fallback, used when parametros is null or the theme matches no case.
        int backgroundColor = getResources().getColor(R.color.futura_blue_color_primary, null);
        try {
            if (null != parametros) {
                switch (parametros.getInstanceDispositivo().getTema()) {
                    case FUTURA_RED:
                        backgroundColor = getResources().getColor(R.color.futura_red_color_primary, null);
                        break;
                    case FUTURA_TEAL:
                        backgroundColor = getResources().getColor(R.color.futura_teal_color_primary, null);
                        break;
                    case FUTURA_DARK:
                        backgroundColor = getResources().getColor(R.color.futura_dark_color_primary_dark, null);
                        break;
                    case FUTURA_LIGHT:
                        backgroundColor = getResources().getColor(R.color.futura_light_color_primary, null);
                        break;
                    case FUTURA_DEEP:
                        backgroundColor = getResources().getColor(R.color.futura_deep_color_primary, null);
                        break;
                    case FUTURA_INDIGO:
                        backgroundColor = getResources().getColor(R.color.futura_indigo_color_primary,null);
                        break;
                    case FUTURA_GREEN:
                        backgroundColor = getResources().getColor(R.color.futura_cyan_color_primary,null);
                        break;
                    default:
                        backgroundColor = getResources().getColor(R.color.futura_blue_color_primary, null);
                        break;
                }
            }
        } finally {
            // The background is set in finally, so even if reading the theme throws, the layout
            // still gets the colour chosen so far before the exception leaves onResume.
            constraintLayout.setBackgroundColor(backgroundColor);
        }

        // Runs on every resume; onPause cancels a launch that has not run yet.
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this handler, not just the
        // launch Runnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void init() {
        // Runs after SPLASH_DURATION, 2000 ms, unless onPause removes it first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /* Open the main screen and close the splash. */
                startActivity(new Intent(SplashScreenActivity.this, Main.class));
                SplashScreenActivity.this.finish();
            }
        }, SPLASH_DURATION);
    }
}
