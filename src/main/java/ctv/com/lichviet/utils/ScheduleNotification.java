package ctv.com.lichviet.utils;

import android.content.Context;

import ctv.com.lichviet.object.EventObject;

import java.util.Calendar;

/**
 * Reminders of events whose time is set apart from their start, such as full-day events.
 */
public class ScheduleNotification {

    /**
     * Sets the event's TYPE_NOTIFICATION alarm the days of its notice text before its start; a
     * full-day event is reminded at NotificationUtils.NOTICE_HOUR o'clock instead of its start time.
     */
    public static void scheduleEvent(Context context, EventObject eventObject, boolean fullDay) {
        eventObject.setBonusDay(NotificationUtils.getNoticeDay(eventObject.getNotice(), context));
        Calendar time = eventObject.getCalendar();
        if (fullDay) {
            time.set(Calendar.HOUR_OF_DAY, NotificationUtils.NOTICE_HOUR);
            time.set(Calendar.MINUTE, 0);
        }
        NotificationUtils.setEventAlarm(context, eventObject, time);
    }
}
