/*
 * The Robolectric runner uses native graphics, so the decor view gets real measurement, layout and
 * drawing rather than stubs. The config server is started before the activity is built and is
 * stopped in the finally block, even when launching, drawing or writing throws.
 */
package ctv.com.lichviet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import configserver.ConfigServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: run it by name, -Dtest=LaunchApp): starts the config-server
 * stand-in, launches the launcher activity as Android would and writes the first screen to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        ConfigServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // Runs every task already queued on the main looper, so posted layout passes and
            // callbacks finish before the view's size is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and createBitmap throws when either
            // side is zero. The PNG path is relative to the working directory, so the target
            // folder must already exist for the stream to open.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot of the first screen: target/screenshot.png");
        } finally {
            ConfigServer.stop();
        }
    }
}
