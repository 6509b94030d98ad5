/*
 * Manages a pool of interstitial ads built from the remote lists of Facebook and AdMob ids, and
 * loads one ad at a time in a configured priority order. The constructor builds the pool when
 * online and starts loading the first ad in the sequence. A load error moves on to the next ad,
 * while a reload callback adds any replacement ad and starts again from the front. show() displays
 * the current ad only after a cooldown that starts when an ad is closed. The caller's close
 * handler is either called right away or kept until that ad closes.
 */
package ads.view;

import ads.object.AdsConfig;
import ads.utils.NetClient;
import ads.utils.SettingManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.ads.AdMobInterstitialAd;
import ctv.com.lichviet.ads.BaseInterstitialAd;
import ctv.com.lichviet.ads.FbAdInterstitialAd;
import ctv.com.lichviet.base.AdLoaderDialog;
import ctv.com.lichviet.base.CallbackHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdCommonPopupView {


    private static final String TAG = AdCommonPopupView.class.getName();

    private Context context;
    /**
     * Static, so the cooldown is shared by all instances; null means no ad has been closed yet, so
     * the first show is allowed.
     */
    private static Date showTime;
    /**
     * Insertion order (Facebook ids first, then AdMob ids) fixes each ad's position, and
     * adSequence refers to those positions; putting an existing id again replaces the ad but keeps
     * its position.
     */
    private Map<String, BaseInterstitialAd> ads = new LinkedHashMap<String, BaseInterstitialAd>();
    private Map<String, CallbackHandler<String>> closeHandlers = new HashMap<>();
    /**
     * Position in adSequence of the ad most recently asked to load; starting at -1 makes the first
     * increment land on 0.
     */
    private int loadingIndex = -1;
    private BaseInterstitialAd loadingAd = null;
    private List<Integer> adSequence = new ArrayList<Integer>();

    public AdCommonPopupView(Context context) {
        this.context = context;
        initialize();
        loadAdSequence(true);
    }

    private static boolean isShowTime() {
        if (showTime == null) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        Log.w(TAG, "next show time: " + showTime.toString());
        // The check is strictly before, so showing resumes only after the stored instant has
        // passed.
        return showTime.before(now.getTime());
    }

    private static void setShowTime() {
        Calendar now = Calendar.getInstance();
        // The remote popup frequency is in seconds: a value of 30 sets the next allowed show 30
        // seconds after the close.
        now.add(Calendar.SECOND, getIgnoreNum());
        Log.w(TAG, now.getTime().toString());
        showTime = now.getTime();
        Log.w(TAG, "next show time: " + showTime.toString());
    }

    private static boolean isEnablePopup() {
        AdsConfig extra = SettingManager.getExtra();
        return extra != null && extra.getAdsEnable().getShowPopup() != 0;
    }

    private static List<Integer> getAdSequence() {
        AdsConfig extra = SettingManager.getExtra();
        if (extra != null) {
            return extra.getAdSequence();
        }
        return null;
    }

    private static int getIgnoreNum() {
        AdsConfig extra = SettingManager.getExtra();
        if (extra != null) {
            return extra.getFrequentAds().getPopup();
        }
        return 6;
    }

    public void initialize() {
        if (!NetClient.isOnline(context)) {
            return;
        }
        prepareFBAds();
        prepareAdMobs();
    }


    public boolean showAdDelay(final Activity activity, final BaseInterstitialAd ad) {
        if (ad == null || !ad.isLoaded()) {
            return false;
        } else {
            try {
                AdLoaderDialog dialog = new AdLoaderDialog(activity);
                dialog.showAd(ad, 2000L);
                return true;
            } catch (Exception e) {
                Log.e(getClass().getName(), e.getLocalizedMessage(), e);
                // On failure the app cache is cleared and false is returned so the caller falls
                // back to calling the close handler itself.
                MyApplication.deleteCache();
                return false;
            }
        }
    }


    public void show(final Activity activity, final CallbackHandler<String> closeHandler) {
        // All five conditions must hold; otherwise the handler is called at once with a null id so
        // the caller can carry on without an ad.
        if (isShowTime() && NetClient.isOnline(activity) && isEnablePopup() && loadingAd != null && loadingAd.isLoaded()) {
            try {
                setClosedHandler(loadingAd.getId(), closeHandler);
                if (!showAdDelay(activity, loadingAd)) {
                    // The handler is removed before it is called, so the ad's later close callback
                    // cannot call it a second time.
                    onClose(closeHandlers.remove(loadingAd.getId()), null);
                }
            } catch (Exception e) {
                onClose(closeHandler, null);
            }
        } else {
            onClose(closeHandler, null);
        }

    }

    private void addAd(final BaseInterstitialAd ad) {
        if (ad == null) {
            return;
        }
        ads.put(ad.getId(), ad);
        ad.setOnLoadedHandler(new CallbackHandler<String>() {
            @Override
            public void onCallback(String... strings) {
                MyApplication.logEvent("ad_loaded", ad.getClass().getName(), ad.getId());
            }
        });
        ad.setOnCloseHandler(new CallbackHandler<String>() {
            @Override
            public void onCallback(String... params) {
                // user closed the ad
                onClose(closeHandlers.remove(ad.getId()), ad.getId());
                // The cooldown is measured from when the user closes the ad, not from when it was
                // shown.
                setShowTime();
                MyApplication.logEvent("ad_closed", ad.getClass().getName(), ad.getId());
            }
        });

        ad.setReloadHandler(new CallbackHandler<BaseInterstitialAd>() {
            @Override
            public void onCallback(BaseInterstitialAd... params) {
                // A replacement ad passed by the reload callback is stored under its id, and then
                // loading restarts from the first ad in the sequence.
                BaseInterstitialAd reloadAd = params != null && params.length > 0 ? params[0] : null;
                if (reloadAd != null) {
                    addAd(reloadAd);
                }
                loadAdSequence(true);
            }
        });

        ad.setErrorHandler(new CallbackHandler<String>() {
            @Override
            public void onCallback(String... params) {
                // Without a reset, loading continues from the current position, so the next ad in
                // the sequence is tried.
                loadAdSequence(false);
                MyApplication.logEvent("ad_error", params);
            }
        });
    }

    private void prepareFBAds() {
        Log.v(TAG, "load new facebook Interstitial ads");
        if (SettingManager.getExtra() == null || SettingManager.getExtra().getFbAdIds() == null || SettingManager.getExtra().getFbAdIds().getInterstitial() == null) {
            return;
        }
        List<String> fbAdIds = SettingManager.getExtra().getFbAdIds().getInterstitial();
        for (String fbId : fbAdIds) {
            FbAdInterstitialAd fbAdInterstitialAd = new FbAdInterstitialAd(context, fbId);
            addAd(fbAdInterstitialAd);
        }
    }

    private void prepareAdMobs() {
        if (SettingManager.getExtra() == null || SettingManager.getExtra().getAdMobIds() == null || SettingManager.getExtra().getAdMobIds().getInterstitial() == null) {
            return;
        }
        List<String> admobAdIds = SettingManager.getExtra().getAdMobIds().getInterstitial();
        for (String admobId : admobAdIds) {
            AdMobInterstitialAd adMobInterstitialAd = new AdMobInterstitialAd(context, admobId);
            addAd(adMobInterstitialAd);
        }
    }

    private void setClosedHandler(String adId, CallbackHandler<String> closedHandler) {
        if (closedHandler != null) {
            // A null handler is not stored; a later remove then returns null, and onClose ignores
            // it.
            closeHandlers.put(adId, closedHandler);
        }
    }

    private void onClose(final CallbackHandler<String> closeHandler, String adId) {
        if (closeHandler != null) {
            closeHandler.onCallback(adId);
        }
    }

    private void invalidateAdSequence() {
        // The sequence is rebuilt only when it is empty or when the pool has grown. Example: with
        // 3 ads and config [2,0], it starts as [0,1,2]; moving 0 to the front leaves [0,1,2], then
        // moving 2 to the front gives [2,0,1]. Configured indices that are not in the list are
        // skipped.
        if (adSequence.size() == 0 || adSequence.size() < ads.size()) {
            adSequence.clear();
            int count = ads.size();
            for (int i = 0; i < count; i++) {
                adSequence.add(i);
            }
            List<Integer> config = getAdSequence();
            if (config == null) {
                return;
            }
            // move the configured indices of current ads to the front, keeping their order
            int size = config.size();
            for (int i = size - 1; i >= 0; i--) {
                Integer index = config.get(i);
                // index is an Integer object, so this removes by value rather than by position,
                // and returns false for positions not in the list.
                if (adSequence.remove(index)) {
                    adSequence.add(0, index);
                }
            }
        }
    }

    private void loadAdSequence(boolean isReset) {
        if (ads.isEmpty()) {
            return;
        }
        if (isReset) {
            loadingIndex = -1;
        }

        invalidateAdSequence();

        int size = ads.size();
        // The array's positions match the values stored in adSequence.
        BaseInterstitialAd[] values = ads.values().toArray(new BaseInterstitialAd[size]);
        // Tries at most size positions, wrapping loadingIndex from size-1 back to 0, and loads the
        // first valid ad it finds. That ad becomes loadingAd, the one show() will display.
        for (int i = 0; i < size; i++) {
            if (++loadingIndex >= size) {
                loadingIndex = 0;
            }
            Integer seqIndex = adSequence.get(loadingIndex);
            if (seqIndex < values.length && seqIndex >= 0 && values[seqIndex] != null) {
                loadingAd = values[seqIndex];
                loadingAd.loadAd();
                break;
            }
        }
    }
}
