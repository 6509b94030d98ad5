/*
 * Shows a horoscope screen with two pages in a ViewPager, each a FragmentTuVi built with a "type"
 * argument of 0 or 1, plus a sex spinner and a birth-year spinner. onCreate sets up the header,
 * and then initSpiner builds the pages, the adapter and the spinners in that order, so the adapter
 * exists before either spinner listener is attached. Both listeners write the shared currentSex
 * and currentYear fields and then push the pair to both pages: item 1 through setInfoThisYear and
 * item 0 through setInfoAllTime. Ad loading on both pages waits 300 ms after setup.
 */
package ctv.com.lichviet;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ctv.com.lichviet.adapter.TuviAdapter;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.fragment.FragmentTuVi;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TuViActivity extends BaseActivity {
	TuviAdapter adapter;
	/**
	 * Sex codes passed to the pages; the sex listener maps spinner position 0 ("Nam" in arrSex) to
	 * MALE and any other position to FEMALE.
	 */
	private static final int MALE = 1;
	private static final int FEMALE = 2;
	LinearLayout pickerLayout;
	int currentSex;
	int currentYear;
	/**
	 * First year offered in the year spinner, and the value of currentYear before any year is
	 * picked.
	 */
	private static final int NAM_TUVI = 1952;
	LunarDate lunarDate;
	String url;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_tuvi);

		TextView header = findViewById(R.id.titleHeader);
		pickerLayout = findViewById(R.id.pickerLayout);
		lunarDate = new LunarDate(this);

		header.setText("Tử Vi");
		header.setBackgroundColor(Color.parseColor("#00000000"));
		header.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		findViewById(R.id.llbtnRight).setVisibility(View.INVISIBLE);
		findViewById(R.id.backGround).setBackgroundResource(R.drawable.bg_convert);
		MyApplication.getInstance().trackScreen("Tử vi");
		initSpiner();
		setupBackButton();
	}

	private void initSpiner() {
		// These defaults match position 0 of both spinner lists, "Nam" and NAM_TUVI, so the
		// adapter starts with the same pair the spinners first show.
		this.currentSex = MALE;
		this.currentYear = NAM_TUVI;
		final ArrayList<FragmentTuVi> fragmentTuVis = new ArrayList<FragmentTuVi>();
		for (int i = 0; i < 2; i++) {
			Bundle bundle = new Bundle();
			bundle.putInt("type", i);
			FragmentTuVi fragmentTuVi = new FragmentTuVi();
			fragmentTuVi.setArguments(bundle);
			fragmentTuVis.add(fragmentTuVi);
		}

		tabStrip = findViewById(R.id.pagerTabStrip);
		viewPager = findViewById(R.id.viewPager);
		adapter = new TuviAdapter(getSupportFragmentManager(), currentYear, currentSex, fragmentTuVis);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(1);
		tabStrip.setViewPager(viewPager);
		
		// Calls initAd on both pages after 300 ms through a Handler made on the thread running
		// onCreate. The fragments are taken straight from the local list, not fetched back from
		// the adapter.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				fragmentTuVis.get(0).initAd();
				fragmentTuVis.get(1).initAd();
				
			}
		},300);

		Spinner spinnerSex = findViewById(R.id.spinnerSex);
		ArrayAdapter<String> adapterSex = new ArrayAdapter<String>(this, R.layout.item_spiner, arrSex);
		adapterSex.setDropDownViewResource(R.layout.item_list_single);
		spinnerSex.setAdapter(adapterSex);
		spinnerSex.setOnItemSelectedListener(sexSelection);

		Calendar c = Calendar.getInstance();
		// This local hides the field of the same name: the year list runs from NAM_TUVI to this
		// year, but no later than APP_VERSION_YEAR, the year the "this year" pages are written for.
		int currentYear = Math.min(c.get(Calendar.YEAR), Constants.APP_VERSION_YEAR);
		arrYear.clear();
		// For example, 1952 to 2026 inclusive, which gives 75 entries.
		for (int i = NAM_TUVI; i <= currentYear; i++) {
			arrYear.add(i);
		}
		Spinner spinner = findViewById(R.id.spinnerYear);
		// This local hides the TuviAdapter field of the same name. The selection listeners are
		// field initializers, so they still use the field.
		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, R.layout.item_spiner, arrYear);
		adapter.setDropDownViewResource(R.layout.item_list_single);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(yearSelection);
	}

	String[] arrSex = { "Nam", "Nữ" };
	List<Integer> arrYear = new ArrayList<Integer>();

	AdapterView.OnItemSelectedListener sexSelection = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			switch (position) {
			case 0:
				currentSex = MALE;
				break;
			default:
				currentSex = FEMALE;
				break;
			}
			((FragmentTuVi) adapter.getItem(1)).setInfoThisYear(currentYear, currentSex);
			((FragmentTuVi) adapter.getItem(0)).setInfoAllTime(currentYear, currentSex);

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	};

	AdapterView.OnItemSelectedListener yearSelection = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The spinner position indexes arrYear directly, so position 0 is NAM_TUVI and
			// position 3 is 1955.
			currentYear = arrYear.get(position);
			((FragmentTuVi) adapter.getItem(1)).setInfoThisYear(currentYear, currentSex);
			((FragmentTuVi) adapter.getItem(0)).setInfoAllTime(currentYear, currentSex);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	};
}
