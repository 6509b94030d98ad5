/*
 * Gson model of four Integer settings with no @SerializedName, so the JSON keys are the field
 * names themselves: app_open, app_exit, popup and banner. AdsConfig reads it from frequent_ads;
 * absent keys leave fields null.
 */
package ads.object;

import com.google.gson.annotations.Expose;

public class FrequentSetting {
    @Expose
    private Integer app_open;


    @Expose
    private Integer app_exit;


    @Expose
    private Integer popup;

    @Expose
    private Integer banner;

    public Integer getApp_exit() {
        return app_exit;
    }

    public void setApp_exit(Integer app_exit) {
        this.app_exit = app_exit;
    }

    public Integer getApp_open() {
        return app_open;
    }

    public void setApp_open(Integer app_open) {
        this.app_open = app_open;
    }

    public Integer getPopup() {
        return popup;
    }

    public void setPopup(Integer popup) {
        this.popup = popup;
    }

    public Integer getBanner() {
        return banner;
    }

    public void setBanner(Integer banner) {
        this.banner = banner;
    }
}
