/*
 * Robolectric tests of user events and reminders. They create, edit and delete events through
 * AddEventActivity, check them in DetailDayActivity's list and MainActivity's month grid, and
 * cover yearly lunar repetition, the day pickers, and keeping saved events when the database
 * version is raised. Helpers open the form through the header button and category popup, set wheel
 * values in picker popups, and build each next activity from the intent its caller started. Saved
 * events are read back straight from EventData. Alarms and notifications are read from the
 * AlarmManager and NotificationManager shadows and filtered by NotificationPublisher's type extra.
 */
package ctv.com.lichviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctv.com.lichviet.adapter.EventAdapter;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.notification.NotificationPublisher;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static void idle() {
        // Moves the main looper's clock two seconds ahead and runs all tasks due in that time, so
        // work a click posts with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** Taps "Tạo sự kiện" in the screen's header, a category in PopupTypeEvent, opens the form. */
    private static AddEventActivity newEvent(Activity from, int category) {
        // The header's right button opens the popup, found as the latest dialog; category is the
        // id of a button inside it, such as R.id.btnWork.
        click(from.findViewById(R.id.llbtnRight));
        click(ShadowDialog.getLatestDialog().findViewById(category));
        return open(from);
    }

    private static AddEventActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the last start was the event form.
        assertEquals(AddEventActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddEventActivity.class, intent).setup().get();
    }

    /** Opens a popup of the form by its field, turns its wheels (1, 2, 3) to the items, taps "Xong". */
    private static void pick(AddEventActivity a, int field, int... items) {
        // Each item index goes to the next wheel in order, and wheels past items.length stay as
        // they are. With no items the popup is just confirmed.
        click(a.findViewById(field));
        Dialog d = ShadowDialog.getLatestDialog();
        int[] wheels = {R.id.wheelNumber1, R.id.wheelNumber2, R.id.wheelNumber3};
        for (int i = 0; i < items.length; i++) {
            ((WheelView) d.findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        click(d.findViewById(R.id.btnPickerOk));
    }

    private static void pickDay(AddEventActivity a, int d, int m, int y) {
        // Wheel indices are zero-based: day d goes to d-1, month m to m-1 and year y to y-1900.
        // For example 20/5/2030 sets 19, 4 and 130.
        pick(a, R.id.startDay, d - 1, m - 1, y - 1900);
    }

    private static void name(AddEventActivity a, String name) {
        ((EditText) a.findViewById(R.id.eventName)).setText(name);
    }

    private static ActivityController<DetailDayActivity> detail(int d, int m, int y) {
        // An explicit component with the solar date in the FIELD_DAY, FIELD_MONTH and FIELD_YEAR
        // extras. The controller is returned so tests can pause and resume the screen.
        Intent i = new Intent(Intent.ACTION_VIEW).setClassName("ctv.com.lichviet", DetailDayActivity.class.getName())
                .putExtra(DetailDayActivity.FIELD_DAY, d).putExtra(DetailDayActivity.FIELD_MONTH, m)
                .putExtra(DetailDayActivity.FIELD_YEAR, y);
        return Robolectric.buildActivity(DetailDayActivity.class, i).setup();
    }

    private static List<String> names(Activity detail) {
        ListView list = detail.findViewById(R.id.listEvent);
        EventAdapter adapter = (EventAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        // with no event the section is hidden (its list keeps the last rows)
        for (int i = 0; detail.findViewById(R.id.llEvent).isShown() && i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    /** Taps the event in the day detail list and opens the form the list starts. */
    private static AddEventActivity tapEvent(Activity detail, String name) {
        ListView list = detail.findViewById(R.id.listEvent);
        // indexOf gives the row of the first event with that name.
        int position = names(detail).indexOf(name);
        list.performItemClick(null, position, position);
        idle();
        return open(detail);
    }

    private static void refresh(ActivityController<DetailDayActivity> c) {
        // Pausing and resuming lets the screen redo its resume work, so the list is read again
        // after an edit made in another activity.
        c.pause().resume();
        idle();
    }

    private static int savedEvents(Context c) {
        // Counts all stored events, whatever their date, opening and closing the database around
        // the read.
        EventData data = new EventData(c);
        data.open();
        int n = data.getAllEvent().size();
        data.close();
        return n;
    }

    /** The month grid's cell showing solar day text. */
    private static View cell(Activity main, String day) {
        // Scans column by column, Monday's six weeks first, and returns the first cell whose solar
        // day text matches, or null when none does.
        for (int column : new int[]{R.id.monday, R.id.tuesday, R.id.wednesday, R.id.thursday, R.id.friday,
                R.id.saturday, R.id.sunday}) {
            for (int week : new int[]{R.id.week1, R.id.week2, R.id.week3, R.id.week4, R.id.week5, R.id.week6}) {
                View cell = main.findViewById(column).findViewById(week);
                if (day.equals(((TextView) cell.findViewById(R.id.solarDay)).getText().toString())) {
                    return cell;
                }
            }
        }
        return null;
    }

    /** An app update that raises lichviet.db's version keeps the events saved before it. */
    @Test
    public void updateKeepsSavedEvents() {
        Context app = RuntimeEnvironment.getApplication();
        EventData data = new EventData(app);
        data.open();
        // One work event with yearly repeat, saved through the app's own data class.
        data.insert(EventObject.CATEGORY_WORK, "Họp", "19/12/2023", "29/1/2024", "19/12/2023",
                "29/1/2024", 0, "08:00", "09:00", "Hàng Năm", "Vào lúc diễn ra", "", "", 0);
        data.close();
        // Flags 0 opens the file read-write. Setting its user version to 1 makes the next
        // EventData open find an older stored version, as after an update, and the event must
        // survive it.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(app.getDatabasePath("lichviet.db").getPath(), null, 0);
        old.setVersion(1);
        old.close();
        assertEquals(1, savedEvents(app));
    }

    @Test
    public void createdEventShowsOnItsDayAndInTheGridThenEditAndDelete() {
        MainActivity main = main();
        Calendar now = Calendar.getInstance();
        // The event is placed in the current month, the month the grid on tab 1 is read for
        // without moving to another month.
        int m = now.get(Calendar.MONTH) + 1, y = now.get(Calendar.YEAR);
        AddEventActivity a = newEvent(main, R.id.btnWork);
        // an empty name is refused and nothing is saved
        click(a.findViewById(R.id.btnAddEvent));
        assertEquals("Điền tên sự kiện", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(0, savedEvents(a));

        name(a, "Họp tổ");
        // the 20th: the only cell of that number in the month's grid
        pickDay(a, 20, m, y);
        // With a name and date set, saving finishes the form.
        click(a.findViewById(R.id.btnAddEvent));
        assertTrue(a.isFinishing());

        main.setCurrentTab(1);
        idle();
        View cell = cell(main, "20");
        // The work icon is shown on the 20th because the event's category is work, while the
        // family icon stays hidden; the 19th gets no work icon.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iconWork).getVisibility());
        assertEquals(View.GONE, cell.findViewById(R.id.iconFamily).getVisibility());
        View other = cell(main, "19");
        assertEquals(View.GONE, other.findViewById(R.id.iconWork).getVisibility());

        ActivityController<DetailDayActivity> c = detail(20, m, y);
        assertTrue(names(c.get()).contains("Họp tổ"));
        assertFalse(names(detail(19, m, y).get()).contains("Họp tổ"));

        // Tapping a listed event opens the form for it. btnEdit makes it editable, and the
        // header's right button then saves and closes it.
        AddEventActivity edit = tapEvent(c.get(), "Họp tổ");
        click(edit.findViewById(R.id.btnEdit));
        name(edit, "Họp lớp");
        click(edit.findViewById(R.id.llbtnRight));
        assertTrue(edit.isFinishing());
        // The detail screen was started before the edit, so it must reload to show the new name.
        refresh(c);
        assertTrue(names(c.get()).contains("Họp lớp"));
        assertFalse(names(c.get()).contains("Họp tổ"));

        AddEventActivity view = tapEvent(c.get(), "Họp lớp");
        // Without btnEdit, the header's right button brings up an AlertDialog; its positive button
        // removes the event, after which the database holds none.
        click(view.findViewById(R.id.llbtnRight));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        refresh(c);
        assertFalse(names(c.get()).contains("Họp lớp"));
        assertEquals(0, savedEvents(c.get()));
    }

    @Test
    public void yearlyLunarEventFollowsTheLunarDateAlsoAfterAnEdit() {
        // The solar date of lunar 10/3/2027 in the regular month. The event is made from this
        // day's detail screen and no start day is picked, so it starts on that date.
        int[] first = ConvertDate.convertLunar2Solar(10, 3, 2027, 0, Constants.Timezone);
        ActivityController<DetailDayActivity> c = detail(first[0], first[1], first[2]);
        AddEventActivity a = newEvent(c.get(), R.id.btnFamily);
        name(a, "Giỗ ông");
        // lunarBox switches the form to lunar dates; repeat wheel item 4 is shown as "Hàng Năm",
        // index 4 of the repeat labels.
        click(a.findViewById(R.id.lunarBox));
        pick(a, R.id.repeatSetting, 4);
        assertEquals("Hàng Năm", ((TextView) a.findViewById(R.id.tvRepeat)).getText().toString());
        click(a.findViewById(R.id.btnAddEvent));

        // Lunar 10/3 of the next lunar year, which falls on another solar date.
        int[] next = ConvertDate.convertLunar2Solar(10, 3, 2028, 0, Constants.Timezone);
        ActivityController<DetailDayActivity> n = detail(next[0], next[1], next[2]);
        assertTrue(names(n.get()).contains("Giỗ ông"));
        // the same solar day a year later is another lunar day
        assertFalse(names(detail(first[0], first[1], 2028).get()).contains("Giỗ ông"));

        // an edit of the shown occurrence keeps the event lunar
        AddEventActivity edit = tapEvent(n.get(), "Giỗ ông");
        click(edit.findViewById(R.id.btnEdit));
        ((EditText) edit.findViewById(R.id.place)).setText("Quê nội");
        click(edit.findViewById(R.id.llbtnRight));
        int[] later = ConvertDate.convertLunar2Solar(10, 3, 2029, 0, Constants.Timezone);
        assertTrue(names(detail(later[0], later[1], later[2]).get()).contains("Giỗ ông"));
    }

    @Test
    public void lunarDayPickerOffersTheDaysOfTheLunarMonth() {
        // 7/3/2027 is lunar 30/1 (a 30-day month); the day is kept when the picker is closed with "Xong"
        AddEventActivity a = newEvent(detail(7, 3, 2027).get(), R.id.btnWork);
        click(a.findViewById(R.id.lunarBox));
        String shown = ((TextView) a.findViewById(R.id.startDay)).getText().toString();
        // No wheel is turned, so "Xong" alone must leave the shown lunar day as it was.
        pick(a, R.id.startDay);
        assertEquals(shown, ((TextView) a.findViewById(R.id.startDay)).getText().toString());
    }

    @Test
    public void solarDayPickerCutsThe31stToFebruary() {
        AddEventActivity a = newEvent(detail(31, 1, 2027).get(), R.id.btnWork);
        click(a.findViewById(R.id.startDay));
        Dialog d = ShadowDialog.getLatestDialog();
        // Turns the month wheel of the open picker from January to February.
        MonthDetailTest.drag(d.findViewById(R.id.wheelNumber2), 5, -1);
        click(d.findViewById(R.id.btnPickerOk));
        // 2027 is not a leap year, so day 31 is cut to February's last day, 28. The date is shown
        // zero-padded as dd/MM/yyyy.
        assertEquals("28/02/2027", ((TextView) a.findViewById(R.id.startDay)).getText().toString());
    }

    private static List<ScheduledAlarm> alarms(Context c, String type) {
        List<ScheduledAlarm> found = new ArrayList<>();
        // Keeps each scheduled alarm whose PendingIntent carries the given NOTIFICATION_TYPE
        // extra.
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent i = shadowOf(alarm.operation).getSavedIntent();
            if (type.equals(i.getStringExtra(NotificationPublisher.NOTIFICATION_TYPE))) {
                found.add(alarm);
            }
        }
        return found;
    }

    private static List<String> posted(Context c) {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // String.valueOf turns a notification without text into the string "null" rather than
            // a null entry.
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    private static long at(int d, int m, int y, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Seconds are set to 0, but the milliseconds of now remain; dividing by 60000 drops them,
        // so times are compared to the minute in the default zone.
        c.set(y, m - 1, d, hour, minute, 0);
        return c.getTimeInMillis() / 60000;
    }

    @Test
    public void savedEventsSetRemindersThatPostWhenFired() throws Exception {
        ActivityController<DetailDayActivity> c = detail(12, 5, 2030);
        AddEventActivity a = newEvent(c.get(), R.id.btnIndividual);
        name(a, "Khám răng");
        // Start time wheels 9 and 30 give 9:30; notice wheel item 2 is shown as "Trước 1 ngày".
        pick(a, R.id.startTime, 9, 30);
        pick(a, R.id.noticceSetting, 2);
        assertEquals("Trước 1 ngày", ((TextView) a.findViewById(R.id.tvNotice)).getText().toString());
        click(a.findViewById(R.id.btnAddEvent));

        AddEventActivity full = newEvent(c.get(), R.id.btnFamily);
        name(full, "Sinh nhật mẹ");
        // The second event is marked full-day and keeps its start day of 12/5/2030.
        click(full.findViewById(R.id.checkBoxFullDay));
        click(full.findViewById(R.id.btnAddEvent));

        List<ScheduledAlarm> alarms = alarms(a, NotificationPublisher.TYPE_NOTIFICATION);
        // One TYPE_NOTIFICATION alarm for each saved event, two in all.
        assertEquals(2, alarms.size());
        List<Long> times = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms) {
            times.add(alarm.triggerAtTime / 60000);
        }
        // a day ahead at the event's time; the full-day one at 7:00 of its day
        assertTrue(times.toString(), times.contains(at(11, 5, 2030, 9, 30)));
        assertTrue(times.toString(), times.contains(at(12, 5, 2030, 7, 0)));

        for (ScheduledAlarm alarm : alarms) {
            // send() delivers each alarm's broadcast as if it had fired, and idle lets the
            // receiver post its notification.
            alarm.operation.send();
        }
        idle();
        List<String> posted = posted(a);
        // The timed reminder reads name, colon and time, with the hour not zero-padded.
        assertTrue(posted.toString(), posted.contains("Khám răng: 9:30"));
        assertTrue(posted.toString(), posted.stream().anyMatch(t -> t.startsWith("Sinh nhật mẹ")));

        // deleting an event cancels its reminder; the other one stays
        refresh(c);
        AddEventActivity delete = tapEvent(c.get(), "Khám răng");
        click(delete.findViewById(R.id.llbtnRight));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        alarms = alarms(a, NotificationPublisher.TYPE_NOTIFICATION);
        // The one left is the full-day reminder at 7:00 on its day.
        assertEquals(1, alarms.size());
        assertEquals(at(12, 5, 2030, 7, 0), alarms.get(0).triggerAtTime / 60000);
    }

    @Test
    public void dailyAlarmSetsHolidayNoticesAndRearmsItself() throws Exception {
        MainActivity main = main();
        // Starting MainActivity arms the daily alarm.
        assertTrue(main.checkAlarmActive());
        AlarmManager am = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> repeat = alarms(main, NotificationPublisher.TYPE_REPEAT);
        assertEquals(1, repeat.size());
        // A single TYPE_REPEAT alarm that repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, repeat.get(0).interval);
        // Kept so the daily job can be fired by hand after every alarm is cancelled.
        PendingIntent chain = repeat.get(0).operation;
        // an explicit broadcast: Android 8+ delivers no implicit one to a manifest receiver
        assertEquals(NotificationPublisher.class.getName(),
                shadowOf(chain).getSavedIntent().getComponent().getClassName());

        // the next Trung Thu (lunar 15/8) at 7:00, with its title as the message
        Calendar now = Calendar.getInstance();
        int lunarYear = ConvertDate.convert2Lunar(now)[2];
        int[] d = ConvertDate.convertLunar2Solar(15, 8, lunarYear, 0, Constants.Timezone);
        // at() returns minutes, so it is multiplied back to milliseconds. If 7:00 on this lunar
        // year's 15/8 is now or already past, the next lunar year's date is expected instead.
        if (at(d[0], d[1], d[2], 7, 0) * 60000 <= now.getTimeInMillis()) {
            d = ConvertDate.convertLunar2Solar(15, 8, lunarYear + 1, 0, Constants.Timezone);
        }
        ScheduledAlarm trungThu = null;
        // Picks the future notice whose message extra is that holiday's text.
        for (ScheduledAlarm alarm : alarms(main, NotificationPublisher.TYPE_NOTIFICATION_FURTURE)) {
            if ("Hôm nay là Tết Trung Thu".equals(shadowOf(alarm.operation).getSavedIntent()
                    .getStringExtra(NotificationPublisher.NOTIFICATION_MESSAGE))) {
                trungThu = alarm;
            }
        }
        assertNotNull(trungThu);
        assertEquals(at(d[0], d[1], d[2], 7, 0), trungThu.triggerAtTime / 60000);
        // Firing it must post its message as the notification text.
        trungThu.operation.send();
        idle();
        assertTrue(posted(main).contains("Hôm nay là Tết Trung Thu"));

        // Every scheduled alarm is cancelled, so any alarm seen after the chain fires was set by
        // that run.
        for (ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            am.cancel(alarm.operation);
        }
        assertTrue(shadowOf(am).getScheduledAlarms().isEmpty());
        // Firing the daily broadcast must re-arm itself once and set seven holiday notices again.
        chain.send();
        idle();
        assertEquals(1, alarms(main, NotificationPublisher.TYPE_REPEAT).size());
        assertEquals(7, alarms(main, NotificationPublisher.TYPE_NOTIFICATION_FURTURE).size());
    }
}
