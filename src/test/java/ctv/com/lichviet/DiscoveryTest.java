/*
 * Robolectric UI tests of MainActivity's fifth tab and the screens its tiles open. Helpers launch
 * MainActivity with a launcher intent and click a tab, tile or list row. They then take the next
 * intent the calling activity started from its shadow and build the target activity from that
 * intent, running the main looper between steps so posted work completes. The tests check names,
 * WebView URLs, list contents, the quote category saved through Utils, and the policy link read
 * from a config cached in shared preferences. Tests that need stored state write it before
 * launching the activity.
 */
package ctv.com.lichviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabWidget;
import android.widget.TextView;


import ctv.com.lichviet.adapter.FestivalAdapter;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.object.FestivalObject;
import ctv.com.lichviet.object.Quote;
import ctv.com.lichviet.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    /**
     * Runs the tasks already due on the paused main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher's MainActivity switched to its fifth tab (Mở rộng). */
    private MainActivity discoveryTab() {
        // setup() drives the activity through create, start, resume and makes it visible, as a
        // real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        idle();
        return main;
    }

    /** Checks the screen that from started is of class cls, and starts it. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        idle();
        // getNextStartedActivity removes the intent from the shadow's queue, so every check
        // consumes one start. With no start recorded it returns null, and the next line then
        // throws, failing the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the recorded intent hands the target the same action and extras a real
        // start would.
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return screen;
    }

    private static <T extends Activity> T tap(Activity from, View v, Class<T> cls) {
        v.performClick();
        return opened(from, cls);
    }

    private static <T extends Activity> T tapItem(Activity from, ListView list, int position, Class<T> cls) {
        // The row view comes freshly from the adapter's getView, and the position doubles as the
        // item id, so the list's item click listener gets a realistic row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return opened(from, cls);
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = discoveryTab();
        // tiles and screens are parallel arrays, and tile i must open screen i.
        int[] tiles = {R.id.cungHoangDao, R.id.danhNgon, R.id.leHoi, R.id.phongTuc, R.id.tuvi,
                R.id.xemSao, R.id.xongDat, R.id.vankhan, R.id.setting};
        Class<?>[] screens = {CungHoangDaoActivity.class, DanhNgonActivity.class, LeHoiActivity.class,
                PhongtucActivity.class, TuViActivity.class, XemSaoActivity.class, XongDatActivity.class,
                VanKhanActivity.class, SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // asSubclass turns the Class<?> into a Class of an Activity subtype, as the generic
            // helper needs.
            Activity screen = tap(main, main.findViewById(tiles[i]), screens[i].asSubclass(Activity.class));
            if (screen instanceof PhongtucActivity) {
                // Each of the ten rows shows its own page.
                screen.findViewById(R.id.cuoiHoi).performClick();
                // The page is loaded from the app's assets, recorded by the WebView shadow.
                assertEquals("file:///android_asset/phong_tuc/xemcuoihoi.html",
                        shadowOf((WebView) screen.findViewById(R.id.content)).getLastLoadedUrl());
            }
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void phongTucTextKeepsItsSizeOnADenseScreen() {
        MainActivity main = discoveryTab();
        // xxhdpi gives a density of 3, so a font size already scaled by density would read 48
        // instead of 16.
        PhongtucActivity screen = tap(main, main.findViewById(R.id.phongTuc), PhongtucActivity.class);
        // the web view scales CSS pixels by the density itself: 16sp is 16 there
        assertEquals(16, ((WebView) screen.findViewById(R.id.content)).getSettings().getDefaultFontSize());
    }

    @Test
    public void cungHoangDaoShowsTheTappedSign() {
        MainActivity main = discoveryTab();
        CungHoangDaoActivity screen = tap(main, main.findViewById(R.id.cungHoangDao), CungHoangDaoActivity.class);
        TextView name = screen.findViewById(R.id.nameCung);
        // The name shown before any tap.
        assertEquals("Cung Bạch Dương", name.getText().toString());
        // idle lets any work the click posts to the main looper finish before name, selection and
        // URL are read.
        screen.findViewById(R.id.thuyBinh).performClick();
        idle();
        assertEquals("Cung Bảo Bình", name.getText().toString());
        assertTrue(screen.findViewById(R.id.thuyBinh).isSelected());
        assertEquals("file:///android_asset/cung_hoang_dao/baobinh.html",
                shadowOf((WebView) screen.findViewById(R.id.contentHoro)).getLastLoadedUrl());
    }

    @Test
    public void danhNgonListsTheTappedCategory() {
        MainActivity main = discoveryTab();
        DanhNgonActivity screen = tap(main, main.findViewById(R.id.danhNgon), DanhNgonActivity.class);
        LinearLayout love = screen.findViewById(R.id.tinhyeu);
        // Child 1 of the tile holds its label.
        assertEquals("TÌNH YÊU", ((TextView) love.getChildAt(1)).getText().toString());
        love.performClick();
        idle();
        assertEquals("Danh ngôn Tình yêu",
                ((TextView) screen.findViewById(R.id.titleCategory)).getText().toString());
        ListView list = screen.findViewById(R.id.content);
        // The category lists two quotes.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Yêu là cùng nhau nhìn về một hướng.", ((Quote) list.getAdapter().getItem(0)).getQuote());
    }

    @Test
    public void leHoiSpinnerKeepsTheMonthAndOpensDetail() {
        MainActivity main = discoveryTab();
        LeHoiActivity screen = tap(main, main.findViewById(R.id.leHoi), LeHoiActivity.class);
        ListView list = screen.findViewById(R.id.listFestival);
        FestivalAdapter adapter = (FestivalAdapter) list.getAdapter();
        // The full, unfiltered count, kept to compare against after filtering.
        int all = adapter.getCount();
        // Neighbouring items must be in non-decreasing order of getFirstMonth, so the unfiltered
        // list is sorted by first month.
        for (int i = 1; i < all; i++) {
            assertTrue(screen.getFirstMonth(adapter.getItem(i - 1)) <= screen.getFirstMonth(adapter.getItem(i)));
        }
        ((Spinner) screen.findViewById(R.id.spinnerMonth)).setSelection(8);
        idle();
        assertTrue(adapter.getCount() > 0 && adapter.getCount() < all);
        for (FestivalObject f : adapter.getmList()) {
            assertTrue(f.getThang(), f.getThang().contains("08"));
        }
        FestivalObject first = adapter.getItem(0);
        // The first filtered row opens the detail screen, which must show that item's place and
        // region texts.
        LeHoiDetailActivity detail = tapItem(screen, list, 0, LeHoiDetailActivity.class);
        assertEquals(first.getPlace(), ((TextView) detail.findViewById(R.id.place)).getText().toString());
        assertEquals(first.getMien(), ((TextView) detail.findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void settingsTopicChangesDailyQuoteCategory() {
        MainActivity main = discoveryTab();
        SettingActivity setting = tap(main, main.findViewById(R.id.setting), SettingActivity.class);
        ListView menu = setting.findViewById(R.id.listMenu);
        SettingQuoteActivity topic = tapItem(setting, menu, 0, SettingQuoteActivity.class);
        ListView categories = topic.findViewById(R.id.listCategory);
        // 19 rows in the topic list.
        assertEquals(19, categories.getAdapter().getCount());
        // The stored category before any choice has been made.
        assertEquals("Tất cả", Utils.getCurrenCategoryQuote(topic));
        // Tapping row 4 saves its category and finishes the topic screen.
        categories.performItemClick(categories.getAdapter().getView(4, null, categories), 4, 4);
        idle();
        assertTrue(topic.isFinishing());
        assertEquals("Danh ngôn Gia đình", Utils.getCurrenCategoryQuote(topic));
        // The daily page of a new start shows a quote of that category.
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle();
        String shown = ((TextView) again.findViewById(R.id.quoting)).getText().toString();
        assertTrue(shown, shown.equals("Nhà là nơi ta được là chính mình.")
                || shown.equals("Anh em hòa thuận thì nhà có phúc."));
    }

    /** A topic or id with no quote gives none: the daily page starts all the same. */
    @Test
    public void topicWithoutQuotes_dailyPageStillShows() {
        // A category name with no quotes is saved before launch. The daily page must still be
        // shown, and an id with no quote must give null from the data helper.
        Utils.saveCurrenCategoryQuote(RuntimeEnvironment.getApplication(), "Danh ngôn Không có");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle();
        assertTrue(main.findViewById(R.id.quoting).isShown());
        assertNull(DataFromAssetHelper.getInstance().getQuote(-1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real typefaces
    public void topicRowReusedForAnotherCategoryIsNotBold() {
        Utils.saveCurrenCategoryQuote(RuntimeEnvironment.getApplication(), "Danh ngôn Gia đình");
        // Built directly with no intent, after the saved category is set.
        SettingQuoteActivity topic = Robolectric.buildActivity(SettingQuoteActivity.class).setup().get();
        ListView categories = topic.findViewById(R.id.listCategory);
        // Row 4 is the saved category, so its name is bold.
        View row = categories.getAdapter().getView(4, null, categories);
        TextView name = row.findViewById(R.id.eventName);
        assertTrue(name.getTypeface().isBold());
        // The bold row is passed back as the convertView for row 0. The same TextView must then
        // show "Tất cả" and lose bold, so the adapter has to reset the style on reuse.
        categories.getAdapter().getView(0, row, categories);
        assertEquals("Tất cả", name.getText().toString());
        assertFalse(name.getTypeface().isBold());
    }

    @Test
    public void policyOpensInOuterWebview() {
        // A config cached by an earlier run, as the config server serves it.
        String policy = "http://cfg.config-host.example/policy.html";
        // commit() writes synchronously, so the cached JSON with hash_version and policy keys is
        // in place before MainActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("caching_config_data", Context.MODE_PRIVATE).edit()
                .putString("config", "{\"hash_version\":\"t1\",\"policy\":\"" + policy + "\"}").commit();
        MainActivity main = discoveryTab();
        SettingActivity setting = tap(main, main.findViewById(R.id.setting), SettingActivity.class);
        ListView menu = setting.findViewById(R.id.listMenu);
        // Two menu rows: row 0 opens the topic screen as in the earlier test, and row 1 opens the
        // policy page.
        assertEquals(2, menu.getAdapter().getCount());
        OuterWebview web = tapItem(setting, menu, 1, OuterWebview.class);
        assertEquals(policy, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // On this page the back button is hidden and reload is visible.
        assertEquals(View.GONE, web.findViewById(R.id.webgoBack).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.reload).getVisibility());
    }
}
