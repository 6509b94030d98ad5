package ctv.com.lichviet.base;

import android.content.Context;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * Guards against double taps: block returns true for a tap that may act and false for another tap
 * on the same screen less than BLOCK_TIME ms after the last accepted one.
 */
public class Blocker {
    private static final long BLOCK_TIME = 1000;

    private static WeakReference<Context> lastContext = new WeakReference<>(null);
    private static long lastTime;

    public static synchronized boolean block(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (lastContext.get() == context && now - lastTime < BLOCK_TIME) {
            return false;
        }
        lastContext = new WeakReference<>(context);
        lastTime = now;
        return true;
    }
}
