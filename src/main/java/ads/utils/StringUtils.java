/*
 * Builds JSON request bodies for ad events and ad logs and provides small null and empty string
 * helpers. Both body builders send the same os, appid, did and version_sdk fields as
 * SettingManager's config request. The shared gson instance is what SettingManager uses to map
 * config JSON.
 */
package ads.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    public static Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation().create();


    /**
     * Produces one body with a single-entry "log" array, shaped like
     * {"os":"android","appid":...,"log":[{"bannerid":...,"timestamp_local":"<millis>"}]}; on a new
     * object accumulate adds each key once, as put would.
     */
    public static String createJsonAdsLogPostData(String appId, String deviceId, String bannerId, String campaignId, String typeAds, String typeLog){
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("os", "android");
            jsonBody.accumulate("appid", appId);
            jsonBody.accumulate("did", deviceId);
            jsonBody.accumulate("version_sdk", "2");
            JSONArray log = new JSONArray();
            JSONObject itemLog = new JSONObject();
            itemLog.accumulate("bannerid", bannerId);
            itemLog.accumulate("type_ads", typeAds);
            itemLog.accumulate("type_log", typeLog);
            itemLog.accumulate("campaignid", campaignId);
            // Local device time in epoch milliseconds, sent as a string.
            String strCurTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
            itemLog.accumulate("timestamp_local", strCurTime);
            log.put(itemLog);
            jsonBody.accumulate("log", log);
        } catch (JSONException e) {
            // A JSONException is only printed; the fields added before it are still returned.
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    public static String createJsonAdsPostData(String appId, String deviceId, String event){
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("os", "android");
            jsonBody.accumulate("appid", appId);
            jsonBody.accumulate("did", deviceId);
            jsonBody.accumulate("version_sdk", "2");
            // A null event leaves the "event" key out of the body entirely.
            if(event != null) {
                jsonBody.accumulate("event", event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }



    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
    public static String nullIfEmpty(String s) {
        return isEmpty(s) ? null : s;
    }
    /**
     * Returns s1 if non-empty, else s2 if non-empty, else null; e.g. ("", "x") gives "x" and ("",
     * "") gives null.
     */
    public static String firstNotEmpty(String s1, String s2) {
        return isEmpty(s1) ? (isEmpty(s2) ? null : s2) : s1;
    }
    /**
     * Null-tolerant length: null gives 0.
     */
    public static int length(String s) { return isEmpty(s) ? 0 : s.length(); }
    public static String emptyIfNull(String s) {return s == null ? "" : s;}
}
