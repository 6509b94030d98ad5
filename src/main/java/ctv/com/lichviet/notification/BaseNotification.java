/*
 * Builds local notifications that open MainActivity when tapped, using the default notification
 * sound, auto-cancel, and the launcher icon from getAppIcon as the large icon.
 * createNotificationAndShow also sets maximum priority, registers the default channel on Android O
 * and later, and posts the notification at once. createNotification only returns the built
 * Notification for its caller to post. Both store their builder in the same static field before
 * building.
 */
package ctv.com.lichviet.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.R;

public class BaseNotification {
    /**
     * Replaced on each call, so it only holds the builder from the latest notification.
     */
    private static NotificationCompat.Builder mBuilder;

    public static void createNotificationAndShow(Context context, String title, String body) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri mSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_channel_id)).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(getAppIcon(context)).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(mSound).setPriority(NotificationCompat.PRIORITY_MAX);
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // Channels exist only from API 26; createNotificationChannel with an existing id adds no
        // second channel, so this can run on every post.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_id = context.getString(R.string.default_channel_id);
            NotificationChannel channel = new NotificationChannel(channel_id, context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId(channel_id);
        }
        mBuilder.setContentIntent(resultPendingIntent);
        // The id is the current time in milliseconds cut to an int, so posts made at different
        // moments get different ids and do not replace each other.
        notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

    /**
     * Uses the drawable small icon instead of the launcher mipmap, sets no priority and registers
     * no channel, so on API 26 and later the default channel must already exist for the caller's
     * post to appear.
     */
    static Notification createNotification(Context context, String title, String body) {
        Uri mSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.default_channel_id)).setSmallIcon(R.drawable.ic_notification).setLargeIcon(getAppIcon(context)).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(mSound);
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        return mBuilder.build();
    }

    /**
     * Draws the app icon at its intrinsic size onto an ARGB_8888 bitmap; if anything throws, for
     * example createBitmap on a drawable reporting -1 for its size, the method returns null, which
     * both builders pass to setLargeIcon.
     */
    public static Bitmap getAppIcon(Context context) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo().packageName);
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
