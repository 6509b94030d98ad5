package ctv.com.lichviet.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import ctv.com.lichviet.base.CallbackHandler;

/**
 * Audience Network interstitial wrapper; a non-null interstitialAd means a load is under way or
 * finished, until reset destroys it.
 */
public class FbAdInterstitialAd extends AbstractAdListener implements BaseInterstitialAd {
    private Context context;
    /**
     * Shared synthetic error used when a loaded ad has gone stale before it is shown.
     */
    private static final AdError AD_INVALIDATED = new AdError(-1, "Ad is invalidated");
    private CallbackHandler<String> closeHandler = null;
    private CallbackHandler<String> loadedHandler = null;
    private CallbackHandler<String> errorHandler = null;
    private CallbackHandler<BaseInterstitialAd> reloadHandler = null;
    private InterstitialAd interstitialAd = null;
    private String id = null;

    public FbAdInterstitialAd(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void initialize(Context context, String id) {
        // Replaces any earlier instance without destroying it; loadAd guards against this, but
        // direct calls do not.
        interstitialAd = new InterstitialAd(context, id);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(this).build();
        interstitialAd.loadAd(loadAdConfig);
    }

    @Override
    public void loadAd() {
        // Stays idle while an ad is pending or loaded, which avoids duplicate requests.
        if (interstitialAd != null) return;
        Log.d(getClass().getName(), "ad_loading - " + getId());

        initialize(context, id);
    }

    /**
     * Destroys the native ad before dropping it, to free its resources.
     */
    public void reset() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        interstitialAd = null;
    }

    /**
     * Lấy ad unit id của quảng cáo
     */
    public String getId() {
        return id;
    }

    /**
     * An invalidated ad counts as an error: onError resets it and notifies the error handler, so
     * checking this may have side effects.
     */
    public boolean isLoaded() {
        if (interstitialAd == null || !interstitialAd.isAdLoaded())
            return false;

        if (interstitialAd.isAdInvalidated()) {
            onError(interstitialAd, AD_INVALIDATED);
            return false;
        }

        return true;
    }

    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        if (loadedHandler != null) {
            loadedHandler.onCallback(id);
        }
    }

    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        // Resets before the handlers run, so a reload triggered from them passes the loadAd guard.
        reset();

        if (closeHandler != null) {
            closeHandler.onCallback(id);
        }
        if (reloadHandler != null) {
            reloadHandler.onCallback(this);
        }
    }

    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        reset();

        if (errorHandler != null) {
            errorHandler.onCallback(getClass().getName(), id, adError.getErrorCode() + ": " + adError.getErrorMessage());
        }
    }

    /**
     * Đặt trình xử lý sự kiện được gọi khi quảng cáo đóng.
     * @param callbackHander Trình xử lý.
     */
    public void setOnCloseHandler(CallbackHandler<String> callbackHander) {
        this.closeHandler = callbackHander;
    }

    /**
     * Đặt trình xử lý sự kiện được gọi khi quảng cáo đã tải xong.
     * @param callbackHander Trình xử lý.
     */
    public void setOnLoadedHandler(CallbackHandler<String> callbackHander) {
        this.loadedHandler = callbackHander;
    }

    /**
     * Đặt trình xử lý sự kiện được gọi khi cần tải lại quảng cáo.
     * @param reloadHander Trình xử lý.
     */
    public void setReloadHandler(CallbackHandler<BaseInterstitialAd> reloadHander) {
        this.reloadHandler = reloadHander;
    }

    /**
     * Đặt trình xử lý sự kiện được gọi khi có lỗi xảy ra.
     * @param callbackHander Trình xử lý.
     */
    public void setErrorHandler(CallbackHandler<String> callbackHander) {
        this.errorHandler = callbackHander;
    }

    /**
     * Unlike the AdMob version, this returns true only when the ad is shown; an ad that is not
     * ready returns false.
     */
    public boolean show(Activity activity) {
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) return false;
        if (interstitialAd.isAdInvalidated()) {
            onError(interstitialAd, AD_INVALIDATED);
            return false;
        }

        interstitialAd.show();
        return true;
    }
}
