package com.velnelio.ravijour.dijitalcatalog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.velnelio.ravijour.dijitalcatalog.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric in the host's place: the manifest's
 * Application, then the launcher activity. It runs only when named on the command line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // -Dstart.uri=... opens a link with the app, as tapping it in a browser would.
        if (System.getProperty("start.uri") != null) {
            launcher.setAction(Intent.ACTION_VIEW).setData(Uri.parse(System.getProperty("start.uri")));
        }
        MainActivity activity = Screens.pastSplash(Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(MainActivity.class), launcher)
                .setup().get());
        // Then it runs on for two seconds, so that answers from the network can show.
        for (int i = 0; i < 20; i++) {
            Screens.idle(100);
        }

        android.view.View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            print(fragment, "");
        }
    }

    private static void print(Object object, String indent) {
        Fragment fragment = (Fragment) object;
        if (fragment == null) {
            return;
        }
        System.out.println(indent + fragment.getClass().getName());
        if (fragment.getChildFragmentManager().getFragments() != null) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                print(child, indent + "  ");
            }
        }
    }
}
