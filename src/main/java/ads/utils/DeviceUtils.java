package ads.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Id of this device sent to the config server as "did".
 */
public class DeviceUtils {
    private static final String PREFS_NAME = "device_info";
    private static final String PROPERTY_DEVICE_ID = "device_id";

    /**
     * The system's ANDROID_ID; when the system gives none, a random id made once and kept in
     * SharedPreferences.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        deviceId = preferences.getString(PROPERTY_DEVICE_ID, null);
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(PROPERTY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
