/*
 * Gson model for one ad entry. Every field is a string filled from the JSON key named in its
 * SerializedName, including snake_case keys such as popup_horizontal and store_id that differ from
 * the field names. Expose only matters for a Gson built with excludeFieldsWithoutExposeAnnotation,
 * and a default Gson ignores it.
 */
package ctv.com.lichviet.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FplayObjectAds {

    @SerializedName("appDescription")
    @Expose
    private String appDescription;
    @SerializedName("appIcon")
    @Expose
    private String appIcon;
    @SerializedName("appTitle")
    @Expose
    private String appTitle;
    @SerializedName("banner")
    @Expose
    private String banner;
    /**
     * Declared as a String; Gson also stores a JSON number here as its text, so readers parse it
     * themselves.
     */
    @SerializedName("percent")
    @Expose
    private String percent;
    /**
     * Parsing depends on the SerializedName key, not the field name, so the field can be renamed
     * without changing the JSON.
     */
    @SerializedName("popup_horizontal")
    @Expose
    private String popupHorizontal;
    @SerializedName("popup_vertical")
    @Expose
    private String popupVertical;
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("store_url")
    @Expose
    private String storeUrl;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("url_scheme")
    @Expose
    private String urlScheme;

    /**
     * Plain accessors with no defaults; a key absent from the JSON leaves its field null.
     */
    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPopupHorizontal() {
        return popupHorizontal;
    }

    public void setPopupHorizontal(String popupHorizontal) {
        this.popupHorizontal = popupHorizontal;
    }

    public String getPopupVertical() {
        return popupVertical;
    }

    public void setPopupVertical(String popupVertical) {
        this.popupVertical = popupVertical;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

}
