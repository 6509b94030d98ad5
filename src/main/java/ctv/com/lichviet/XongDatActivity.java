/*
 * Shows a web page for a birth year chosen from a spinner covering 1945 to 2013. Each selection
 * loads a local assets page into the WebView, built from Constants.XONG_DAT_URL and the year.
 * onCreate only styles the header, configures the WebView and fills the spinner.
 */
package ctv.com.lichviet;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.MyWebViewClient;
import ctv.com.lichviet.utils.Utils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class XongDatActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
	WebView content;
	LinearLayout pickerLayout;
	List<String> arrYear = new ArrayList<String>();
	/**
	 * Inclusive bounds give 69 years, and spinner position 0 is 1945.
	 */
	private static final int NAM_TUVI_START = 1945, NAM_TUVI_END = 2013;
	private MyWebViewClient webViewClient = new MyWebViewClient();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xong_dat);
		TextView textview = findViewById(R.id.titleHeader);
		pickerLayout = findViewById(R.id.pickerLayout);
		content = findViewById(R.id.content);
		content.setBackgroundColor(getResources().getColor(R.color.bg_main_color));
		// config webview
		content.getSettings().setJavaScriptEnabled(true);
		content.getSettings().setDefaultFontSize(Utils.pixelsToSp(this, (int) getResources().getDimension(R.dimen.text_size_web)));
		content.setWebViewClient(webViewClient);
		content.setWebChromeClient(new WebChromeClient());

		// config title
		textview.setText("Xem tuổi xông nhà");
		textview.setBackgroundColor(Color.parseColor("#00000000"));
		textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		findViewById(R.id.llbtnRight).setVisibility(View.INVISIBLE);
		MyApplication.getInstance().trackScreen("Xông đất");
		initSpiner();
		setupBackButton();
	}

	private void initSpiner() {
		// Cleared first, so a second call does not add the years twice.
		arrYear.clear();
		for (int i = NAM_TUVI_START; i <= NAM_TUVI_END; i++) {
			arrYear.add(String.valueOf(i));
		}
		Spinner spinnerYear = findViewById(R.id.spinnerYear);
		ArrayAdapter<String> adapterYear = new ArrayAdapter<String>(this, R.layout.item_spiner, arrYear);
		adapterYear.setDropDownViewResource(R.layout.item_list_single);
		spinnerYear.setAdapter(adapterYear);
		spinnerYear.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		try {
			String year = arrYear.get(pos);
			// JavaScript is enabled in onCreate but switched off before every load, so each
			// selected page renders without scripts.
			content.getSettings().setJavaScriptEnabled(false);
			content.getSettings().setDefaultFontSize(Utils.pixelsToSp(this, (int) getResources().getDimension(R.dimen.text_size_web)));
			// The year is passed as a String because MessageFormat would format an Integer with
			// grouping, for example 1,945, and break the path.
			content.loadUrl(MessageFormat.format(Constants.XONG_DAT_URL, Constants.LOCAL_ASSETS_URL, year));
			// Puts each newly chosen page back at the top instead of keeping the previous scroll
			// offset.
			content.scrollTo(0, 0);
		} catch (Exception e) {
			Log.e(getClass().getName(), e.getLocalizedMessage(), e);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
