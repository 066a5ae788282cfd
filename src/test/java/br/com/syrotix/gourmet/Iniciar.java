/*
 * A manual run rather than a check: it asserts nothing and reports what the app shows on standard
 * output. The server lives only for this run. The splash leads to Main through the intent it
 * starts, and Main is then inspected, drawn to an image and left as is.
 */
package br.com.syrotix.gourmet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import br.com.syrotix.gourmet.view.Main;
import br.com.syrotix.gourmet.view.SplashScreenActivity;
import erp.ErpServer;

/**
 * README's start command: does the host's part under Robolectric. It starts the ERP server
 * replacement on port 8080 (the device's default), launches the app at its launcher activity, grants
 * the permissions that the home screen asks for, lets the looper run past the splash, and writes
 * what the home screen shows, with a PNG of it in target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        // Stays null when the port is taken, which also skips stopping a server at the end.
        ErpServer servidor = null;
        try {
            servidor = new ErpServer(8080);
        } catch (IOException e) {
            System.out.println("A porta 8080 já está em uso: o app fala com o servidor que a ocupa.");
        }
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Assumes the splash layout's background is a ColorDrawable; anything else fails with
        // ClassCastException.
        int cor = ((ColorDrawable) splash.get().findViewById(R.id.activity_splash_layout).getBackground()).getColor();
        // The mask drops the alpha byte, so 0xFF123456 prints as #123456.
        System.out.println(String.format("Splash: cor #%06X", cor & 0xFFFFFF));
        // Runs main-looper tasks posted with delays of up to two seconds, which lets the splash
        // start its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent aberta = shadowOf(splash.get()).getNextStartedActivity();
        // Main is built from the splash's own intent, so it starts as it would after the splash.
        ActivityController<Main> controlador = Robolectric.buildActivity(Main.class, aberta).setup();
        Main main = controlador.get();

        // Null when Main asked for no permission, in which case the grant step is skipped.
        ShadowActivity.PermissionsRequest pedido = shadowOf(main).getLastRequestedPermission();
        if (pedido != null) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(pedido.requestedPermissions);
            // One PERMISSION_GRANTED per requested permission, index for index.
            int[] concedidas = new int[pedido.requestedPermissions.length];
            Arrays.fill(concedidas, PackageManager.PERMISSION_GRANTED);
            // The activity is paused and resumed around the callback, as a system permission
            // dialog does.
            controlador.pause();
            main.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, concedidas);
            controlador.resume();
        }
        Espera.ate(() -> true);

        System.out.println("Título: " + main.getTitle());
        ViewGroup blocos = main.findViewById(R.id.Main_lyMain);
        for (int i = 0; i < blocos.getChildCount(); i++) {
            // Each child of the main layout must be a ViewGroup whose second child is a TextView
            // holding the block's label.
            ViewGroup bloco = (ViewGroup) blocos.getChildAt(i);
            System.out.println("  " + ((TextView) bloco.getChildAt(1)).getText() + (bloco.isEnabled() ? ": ativo" : ": desativado"));
        }
        // The user name is printed only while its card is visible.
        System.out.println("Usuário: " + (main.findViewById(R.id.Main_cvUser).getVisibility() == View.VISIBLE
                ? ((TextView) main.findViewById(R.id.Main_tvUser)).getText() : "(nenhum)"));
        System.out.println(((TextView) main.findViewById(R.id.Main_version_textview)).getText());
        // Drains every activity Main started. Intents with no component are skipped.
        for (Intent outra; (outra = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (outra.getComponent() != null) {
                System.out.println("Main abriu: " + outra.getComponent().getClassName());
            }
        }

        View tela = main.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
        tela.draw(new Canvas(imagem));
        // Try-with-resources closes the file even if compress fails, and the target directory must
        // already exist.
        try (FileOutputStream png = new FileOutputStream("target/main.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Imagem da tela: target/main.png");
        // Stops only a server this run started.
        if (servidor != null) {
            servidor.stop();
        }
    }
}
