/*
 * Shows tu vi text in WebViews that load local asset URLs built from a birth year and a sex code.
 * The two setInfo methods each create a new WebView, put it at the top of the `content` layout,
 * and scroll the page back to the top after 300 ms. They must be called after onCreateView, which
 * sets up `content` and `scrollView`.
 */
package ctv.com.lichviet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import ctv.com.lichviet.R;
import ctv.com.lichviet.base.TuViLogic;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.MyWebViewClient;
import ctv.com.lichviet.utils.Utils;

import java.text.MessageFormat;

public class FragmentTuVi extends Fragment {

	String url;
	private int type;
	LinearLayout content;
	ScrollView scrollView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Read from the arguments when present; otherwise it stays 0.
			this.type = getArguments().getInt("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tuvi_new, container,
				false);
		scrollView = rootView.findViewById(R.id.scrollView);
		content = rootView.findViewById(R.id.content);
		content.setBackgroundColor(getResources().getColor(R.color.bg_main_color));
	
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}


	/**
	 * Appends "x" for every sex other than 1. The age value from TuViLogic is increased by 1
	 * first.
	 */
	public String getTuoiMang(int namSinh, int sex) {
		// For example, a base value of 5 with sex 1 gives "6", and with sex 0 gives "6x".
		int tuoiam = TuViLogic.getTuoiMang(namSinh) + 1;
		return tuoiam + (sex == 1 ? "" : "x");
	}

	public void setInfoAllTime(int namSinh, int sex) {

		// Fills the URL pattern with the asset root as the first argument and the age string from
		// getTuoiMang as the second.
		url = MessageFormat.format(Constants.TU_VI_TRON_DOI_URL,
				Constants.LOCAL_ASSETS_URL, getTuoiMang(namSinh, sex));

		final WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		// The text_size_web dimension is converted from pixels to sp to set the default font size.
		webView.getSettings().setDefaultFontSize(Utils.pixelsToSp(getActivity(), (int) getResources().getDimension(R.dimen.text_size_web)));
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		webView.loadUrl(url);
		// The 300 ms delay gives the new view time to lay out before the page is scrolled back to
		// the top.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				scrollView.smoothScrollTo(0, 0);
			}
		}, 300);
		// The view at index 0 is removed only when it is a WebView and there is more than one
		// child; with a single child, nothing is removed.
		if (content.getChildCount() > 1
				&& content.getChildAt(0) instanceof WebView)
			content.removeViewAt(0);
		content.addView(webView, 0);
	}

	public void setInfoThisYear(int namSinh, int sex) {
		try {
			// Fills TU_VI_URL with the asset root, the sex as text, and the birth year. This view
			// runs without JavaScript and has a transparent background.
			url = MessageFormat.format(Constants.TU_VI_URL,
					Constants.LOCAL_ASSETS_URL,
					String.valueOf(sex),
					namSinh);
	
			final WebView webView = new WebView(getActivity());
			webView.getSettings().setJavaScriptEnabled(false);
			webView.getSettings().setDefaultFontSize(Utils.pixelsToSp(getActivity(), (int)getResources().getDimension(R.dimen.text_size_web)));
			webView.setWebViewClient(new MyWebViewClient());
			webView.setWebChromeClient(new WebChromeClient());
			webView.loadUrl(url);
			webView.setBackgroundColor(0x00000000); // to remove white background
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, 0);
				}
			}, 300);
			if (content.getChildCount() > 1
					&& content.getChildAt(0) instanceof WebView)
				content.removeViewAt(0);
			content.addView(webView, 0);
		} catch (Exception e){
			Log.e(getClass().getName(), e.getLocalizedMessage(), e);
		}
	}

	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Logs the vertical scroll of `content` on move events; it always returns false.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			Log.v("Scroll", "yPos = " + content.getScrollY());
		}
		return false;
	}

	public void initAd() {
	}
}
