/*
 * Shared string constants: the platform and SDK version values, names of report-log parameters,
 * event names, and log field keys and values.
 */
package ads.utils;

public class Constant {
    public final static String OS ="android";
    public final static String SDK_VERSION ="2";
    /**
     * Define key of report log
     */
    public final static String KEY_APPID = "appid";
    public final static String KEY_OS = "os";
    public final static String KEY_DID = "did";
    public final static String KEY_VERSION_SDK = "version_sdk";
    public final static String KEY_EVENT = "event";

    /**
     * EVENT_BANNER and LOG_TYPE_AD_BANNER are both "banner", as the popup pair are both "popup",
     * so a value alone cannot tell which set it came from.
     */
    public final static String EVENT_BANNER = "banner";
    public final static String EVENT_POPUP = "popup";
    public final static String EVENT_APP_OPEN = "app_open";
    public final static String EVENT_APP_EXIT = "app_exit";
    public final static String EVENT_MORE_GAME = "more_games";


    public final static String LOG_KEY_TIMESTAMP = "timestamp_local";
    public final static String LOG_KEY_TYPE_LOG = "type_log";
    public final static String LOG_KEY_TYPE_AD = "type_ads";
    /**
     * Same text as the Fresh5PlayAds field names campaignid and bannerid.
     */
    public final static String LOG_KEY_CAMPAIGNID = "campaignid";
    public final static String LOG_KEY_BANNERID = "bannerid";
    public final static String LOG_TYPE_LOG_CLICK = "click";
    public final static String LOG_TYPE_LOG_VIEW = "view";
    public final static String LOG_TYPE_AD_BANNER = "banner";
    public final static String LOG_TYPE_AD_POPUP = "popup";

}
