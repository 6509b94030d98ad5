/*
 * Wraps a Google Mobile Ads interstitial behind BaseInterstitialAd and turns SDK load, dismiss and
 * show-failure events into calls to handlers set by the caller. The interstitialAd field is the
 * shared state: null means nothing is held, a successful load sets it, and reset clears it. A
 * typical cycle is loadAd, then show once isLoaded is true. Closing the ad clears the field, fires
 * the close handler, then passes this object to the reload handler so loading can start again.
 */
package ctv.com.lichviet.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ctv.com.lichviet.base.CallbackHandler;

public class AdMobInterstitialAd extends AdListener implements BaseInterstitialAd {
    private Context context;
    private InterstitialAd interstitialAd = null;
    private String id;

    private CallbackHandler<String> closeHandler = null;
    private CallbackHandler<String> loadedHandler = null;
    private CallbackHandler<String> errorHandler = null;
    private CallbackHandler<BaseInterstitialAd> reloadHandler = null;

    public AdMobInterstitialAd(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    /**
     * Uses the passed context and id rather than the fields. The result arrives later on the load
     * callback, which stores the ad before forwarding to this object's own listener methods.
     */
    @Override
    public void initialize(Context context, String id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdMobInterstitialAd.this.interstitialAd = null;
                AdMobInterstitialAd.this.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdMobInterstitialAd.this.interstitialAd = interstitialAd;
                AdMobInterstitialAd.this.onAdLoaded();
            }
        });
    }

    @Override
    public void loadAd() {
        // Skips a new request while an ad is already held; the field is cleared after a close or a
        // load failure, which lets the next call load again.
        if (interstitialAd != null) return;
        Log.d(getClass().getName(), "ad_loading - " + getId());

        initialize(context, id);
    }

    @Override
    public void reset() {
        interstitialAd = null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public boolean show(Activity activity) {
        if (!isLoaded())
            return true;

        // Both a normal dismissal and a failure to show route to onAdClosed, so in either case the
        // field is cleared and the close and reload handlers run.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onAdClosed();
            }
        });
        interstitialAd.show(activity);
        return false;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (loadedHandler != null) {
            loadedHandler.onCallback(id);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Clears the used ad first, so by the time the reload handler runs, isLoaded is false and
        // loadAd can fetch a new ad.
        reset();

        if (closeHandler != null) {
            closeHandler.onCallback(id);
        }
        if (reloadHandler != null) {
            reloadHandler.onCallback(this);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        reset();

        if (errorHandler != null) {
            // The handler receives three values: this class name, the ad unit id, and a text
            // holding the SDK error code.
            errorHandler.onCallback(getClass().getName(), id, "ErrorCode: " + loadAdError.getCode());
        }
    }

    @Override
    public void setOnCloseHandler(CallbackHandler<String> callbackHander) {
        this.closeHandler = callbackHander;
    }

    @Override
    public void setOnLoadedHandler(CallbackHandler<String> callbackHander) {
        this.loadedHandler = callbackHander;
    }

    @Override
    public void setReloadHandler(CallbackHandler<BaseInterstitialAd> reloadHander) {
        this.reloadHandler = reloadHander;
    }

    @Override
    public void setErrorHandler(CallbackHandler<String> callbackHander) {
        this.errorHandler = callbackHander;
    }
}
