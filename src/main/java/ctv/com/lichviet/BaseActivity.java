/*
 * Base screen for the app's activities: it hides the title bar, runs fullscreen, logs lifecycle
 * events, and fills in a shared header with a back button and a title. The adEnable flag makes a
 * popup ad show at most once per activity instance, and the flag survives recreation through the
 * saved state bundle. Subclass layouts must contain the header views, because onResume looks them
 * up on every resume.
 */
package ctv.com.lichviet;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ctv.com.lichviet.ads.AdsManager;

public class BaseActivity extends AppCompatActivity {
    private static final String AD_ENABLED_STATE = "AD_ENABLED";
    ImageView btnBack;
    LinearLayout llLeft, llRight;
    protected boolean adEnable = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate and before subclasses call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        MyApplication.logEvent("OnCreate", this.getClass().getName());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Restores the flag so that a recreated activity, for example after a rotation, that
        // already showed the popup does not show it again. When the key is absent, the current
        // value is used as the default.
        if (savedInstanceState != null) {
            setAdEnable(savedInstanceState.getBoolean(AD_ENABLED_STATE, isAdEnable()));
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        MyApplication.logEvent("OnPostResume", this.getClass().getName());
        // The flag is cleared before the ad is shown, so later resumes of the same instance skip
        // the popup unless a subclass sets it back to true.
        if (isAdEnable()) {
            setAdEnable(false);
            AdsManager.showPopupAds(this, null);
        }
    }

    /**
     * Requires the layout to contain llbtnLeft, btnLeft and textBtnLeft, or the cast views are
     * null and this throws. Tapping the left area finishes the activity.
     */
    public void setupBackButton() {
        llLeft = ((LinearLayout) findViewById(R.id.llbtnLeft));
        btnBack = ((ImageView) findViewById(R.id.btnLeft));
        btnBack.setImageResource(R.drawable.btn_back);
        findViewById(R.id.textBtnLeft).setVisibility(View.GONE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setupBackButtonNoClick(View.OnClickListener onClickListener) {
        llLeft = ((LinearLayout) findViewById(R.id.llbtnLeft));
        btnBack = ((ImageView) findViewById(R.id.btnLeft));
        btnBack.setImageResource(R.drawable.btn_back);
        findViewById(R.id.textBtnLeft).setVisibility(View.GONE);
        llLeft.setOnClickListener(onClickListener);
    }

    public void setUIButton(TextView btn, String name) {
        AssetManager mgr = this.getAssets();
        // The font is loaded from assets again on every call, so the file must be present in
        // assets.
        Typeface tf = Typeface.createFromAsset(mgr, "arialbd.ttf");
        btn.setTypeface(tf);
        btn.setText(name);
    }

    public void setTitle(String title) {
        TextView titleHeader = findViewById(R.id.titleHeader);
        titleHeader.setText(title);
        findViewById(R.id.titleHeader).setBackgroundColor(Color.parseColor("#00000000"));
        ((TextView) findViewById(R.id.titleHeader)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                0);
        findViewById(R.id.llbtnRight).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.titleHeader)).setMaxWidth((int) (MainActivity.measuredwidth * 0.52));
    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.header).setBackgroundResource(R.drawable.bg_detail_top);
        ((TextView) findViewById(R.id.titleHeader)).setTextColor(Color.parseColor(getString(R.string.color_title_header)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the value is in the bundle that onCreate reads back.
        outState.putBoolean(AD_ENABLED_STATE, isAdEnable());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // The hook runs while the activity is still fully alive, before the platform finish. It
        // does nothing unless a subclass overrides it.
        beforeFinish();
        super.finish();
    }

    protected void beforeFinish() {

    }

    public boolean isAdEnable() {
        return adEnable;
    }

    public void setAdEnable(boolean adEnable) {
        this.adEnable = adEnable;
    }
}
