/*
 * Runs the app's startup under Robolectric, then saves the rendered screen as a PNG. Both hosts
 * are installed before the activity is built, so its startup finds them; the capture waits until
 * the app has stored the iapPrice preference.
 */
package com.melvovan.pharmcompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app with Robolectric as its host (`mvn test -Dtest=StartApp`): the stand-in server and
 * the Play billing stand-in, then MainActivity, whose screen is saved to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.useServer();
        PlayStoreHost.install();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out and has a real width and height.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor(() -> activity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).contains("iapPrice"));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // project root.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
