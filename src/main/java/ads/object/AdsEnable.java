/*
 * Gson model of four Integer settings read from show_banner, show_popup, show_app_open and
 * banner_refresh; AdsConfig takes it from android_ads_enable. A missing key leaves its field null,
 * and unboxing that null throws NullPointerException, so callers check before comparing.
 */
package ads.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsEnable {
    @SerializedName("show_banner")
    @Expose
    private Integer showBanner;

    @SerializedName("show_popup")
    @Expose
    private Integer showPopup;

    @SerializedName("show_app_open")
    @Expose
    private Integer showAppOpen;


    /**
     * Read as a whole number; a JSON fraction such as 2.5 makes Gson fail the parse.
     */
    @SerializedName("banner_refresh")
    @Expose
    private Integer bannerRefresh;

    public Integer getShowBanner() {
        return showBanner;
    }

    public void setShowBanner(Integer showBanner) {
        this.showBanner = showBanner;
    }

    public Integer getShowPopup() {
        return showPopup;
    }

    public void setShowPopup(Integer showPopup) {
        this.showPopup = showPopup;
    }

    public Integer getShowAppOpen() {
        return showAppOpen;
    }

    public void setShowAppOpen(Integer showAppOpen) {
        this.showAppOpen = showAppOpen;
    }

    public Integer getBannerRefresh() {
        return bannerRefresh;
    }

    public void setBannerRefresh(Integer bannerRefresh) {
        this.bannerRefresh = bannerRefresh;
    }
}
