/*
 * Application subclass that keeps a static reference to itself, clears the cache directory on
 * every start, and initialises the settings and ads managers, each in its own try so one failure
 * does not stop the other. It also offers a static helper that writes events to Logcat and, when a
 * logger has been set, to the app-events logger.
 */
package ctv.com.lichviet;

import ads.utils.SettingManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;

import ctv.com.lichviet.ads.AdsManager;

import java.io.File;

public class MyApplication extends MultiDexApplication {

    public static final String TAG = MyApplication.class.getSimpleName();
    public static AppEventsLogger logger;
    private static MyApplication mInstance;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Messages are joined with " - "; called with no messages, varargs passes an empty array
     * rather than null, so the bundle branch runs with an empty message. With logger null the
     * event only reaches Logcat.
     */
    public static synchronized void logEvent(String event, String... messages) {
        String message = TextUtils.join(" - ", messages);
        Log.d(MyApplication.TAG, event + ": " + message);
        if (logger == null)
            return;

        if (messages != null) {
            Bundle param = new Bundle();
            param.putString("message", message);
            logger.logEvent(event, param);
        } else
            logger.logEvent(event);
    }


    public static synchronized void deleteCache() {
        try {
            Log.d(MyApplication.TAG, "Clear cache folder");
            deleteDir(getInstance().getCacheDir());
        } catch (Exception e) {
            Log.e(MyApplication.TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false. Null, or a
     * path that is neither file nor directory such as a missing one, also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        } else if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before deleteCache, which reaches the cache directory through getInstance().
        mInstance = this;

        deleteCache();
        try {
            SettingManager.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AdsManager.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackScreen(String content) {
        MyApplication.logEvent("track_screen", content);
    }

}
