/*
 * Top-level Gson model of the app configuration: image fields, a store URL, config URLs, a hash
 * version, a policy URL, contact details, pushed apps and the nested AdsConfig under "config".
 * Parsing one AppConfig also parses the whole ads setup through the extra field. Absent keys leave
 * fields null.
 */
package ads.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {
    @Expose
    @SerializedName("img_horizontal")
    private String imgHorizontal;
    @Expose
    @SerializedName("img_vertical")
    private String imgVertical;
    @Expose
    @SerializedName("img_banner")
    private String imgBanner;

    /**
     * The key uses a hyphen, "push-apps", while AdsConfig reads a separate list from "push_apps".
     */
    @Expose
    @SerializedName("push-apps")
    private List<PushApp> PushApps;
    @SerializedName("store_url")
    @Expose
    private String storeUrl;
    @SerializedName("config_urls")
    @Expose
    private List<String> apiUrls;
    /**
     * Holds the nested ads object; getExtra returns null when the JSON has no config key.
     */
    @SerializedName("config")
    @Expose
    private AdsConfig extra;
    /**
     * hashVersion, policyUrl and appContact are public as well as having accessors, so code may
     * set them directly without going through the setters.
     */
    @SerializedName("hash_version")
    @Expose
    public String hashVersion;
    @SerializedName("policy")
    @Expose
    public String policyUrl;

    @SerializedName("contact")
    @Expose
    public AppContact appContact;

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getImgHorizontal() {
        return imgHorizontal;
    }

    public void setImgHorizontal(String imgHorizontal) {
        this.imgHorizontal = imgHorizontal;
    }

    public String getImgVertical() {
        return imgVertical;
    }

    public void setImgVertical(String imgVertical) {
        this.imgVertical = imgVertical;
    }

    public String getImgBanner() {
        return imgBanner;
    }

    public void setImgBanner(String imgBanner) {
        this.imgBanner = imgBanner;
    }

    public AdsConfig getExtra() {
        return extra;
    }

    public void setExtra(AdsConfig extra) {
        this.extra = extra;
    }

    public List<String> getApiUrls() {
        return apiUrls;
    }

    public void setApiUrls(List<String> apiUrls) {
        this.apiUrls = apiUrls;
    }

    public String getHashVersion() {
        return hashVersion;
    }

    public void setHashVersion(String hashVersion) {
        this.hashVersion = hashVersion;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public AppContact getAppContact() {
        return appContact;
    }

    public void setAppContact(AppContact appContact) {
        this.appContact = appContact;
    }
}
