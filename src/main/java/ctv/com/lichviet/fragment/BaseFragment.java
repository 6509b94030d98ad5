/*
 * Shared base for the app's screens: it binds the hosting MainActivity, logs create and resume
 * events, styles header buttons and keeps a one-time tutorial hint per screen. Subclasses must
 * assign titleHeader and tutorial during their view setup, because onResume and the tutorial
 * methods dereference both. Tutorial state lives in the private SharedPreferences file named by
 * NAME_SHARE, with one int per screen key that reads VALUE_NOT_CLICK until saveValueTutorial
 * stores VALUE_CLICKED.
 */
package ctv.com.lichviet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;

import java.util.Calendar;

public abstract class BaseFragment extends Fragment {
    private String TAG = "BaseFragment";
    public boolean enableBack;
    public MainActivity mActivity;
    LinearLayout llLeft, llRight, llbtnMid;
    TextView titleHeader;
    public static String KEY_MONTH = "KEY_MONTH";
    public static String KEY_DAILY = "KEY_DAILY";
    public static String KEY_CONVERT = "KEY_CONVERT";
    public static String NAME_SHARE = "TUTORIAL";
    public static int VALUE_NOT_CLICK = 0;
    public static int VALUE_CLICKED = 1;
    ImageView tutorial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host, so this fragment can only be attached to MainActivity; any other host
        // throws ClassCastException here.
        mActivity = (MainActivity) getActivity();

        enableBack = true;

        MyApplication.logEvent("OnCreate", getClass().getName());
    }

    public BaseFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // titleHeader must already have been set by the subclass's view creation, or this line
        // throws NullPointerException.
        titleHeader.setTextColor(Color.parseColor(getString(R.string.color_title_header)));
        MyApplication.logEvent("OnResume", getClass().getName());
    }

    public void setUIButton(TextView btn, String text) {

        // Loads the bold font from assets on every call; createFromAsset throws if the file is not
        // in assets.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "arialbd.ttf");
        btn.setTypeface(tf);
        btn.setText(text);
    }

    /**
     * Shows the hint only while the daily key is still unclicked and the given date differs from
     * today in day, month or year; on today's date the visibility is left as it was. Once the key
     * is clicked the hint is hidden. For example, with the key at 0 and today being 10 May,
     * passing 11 May shows it and passing 10 May changes nothing.
     */
    public void showTutorialDaily(Calendar value) {
        if (mActivity.getSharedPreferences(NAME_SHARE, mActivity.MODE_PRIVATE).getInt(KEY_DAILY, VALUE_NOT_CLICK) == VALUE_NOT_CLICK) {
        Calendar cal = Calendar.getInstance();

            if (!(value.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                && value.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && value.get(Calendar.YEAR) == cal.get(Calendar.YEAR))) {
                tutorial.setVisibility(View.VISIBLE);
        }
    } else {
            tutorial.setVisibility(View.GONE);
    }
    }

    /**
     * Same rule as showTutorialDaily, keyed on KEY_MONTH.
     */
    public void showTutorialMonth(Calendar value) {
        if (mActivity.getSharedPreferences(NAME_SHARE, mActivity.MODE_PRIVATE).getInt(KEY_MONTH, VALUE_NOT_CLICK) == VALUE_NOT_CLICK) {
            Calendar cal = Calendar.getInstance();

            if (!(value.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                && value.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                && value.get(Calendar.YEAR) == cal.get(Calendar.YEAR))) {
                tutorial.setVisibility(View.VISIBLE);
            }
        } else {
            tutorial.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as showTutorialDaily, keyed on KEY_CONVERT.
     */
    public void showTutorialConvert(Calendar value) {
        if (mActivity.getSharedPreferences(NAME_SHARE, mActivity.MODE_PRIVATE).getInt(KEY_CONVERT, VALUE_NOT_CLICK) == VALUE_NOT_CLICK) {
            Calendar cal = Calendar.getInstance();

            if (!(value.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)
                    && value.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                    && value.get(Calendar.YEAR) == cal.get(Calendar.YEAR))) {
                tutorial.setVisibility(View.VISIBLE);
            }
        } else {
            tutorial.setVisibility(View.GONE);
        }
    }

    /**
     * Marks key k as clicked using apply, which writes asynchronously, and hides the hint at once
     * so later showTutorial calls for that key keep it hidden.
     */
    public void saveValueTutorial(String k) {
        mActivity.getSharedPreferences(NAME_SHARE, mActivity.MODE_PRIVATE).edit().putInt(k, VALUE_CLICKED).apply();
        tutorial.setVisibility(View.GONE);
    }
}
