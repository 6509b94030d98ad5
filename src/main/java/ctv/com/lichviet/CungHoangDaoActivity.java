/*
 * Shows the twelve zodiac signs as tappable layouts. Tapping one highlights it, puts its title in
 * the name view, and loads its HTML page from assets into a WebView. One string key ties together
 * the layout map, the horoscope map returned by DataFromAssetHelper, and the asset file name. In
 * onCreate, initListCung must run before setUpListCung and defaultData, because both read the maps
 * it fills.
 */
package ctv.com.lichviet;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.object.CungHoangDaoObject;
import ctv.com.lichviet.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CungHoangDaoActivity extends BaseActivity implements View.OnClickListener {
	TextView nameCung;
	Map<String, CungHoangDaoObject> allHoroscopes;
	Map<String, LinearLayout> mapButtonLayout;
	String dateTime;
	SharedPreferences preferences;
	TextView errorTitle, errorContent;
	LinearLayout errorLayout;
	ScrollView mainScrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cung_hoang_dao);

		mainScrollView = findViewById(R.id.scrollView);
		preferences = getSharedPreferences("DATA", Context.MODE_PRIVATE);
		nameCung = findViewById(R.id.nameCung);
		errorLayout = findViewById(R.id.errorLayout);
        errorTitle = findViewById(R.id.errorTitle);
        errorContent = findViewById(R.id.errorContent);

		setupBackButton();
		initListCung();
		setUpListCung();

		MyApplication.getInstance().trackScreen("Cung ho\u00e0ng \u0111\u1ea1o");
		defaultData();
		initAd();
	}

	private void defaultData() {
		// Opens on the first sign key, so that key must exist in both maps.
		setSelected("bachduong");
		setInfo("bachduong");
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitle("Cung ho\u00e0ng \u0111\u1ea1o");
	}

	private void initListCung() {
		allHoroscopes = DataFromAssetHelper.getInstance().allHoroscopes();

		// LinkedHashMap keeps insertion order, so the loops in setSelected and setUpListCung visit
		// the buttons in this order. Each key must also be a key of allHoroscopes and the name of
		// an HTML asset.
		mapButtonLayout = new LinkedHashMap<String, LinearLayout>();
		mapButtonLayout.put("bachduong", (LinearLayout) findViewById(R.id.bachDuong));
		mapButtonLayout.put("kimnguu", (LinearLayout) findViewById(R.id.kimNguu));
		mapButtonLayout.put("songtu", (LinearLayout) findViewById(R.id.songTu));
		mapButtonLayout.put("cugiai", (LinearLayout) findViewById(R.id.cuGiai));
		mapButtonLayout.put("sutu", (LinearLayout) findViewById(R.id.suTu));
		mapButtonLayout.put("xunu", (LinearLayout) findViewById(R.id.xuNu));
		mapButtonLayout.put("thienbinh", (LinearLayout) findViewById(R.id.thienBinh));
		mapButtonLayout.put("bocap", (LinearLayout) findViewById(R.id.thienYet));
		mapButtonLayout.put("nhanma", (LinearLayout) findViewById(R.id.nhanMa));
		mapButtonLayout.put("maket", (LinearLayout) findViewById(R.id.maKet));
		mapButtonLayout.put("baobinh", (LinearLayout) findViewById(R.id.thuyBinh));
		mapButtonLayout.put("songngu", (LinearLayout) findViewById(R.id.songNgu));
       
	}

	/**
	 * Resets every button to unselected with brown text, then highlights the chosen one in white.
	 * Child index 1 of each layout must be a TextView. A key missing from the map makes get return
	 * null and throws.
	 */
	private void setSelected(String tag) {
		for (LinearLayout layout : mapButtonLayout.values()) {
			layout.setSelected(false);
            ((TextView) layout.getChildAt(1)).setTextColor(Color.parseColor("#98734d"));
		}

		mapButtonLayout.get(tag).setSelected(true);
        ((TextView) mapButtonLayout.get(tag).getChildAt(1)).setTextColor(Color.parseColor("#ffffff"));
	}

	private void setUpListCung() {
		for (String key : mapButtonLayout.keySet()) {
			LinearLayout layout = mapButtonLayout.get(key);
            // The tag carries the key so onClick can recover which sign was tapped without looking
            // at ids.
            layout.setTag(key);
			layout.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
        String key = (String) v.getTag();
		setSelected(key);
		setInfo(key);
	}


	private void setInfo(String cungHoangDao) {
		// A key with no entry in allHoroscopes throws here.
		nameCung.setText(allHoroscopes.get(cungHoangDao).getTitle());

        WebView webView = (WebView) CungHoangDaoActivity.this
                .findViewById(R.id.contentHoro);
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        // The dimension resource is in pixels. It is converted to sp because the WebView default
        // font size is given in sp.
        webView.getSettings().setDefaultFontSize(Utils.pixelsToSp(this, (int)getResources().getDimension(R.dimen.text_size_web)));
		webView.loadUrl("file:///android_asset/cung_hoang_dao/"
                + cungHoangDao + ".html");
        // Scrolls back to the top so a newly chosen sign is not shown at the previous scroll
        // position.
        mainScrollView.fullScroll(ScrollView.FOCUS_UP);

	}

    private void initAd() {

    }
}
