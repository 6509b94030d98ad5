/*
 * Gson model for the nested ads object: two id sets, an Integer sequence, rate settings, enable
 * flags, frequency settings, update info and a list of pushed apps. Each field is read from the
 * snake_case key named in its @SerializedName. A key absent from the JSON leaves its field null,
 * so every getter may return null.
 */
package ads.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsConfig {
    /**
     * Ids for the "android_fb_id" key.
     */
    @SerializedName("android_fb_id")
    @Expose
    private AdIdsConfig fbAdIds;
    @SerializedName("android_gg_id")
    @Expose
    private AdIdsConfig AdMobIds;

    /**
     * Elements are boxed Integers, so a JSON null inside the array arrives as a null entry in the
     * list.
     */
    @SerializedName("ad_sequence")
    @Expose
    private List<Integer> adSequence;

    @SerializedName("android_prob")
    @Expose
    private Proability androidProb;

    @SerializedName("android_ads_enable")
    @Expose
    private AdsEnable adsEnable;

    @SerializedName("frequent_ads")
    @Expose
    private FrequentSetting frequentAds;

    @SerializedName("android_update")
    @Expose
    private UpdateSetting androidUpdate;

    /**
     * The key is push_apps with an underscore, unlike the "push-apps" key that AppConfig reads
     * into its own list.
     */
    @SerializedName("push_apps")
    @Expose
    private List<PushApp> pushApps;

    public UpdateSetting getAndroidUpdate() {
        return androidUpdate;
    }

    public void setAndroidUpdate(UpdateSetting androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    public FrequentSetting getFrequentAds() {
        return frequentAds;
    }

    public void setFrequentAds(FrequentSetting frequentAds) {
        this.frequentAds = frequentAds;
    }

    public AdsEnable getAdsEnable() {
        return adsEnable;
    }

    public void setAdsEnable(AdsEnable adsEnable) {
        this.adsEnable = adsEnable;
    }

    public Proability getAndroidProb() {
        return androidProb;
    }

    public void setAndroidProb(Proability androidProb) {
        this.androidProb = androidProb;
    }

    public AdIdsConfig getFbAdIds() {
        return fbAdIds;
    }

    public void setFbAdIds(AdIdsConfig fbAdIds) {
        this.fbAdIds = fbAdIds;
    }

    public AdIdsConfig getAdMobIds() {
        return AdMobIds;
    }

    public void setAdMobIds(AdIdsConfig adMobIds) {
        this.AdMobIds = adMobIds;
    }

    public List<Integer> getAdSequence() {
        return adSequence;
    }

    public void setAdSequence(List<Integer> adSequence) {
        this.adSequence = adSequence;
    }

    public List<PushApp> getPushApps() {
        return pushApps;
    }

    public void setPushApps(List<PushApp> pushApps) {
        this.pushApps = pushApps;
    }
}
