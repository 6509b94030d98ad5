package ctv.com.lichviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.utils.SettingManager;
import ads.utils.ViewUtils;
import ads.view.AdCommonBannerView;
import ads.view.AdCommonPopupView;
import configserver.ConfigServer;
import ctv.com.lichviet.ads.AdsManager;
import ctv.com.lichviet.ads.PushAppView;
import ctv.com.lichviet.base.AdLoaderDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad config from the stand-in server (stubs/configserver), through the app's own start path:
 * MyApplication.onCreate fetches it, MainActivity offers the update, the Discovery tab shows the
 * promoted apps and the banner, BaseActivity.onPostResume the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
    private static String defaultConfig;

    @BeforeClass
    public static void startServer() throws Exception {
        awaitLoaders();
        defaultConfig = new String(Files.readAllBytes(Paths.get("stubs/configserver/www/adscfg.json")), StandardCharsets.UTF_8);
        ConfigServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ConfigServer.stop();
    }

    @Before
    public void appFetchedDefault() {
        // The application started before this method; its fetch gets the default config.
        awaitConfig("stub-1");
    }

    @After
    public void forgetConfig() throws Exception {
        ConfigServer.serveDefault();
        ConfigServer.start();
        awaitLoaders();
        newProcessStatics();
    }

    /**
     * A process has one config loader; those of earlier starts in this JVM, which retry and then
     * fall back to the cached config, end before the next test.
     */
    private static void awaitLoaders() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith(SettingManager.class.getName())) {
                    thread.join();
                    break;
                }
            }
        }
    }

    /** The default config with another hash, update mode and banner switch. */
    private static String config(String hash, String forceUpdate, int showBanner) {
        return defaultConfig.replace("\"stub-1\"", "\"" + hash + "\"")
                .replace("\"version\": \"6.4.0\"", "\"version\": \"7.0.0\"")
                .replace("\"force_update\": \"2\"", "\"force_update\": \"" + forceUpdate + "\"")
                .replace("\"show_banner\": 1", "\"show_banner\": " + showBanner);
    }

    /** The ad statics as a new process has them (Robolectric keeps statics between tests). */
    private static void newProcessStatics() throws Exception {
        for (String name : new String[]{"appConfig", "cachedConfig", "showTime"}) {
            Field field = (name.equals("showTime") ? AdCommonPopupView.class : SettingManager.class).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The app starts again in a new process with whatever the server serves now. */
    private static void restartApp() throws Exception {
        newProcessStatics();
        RuntimeEnvironment.getApplication().onCreate();
    }

    private static void awaitConfig(String hash) {
        long end = System.currentTimeMillis() + 15000;
        while (!(SettingManager.isReady() && hash.equals(SettingManager.getAppConfig().getHashVersion()))) {
            assertTrue("config " + hash + " not fetched", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static MainActivity launch() {
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static ViewGroup discoveryTab(MainActivity activity) {
        activity.setCurrentTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.main_discovery_layout);
    }

    /** The shown ad placeholders under root. */
    private static List<View> shownAds(View root) {
        return ViewUtils.findChilds((ViewGroup) root, view -> view instanceof TextView && view.isShown()
                && "Quảng cáo".contentEquals(((TextView) view).getText()), true);
    }

    private static boolean adPlaceholderShown(View root) {
        return !shownAds(root).isEmpty();
    }

    /** A higher version with force_update 2 gives the dismissable prompt, with 1 the one without Cancel. */
    @Test
    public void updateDialog_recommendOrForce() throws Exception {
        ConfigServer.serveText(config("recommend", "2", 1));
        restartApp();
        awaitConfig("recommend");
        launch();
        AlertDialog recommend = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(recommend.isShowing());
        assertEquals(View.VISIBLE, recommend.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        ConfigServer.serveText(config("force", "1", 1));
        restartApp();
        awaitConfig("force");
        launch();
        AlertDialog force = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(force != recommend && force.isShowing());
        assertEquals(View.GONE, force.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    /** Same version: no prompt. Discovery: one tile per app of priority >= 0, highest first; the banner. */
    @Test
    public void discoveryTab_pushAppsByPriorityAndBanner() {
        MainActivity activity = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ViewGroup list = discoveryTab(activity);
        List<String> packages = new ArrayList<>();
        for (View tile : ViewUtils.findChilds(list, view -> view instanceof PushAppView, false)) {
            if (tile.getVisibility() == View.VISIBLE) {
                packages.add(((PushAppView) tile).getData().getPackageName());
            }
        }
        assertEquals(List.of("vn.example.thoitiet", "vn.example.sotay", "vn.example.tudien"), packages);
        assertEquals(View.VISIBLE, list.findViewById(R.id.title_push_app).getVisibility());
        View banner = ViewUtils.getChild((ViewGroup) list.getRootView(), AdCommonBannerView.class);
        assertNotNull(banner);
        assertTrue(adPlaceholderShown(banner));
    }

    /** Bottom on screen of v, or, with top, its top. */
    private static int screenY(View v, boolean top) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + (top ? 0 : v.getHeight());
    }

    /** A finger's tap on the middle of v through the activity, as the screen gets it. */
    private static void touch(MainActivity activity, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a 320 dp screen the month's day panel and the Discovery tiles show above the banner and take a tap. */
    @Test
    @Config(qualifiers = "w320dp-h569dp")
    public void banner_belowMonthPanelAndDiscoveryTiles() {
        MainActivity activity = launch();
        activity.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.findViewById(R.id.realtabcontent);
        View ad = shownAds(root).get(0);
        View panel = root.findViewById(R.id.bottomLayout);
        assertTrue(panel.getHeight() > 0 && screenY(panel, false) <= screenY(ad, true));
        touch(activity, panel);
        assertEquals(DetailDayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View tiles = discoveryTab(activity);
        ad = shownAds(root).get(0);
        for (int id : new int[]{R.id.cungHoangDao, R.id.setting}) {
            Rect shown = new Rect();
            View tile = tiles.findViewById(id);
            assertTrue(tile.getGlobalVisibleRect(shown) && shown.height() == tile.getHeight());
            assertTrue(screenY(tile, false) <= screenY(ad, true));
        }
        touch(activity, tiles.findViewById(R.id.setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannersOff_noBanner() throws Exception {
        ConfigServer.serveText(config("nobanner", "0", 0));
        restartApp();
        awaitConfig("nobanner");
        MainActivity activity = launch();
        ViewGroup list = discoveryTab(activity);
        assertFalse(adPlaceholderShown(list.getRootView()));
    }

    private static ShadowConnectivityManager network() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
    }

    /** Offline at the start (the app has the config its earlier run cached): hiding the banner is no crash. */
    @Test
    public void startedOffline_hideBanner() throws Exception {
        network().setActiveNetworkInfo(null);
        restartApp();
        AdsManager.hideAdBanner();
    }

    /** Offline at the start, online by the time the Discovery tab opens: the banner loads and shows then. */
    @Test
    public void startedOffline_bannerOnceOnline() throws Exception {
        NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network().setActiveNetworkInfo(null);
        restartApp();
        network().setActiveNetworkInfo(online);
        assertTrue(adPlaceholderShown(discoveryTab(launch()).getRootView()));
    }

    /**
     * Server down: the config cached by the earlier run drives the prompt and the interstitial (on
     * the next screen, after AdLoaderDialog's countdown; closed at once by the stand-in, so its close
     * handler runs); the retry picks up the config once the server is back.
     */
    @Test
    public void serverDown_cachedConfigUsed() throws Exception {
        ConfigServer.serveText(config("cached", "2", 1));
        restartApp();
        awaitConfig("cached");
        ConfigServer.stop();
        restartApp();
        MainActivity activity = launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The interstitial shows on BaseActivity screens: open Settings from the Discovery tab.
        discoveryTab(activity).findViewById(R.id.setting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SettingActivity.class, next).setup();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof AdLoaderDialog && loader.isShowing());
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(loader.isShowing());
        assertTrue(ShadowLog.getLogsForTag(MyApplication.TAG).stream().anyMatch(log -> log.msg.startsWith("ad_closed")));

        ConfigServer.serveText(config("back", "2", 1));
        ConfigServer.start();
        awaitConfig("back");
    }
}
