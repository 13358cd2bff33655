/*
 * Uses the test runner to run the main screen off the device, leaving a screenshot file and the
 * visible texts on standard output.
 */
package com.elnorex.daohang;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ww.daohang.base.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ReplacementServer;

/**
 * The start: starts the replacement server, plays the phone's part (Robolectric is the host),
 * launches the launcher activity,
 * writes a PNG of its window to target/screens/main.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppLauncher {

    @Test
    public void start() throws IOException {
        ReplacementServer.startOnce();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's pending work, so anything the screen posted during setup is done
        // before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; under the w360dp-h640dp-xxhdpi
        // qualifiers, at 3 pixels per dp, the screen is 1080 by 1920 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File screen = new File("target/screens/main.png");
        // The target/screens directory may not exist yet; mkdirs creates it, and does nothing if
        // it already exists.
        screen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + screen.getPath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Walks depth first and prints only TextViews that are shown and not empty; the hidden
        // compass fragment's views fail isShown, so only the map tab's texts appear.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
