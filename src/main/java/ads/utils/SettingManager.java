/*
 * Loads the app configuration from remote endpoints, stores the raw JSON in private
 * SharedPreferences and serves the parsed AppConfig to callers. initialize must run first: it sets
 * the context, device id and preferences, then starts a background loader that tries each endpoint
 * by GET then POST for up to three passes. Each response goes to accept(String), which persists
 * new hash versions and then swaps the live config under the class lock. getAppConfig prefers the
 * live config and otherwise falls back to the stored copy. checkUpdate compares major versions and
 * shows a blocking or a dismissible update dialog.
 */
package ads.utils;

import ads.object.AdsConfig;
import ads.object.AppConfig;
import ads.object.PushApp;
import ads.object.UpdateSetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import ctv.com.lichviet.MyApplication;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingManager {

    /**
     * Number of full passes over the endpoint set in apiLoadAsync before it gives up and falls
     * back to the stored configuration.
     */
    private static final int RETRY_CONNECT_COUNT = 3;
    /**
     * Built-in endpoints, tried first and in this order; endpoints listed in a cached
     * configuration are appended after them.
     */
    public static final String[] LST_API_URL = new String[] {
            "http://cfg.config-host.example/eco/adscfg",
            "https://www.dropbox.com/s/ydvfr8g3diu3po2/adconfig.json?dl=1"
    };

    private static final String TAG = SettingManager.class.getName();
    private static final String PREFS_NAME = "caching_config_data";
    /**
     * Preference key for the hash version of the stored JSON, compared with each newly parsed
     * config so an unchanged payload is not rewritten.
     */
    private static final String PROPERTY_VERSION = "caching_hash_version";
    /**
     * Preference key for the raw JSON text exactly as received, re-parsed by loadCached.
     */
    private static final String PROPERTY_CONFIG = "config";
    /**
     * Sent as "appid" in every config request.
     */
    private static final String CONFIG_APP_ID = "lichviet";
    /**
     * Config parsed from preferences; filled lazily by getAppConfig or apiLoadAsync and returned
     * only while no config has been accepted.
     */
    private static volatile AppConfig cachedConfig = null;

    /**
     * Config accepted through the synchronized accept; a non-null value is what isReady reports.
     */
    private static volatile AppConfig appConfig = null;
    private static Context context;
    private static SharedPreferences sharedPreferences = null;
    private static String deviceId;

    /**
     * Must be called before the other methods; until then sharedPreferences is null and loadCached
     * returns null.
     */
    public static void initialize(Context mContext){
        context = mContext;
        deviceId = DeviceUtils.getDeviceId(mContext);
        sharedPreferences =
                context.getSharedPreferences(
                        PREFS_NAME, Context.MODE_PRIVATE);
        // Starts loading immediately; apiLoadAsync returns at once when the device is offline.
        apiLoadAsync();
    }

    /**
     * Returns the accepted config when present, otherwise the parsed cache, which is computed once
     * and then reused; may return null when neither exists.
     */
    public static AppConfig getAppConfig() {
        if (appConfig != null) return appConfig;
        if (cachedConfig == null) cachedConfig = loadCached();
        return cachedConfig;
    }

    /**
     * True only after accept has stored a config, including the fallback at the end of
     * apiLoadAsync, so having only a cached copy still reports false.
     */
    public static boolean isReady() {
        return appConfig != null;
    }

    public static AdsConfig getExtra() {
        AppConfig setting = getAppConfig();
        return  setting == null ? null : setting.getExtra();
    }

    /**
     * CHECK VERSION (DEVICE vs SERVER)
     */
    public static void checkUpdate(final Context c) {
        // Any failure, such as a missing config or update section or a non-numeric mode or
        // version, is caught and logged, and then no dialog appears.
        try {
            AppConfig j = getAppConfig();
            UpdateSetting update = j.getExtra().getAndroidUpdate();

            int mode = Integer.parseInt(update.getForce_update());
            Log.d(TAG, "VERSION: " + update.getVersion());
            // Only the major component is compared: "5.2.1" splits into ["5","2","1"] and gives 5,
            // so an installed 4.x counts as older but 5.0 does not.
            int newVersion = Integer.parseInt(update.getVersion().split("\\.")[0]);
            if (mode == UpdateSetting.FORCE_UPDATE) {
                // A server version of 0 turns the check off; getAppVersion returns 0 when it
                // fails, so any positive server version then counts as newer.
                if (newVersion != 0 && getAppVersion(c) < newVersion) {
                    Log.v(TAG, "show force update");
                    showForceUpdate(c);
                }
            } else if (mode == UpdateSetting.RECOMMEND_UPDATE) {
                // Same version rule as the forced branch, but this dialog can be closed with
                // Cancel.
                if (newVersion != 0 && getAppVersion(c) < newVersion) {
                    Log.v(TAG, "show force update");
                    showRecommendUpdate(c);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the live config only when the candidate is non-null, differs from the current one,
     * and either nothing is loaded yet or its hash version differs; returns whether it replaced.
     * Being synchronized makes the check and the write one step for concurrent callers.
     */
    private static synchronized boolean accept(AppConfig newJSon) {
        if (newJSon != null && !newJSon.equals(appConfig)
                && (appConfig == null || !StringUtils.emptyIfNull(appConfig.getHashVersion()).equals(newJSon.getHashVersion()))) {
            appConfig = newJSon;
            return true;
        }
        return false;
    }

    /**
     * Empty input returns false without touching anything; a parse failure reaches accept(null),
     * which also returns false.
     */
    private static boolean accept(String strSetting) {
        if (TextUtils.isEmpty(strSetting)) return false;
        AppConfig newJSon = parse(strSetting);

        Log.d(TAG, "Save configuration: " + strSetting);
        if (newJSon == null) {
            Log.w(TAG, "parse json error: ");
        } else {
            // The JSON text and its hash are written in one editor so they stay consistent; a
            // matching hash skips the write.
            if (!sharedPreferences.getString(PROPERTY_VERSION, "").equals(newJSon.getHashVersion())) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(PROPERTY_CONFIG, strSetting);
                editor.putString(PROPERTY_VERSION, newJSon.getHashVersion());
                editor.apply();
            }
        }
        return accept(newJSon);
    }

    /**
     * Returns null for empty text, JSON that fails to map, or a config without hashVersion; accept
     * relies on that hash to detect changes.
     */
    private static AppConfig parse(String str) {
        try {
            AppConfig n = StringUtils.isEmpty(str) ? null
                    : StringUtils.gson.fromJson(str, AppConfig.class);
            if (n != null && !StringUtils.isEmpty(n.hashVersion)) {
                if (n.getExtra() != null) {
                    // Icons load on a separate thread, so callers may first read this config with
                    // icon bitmaps still null.
                    loadPushAppImg(n.getExtra().getPushApps());
                }
                return n;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * The "" default becomes null through parse.
     */
    private static AppConfig loadCached() {
        return sharedPreferences == null ? null : parse(sharedPreferences.getString(PROPERTY_CONFIG, ""));
    }

    /**
     * Returns the installed app's major version, e.g. versionName "3.14" gives 3, or 0 when the
     * name is missing or not numeric.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            return Integer.parseInt(version.split("\\.")[0]);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
            return 0;
        }
    }

    /**
     * The OK button opens the store page for the update URL; Cancel only dismisses.
     */
    private static void showRecommendUpdate(final Context c) {
        final AppConfig j = getAppConfig();
        final UpdateSetting updateSetting = j.getExtra().getAndroidUpdate();
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("Cập nhật").setMessage(updateSetting.getMessage())
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String url = updateSetting.getURL();
                        try {
                            int i = url.indexOf("?id=");
                            c.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("market://details"
                                    + url.substring(i))));
                        }
                        catch (Exception e) {
                            c.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
        // setCancelable(false) stops back-press and outside taps from closing the dialog, so only
        // its buttons end it.
        alert.setCancelable(false);
    }

    /**
     * Same as the recommended dialog but with no negative button, so together with
     * setCancelable(false) the user's only way out is the store link.
     */
    private static void showForceUpdate(final Context c) {
        final AppConfig j = getAppConfig();
        final UpdateSetting updateSetting = j.getExtra().getAndroidUpdate();
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("Cập nhật").setMessage(updateSetting.getMessage())
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        String url = updateSetting.getURL();
                        try {
                            int i = url.indexOf("?id=");
                            c.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("market://details"
                                    + url.substring(i))));
                        }
                        catch (Exception e) {
                            c.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
        alert.setCancelable(false);
    }

    /**
     * On a background thread, sets an icon bitmap on each push app, skipping null items, negative
     * priorities and empty icon URLs; icons come from a Base64 PNG stored in preferences or are
     * downloaded and then stored.
     */
    private static void loadPushAppImg(final List<PushApp> cross) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cross == null || cross.size() == 0) return;
                for (PushApp item : cross) {
                    if (item == null || item.getPriority() < 0 || StringUtils.isEmpty(item.getIcon()))
                        continue;
                    // The key combines package name and the icon URL's hash, so a changed icon URL
                    // gets a new key and is downloaded again.
                    String imgHashKey = MessageFormat
                            .format("CACHED_IMG_{0}_{1}",
                                    item.getPackageName(),
                                    item.getIcon().hashCode());
                    if (sharedPreferences.contains(imgHashKey)) {
                        try {
                            // Cleared first so a failed decode leaves the item without an icon
                            // rather than with an earlier one.
                            item.setIconBitmap(null);
                            byte[] byteArray = Base64.decode((
                                    sharedPreferences.getString(imgHashKey, "")), Base64.DEFAULT);
                            item.setIconBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
                        }
                        catch (OutOfMemoryError ex) {
                            // On out-of-memory the app cache is cleared, the item keeps no icon,
                            // and the loop goes on to the next item.
                            MyApplication.deleteCache();
                            Log.e(SettingManager.class.getName(), ex.getLocalizedMessage(), ex);
                        }
                        catch (Exception e) {
                            Log.e(SettingManager.class.getName(), e.getLocalizedMessage(), e);
                        }
                        // A stored entry is never downloaded again, even when its decode failed.
                        continue;
                    }
                    Bitmap bitmap = NetClient.imgFromUrl(item.getIcon());
                    // Failed downloads are not stored, so they are retried the next time a config
                    // is parsed.
                    if (bitmap == null) {
                        continue;
                    }
                    item.setIconBitmap(bitmap);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    String imgString = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    sharedPreferences.edit().putString(imgHashKey, imgString).apply();
                }
            }
        }).start();
    }

    /**
     * When offline nothing runs, not even the final fallback, so isReady stays false.
     */
    private static void apiLoadAsync(){
        if(!NetClient.isOnline(context)){
            return;
        }
        JSONObject jsonBody;
        try {
            // Request body sent to every endpoint, naming the platform, this app, the device and
            // protocol version "2".
            jsonBody = new JSONObject()
                    .put("os", "android")
                    .put("appid", CONFIG_APP_ID)
                    .put("did", deviceId)
                    .put("version_sdk", "2");
        } catch (JSONException e) {
            Log.w(TAG, e.getLocalizedMessage(), e);
            return;
        }

        // Lấy từ bộ nhớ cache và internet
        final Set<String> urls = new LinkedHashSet<>(Arrays.asList(LST_API_URL));
        // The cached config supplies extra endpoints here and later serves as the last resort once
        // every pass fails.
        if (cachedConfig == null) cachedConfig = loadCached();
        // The LinkedHashSet keeps the built-in URLs first and drops any the cache repeats.
        if (cachedConfig != null && cachedConfig.getApiUrls() != null)
            urls.addAll(cachedConfig.getApiUrls());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass tries every URL with GET then POST; the first response accepted ends
                // the thread. With three passes and a ten-second sleep after each, reaching the
                // fallback takes at least thirty seconds.
                int times = 0;
                do {
                    for (String url : urls) {
                        try {
                            if (accept(NetClient.sendHTTPGetRequest(url, jsonBody)))
                                return;
                            if (accept(NetClient.sendHTTPPostRequest(url, jsonBody)))
                                return;
                        } catch (Exception ex) {
                            // A failing endpoint is logged and the loop moves to the next URL
                            // instead of ending the pass.
                            Log.w(TAG, ex.getLocalizedMessage(), ex);
                        }
                    }
                    try {
                        // The pause also follows the last pass, just before the fallback.
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        Log.d(TAG, e.getLocalizedMessage());
                    }
                } while (++times < RETRY_CONNECT_COUNT);
                // After all passes fail, the stored config becomes the live one so isReady turns
                // true; accept rejects it if it is null or has the same hash version as the loaded
                // one.
                accept(cachedConfig != null ? cachedConfig : loadCached());
            }
        }).start();
    }
}
