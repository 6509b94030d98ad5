/*
 * Gson model of one entry with ten String fields and no @SerializedName, so each JSON key must
 * match a field name exactly, including case, as in appIcon and bannerid. The fields are
 * package-private, so code in ads.object can read them without the accessors. Absent keys stay
 * null.
 */
package ads.object;

import com.google.gson.annotations.Expose;

public class Fresh5PlayAds {
    @Expose
    String img_banner;
    @Expose
    String img_vertical;
    @Expose
    String img_horizontal;
    @Expose
    String img_title;

    @Expose
    String img_description;

    @Expose
    String store_id;
    /**
     * bannerid here and campaignid below match the text of Constant.LOG_KEY_BANNERID and
     * Constant.LOG_KEY_CAMPAIGNID.
     */
    @Expose
    String bannerid;

    public String getImg_banner() {
        return img_banner;
    }

    public void setImg_banner(String img_banner) {
        this.img_banner = img_banner;
    }

    public String getImg_horizontal() {
        return img_horizontal;
    }

    public void setImg_horizontal(String img_horizontal) {
        this.img_horizontal = img_horizontal;
    }

    public String getImg_vertical() {
        return img_vertical;
    }

    public void setImg_vertical(String img_vertical) {
        this.img_vertical = img_vertical;
    }

    /**
     * Declared after the accessors; Gson maps fields by name, not position, so this order does not
     * change parsing.
     */
    @Expose
    String url;

    @Expose
    String appIcon;

    @Expose
    String campaignid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getCampaignid() {
        return campaignid;
    }

    public void setCampaignid(String campaignid) {
        this.campaignid = campaignid;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getImg_description() {
        return img_description;
    }

    public void setImg_description(String img_description) {
        this.img_description = img_description;
    }

    public String getImg_title() {
        return img_title;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }
}
