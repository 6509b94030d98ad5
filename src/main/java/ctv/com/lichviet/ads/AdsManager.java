/*
 * Static entry point for banner and popup ads. initialize stores the context, starts the Audience
 * Network SDK, and builds one shared banner view and one shared popup view. The single banner view
 * is moved into whichever container asks to show it. The popup is built lazily if initialize could
 * not create it. Banner ids come from SettingManager's extra config when set, otherwise from the
 * constants here. Construction failures are printed and swallowed, which leaves the matching field
 * null.
 */
package ctv.com.lichviet.ads;

import ads.object.AdsConfig;
import ads.utils.SettingManager;
import ads.utils.StringUtils;
import ads.utils.ViewUtils;
import ads.view.AdCommonBannerView;
import ads.view.AdCommonPopupView;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.RequestConfiguration;

import ctv.com.lichviet.base.CallbackHandler;

import java.util.Arrays;

public final class AdsManager {
    private static final String TAG = AdsManager.class.getName();

    // FACEBOOK
    public static final String FB_BANNER_AD_ID = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String[] FB_AD_TEST_DEVICES = {"YOUR_FB_TEST_DEVICE_ID"};

    // AD MOB
    public static final String GG_BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String[] GG_ADMOB_TEST_DEVICES = {"YOUR_ADMOB_TEST_DEVICE_ID"};

    private static Context context = null;

    private static AdCommonBannerView bannerAds = null;
    private static AdCommonPopupView popupAds = null;

    public static void initialize(Context context) {
        AdsManager.context = context;
        new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(GG_ADMOB_TEST_DEVICES));
        AudienceNetworkAds.initialize(context);

        // AD: BANNER
        try {
            bannerAds = new AdCommonBannerView(context);
        } catch (Exception error) {
            error.printStackTrace();
        }

        // AD: POPUP
        try {
            popupAds = new AdCommonPopupView(context);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Returns the configured Facebook banner id when the extra config holds a non-empty one,
     * otherwise FB_BANNER_AD_ID. For example, a null config, null fb ids or an empty banner string
     * all give the default.
     */
    public static String getFBBannerId() {
        AdsConfig config = SettingManager.getExtra();
        String bannerId = FB_BANNER_AD_ID;

        if (config != null && config.getFbAdIds() != null) {
            String configBannerId = config.getFbAdIds().getBanner();
            if (!StringUtils.isEmpty(configBannerId)) {
                bannerId = configBannerId;
            }
        }

        return bannerId;
    }

    /**
     * Same fallback rule as getFBBannerId, using the AdMob ids and GG_BANNER_AD_UNIT_ID.
     */
    public static String getAdMobBannerId() {
        AdsConfig config = SettingManager.getExtra();
        String bannerId = GG_BANNER_AD_UNIT_ID;

        if (config != null && config.getAdMobIds() != null) {
            String configBannerId = config.getAdMobIds().getBanner();
            if (!StringUtils.isEmpty(configBannerId)) {
                bannerId = configBannerId;
            }
        }

        return bannerId;
    }

    public static AdCommonBannerView getBannerAds(ViewGroup container) {
        return getBannerAds(container, false);
    }

    /**
     * Returns the banner already inside the container if there is one. Otherwise, and only when
     * createIfNotExist is true, attaches the shared banner, creating it with the container's
     * context if it does not yet exist. A null container gives null.
     */
    public static AdCommonBannerView getBannerAds(ViewGroup container, boolean createIfNotExist) {
        if (container == null) return null;
        AdCommonBannerView ads = ViewUtils.getChild(container, AdCommonBannerView.class);
        if (ads == null && createIfNotExist) {
            if (bannerAds == null) {
                try {
                    bannerAds = new AdCommonBannerView(container.getContext());
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }

            ads = bannerAds;
            // A View can have only one parent, so the shared banner is detached from its previous
            // container first; otherwise addView would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) ads.getParent();
            if (parent != null) {
                parent.removeView(ads);
            }

            container.addView(ads);
        }
        return ads;
    }

    public static void showBannerAds(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        // Pinned to the bottom of the container, with no offset.
        showBannerAds(container, RelativeLayout.ALIGN_BOTTOM, 0);
    }

    public static void showBannerAds(Activity activity, int mode, int offsetTop) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        showBannerAds(container, mode, offsetTop);
    }

    /**
     * Accepts any View, but only a ViewGroup can host the banner; anything else only logs a
     * warning.
     */
    public static void showBannerAds(View container) {
        if (container instanceof ViewGroup) {
            showBannerAds((ViewGroup) container);
        } else {
            Log.w(TAG, "Quảng cáo cần có container là một ViewGroup");
        }
    }

    public static void showBannerAds(View container, int mode, int offsetTop) {
        if (container instanceof ViewGroup) {
            showBannerAds((ViewGroup) container, mode, offsetTop);
        } else {
            Log.w(TAG, "Quảng cáo cần có container là một ViewGroup");
        }
    }

    public static void showBannerAds(ViewGroup container) {
        showBannerAds(container, RelativeLayout.ALIGN_BOTTOM, 0);
    }

    /**
     * Mode and offsetTop pass straight to the banner's show; nothing is shown when the container
     * is null.
     */
    public static void showBannerAds(ViewGroup container, int mode, int offsetTop) {
        AdCommonBannerView ads = getBannerAds(container, true);
        if (ads == null) return;
        ads.show(mode, offsetTop);
    }

    public static void hideAdBanner() {
        bannerAds.hideAllAds();
    }

    /**
     * Builds the popup on demand with the activity if earlier creation failed or never ran. If it
     * still cannot be built, onClose is called with null, so callers waiting for the popup to
     * close still continue.
     */
    public static void showPopupAds(Activity activity, CallbackHandler<String> onClose) {
        if (popupAds == null) {
            // AD: POPUP
            try {
                popupAds = new AdCommonPopupView(activity);
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        if (popupAds != null) {
            popupAds.show(activity, onClose);
        } else if (onClose != null) {
            onClose.onCallback((String) null);
        }
    }
}
