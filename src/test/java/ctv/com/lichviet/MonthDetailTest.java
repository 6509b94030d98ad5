/*
 * Drives the month tab (tab 1), the convert tab (tab 2) and DetailDayActivity the way a user
 * would, through tab clicks, touch swipes sent to the activity, wheel drags and picker dialogs.
 * Each test then checks header texts, grid cells, lunar and can-chi labels, list adapters and the
 * intents the screens start. Every interaction ends with idle(), so posted work is done before the
 * next assertion. monthOfTet and detailOfTet chain these steps, so detail tests begin on 29/1/2025
 * whatever today is. Two tests insert their own events through EventData before building the
 * activity, so the lists read them on load.
 */
package ctv.com.lichviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import ctv.com.lichviet.adapter.EventAdapter;
import ctv.com.lichviet.adapter.EventMonthAdapter;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.object.EventMonthObject;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MonthDetailTest {

    /**
     * Columns run Monday first, so a column's position is the weekday offset used by cell(). WEEKS
     * holds the grid's six rows.
     */
    private static final int[] COLUMNS = {R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday,
            R.id.friday, R.id.saturday, R.id.sunday};
    private static final int[] WEEKS = {R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6};

    /**
     * Runs only the tasks already due on the main looper. It does not move the clock forward,
     * which is why the debounce steps use idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh launcher activity on every call. Clicking the tab view switches the TabHost,
     * and the tests use 1 for the month tab and 2 for the convert tab.
     */
    private static MainActivity tab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(tab).performClick();
        idle();
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The fragment is found by its tag, so this holds only after the month tab has been selected.
     */
    private static View month(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MONTHY).getView();
    }

    /** Cell index (week * 7 + Monday-first weekday) of the month grid. */
    private static View cell(View root, int index) {
        // For example, index 30 gives column 30 % 7 = 2 (Wednesday) and row 30 / 7 = 4 (week5).
        // That cell is 29/1/2025, because 1/1 sits in cell 2.
        return root.findViewById(COLUMNS[index % 7]).findViewById(WEEKS[index / 7]);
    }

    /** A finger moved from (x1, y1) to (x2, y2) through the activity's own dispatch. */
    private static void swipe(Activity a, float x1, float y1, float x2, float y2) {
        // All three events share the down time t, and the 50 ms steps give the gesture a velocity.
        // The move jumps straight to the end point, so the whole distance is covered in one step.
        long t = SystemClock.uptimeMillis();
        for (MotionEvent e : new MotionEvent[]{MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0),
                MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0),
                MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0)}) {
            a.dispatchTouchEvent(e);
        }
        idle();
    }

    /** A finger drags the wheel, which shows that many rows, by rows: down = earlier items. */
    static void drag(WheelView wheel, int shown, int rows) {
        // A row is the height divided by the rows shown, and the finger starts at the centre. The
        // target adds one pixel in the drag's direction so it passes just beyond the row boundary:
        // height 300 with 3 shown gives row 100, y 150 and to 251 for rows = 1, or 49 for rows =
        // -1.
        float row = wheel.getHeight() / (float) shown, y = wheel.getHeight() / 2f, to = y + rows * row + Math.signum(rows);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, to, 0));
        idle();
    }

    /** Month tab moved to January 2025 by swipes (down: a year back, right: a month back), 29/1 tapped. */
    private static MainActivity monthOfTet() {
        // The number of swipes is computed from the current date. A downward swipe goes back a
        // year for each year after 2025, and Calendar.MONTH is zero-based, so in March (2) two
        // right swipes reach January.
        MainActivity main = tab(1);
        Calendar now = Calendar.getInstance();
        for (int i = 2025; i < now.get(Calendar.YEAR); i++) {
            swipe(main, 160, 100, 160, 250);
        }
        for (int i = 0; i < now.get(Calendar.MONTH); i++) {
            swipe(main, 40, 150, 280, 150);
        }
        // If the swipes did not land on January 2025, the test stops here, before it clicks a
        // cell.
        assertEquals("Tháng 1 - 2025", text(month(main), R.id.titleHeader));
        // Cell 30 is 29/1/2025, which is Tết.
        cell(month(main), 30).performClick();
        idle();
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, for the header's title
    public void monthGridShowsLunarDaysAndSwipesMonths() {
        MainActivity main = tab(1);
        View root = month(main);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 in the expected title.
        assertEquals("Tháng " + (now.get(Calendar.MONTH) + 1) + " - " + now.get(Calendar.YEAR),
                text(root, R.id.titleHeader));

        // The header's picker: solar 29/1/2025.
        Dialog picker = picker(root);
        // Wheel items are zero-based, and the year wheel counts from 1900, so 2025 becomes item
        // 125.
        turn(picker, 29, 1, 2025);
        picker.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals("Tháng 1 - 2025", text(root, R.id.titleHeader));
        // 1/1/2025 is a Wednesday: cell 2; 29/1 (Tết) is cell 30, 28/1 (lunar 29/12) cell 29.
        assertEquals("1", text(cell(root, 2), R.id.solarDay));
        assertEquals("2", text(cell(root, 2), R.id.lunarDay));
        assertEquals("29", text(cell(root, 30), R.id.solarDay));
        assertEquals("1/1", text(cell(root, 30), R.id.lunarDay));
        assertEquals("29", text(cell(root, 29), R.id.lunarDay));
        // The date chosen in the picker becomes the selected cell after the grid reloads.
        assertTrue(cell(root, 30).isSelected());

        // Left: the next month, right: the one before.
        swipe(main, 280, 150, 40, 150);
        // A right-to-left swipe across the grid advances one month.
        assertEquals("Tháng 2 - 2025", text(root, R.id.titleHeader));
        assertEquals("4", text(cell(root, 5), R.id.lunarDay)); // 1/2/2025, a Saturday
        swipe(main, 40, 150, 280, 150);
        swipe(main, 40, 150, 280, 150);
        assertEquals("Tháng 12 - 2024", text(root, R.id.titleHeader));
        // read in full on this 320 dp wide screen, beside "Hôm nay" and "Tạo sự kiện"
        assertEquals(0, ((TextView) root.findViewById(R.id.titleHeader)).getLayout().getEllipsisCount(0));
        // Two right swipes from February step back to December 2024, and the upward swipe then
        // moves on a year, to December 2025.
        swipe(main, 160, 250, 160, 100); // up: a year on
        assertEquals("Tháng 12 - 2025", text(root, R.id.titleHeader));
        float panel = root.findViewById(R.id.bottomLayout).getTop() + 20; // a swipe begun on the panel is no month swipe
        swipe(main, 280, panel, 40, panel);
        assertEquals("Tháng 12 - 2025", text(root, R.id.titleHeader));

        // Today goes back to the current month.
        month(main).findViewById(R.id.llbtnLeft).performClick();
        // The Today button is checked against the real current month, which the swipes above have
        // left.
        idle();
        assertEquals("Tháng " + (now.get(Calendar.MONTH) + 1) + " - " + now.get(Calendar.YEAR),
                text(root, R.id.titleHeader));
    }

    /** Turns the picker's wheels to day, month and year. */
    static void turn(Dialog picker, int day, int month, int year) {
        ((WheelView) picker.findViewById(R.id.wheelDay)).setCurrentItem(day - 1);
        ((WheelView) picker.findViewById(R.id.wheelMonth)).setCurrentItem(month - 1);
        ((WheelView) picker.findViewById(R.id.wheelYear)).setCurrentItem(year - 1900);
    }

    /** The header's picker of the month tab, opened. */
    private static Dialog picker(View root) {
        // llbtnMid opens the picker dialog, and getLatestDialog returns the one shown most
        // recently.
        root.findViewById(R.id.llbtnMid).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickerTurnedFromLunarToSolarKeepsTheConvertedDay() {
        View root = month(tab(1));
        Dialog picker = picker(root);
        // In lunar mode the wheels are read as a lunar date, so switching back to solar must
        // convert 13/2/2026 into the wheels before OK is pressed.
        picker.findViewById(R.id.btnLunar).performClick();
        // lunar 13/2/2026 is solar 31/3/2026
        turn(picker, 13, 2, 2026);
        // Switching back to solar before OK means the label must show the converted solar day,
        // 31/3.
        picker.findViewById(R.id.btnSolar).performClick();
        picker.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals("T.Ba 31/3 (13/2 âm lịch)", text(root, R.id.txtSolar));
    }

    @Test
    public void monthListOpensOwnEventOnItsDayAcrossSummerTime() {
        // The default zone is global to the JVM, so it is restored in finally to keep other tests
        // independent of Berlin time.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // summer time from 30/3/2025
        try {
            // A monthly own event from 1/3/2025: its April occurrence is 31 days on.
            EventData data = new EventData(RuntimeEnvironment.getApplication());
            // The event is written and the database closed before the activity is built, so the
            // month list reads it when it loads.
            data.open();
            data.insert(EventObject.CATEGORY_WORK, "Họp tháng", "2/2/2025", "1/3/2025", "2/2/2025",
                    "1/3/2025", 0, "08:00", "09:00", "Hàng Tháng", "Vào lúc diễn ra", "", "", 0);
            data.close();
            MainActivity main = tab(1);
            View root = month(main);
            Dialog picker = picker(root);
            // The picker moves the month tab to April 2025, so the list popup covers April.
            turn(picker, 1, 4, 2025);
            picker.findViewById(R.id.btnOk).performClick();
            idle();
            // llbtnRight opens the month's list popup, where each row is one day with its own
            // inner list of events.
            root.findViewById(R.id.llbtnRight).performClick();
            idle();
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listEvent);
            EventMonthAdapter days = (EventMonthAdapter) list.getAdapter();
            int first = 0;
            while (!days.getItem(first).getSolarDay().equals("T.Ba 1/4")) first++;
            // Inflates the 1 April row to reach its inner event list, whose items are that day's
            // event objects in order.
            ListView events = days.getView(first, null, list).findViewById(R.id.listEvent);
            int own = 0; // the row's events are the list's
            while (!days.getItem(first).getEventObjects().get(own).getName().equals("Họp tháng")) own++;
            // Passing a null view still fires the list's item-click listener with position and id
            // own.
            events.performItemClick(null, own, own);
            Intent edit = shadowOf(main).getNextStartedActivity();
            assertEquals(AddEventActivity.class.getName(), edit.getComponent().getClassName());
            // From 1/3 to 1/4/2025 in Berlin is one hour short of 31 full days because of the
            // summer-time switch. The expected 31 therefore checks that the offset is counted in
            // calendar days.
            assertEquals(31, edit.getIntExtra(Constants.EVENT_BONUS_DAY, 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void selectedDayShowsItsLunarDateAndListHasHolidays() {
        MainActivity main = monthOfTet();
        View root = month(main);
        // Index 13 is 2 + 11, the Sunday of week 2, which is 12/1/2025.
        cell(root, 13).performClick(); // 12/1/2025, lunar 13/12 (Giáp Thìn)
        idle();
        assertEquals("C.N 12/1 (13/12 âm lịch)", text(root, R.id.txtSolar));
        assertTrue(text(root, R.id.txtLunar), text(root, R.id.txtLunar).endsWith("Năm Giáp Thìn"));
        cell(root, 30).performClick();
        idle();
        assertEquals("T.Tư 29/1 (1/1 âm lịch)", text(root, R.id.txtSolar));
        assertEquals("Ngày Mậu Tuất, Tháng Mậu Dần, Năm Ất Tỵ", text(root, R.id.txtLunar));
        // Only the start of the lucky-hours text is pinned, so the rest of the list can grow
        // without breaking the test.
        assertTrue(text(root, R.id.txtGioHoangDao).startsWith("Giờ hoàng đạo: Dần (3h - 5h), Thìn"));

        // The list popup: the DB's holidays of January (solar and lunar) and the lunar 1st / 15th.
        root.findViewById(R.id.llbtnRight).performClick();
        // The popup lists every day of January 2025 that has events.
        idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listEvent);
        List<String> rows = new ArrayList<>();
        // Each day's events are flattened into rows of "solar day + event name", so one contains
        // check covers both the day and the event.
        for (EventMonthObject day : ((EventMonthAdapter) list.getAdapter()).getmList()) {
            for (EventObject e : day.getEventObjects()) {
                rows.add(day.getSolarDay() + " " + e.getName());
                // For Ông Táo, its lunar start date is added as an extra row, so the year it
                // carries can be checked.
                if (e.getName().equals("Ông Táo chầu trời")) rows.add(e.getLunarDateStart());
            }
        }
        // The rows cover a solar holiday (1/1), a lunar holiday (Tết), and the lunar 1st and 15th
        // entries.
        assertTrue(rows.toString(), rows.contains("T.Tư 1/1 Tết Dương lịch"));
        assertTrue(rows.toString(), rows.contains("T.Tư 29/1 Tết Nguyên Đán"));
        assertTrue(rows.toString(), rows.contains("T.Tư 29/1 Ngày mùng 1"));
        assertTrue(rows.toString(), rows.contains("T.Ba 14/1 Ngày Rằm"));
        // a lunar holiday carries its lunar year (Giáp Thìn, 2024)
        assertTrue(rows.toString(), rows.contains("T.Tư 22/1 Ông Táo chầu trời") && rows.contains("23/12/2024"));
    }

    @Test
    public void convertWheelsFollowEachOther() {
        // Tab 2 is the converter, with a solar set and a lunar set of wheels.
        MainActivity main = tab(2);
        // The root view of the solar wheel is searched, so that all six wheels are found whichever
        // container holds them.
        View root = main.findViewById(R.id.solarWheel).getRootView();
        WheelView sd = root.findViewById(R.id.wheelSolarDay), sm = root.findViewById(R.id.wheelSolarMonth),
                sy = root.findViewById(R.id.wheelSolarYear), ld = root.findViewById(R.id.wheelLunarDay),
                lm = root.findViewById(R.id.wheelLunarMonth), ly = root.findViewById(R.id.wheelLunarYear);
        // Solar 6/10/2025 -> lunar 15/8/2025 (Trung Thu).
        sd.setCurrentItem(5);
        // Items are zero-based: 5 and 9 stand for day 6 and October. The year is set to 2026 so
        // that a one-row drag down, toward earlier items, brings it to 2025 by a finger gesture.
        sm.setCurrentItem(9);
        sy.setCurrentItem(2026 - 1900);
        // Only the drag is followed by conversion checks, so the lunar wheels are read after it:
        // 14 is day 15 and 7 is month 8.
        drag(sy, 3, 1);
        assertEquals(2025 - 1900, sy.getCurrentItem());
        assertEquals(14, ld.getCurrentItem());
        assertEquals(7, lm.getCurrentItem());
        assertEquals(2025 - 1900, ly.getCurrentItem());
        // Lunar 1/1/2025 -> solar 29/1/2025.
        lm.setCurrentItem(0);
        // Day item 2 (the 3rd), dragged two rows toward earlier items, ends on item 0, day 1.
        // Solar item 28 with month 0 is then 29 January.
        ld.setCurrentItem(2);
        drag(ld, 3, 2);
        assertEquals(28, sd.getCurrentItem());
        assertEquals(0, sm.getCurrentItem());
        assertEquals(2025 - 1900, sy.getCurrentItem());
        // Lunar 30/12 of 2024 does not exist (29 days): the day is cut to 29 -> solar 28/1/2025.
        lm.setCurrentItem(11);
        // Month item 11 is the 12th lunar month of 2024 and day item 28 is the 29th. Dragging up
        // one row asks for the 30th, which that month lacks, so the day stays at item 28.
        ly.setCurrentItem(2024 - 1900);
        ld.setCurrentItem(28);
        // Solar item 27 is 28 January 2025, the day before Tết.
        drag(ld, 3, -1);
        assertEquals(28, ld.getCurrentItem());
        assertEquals(27, sd.getCurrentItem());
        // The detail button opens the day detail for the shown solar date.
        root.findViewById(R.id.detailDay).performClick();
        idle();
        // The detail intent carries the solar date as one-based day, month and year extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailDayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(28, next.getIntExtra("FIELD_DAY", 0));
        assertEquals(1, next.getIntExtra("FIELD_MONTH", 0));
        assertEquals(2025, next.getIntExtra("FIELD_YEAR", 0));
    }

    /** DetailDayActivity for 29/1/2025 as the month tab's day panel starts it. */
    private static ActivityController<DetailDayActivity> detailOfTet() {
        MainActivity main = monthOfTet();
        // A tap on the day panel below the grid starts the detail screen for the selected day,
        // 29/1.
        month(main).findViewById(R.id.bottomLayout).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailDayActivity.class.getName(), next.getComponent().getClassName());
        // The intent is cleared from the queue so later reads of the main activity's started
        // intents do not return it again.
        shadowOf(main).clearNextStartedActivities();
        // The controller is returned rather than the activity, so callers can drive the pause and
        // resume lifecycle.
        ActivityController<DetailDayActivity> detail = Robolectric.buildActivity(DetailDayActivity.class, next).setup();
        idle();
        return detail;
    }

    @Test
    public void detailShowsCanChiAndSwipesTheWeek() {
        // The controller is kept for the pause and resume step further down.
        ActivityController<DetailDayActivity> controller = detailOfTet();
        DetailDayActivity detail = controller.get();
        View d = detail.getWindow().getDecorView();
        assertEquals("29 - 1 - 2025", text(d, R.id.titleHeader));
        assertEquals("MẬU TUẤT", text(d, R.id.lunarNameDay));
        assertEquals("MẬU DẦN", text(d, R.id.lunarNameMonth));
        assertEquals("ẤT TỴ", text(d, R.id.lunarNameYear));
        assertFalse(text(d, R.id.ecliptricHour).isEmpty());
        assertFalse(text(d, R.id.star28Info).isEmpty());
        List<String> names = new ArrayList<>();
        for (EventObject e : ((EventAdapter) ((ListView) detail.findViewById(R.id.listEvent)).getAdapter()).getmList()) {
            names.add(e.getName());
        }
        assertTrue(names.toString(), names.contains("Tết Nguyên Đán"));
        assertTrue(names.toString(), names.contains("Ngày mùng 1"));

        // 29/1/2025 is a Wednesday, so the week strip starts on Monday the 27th. The strip's view
        // is held and re-read after each swipe.
        View week = detail.findViewById(R.id.monday);
        assertEquals("27", text(week, R.id.solarDay));
        assertTrue(detail.findViewById(R.id.wednesday).isSelected());
        // The swipe starts 40 px inside the day-info area, where the week strip responds to
        // swipes.
        float y = detail.findViewById(R.id.detailDayInfo).getTop() + 40;
        // A leftward swipe shows the next week, whose Monday is 3/2/2025, lunar 6.
        swipe(detail, 280, y, 40, y);
        assertEquals("3", text(week, R.id.solarDay));
        assertEquals("6", text(week, R.id.lunarDay));
        // 29/1 is no longer in the strip, so no cell is selected, while the header and can-chi
        // labels still show the day itself.
        assertFalse(detail.findViewById(R.id.wednesday).isSelected());
        assertEquals("MẬU TUẤT", text(d, R.id.lunarNameDay));
        assertEquals("29 - 1 - 2025", text(d, R.id.titleHeader));
        // "Tạo sự kiện" and a return to the screen keep to the day shown, not the strip's week.
        detail.findViewById(R.id.llbtnRight).performClick();
        // llbtnRight opens the category dialog, and btnWork then starts the add-event screen.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWork).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        // The new event is dated from the day shown (29/1), not from the Monday of the visible
        // strip.
        assertEquals(29, add.getIntExtra(DetailDayActivity.FIELD_DAY, 0));
        assertEquals(1, add.getIntExtra(DetailDayActivity.FIELD_MONTH, 0));
        // Pausing and resuming reloads the event list, which must still be visible and still
        // belong to 29/1.
        controller.pause().resume();
        assertTrue(detail.findViewById(R.id.llEvent).isShown());
        assertTrue(((EventAdapter) ((ListView) detail.findViewById(R.id.listEvent)).getAdapter()).getmList()
                .stream().anyMatch(e -> e.getName().equals("Tết Nguyên Đán")));
        // A rightward swipe returns to the week of 27/1, and Wednesday is selected again.
        swipe(detail, 40, y, 280, y);
        assertEquals("27", text(week, R.id.solarDay));
        assertTrue(detail.findViewById(R.id.wednesday).isSelected());
    }

    @Test
    public void detailListOpensHolidayViewAndOwnEventOnItsOccurrence() {
        // A yearly own event from 29/1/2024: its 2025 occurrence is 366 days on.
        EventData data = new EventData(RuntimeEnvironment.getApplication());
        data.open();
        // The event repeats yearly. Between 29/1/2024 and 29/1/2025 lies 29 February, so the gap
        // is 366 days.
        data.insert(EventObject.CATEGORY_WORK, "Họp tổng kết", "19/12/2023", "29/1/2024", "19/12/2023",
                "29/1/2024", 0, "08:00", "09:00", "Hàng Năm", "Vào lúc diễn ra", "", "", 0);
        data.close();
        DetailDayActivity detail = detailOfTet().get();
        ListView list = detail.findViewById(R.id.listEvent);
        EventAdapter adapter = (EventAdapter) list.getAdapter();
        int holiday = -1, own = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getName().equals("Tết Nguyên Đán")) holiday = i;
            if (adapter.getItem(i).getName().equals("Họp tổng kết")) own = i;
        }
        // Both the built-in holiday and the user's own event must appear in the same day list.
        assertTrue(holiday >= 0 && own >= 0);
        // Holidays carry the "other" category icon.
        assertTrue(((TextView) adapter.getView(holiday, null, list)).getCompoundDrawables()[0] != null);

        // A holiday opens the read-only event view, and its start date is shown as lunar day and
        // month with the can-chi year.
        list.performItemClick(adapter.getView(holiday, null, list), holiday, holiday);
        idle();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewEventActivity.class.getName(), view.getComponent().getClassName());
        ViewEventActivity shown = Robolectric.buildActivity(ViewEventActivity.class, view).setup().get();
        assertEquals("01/01/Ất Tỵ", text(shown.getWindow().getDecorView(), R.id.startDay));

        // A second tap straight after is dropped; after a second it acts.
        list.performItemClick(adapter.getView(own, null, list), own, own);
        idle();
        // The second tap comes at the same clock time, so it is dropped and no activity is queued.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // idleFor moves the looper clock on by 1.1 s, past the one-second window, so the next tap
        // is acted on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        list.performItemClick(adapter.getView(own, null, list), own, own);
        idle();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddEventActivity.class.getName(), edit.getComponent().getClassName());
        // A user event opens the edit screen, with the gap in days from its first date to this
        // occurrence.
        assertEquals(366, edit.getIntExtra(Constants.EVENT_BONUS_DAY, 0));
        AddEventActivity opened = Robolectric.buildActivity(AddEventActivity.class, edit).setup().get();
        // The edit screen shows this occurrence's date, 29/01/2025, not the stored first date.
        assertEquals("29/01/2025", text(opened.getWindow().getDecorView(), R.id.startDay));

        // A lunar holiday carries its lunar year: Ông Táo (23/12) of Giáp Thìn is on 22/1/2025.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Before this, the clock is moved past the debounce window again. The rightward swipe then
        // goes back to the week of 20–26/1, whose Wednesday is 22/1.
        swipe(detail, 40, 400, 280, 400);
        // Tapping that Wednesday reloads the same adapter with the events of 22/1.
        detail.findViewById(R.id.wednesday).performClick();
        idle();
        int ongTao = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getName().equals("Ông Táo chầu trời")) ongTao = i;
        }
        list.performItemClick(adapter.getView(ongTao, null, list), ongTao, ongTao);
        idle();
        shown = Robolectric.buildActivity(ViewEventActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Ông Táo falls on lunar 23/12 of Giáp Thìn, so the date keeps the 2024 lunar year
        // although the solar date is in 2025.
        assertEquals("23/12/Giáp Thìn", text(shown.getWindow().getDecorView(), R.id.startDay));
    }
}
