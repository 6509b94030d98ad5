/*
 * Robolectric tests that start MainActivity as the launcher does and drive its daily tab through
 * tab switching, the double back press, the clock and quote, swipes between days and months, the
 * date picker, and the event and quote popups. The helpers share the fields main and page, so
 * launch must run before any other helper. Expected values come from Calendar.getInstance() at the
 * moment of each assertion, so the checks follow whatever day the tests run on. page is the daily
 * fragment's view and must be read again whenever that fragment builds a new view.
 */
package ctv.com.lichviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.fragment.FragmentConvert;
import ctv.com.lichviet.fragment.FragmentDaily;
import ctv.com.lichviet.fragment.FragmentDiscoveryBackUp;
import ctv.com.lichviet.fragment.FragmentMonthy;
import ctv.com.lichviet.fragment.FragmentVanKhan;
import ctv.com.lichviet.object.Quote;
import ctv.com.lichviet.view.PopupPicker;
import ctv.com.lichviet.view.PopupShareQuote;
import ctv.com.lichviet.view.PopupTypeEvent;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartDailyTest {

    /**
     * Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday 1 through Saturday 7. For
     * example, Thursday is 5, giving index 4 and R.string.thursday.
     */
    private static final int[] WEEKDAYS = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.satuday};

    /**
     * Both fields are set by launch. page becomes stale once the daily tab's view is rebuilt, as
     * happens after leaving the tab and coming back.
     */
    private MainActivity main;
    private View page;

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock. Delayed work
        // such as the clock's tick needs idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does and keeps the daily tab's page. */
    private void launch() {
        // setup() takes the activity through create, start, resume and visible. The idle() that
        // follows lets posted work, such as fragment transactions, finish before the fragment is
        // looked up by its tag.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle();
        page = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_DAYLY).getView();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The page shows cal's month title, weekday and lunar day and month. */
    private void assertShows(Calendar cal) {
        // MONTH is 0-based, so 5 March 2026 must read "Tháng 3 - 2026".
        assertEquals("Tháng " + (cal.get(Calendar.MONTH) + 1) + " - " + cal.get(Calendar.YEAR), text(R.id.titleHeader));
        assertEquals(main.getString(WEEKDAYS[cal.get(Calendar.DAY_OF_WEEK) - 1]).toUpperCase(), text(R.id.weekday));
        // convertSolar2Lunar takes a 1-based month and returns the lunar day in [0] and the lunar
        // month in [1].
        int[] lunar = ConvertDate.convertSolar2Lunar(cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
        assertEquals(lunar[0] + "", text(R.id.day));
        assertEquals(lunar[1] + "", text(R.id.month));
        // Picks the drawable for the day's last digit, red-named on Sundays. For example, Sunday
        // the 17th gives "do7" and Monday the 20th gives "xanh0".
        String digit = (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? "do" : "xanh") + cal.get(Calendar.DATE) % 10;
        int res = main.getResources().getIdentifier(digit, "drawable", main.getPackageName());
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the check
        // compares the background with the digit drawable.
        assertEquals(res, shadowOf(page.findViewById(R.id.imageDay2).getBackground()).getCreatedFromResId());
    }

    /** A finger drag over the day part of the page, quick enough to be a fling. */
    private void swipe(float x1, float y1, float x2, float y2) {
        // The events go straight to the calendar view in its own pixel coordinates.
        View v = page.findViewById(R.id.calendar);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The move at the midpoint gives the gesture a step between down and up. The 10 ms gaps
        // make the speed high enough to count as a fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /**
     * Shifts the current time by amount of field. today(DATE, 1) is tomorrow, and Calendar.add
     * clamps months, so today(MONTH, -1) on 31 March gives the last day of February.
     */
    private Calendar today(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return c;
    }

    @Test
    public void launcherShowsFiveTabsEachWithItsFragment() {
        launch();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        String[] titles = {"Lịch ngày", "Lịch tháng", "Đổi ngày", "Văn khấn", "Mở rộng"};
        Class<?>[] fragments = {FragmentDaily.class, FragmentMonthy.class, FragmentConvert.class,
                FragmentVanKhan.class, FragmentDiscoveryBackUp.class};
        assertEquals(5, tabs.getTabCount());
        assertEquals(MainActivity.TAB_DAYLY, main.getCurrentTab());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(main.checkAlarmActive());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(main).getConsentStatus());
        // Counting down from 4 means each click picks a tab other than the current one, since
        // launch leaves tab 0 selected.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildTabViewAt(i).performClick();
            idle();
            assertEquals(i, main.getmTabHost().getCurrentTab());
            Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            // The fragment found in realtabcontent must be both of the tab's class and visible, so
            // a hidden fragment left from an earlier tab would fail.
            assertTrue(fragments[i].isInstance(f) && f.isVisible());
            for (int j = 0; j < 5; j++) {
                TextView title = tabs.getChildTabViewAt(j).findViewById(R.id.title_menu);
                assertEquals(titles[j], title.getText().toString());
                // Only the selected tab's title is red. All the others must be grey after every
                // switch.
                assertEquals(Color.parseColor(i == j ? "#e32424" : "#808080"), title.getCurrentTextColor());
            }
        }
    }

    @Test
    public void backTwiceWithinASecondExits() {
        launch();
        // With no time passing between the two presses, the first shows R.string.exit and keeps
        // the activity, and the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dailyShowsTodayClockAndAQuoteFromTheDatabase() {
        launch();
        assertShows(Calendar.getInstance());
        String quote = text(R.id.quoting);
        boolean found = false;
        for (Quote q : DataFromAssetHelper.getInstance().listQuoteByCategory(null)) {
            // The page shows the quote rendered from HTML, so each stored quote is reduced to
            // plain text with Html.fromHtml before being compared.
            found |= android.text.Html.fromHtml(q.getQuote()).toString().equals(quote);
        }
        assertTrue(quote, found);
        // A second of virtual time lets the clock's delayed update fill in the hour, which matches
        // for example "9:05" or "21:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(R.id.hour).matches("\\d{1,2}:\\d\\d"));
        assertTrue(text(R.id.lunarHour).length() > 0);

        // The clock moves six hours within the day (the phone is taken six zones east or west): the
        // lunar hour follows.
        TimeZone zone = TimeZone.getDefault();
        // Moving six hours forward before 18:00 and six back from 18:00 keeps the hour within
        // 0–23. For example, 17:00 becomes 23:00 and 20:00 becomes 14:00.
        int shift = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18 ? 6 : -6;
        try {
            // A SimpleTimeZone with no daylight rules gives a fixed offset. The finally block
            // restores the default zone so later tests see the real zone.
            TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) + shift * 3600000, "moved"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The lunar hour text must end with the chi hour LunarDate gives for the shifted hour.
            assertTrue(text(R.id.lunarHour), text(R.id.lunarHour).endsWith(" " + new LunarDate(main).getChiHour(now)));
        } finally {
            TimeZone.setDefault(zone);
        }

        // Another tab drops the page: its clock stops, and the page made on the way back ticks.
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // The old hour view is kept so the test can check whether the dropped page's clock still
        // writes to it.
        TextView old = page.findViewById(R.id.hour);
        tabs.getChildTabViewAt(1).performClick();
        idle();
        // Clearing the text after leaving the tab means any later tick would show up as non-empty
        // text.
        old.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", old.getText().toString());
        tabs.getChildTabViewAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returning to tab 0 builds a new view, so page is read again before the clock on it is
        // checked.
        page = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_DAYLY).getView();
        assertTrue(text(R.id.hour).matches("\\d{1,2}:\\d\\d"));
    }

    @Test
    public void swipesMoveADayOrAMonthTodayReturnsAndTapOpensDetail() {
        launch();
        // A right-to-left drag moves forward a day. Two left-to-right drags then go from tomorrow
        // back through today to yesterday.
        swipe(300, 30, 20, 30);
        assertShows(today(Calendar.DATE, 1));
        swipe(20, 30, 300, 30);
        swipe(20, 30, 300, 30);
        assertShows(today(Calendar.DATE, -1));
        // llbtnLeft brings the page back to today, so each month check starts from today. An
        // upward drag moves a month on, and two downward drags land on last month.
        page.findViewById(R.id.llbtnLeft).performClick();
        swipe(50, 120, 50, 5);
        assertShows(today(Calendar.MONTH, 1));
        swipe(50, 5, 50, 120);
        swipe(50, 5, 50, 120);
        assertShows(today(Calendar.MONTH, -1));
        page.findViewById(R.id.llbtnLeft).performClick();
        assertShows(Calendar.getInstance());

        // Starting and ending at the same point makes a tap rather than a fling. The tap starts
        // DetailDayActivity with today's date in FIELD_DAY.
        swipe(100, 30, 100, 30);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailDayActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Calendar.getInstance().get(Calendar.DATE), detail.getIntExtra("FIELD_DAY", 0));
        // Building the detail screen from the captured intent checks that it can start with those
        // extras.
        assertNotNull(Robolectric.buildActivity(DetailDayActivity.class, detail).setup().get());
    }

    private Dialog picker() {
        // llbtnMid opens the picker. getLatestDialog returns the dialog shown most recently.
        page.findViewById(R.id.llbtnMid).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, for the header's title
    public void pickerOkOnALunarDateLandsOnItsSolarDay() {
        launch();
        // Cancelled, the picker leaves the page's date: the month turned three back, "x", a day on.
        Dialog cancelled = picker();
        MonthDetailTest.drag(cancelled.findViewById(R.id.wheelMonth), 7, 3);
        cancelled.findViewById(R.id.btnClose).performClick();
        // The swipe starts from today, so landing on tomorrow shows that closing the picker
        // changed nothing.
        swipe(300, 30, 20, 30);
        assertShows(today(Calendar.DATE, 1));
        page.findViewById(R.id.llbtnLeft).performClick();

        Dialog picker = picker();
        assertTrue(picker instanceof PopupPicker);
        // After btnLunar the day wheel holds lunar days, and its items are 0-based, so lunar day d
        // sits at item d - 1.
        picker.findViewById(R.id.btnLunar).performClick();
        int[] lunar = ConvertDate.convertSolar2Lunar(Calendar.getInstance().get(Calendar.DATE),
                Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(lunar[0] - 1, ((WheelView) picker.findViewById(R.id.wheelDay)).getCurrentItem());
        // Tết of 2027 (lunar 1/1) is Saturday 6 February 2027.
        MonthDetailTest.turn(picker, 1, 1, 2027);
        picker.findViewById(R.id.btnOk).performClick();
        idle();
        assertFalse(picker.isShowing());
        Calendar tet = Calendar.getInstance();
        tet.set(2027, Calendar.FEBRUARY, 6);
        assertShows(tet);
        // Tết is lunar day 1, so the day field reads "1".
        assertEquals("1", text(R.id.day));

        // On a 31st, February offers its 28 days and OK lands on the 28th.
        picker = picker();
        ((WheelView) picker.findViewById(R.id.wheelYear)).setCurrentItem(2026 - 1900);
        ((WheelView) picker.findViewById(R.id.wheelMonth)).setCurrentItem(10);
        MonthDetailTest.drag(picker.findViewById(R.id.wheelMonth), 7, -1);
        ((WheelView) picker.findViewById(R.id.wheelDay)).setCurrentItem(30);
        // Year item 2026 - 1900 is 2026 because the year wheel starts at 1900, and day item 30 is
        // the 31st. The assertion below expects the month wheel to end on December.
        picker.findViewById(R.id.btnOk).performClick();
        idle();
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.DECEMBER, 31);
        assertShows(date);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "Tháng 12 - 2026" reads in full on this 320 dp wide screen, beside "Hôm nay" and "Tạo sự kiện"
        assertEquals(0, ((TextView) page.findViewById(R.id.titleHeader)).getLayout().getEllipsisCount(0));
        picker = picker();
        // From 31 December 2026 the wheel reaches February 2026, a non-leap year. The day wheel
        // shrinks to 28 items and the chosen 31st becomes the 28th.
        MonthDetailTest.drag(picker.findViewById(R.id.wheelMonth), 7, -2);
        assertEquals(28, ((WheelView) picker.findViewById(R.id.wheelDay)).getViewAdapter().getItemsCount());
        picker.findViewById(R.id.btnOk).performClick();
        idle();
        date.set(2026, Calendar.FEBRUARY, 28);
        assertShows(date);
    }

    @Test
    public void createEventAndQuotePopups() throws Exception {
        launch();
        // llbtnRight opens PopupTypeEvent. Its btnWork starts AddEventActivity with category 2 and
        // the current month, which is 1-based.
        page.findViewById(R.id.llbtnRight).performClick();
        idle();
        Dialog type = ShadowDialog.getLatestDialog();
        assertTrue(type instanceof PopupTypeEvent);
        type.findViewById(R.id.btnWork).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEventActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("FIELD_CATEGORY", -1));
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, add.getIntExtra("FIELD_MONTH", 0));
        assertNotNull(Robolectric.buildActivity(AddEventActivity.class, add).setup().get());

        // Tapping the quote opens the share popup with the same quote and author the page shows.
        page.findViewById(R.id.llQuoting).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof PopupShareQuote && share.isShowing());
        assertEquals(text(R.id.quoting), ((TextView) share.findViewById(R.id.quote)).getText().toString());
        assertEquals(text(R.id.author), ((TextView) share.findViewById(R.id.author)).getText().toString());

        // A write that fails (a plain file stands where the folder goes) says so and shares nothing.
        File folder = new File(Environment.getExternalStorageDirectory(), "anhDanhNgon");
        // createNewFile puts a plain file where the save folder would go, so making the folder
        // fails.
        assertTrue(folder.createNewFile());
        share.findViewById(R.id.btnSave).performClick();
        assertEquals("Lỗi lưu file", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.btnFacebook).performClick();
        assertEquals("Lỗi lưu file", ShadowToast.getTextOfLatestToast());
        // Once it can, a save writes the picture, and writes it anew after a tap on the background.
        assertTrue(folder.delete());
        share.findViewById(R.id.btnSave).performClick();
        share.findViewById(R.id.bgQuote).performClick();
        share.findViewById(R.id.btnSave).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Lưu ảnh tại"));
        assertEquals(2, shadowOf(main.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count());
    }
}
