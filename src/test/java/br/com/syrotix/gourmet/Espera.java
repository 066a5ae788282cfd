package br.com.syrotix.gourmet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work done on another thread, running what it posts to the main thread meanwhile. */
public class Espera {

    public static void ate(BooleanSupplier condicao) throws InterruptedException {
        // Gives up after 20 seconds.
        long limite = System.currentTimeMillis() + 20000;
        while (!condicao.getAsBoolean()) {
            if (System.currentTimeMillis() > limite) {
                fail("o tempo acabou");
            }
            // Main-looper work must run for posted callbacks to make the condition true. Sleeping
            // lets the other thread progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
