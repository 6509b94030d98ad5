/*
 * Gson model of three Integer values keyed android_gg_pro, android_fb_pro and android_fplay_pro,
 * the field names themselves; AdsConfig reads it from android_prob.
 */
package ads.object;

import com.google.gson.annotations.Expose;

public class Proability {
    @Expose
    Integer android_gg_pro;
    @Expose
    Integer android_fb_pro;
    @Expose
    Integer android_fplay_pro;


    /**
     * An explicit no-argument constructor, which Gson can use to create instances before filling
     * the fields.
     */
    public Proability() {

    }

    public Integer getAndroid_gg_pro() {
        return android_gg_pro;
    }

    public void setAndroid_gg_pro(Integer android_gg_pro) {
        this.android_gg_pro = android_gg_pro;
    }

    public Integer getAndroid_fb_pro() {
        return android_fb_pro;
    }

    public void setAndroid_fb_pro(Integer android_fb_pro) {
        this.android_fb_pro = android_fb_pro;
    }

    public Integer getAndroid_fplay_pro() {
        return android_fplay_pro;
    }

    public void setAndroid_fplay_pro(Integer android_fplay_pro) {
        this.android_fplay_pro = android_fplay_pro;
    }
}
