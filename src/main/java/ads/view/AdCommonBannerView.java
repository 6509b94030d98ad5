/*
 * Holds a Facebook banner and an AdMob banner as children, loading both when the view is built
 * while online. show() checks connectivity and the remote banner switch, places both children at
 * the top or bottom with a dp offset, and makes exactly one of them visible. The isFBReady flag,
 * set only by the Facebook load callback, picks which one: Facebook once it has loaded, AdMob
 * otherwise. hideAllAds hides both children and the container, so each show path sets them visible
 * again afterwards.
 */
package ads.view;

import ads.utils.NetClient;
import ads.utils.SettingManager;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.ads.AdsManager;

/**
 * Banner host that stacks a Facebook banner and an AdMob banner as children, both GONE until
 * show() picks one. Nothing loads when offline at construction; show() then builds and loads
 * both ad views once the device is online.
 */
public class AdCommonBannerView extends RelativeLayout {

    private static final int DEFAULT_BANNER_HEIGHT = 50; //50Dp
    private static final String GG_TEST_DEVICE_ID = null;
    private static String TAG = AdCommonBannerView.class.getName();
    private LayoutInflater mInflater;
    private AdView fbAdView = null;
    private com.google.android.gms.ads.AdView adMobView = null;
    /**
     * Reset to false by every prepareFacebookAds call and set true only in the Facebook onAdLoaded
     * callback; show() reads it to choose the network.
     */
    private boolean isFBReady = false;

    public AdCommonBannerView(Context context) {
        super(context);
        init(context);
    }

    public AdCommonBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdCommonBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        preapareAds();
    }

    public void preapareAds() {
        // When offline, no child views are created and fbAdView stays null, which is how show()
        // knows to prepare them later.
        if (!NetClient.isOnline(getContext())) {
            return;
        }
        prepareFacebookAds();
        prepareGoogleAds();
    }

    public void prepareFacebookAds() {
        // Cleared before the new request so show() falls back to AdMob until this new banner
        // reports a load.
        isFBReady = false;
        fbAdView = new AdView(getContext(), AdsManager.getFBBannerId(), AdSize.BANNER_HEIGHT_50);
        AdView.AdViewLoadConfig configAd = fbAdView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                MyApplication.logEvent("ad_error", "Ad FB banner: " + fbAdView.getPlacementId() + ". " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                MyApplication.logEvent("ad_loaded", "Ad FB banner: " + fbAdView.getPlacementId());
                isFBReady = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                MyApplication.logEvent("ad_clicked", "Ad FB banner: " + fbAdView.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build();
        fbAdView.loadAd(configAd);
        addView(fbAdView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fbAdView.setVisibility(GONE);
    }

    public void prepareGoogleAds() {
        // The AdMob view is created and attached only once; later calls reuse it and just request
        // a fresh ad with a new listener.
        if (adMobView == null) {
            adMobView = new com.google.android.gms.ads.AdView(getContext());
            adMobView.setAdUnitId(AdsManager.getAdMobBannerId());
            adMobView.setAdSize(new com.google.android.gms.ads.AdSize(ViewGroup.LayoutParams.MATCH_PARENT, DEFAULT_BANNER_HEIGHT));
            addView(adMobView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        adMobView.setVisibility(GONE);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                MyApplication.logEvent("ad_loaded", "Ad Mob banner: " + adMobView.getAdUnitId());
            }

            public void onAdFailedToLoad(int i) {
                MyApplication.logEvent("ad_error", "Ad Mob banner: " + adMobView.getAdUnitId() + ". " + i);
            }

            @Override
            public void onAdClicked() {
                MyApplication.logEvent("ad_clicked", "Ad Mob banner: " + adMobView.getAdUnitId());
                prepareGoogleAds(); // reload the banner after a click
            }
        });
        adMobView.loadAd(adRequest.build());
    }

    public void show(int mode, int offsetTop) {
        // Any of these conditions leaves the current visibility untouched: offline, no remote
        // config, or a showBanner value of 0.
        if (!NetClient.isOnline(getContext()) || SettingManager.getExtra() == null || SettingManager.getExtra().getAdsEnable().getShowBanner() == 0) {
            return;
        }
        // A null fbAdView means the views were never built, for example because the device was
        // offline at construction; the online check above ensures both get built here.
        if (fbAdView == null) {
            preapareAds();
        }
        int offsetPixel = convertDptoPixel(offsetTop);
        try {
            // One LayoutParams instance is shared by both children, so they always sit in the same
            // spot.
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // mode is compared with RelativeLayout rule constants; every other value,
            // ALIGN_PARENT_TOP included, aligns to the top with a top margin.
            if (mode == ALIGN_BOTTOM || mode == ALIGN_PARENT_BOTTOM) {
                lp.addRule(ALIGN_PARENT_BOTTOM);
                lp.bottomMargin = offsetPixel;

            } else {
                lp.addRule(ALIGN_PARENT_TOP);
                lp.topMargin = offsetPixel;
            }

            fbAdView.setLayoutParams(lp);
            adMobView.setLayoutParams(lp);

            fbAdView.setVisibility(GONE);
            adMobView.setVisibility(GONE);

            // AdMob is shown whenever Facebook has not loaded, even if the AdMob request has not
            // finished yet.
            if (isFBReady) {
                showFacebook();
            } else {
                showAdmob();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int convertDptoPixel(int size) {
        Resources r = getContext().getResources();
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 1.5 gives
        // 24.0 + 0.5, which is 24, and 50 dp at density 2.0 gives 100.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, r.getDisplayMetrics()) + 0.5f);
    }

    public void hideAllAds() {
        if (fbAdView != null) {
            fbAdView.setVisibility(GONE);
        }
        if (adMobView != null) {
            adMobView.setVisibility(GONE);
        }
        // The container itself is hidden too, so showFacebook and showAdmob must set it VISIBLE
        // after calling this.
        setVisibility(GONE);
    }

    private void showFacebook() {
        hideAllAds();
        fbAdView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    private void showAdmob() {
        hideAllAds();
        adMobView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
