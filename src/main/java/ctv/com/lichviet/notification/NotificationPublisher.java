/*
 * Handles alarm broadcasts by the NOTIFICATION_TYPE extra. An event alarm posts a notification
 * from the parcelled EventObject, a repeat alarm runs NotificationUtils setup and schedules the
 * next alarm, and a future alarm posts the NOTIFICATION_MESSAGE text. Other types do nothing, and
 * a missing type extra makes equals throw on null.
 */
package ctv.com.lichviet.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.NotificationUtils;

public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Extra keys and type values; senders must put these exact strings into the intent.
     */
    public static String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";
    public static String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public static String NOTIFICATION_EVENT = "NOTIFICATION_EVENT";
    public static String TYPE_NOTIFICATION_FURTURE = "TYPE_NOTIFICATION_FURTURE";
    public static String TYPE_NOTIFICATION = "TYPE_NOTIFICATION";
    public static String TYPE_REPEAT = "TYPE_REPEAT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getStringExtra(NOTIFICATION_TYPE).equals(TYPE_NOTIFICATION)) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            EventObject eventObject = intent.getParcelableExtra(NOTIFICATION_EVENT);

            Notification notification =
                    BaseNotification.createNotification(context, "Lịch Việt", eventObject.getName()+": "+eventObject.getStartTime());
            // The event id is the notification id, so a later alarm for the same event replaces
            // the one already shown.
            notificationManager.notify(eventObject.getId(), notification);
        }
        else if (intent.getStringExtra(NOTIFICATION_TYPE).equals(TYPE_REPEAT)) {
            NotificationUtils.setupNotification(context);
            NotificationUtils.setNextAlarm(context);
        }
        else if (intent.getStringExtra(NOTIFICATION_TYPE).equals(TYPE_NOTIFICATION_FURTURE)) {
            BaseNotification.createNotificationAndShow(context,"Lịch Việt",intent.getStringExtra(NOTIFICATION_MESSAGE));
        }
    }


}
