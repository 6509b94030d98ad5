/*
 * Hosts the five-tab bottom navigation and runs start-up work when created. onCreate goes
 * fullscreen, stores the screen size in static fields, builds the tabs on a FragmentTabHost, asks
 * for notification permission, schedules notifications and starts the ad-consent flow. Tab changes
 * update mCurrentTab and the title colours, and mCurrentTab then decides whether touches are also
 * forwarded to the monthly fragment. Back must be pressed twice within one second to leave, and
 * the consent form is shown again while its status stays REQUIRED.
 */
package ctv.com.lichviet;

import ads.utils.SettingManager;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import ctv.com.lichviet.fragment.FragmentConvert;
import ctv.com.lichviet.fragment.FragmentDaily;
import ctv.com.lichviet.fragment.FragmentDiscoveryBackUp;
import ctv.com.lichviet.fragment.FragmentMonthy;
import ctv.com.lichviet.fragment.FragmentVanKhan;
import ctv.com.lichviet.object.AdsResponse;
import ctv.com.lichviet.utils.NotificationUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class MainActivity extends FragmentActivity implements TabHost.OnTabChangeListener {
    private static final String TAG = "ctv.com.lichviet.MainActivity";
    /**
     * These tab ids also serve as the tags FragmentTabHost gives each tab's fragment, which
     * dispatchTouchEvent relies on to find the monthly fragment.
     */
    public final static String TAB_DAYLY = "dayly";
    public final static String TAB_MONTHY = "monthy";
    public final static String TAB_CONVERT = "convert";
    public final static String TAB_DOC = "setting";
    public final static String TAB_DISCOVERY = "discovery";

    /**
     * Static screen width and height in pixels, filled by initScreenWidth; they stay 1 until an
     * instance has run onCreate.
     */
    public static float measuredwidth = 1;
    public static float measuredheight = 1;
    /**
     * Screen height minus the tab bar's layout height, set once in onCreate.
     */
    public static float contentHeight = 1;
    /**
     * Static reference to the most recently created instance, assigned early in onCreate.
     */
    static MainActivity mainActivity;
    private FragmentTabHost mTabHost;
    private TabWidget bottomBar;

    private String mCurrentTab;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; see
     * onBackPressed.
     */
    private long clickExitTime = 0;
    private Toast exitToast;
    public static AdsResponse allAds;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    public LinearLayout backGroundApp;
    public RelativeLayout bgOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, since requestWindowFeature has to be
        // called before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainActivity = MainActivity.this;
        setContentView(R.layout.activity_main);
        backGroundApp = findViewById(R.id.backGroundApp);
        bgOld = findViewById(R.id.oldBg);
        mTabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab call, so it precedes initTabhost; tab fragments are
        // placed in the realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Runs before contentHeight is computed below, because that value is derived from
        // measuredheight.
        initScreenWidth();
        initTabhost();

        mTabHost.setOnTabChangedListener(this);

        mCurrentTab = TAB_DAYLY;
        // Uses the tab bar's layout-param height, not a measured one, since nothing has been laid
        // out yet; for example a 1920 px screen with a 150 px tab bar gives 1770.
        contentHeight = measuredheight - mTabHost.getTabWidget().getLayoutParams().height;

        // The launcher is registered during onCreate, as activity-result launchers must be
        // registered before the activity starts; the callback ignores whether permission was
        // granted.
        ActivityResultLauncher<String> requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                });
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        // Notifications are scheduled without waiting for the permission answer, since launch only
        // starts the request.
        NotificationUtils.setNextAlarm(this);
        NotificationUtils.setupNotification(this);

        showAdPolicyGDPR();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume; any exception from the update check is caught and printed so
            // resuming still completes.
            SettingManager.checkUpdate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentTab(int position) {
        mTabHost.setCurrentTab(position);
    }

    /**
     * Tabs are added in this order, giving indices 0 daily, 1 monthly, 2 convert, 3 the TAB_DOC
     * tab and 4 discovery, which setCurrentTab and onTabChanged use. The change listener is
     * registered only after this runs, so onTabChanged never fires for the initial tab and the
     * last lines colour its title as selected by hand.
     */
    private void initTabhost() {
        createNewTab(TAB_DAYLY, getString(R.string.menu_daily), R.drawable.tab_indicator_dayly,
                1, FragmentDaily.class);

        createNewTab(TAB_MONTHY, getString(R.string.menu_monthy), R.drawable.tab_indicator_monthy,
                2, FragmentMonthy.class);

        createNewTab(TAB_CONVERT, getString(R.string.menu_convert), R.drawable.tab_indicator_convert,
                3, FragmentConvert.class);

        createNewTab(TAB_DOC, getString(R.string.menu_doc), R.drawable.tab_indicator_setting,
                4, FragmentVanKhan.class);

        createNewTab(TAB_DISCOVERY, getString(R.string.menu_discovery), R.drawable.tab_indicator_more,
                5, FragmentDiscoveryBackUp.class);

        mTabHost.getTabWidget().setDividerDrawable(null);

        TextView title = (TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.title_menu);
        title.setTextColor(Color.parseColor("#e32424"));
    }

    /**
     * pageId is accepted but not used.
     */
    private void createNewTab(String tabId, String tabName, int imgId, int pageId, Class<?> fragment) {
        TabHost.TabSpec mainspec = mTabHost.newTabSpec(tabId).setIndicator(getTabIndicator(tabName, imgId));
        mTabHost.addTab(mainspec, fragment, null);
    }

    /**
     * Builds one tab's indicator from tab_indicator with the given icon, a bold font loaded from
     * assets on every call, and the grey unselected title colour.
     */
    private View getTabIndicator(String tabName, int icon) {
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View tabview = inflater.inflate(R.layout.tab_indicator, null);
        ImageView imgicon = tabview.findViewById(R.id.linearLayoutTabIndicator);
        imgicon.setImageResource(icon);
        TextView tvtitle = tabview.findViewById(R.id.title_menu);
        Typeface tf = Typeface.createFromAsset(getAssets(), "arialbd.ttf");
        tvtitle.setTypeface(tf);
        tvtitle.setText(tabName);
        tvtitle.setTextColor(Color.parseColor("#808080"));
        return tabview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes the default display size in pixels into the static measuredwidth and measuredheight.
     */
    public void initScreenWidth() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        measuredwidth = size.x;
        measuredheight = size.y;
    }

    /**
     * While the monthly tab is current, each touch is first handed to FragmentMonthy and then
     * dispatched normally, so the fragment sees it even if a child view consumes it. The cast
     * expects the fragment with that tag to exist, which holds once its tab has been shown.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCurrentTab.equals(MainActivity.TAB_MONTHY)) {
            ((FragmentMonthy) getSupportFragmentManager().findFragmentByTag(
                    MainActivity.TAB_MONTHY)).dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setBottomBar(int id) {
        mTabHost.setBackgroundColor(Color.parseColor("#e7e7e7"));
    }

    /**
     * Checks whether the broadcast with request code 9999 is already pending. FLAG_NO_CREATE makes
     * this return null instead of creating one, so the check has no side effect. The intent action,
     * receiver and request code must match the ones used when the alarm was set.
     */
    public boolean checkAlarmActive() {
        Intent notificationIntent = NotificationUtils.repeatIntent(this);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, NotificationUtils.REQUEST_REPEAT, notificationIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent != null;
    }

    public void visibleTabhost() {
        if (bottomBar != null)
            bottomBar.setVisibility(View.VISIBLE);
    }

    public void invisibleTabhost() {
        if (bottomBar != null)
            bottomBar.setVisibility(View.GONE);
    }

    public TabHost getmTabHost() {
        return mTabHost;
    }

    public void setmTabHost(FragmentTabHost mTabHost) {
        this.mTabHost = mTabHost;
    }

    /**
     * A press less than 1000 ms after the last toast-showing press exits; otherwise the time is
     * stored and the toast shown. Presses at 5000 and 5600 ms exit, while presses at 5000 and 6200
     * ms only show the toast again and store 6200. The toast is created once and reused.
     */
    @Override
    public void onBackPressed() {
        long t = Calendar.getInstance().getTimeInMillis();
        if (t - clickExitTime < 1000) {
            super.onBackPressed();
        } else {
            clickExitTime = t;
            if (exitToast == null) {
                exitToast = Toast.makeText(MainActivity.this, R.string.exit, Toast.LENGTH_SHORT);
            }
            exitToast.show();
        }

    }

    /**
     * Stores the new tab id for dispatchTouchEvent and getCurrentTab, then walks every tab,
     * colouring the selected title red and all others grey.
     */
    @Override
    public void onTabChanged(String tabId) {
        mCurrentTab = tabId;
        for (int i = 0; i < mTabHost.getTabWidget().getTabCount(); i++) {
            if (mTabHost.getCurrentTab() == i) {
                TextView title = (TextView) mTabHost.getTabWidget().getChildAt(i)
                        .findViewById(R.id.title_menu);
                title.setTextColor(Color.parseColor("#e32424"));
            } else {
                TextView title = (TextView) mTabHost.getTabWidget().getChildAt(i)
                        .findViewById(R.id.title_menu);
                title.setTextColor(Color.parseColor("#808080"));
            }

        }

    }

    public String getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Asks the consent SDK for an up-to-date consent status and, when a consent form is available,
     * hands off to loadForm. A failed update is ignored, so no form appears on that launch.
     */
    public void showAdPolicyGDPR() {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("338F62C3DC65794411DA8150AB8C952B")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }

                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
    }

    /**
     * Loads the consent form, keeps it in consentForm and shows it only while the consent status
     * is REQUIRED. Each dismissal calls loadForm again, so the cycle repeats until the status
     * changes; load failures are dropped silently.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {

                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            loadForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    /**
     * For each signing certificate of the named package, logs the Base64 of its "SHA" (SHA-1)
     * digest under the ">>>KeyHash:" tag; a missing package or algorithm is swallowed and nothing
     * is logged.
     */
    public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.ctv.vn.lichviet", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(">>>KeyHash:",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }
}
