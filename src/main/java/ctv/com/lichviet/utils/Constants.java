package ctv.com.lichviet.utils;

/**
 * Shared constants: the time zone of the lunar calendar, the keys of the extras the screens hand
 * each other, the two row kinds of the star/han table and the asset page patterns.
 */
public class Constants {
    /**
     * Vietnam's time zone, UTC+7, in hours; passed to ConvertDate.convertLunar2Solar.
     */
    public static final double Timezone = 7.0;

    // extras
    public static final String EVENT_OBJECT = "EVENT_OBJECT";
    public static final String EVENT_BONUS_DAY = "EVENT_BONUS_DAY";
    public static final String EX_ID = "EX_ID";
    public static final String EX_NAME = "EX_NAME";
    public static final String EX_NAME_FESTIVAL = "EX_NAME_FESTIVAL";
    public static final String EX_LOCATION_FESTIVAL = "EX_LOCATION_FESTIVAL";
    public static final String EX_TIME_FESTIVAL = "EX_TIME_FESTIVAL";
    public static final String EX_PLACE_FESTIVAL = "EX_PLACE_FESTIVAL";
    public static final String EX_CONTENT_FESTIVAL = "EX_CONTENT_FESTIVAL";

    // SaoHanObject.type: a row of stars (sao) or of hạn
    public static final int TYPE_SAO = 0;
    public static final int TYPE_HAN = 1;

    /**
     * Key of the stored screen backgrounds. A placeholder: nothing is decoded with it
     * (Utils.decryptToByte hands its input back).
     */
    public static final String KEY_SCREEN = "KEY_SCREEN";

    // asset pages, formatted with MessageFormat
    public static final String LOCAL_ASSETS_URL = "file:///android_asset/";
    public static final String TU_VI_TRON_DOI_URL = "{0}tu_vi_tron_doi/{1}.html";
    public static final String TU_VI_URL = "{0}tu_vi/{1}/{2,number,#}.html";
    public static final String XONG_DAT_URL = "{0}xong_dat/{1}.html";
    public static final int APP_VERSION_YEAR = 2026;
}
