package ctv.com.lichviet.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import ctv.com.lichviet.R;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.notification.NotificationPublisher;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.object.SpecialDayObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Alarms that wake NotificationPublisher: the daily TYPE_REPEAT chain, the holiday notices
 * (TYPE_NOTIFICATION_FURTURE) and the event reminders (TYPE_NOTIFICATION).
 */
public class NotificationUtils {
    /**
     * Request code of the TYPE_REPEAT alarm; MainActivity.checkAlarmActive looks for it with the
     * same intent (repeatIntent).
     */
    public static final int REQUEST_REPEAT = 9999;

    /**
     * Hour of day at which holiday notices and full-day event reminders are shown.
     */
    static final int NOTICE_HOUR = 7;

    /**
     * Days of warning of each text of R.array.array_notice (values/events.xml), in its order:
     * "Không nhắc" (no reminder, -1), "Vào lúc diễn ra" (0), 1, 2, 3 days, one week.
     */
    private static final int[] NOTICE_DAYS = {-1, 0, 1, 2, 3, 7};

    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    /**
     * Sets the TYPE_REPEAT alarm, repeated daily from the coming midnight; setting it again replaces
     * the earlier one.
     */
    public static void setNextAlarm(Context context) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_REPEAT, repeatIntent(context), FLAGS);
        Calendar next = Utils.setToStartDay(Calendar.getInstance());
        next.add(Calendar.DATE, 1);
        getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * The TYPE_REPEAT alarm's intent: its action, naming the receiver (an implicit broadcast would
     * not reach a manifest receiver on Android 8+).
     */
    public static Intent repeatIntent(Context context) {
        return new Intent(NotificationPublisher.class.getName()).setClass(context, NotificationPublisher.class)
                .putExtra(NotificationPublisher.NOTIFICATION_TYPE, NotificationPublisher.TYPE_REPEAT);
    }

    /**
     * One TYPE_NOTIFICATION_FURTURE alarm for each day of the table notification_date, at
     * NOTICE_HOUR on its next solar (type 0) or lunar date, with its title as the message. The
     * request code of the i-th day is -(i + 1), apart from the event ids.
     */
    public static void setupNotification(Context context) {
        List<SpecialDayObject> days = DataFromAssetHelper.getInstance().getSpecialDayNotifi();
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < days.size(); i++) {
            SpecialDayObject day = days.get(i);
            Intent intent = new Intent(context, NotificationPublisher.class);
            intent.putExtra(NotificationPublisher.NOTIFICATION_TYPE,
                    NotificationPublisher.TYPE_NOTIFICATION_FURTURE);
            intent.putExtra(NotificationPublisher.NOTIFICATION_MESSAGE, day.getName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -(i + 1), intent, FLAGS);
            getAlarmManager(context).set(AlarmManager.RTC_WAKEUP,
                    nextDate(day, now).getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * The first NOTICE_HOUR o'clock after now on the day's date.
     */
    private static Calendar nextDate(SpecialDayObject day, Calendar now) {
        Calendar date = Utils.setToStartDay((Calendar) now.clone());
        date.set(Calendar.HOUR_OF_DAY, NOTICE_HOUR);
        if (day.getType() == 0) {
            int year = now.get(Calendar.YEAR);
            Utils.setCalendarDate(date, day.getSolarDay(), day.getSolarMonth(), year);
            if (!date.after(now)) {
                Utils.setCalendarDate(date, day.getSolarDay(), day.getSolarMonth(), year + 1);
            }
        } else {
            int lunarYear = ConvertDate.convert2Lunar(now)[2];
            for (int year = lunarYear; year <= lunarYear + 1; year++) {
                int[] solar = ConvertDate.convertLunar2Solar(day.getLunarDay(), day.getLunarMonth(), year, 0,
                        Constants.Timezone);
                Utils.setCalendarDate(date, solar[0], solar[1], solar[2]);
                if (date.after(now)) {
                    break;
                }
            }
        }
        return date;
    }

    /**
     * The event's TYPE_NOTIFICATION alarm, bonusDay days before its start.
     */
    public static void setNotificationEvent(Context context, EventObject eventObject) {
        setEventAlarm(context, eventObject, eventObject.getCalendar());
    }

    /**
     * Sets the event's TYPE_NOTIFICATION alarm (request code: its id, so a new one replaces the old)
     * bonusDay days before time, or cancels it when bonusDay is negative (no reminder).
     */
    static void setEventAlarm(Context context, EventObject eventObject, Calendar time) {
        Intent intent = new Intent(context, NotificationPublisher.class);
        intent.putExtra(NotificationPublisher.NOTIFICATION_TYPE, NotificationPublisher.TYPE_NOTIFICATION);
        intent.putExtra(NotificationPublisher.NOTIFICATION_EVENT, eventObject);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventObject.getId(), intent, FLAGS);
        if (eventObject.getBonusDay() < 0) {
            getAlarmManager(context).cancel(pendingIntent);
            return;
        }
        // BaseNotification.createNotification, which posts the reminder, leaves the channel to us
        createChannel(context);
        time.add(Calendar.DATE, -eventObject.getBonusDay());
        getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }

    /**
     * Days of warning of a text of R.array.array_notice; -1 for no reminder, 0 for any other text.
     */
    public static int getNoticeDay(String notice, Context context) {
        String[] notices = context.getResources().getStringArray(R.array.array_notice);
        int index = Arrays.asList(notices).indexOf(notice);
        return index < 0 ? 0 : NOTICE_DAYS[index];
    }

    private static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.default_channel_id),
                    context.getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
