/*
 * Robolectric tests of the screens reached from MainActivity's tab 3 and the tiles on tab 4:
 * TuViActivity, XemSaoActivity and its detail list, XongDatActivity, VanKhanActivity and
 * DetailVanKhan. Each test launches MainActivity afresh through mainTab. tile taps a tile, and
 * follow checks that the screen just started is the expected class and then builds it from the
 * captured intent. Pages are checked through the URL or data the WebView shadow last recorded, and
 * through assetExists, which opens the path in the app's assets.
 */
package ctv.com.lichviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ctv.com.lichviet.adapter.SaoHanAdapter;
import ctv.com.lichviet.adapter.VanKhanAdapter;
import ctv.com.lichviet.base.TuViLogic;
import ctv.com.lichviet.fragment.FragmentTuVi;
import ctv.com.lichviet.object.VanKhan;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.PagerSlidingTabStrip;
import ctv.com.lichviet.utils.Utils;

import java.text.MessageFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuViVanKhanTest {

    /**
     * Prefix of every asset URL. assetExists strips it to get a path relative to the assets
     * folder.
     */
    private static final String ASSETS = "file:///android_asset/";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher's MainActivity switched to tab index (3 Văn khấn, 4 Mở rộng). */
    private static MainActivity mainTab(int index) {
        // Every call builds a new MainActivity, so no state carries over between tests or between
        // tile calls.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        idle();
        return main;
    }

    /** Checks that the last started screen is cls and starts it. */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue. If nothing was started it
        // returns null, and the next line fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return screen;
    }

    /** Taps the discovery tile and starts the screen it opens. */
    private static <T extends Activity> T tile(int id, Class<T> cls) {
        MainActivity main = mainTab(4);
        main.findViewById(id).performClick();
        idle();
        return follow(main, cls);
    }

    private static void select(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position, false);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean assetExists(String url) {
        try {
            // The asset is only opened and closed. Any exception, such as a missing file, counts
            // as absent.
            RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length())).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String pageUrl(FragmentTuVi page) {
        // The page's content container holds its WebView as child 0. getLastLoadedUrl reports the
        // last URL passed to loadUrl.
        WebView web = (WebView) ((ViewGroup) page.getView().findViewById(R.id.content)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void tuViShowsThePagesOfTheChosenYearAndSexAndTheTabsSwitchPages() {
        TuViActivity tuvi = tile(R.id.tuvi, TuViActivity.class);
        // The year spinner starts at 1952, so item 38 is 1990.
        select(tuvi, R.id.spinnerYear, 1990 - 1952);
        // Sex item 1 leads to sex 2, which appears as the "x" suffix on the lifetime page and as
        // folder 2 for the year page. Item 0 leads to no suffix and folder 1.
        select(tuvi, R.id.spinnerSex, 1);
        FragmentTuVi lifetime = (FragmentTuVi) tuvi.adapter.getItem(0);
        FragmentTuVi thisYear = (FragmentTuVi) tuvi.adapter.getItem(1);
        // The lifetime page is named by getTuoiMang(1990) + 1.
        assertEquals(ASSETS + "tu_vi_tron_doi/" + (TuViLogic.getTuoiMang(1990) + 1) + "x.html", pageUrl(lifetime));
        assertEquals(ASSETS + "tu_vi/2/1990.html", pageUrl(thisYear));
        select(tuvi, R.id.spinnerSex, 0);
        assertEquals(ASSETS + "tu_vi_tron_doi/" + (TuViLogic.getTuoiMang(1990) + 1) + ".html", pageUrl(lifetime));
        assertEquals(ASSETS + "tu_vi/1/1990.html", pageUrl(thisYear));
        // swapping pages keeps one WebView per page
        assertEquals(1, countWebViews((ViewGroup) lifetime.getView().findViewById(R.id.content)));

        ViewPager pager = tuvi.findViewById(R.id.viewPager);
        // The strip's child 0 is the row of tab views. Tab 1 is titled with
        // Constants.APP_VERSION_YEAR.
        ViewGroup tabs = (ViewGroup) ((PagerSlidingTabStrip) tuvi.findViewById(R.id.pagerTabStrip)).getChildAt(0);
        assertEquals("Tử vi " + Constants.APP_VERSION_YEAR, ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void tuViOffersBirthYearsUpToThisYear() {
        TuViActivity tuvi = tile(R.id.tuvi, TuViActivity.class);
        // The last year offered is the smaller of the current year and APP_VERSION_YEAR. For
        // example, if last is 2026, the list holds 2026 - 1952 + 1 = 75 years.
        int last = Math.min(Calendar.getInstance().get(Calendar.YEAR), Constants.APP_VERSION_YEAR);
        assertEquals(last - 1952 + 1, tuvi.arrYear.size());
        select(tuvi, R.id.spinnerYear, last - 1952);
        // Picking the last item must still load an existing year page under folder 1.
        assertEquals(ASSETS + "tu_vi/1/" + last + ".html", pageUrl((FragmentTuVi) tuvi.adapter.getItem(1)));
    }

    private static int countWebViews(ViewGroup g) {
        int n = 0;
        // Counts direct children only. WebViews nested deeper are not counted.
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof WebView) n++;
        return n;
    }

    @Test
    public void everyKeyThePickersCanBuildHasAPage() {
        // The fragment is never attached. It is used only for its getTuoiMang key.
        FragmentTuVi page = new FragmentTuVi();
        // Covers every year the spinner can offer (1952 to APP_VERSION_YEAR) for both sexes, so a
        // missing asset for any pair fails with its URL as the message.
        for (int year = 1952; year <= Constants.APP_VERSION_YEAR; year++) {
            for (int sex = 1; sex <= 2; sex++) {
                String lifetime = MessageFormat.format(Constants.TU_VI_TRON_DOI_URL, ASSETS, page.getTuoiMang(year, sex));
                String thisYear = MessageFormat.format(Constants.TU_VI_URL, ASSETS, String.valueOf(sex), year);
                assertTrue(lifetime, assetExists(lifetime));
                assertTrue(thisYear, assetExists(thisYear));
            }
        }
        // XONG_DAT_URL pages are checked for the 69 years 1945 to 2013. The year is passed as a
        // String.
        for (int year = 1945; year <= 2013; year++) {
            String url = MessageFormat.format(Constants.XONG_DAT_URL, ASSETS, String.valueOf(year));
            assertTrue(url, assetExists(url));
        }
    }

    @Test
    public void xemSaoShowsStarHanCungAndMenhOfTheChosenYearAndSex() {
        XemSaoActivity xemSao = tile(R.id.xemSao, XemSaoActivity.class);
        // The age fed to TuViLogic is the current year minus 1990. The second argument to getSao
        // and getHan is true for the male case.
        int old = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        // This spinner starts at 1900, so item 90 is 1990.
        select(xemSao, R.id.spinnerYear, 1990 - 1900);
        select(xemSao, R.id.spinnerSex, 0);
        assertEquals("Năm sinh: 1990", text(xemSao, R.id.born));
        assertEquals("Sao: " + TuViLogic.getSao(old, true), text(xemSao, R.id.star));
        assertEquals("Hạn: " + TuViLogic.getHan(old, true), text(xemSao, R.id.han));
        // A text starting with "Không có" fails the check, so the star and hạn must each have a
        // real explanation.
        assertFalse(text(xemSao, R.id.contentBinhSao).startsWith("Không có"));
        assertFalse(text(xemSao, R.id.contentBinhHan).startsWith("Không có"));
        assertTrue(text(xemSao, R.id.contentCungBatTrach).contains("Cung: Khảm(Đông Tứ Mệnh)"));
        assertTrue(text(xemSao, R.id.contentTuoiMang).contains("Mạng: " + TuViLogic.getMenhTheoTuoi(1990)));
        select(xemSao, R.id.spinnerSex, 1);
        assertEquals("Giới tính: Nữ", text(xemSao, R.id.sex));
        assertEquals("Sao: " + TuViLogic.getSao(old, false), text(xemSao, R.id.star));
        assertEquals("Hạn: " + TuViLogic.getHan(old, false), text(xemSao, R.id.han));
        assertTrue(text(xemSao, R.id.contentCungBatTrach).contains("Cung: Cấn(Tây Tứ Mệnh)"));
        // the cung arrays agree with TuViLogic's tables (index 0 = 1990) for all nine years
        for (int year = 1990; year < 1999; year++) {
            // Utils.mod keeps the index in 0–8 for the nine-year cycle. For example, 1995 gives 5.
            int i = Utils.mod(year - 1990, 9);
            // getCungMenh's second argument is 1 for the male table and 2 for the female table.
            // Each result starts with the table's name followed by "(", as in "Khảm(Đông Tứ
            // Mệnh)".
            assertTrue(xemSao.getCungMenh(year, 1).startsWith(TuViLogic.CUNG_NAM[i].getName() + "("));
            assertTrue(xemSao.getCungMenh(year, 2).startsWith(TuViLogic.CUNG_NU[i].getName() + "("));
        }
        // every star and hạn TuViLogic gives has its explanation
        for (int age = 0; age < 18; age++) {
            // Counts back from the last item of arrYear, one year per step, covering 18
            // consecutive years.
            select(xemSao, R.id.spinnerYear, xemSao.arrYear.length - 1 - age);
            assertFalse(text(xemSao, R.id.contentBinhSao).startsWith("Không có"));
            assertFalse(text(xemSao, R.id.contentBinhHan).startsWith("Không có"));
        }
    }

    @Test
    public void referenceScreenSwitchesBetweenSaoAndHanLists() {
        XemSaoActivity xemSao = tile(R.id.xemSao, XemSaoActivity.class);
        // llbtnRight opens the reference list. It starts on the sao list, and the btnHan and
        // btnSao buttons swap what the same ListView shows.
        xemSao.findViewById(R.id.llbtnRight).performClick();
        idle();
        XemSaoDetailActivity detail = follow(xemSao, XemSaoDetailActivity.class);
        ListView list = detail.findViewById(R.id.listSao);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(Constants.TYPE_SAO, ((SaoHanAdapter) list.getAdapter()).getItem(0).getType());
        detail.findViewById(R.id.btnHan).performClick();
        // The hạn list has 8 rows. Row 1's male entry is Tam Kheo.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Hạn Nam: Tam Kheo", ((TextView) row.findViewById(R.id.male)).getText().toString());
        detail.findViewById(R.id.btnSao).performClick();
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void xongDatLoadsThePageOfTheChosenYear() {
        XongDatActivity xongDat = tile(R.id.xongDat, XongDatActivity.class);
        select(xongDat, R.id.spinnerYear, 1990 - 1945);
        String url = shadowOf((WebView) xongDat.findViewById(R.id.content)).getLastLoadedUrl();
        assertEquals(ASSETS + "xong_dat/1990.html", url);
        assertTrue(assetExists(url));
    }

    @Test
    public void aPrayerOfTheVanKhanTabOpensItsText() throws Exception {
        MainActivity main = mainTab(3);
        ListView list = main.findViewById(R.id.listVanKhan);
        assertNotNull(list);
        VanKhanAdapter adapter = (VanKhanAdapter) list.getAdapter();
        // Item 0 has type 1, which marks a section header.
        assertEquals(1, adapter.getItem(0).getType());
        // a header row opens nothing (tapped first: the Blocker would hide a second open)
        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        idle();
        // Loops until the queue is empty, so every intent started since launch is checked, not
        // only the last one.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(new ComponentName(main, DetailVanKhan.class).equals(i.getComponent()));
        }
        // Position 0 is the first header, so position 3 is the third prayer of section 1, and its
        // id is "1" + "03" = "103".
        int pos = 3;
        VanKhan item = adapter.getItem(pos);
        list.performItemClick(adapter.getView(pos, null, list), pos, pos);
        idle();
        DetailVanKhan detail = follow(main, DetailVanKhan.class);
        assertEquals("103", detail.getIntent().getStringExtra(Constants.EX_ID));
        assertEquals(item.getName(), text(detail, R.id.titleHeader));
        // The detail page is loaded as base64 data. Decoded as UTF-8, it must carry the prayer's
        // name as an h3 heading.
        String data = shadowOf((WebView) detail.findViewById(R.id.content)).getLastLoadData().data;
        assertTrue(new String(Base64.decode(data, Base64.DEFAULT), "UTF-8").contains("<h3>" + item.getName() + "</h3>"));
    }

    @Test
    public void vanKhanScreenListsEveryPrayerUnderItsSectionWithItsPage() {
        VanKhanActivity vanKhan = tile(R.id.vankhan, VanKhanActivity.class);
        VanKhanAdapter adapter = (VanKhanAdapter) ((ListView) vanKhan.findViewById(R.id.listVanKhan)).getAdapter();
        int section = 0, item = 0;
        for (VanKhan v : adapter.getmList()) {
            // Rows of type 1 start a new section and reset the item count. Every other row must be
            // named by its section and a two-digit item number, for example "1002" for the second
            // prayer of section 10.
            if (v.getType() == 1) {
                section++;
                item = 0;
            } else {
                item++;
                assertEquals(section + String.format("%02d", item), v.getAssetName());
                assertTrue(v.getAssetName(), assetExists(ASSETS + "vankhan/" + v.getAssetName() + ".html"));
            }
        }
        // Exactly ten section headers are expected.
        assertEquals(10, section);
        int last = adapter.getCount() - 1;
        ListView list = vanKhan.findViewById(R.id.listVanKhan);
        // Tapping the last row must open DetailVanKhan with that row's asset name as EX_ID.
        list.performItemClick(adapter.getView(last, null, list), last, last);
        idle();
        DetailVanKhan detail = follow(vanKhan, DetailVanKhan.class);
        assertEquals(adapter.getItem(last).getAssetName(), detail.getIntent().getStringExtra(Constants.EX_ID));
    }
}
