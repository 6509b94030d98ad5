/*
 * Lists festivals from DataFromAssetHelper, sorted by the first month in each one's month string,
 * with a spinner that narrows the list to one month. allFestival keeps the full sorted list, while
 * the adapter holds only what is shown and is cleared and refilled on each spinner choice. Tapping
 * a row passes that festival's fields to LeHoiDetailActivity.
 */
package ctv.com.lichviet;

import ads.utils.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import ctv.com.lichviet.adapter.FestivalAdapter;
import ctv.com.lichviet.base.Blocker;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.object.FestivalObject;
import ctv.com.lichviet.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LeHoiActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private static String TAG = LeHoiActivity.class.getName();
	FestivalAdapter adapter;
	ListView listFestival;
	List<FestivalObject> allFestival;

	/**
	 * Spinner labels; each position doubles as the month number, with 0 meaning every month.
	 */
	String arrMonth[] = { "Tất cả", "Tháng 1", "Tháng 2", "Tháng 3", "Tháng 4",
			"Tháng 5", "Tháng 6", "Tháng 7", "Tháng 8", "Tháng 9", "Tháng 10",
			"Tháng 11", "Tháng 12" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lehoi);
		allFestival = new ArrayList<FestivalObject>();
		listFestival = findViewById(R.id.listFestival);
		adapter = new FestivalAdapter(this);
		listFestival.setAdapter(adapter);
		// getFestival replaces allFestival with the sorted table, so it must run before the
		// adapter is filled.
		getFestival();
		adapter.addList(allFestival);
		adapter.notifyDataSetChanged();

		setupBackButton();
		setTitle("Tất cả lễ hội");
		listFestival.setOnItemClickListener(this);
		initSpiner();
		MyApplication.getInstance().trackScreen("Lễ hội");
	}

	private void initSpiner() {
		Spinner spinner = findViewById(R.id.spinnerMonth);
		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this, R.layout.item_spiner, arrMonth);
		adapterSpinner
				.setDropDownViewResource(R.layout.item_list_single);
		spinner.setAdapter(adapterSpinner);
		spinner.setOnItemSelectedListener(monthSelection);
	}

	/**
	 * Built when the activity object is created, before onCreate, so it already exists when
	 * initSpiner attaches it.
	 */
	AdapterView.OnItemSelectedListener monthSelection = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			if (position == 0) {
				adapter.clear();
				adapter.addList(allFestival);
				adapter.notifyDataSetChanged();
				setTitle("Tất cả lễ hội");
			} else {
				// The month is zero-padded to two digits, so position 3 searches for "03".
				setAdapterDataByMonth(String.format("%02d", position));
				setTitle("Lễ hội tháng " + position);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	private void setAdapterDataByMonth(String month) {
		adapter.clear();
		for (int i = 0; i < allFestival.size(); i++) {
			// A festival matches when its month string contains the padded month anywhere, so one
			// listed under several months appears under each of them.
			if (allFestival.get(i).getThang().contains(month)) {
				adapter.add(allFestival.get(i));
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void getFestival() {
		DataFromAssetHelper db = DataFromAssetHelper.getInstance();
		allFestival = db.getLeHoi();
		// Collections.sort is stable, so festivals with the same first month keep their table
		// order.
		Collections.sort(allFestival, new Comparator<FestivalObject>() {
			@Override
			public int compare(FestivalObject lhs, FestivalObject rhs) {
				return Integer.compare(getFirstMonth(lhs), getFirstMonth(rhs));
			}
		});
	}
	
	/**
	 * Returns the number before the first "|" in the month string, for example 3 for "03|04".
	 * Null, empty or unparsable text gives 0, which sorts those festivals first.
	 */
	public int getFirstMonth(FestivalObject obj){
		int i = 0;
		if ((obj == null) || StringUtils.isEmpty(obj.getThang())) {
			return i;
		}

		try {
			i = Integer.parseInt(obj.getThang().split("\\|")[0]);
		} catch (Exception e) {
			Log.w(TAG, e.getLocalizedMessage());
		}
		return i;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// When Blocker.block returns false the tap is ignored.
		if (!Blocker.block(this)) {
			return;
		}
		// The row comes from the adapter's own list, which is the filtered one, so the position
		// matches the row that was tapped.
		FestivalObject detail = adapter.getmList().get(position);

		Intent intent = new Intent();
		intent.setClass(LeHoiActivity.this, LeHoiDetailActivity.class);
		intent.putExtra(Constants.EX_NAME_FESTIVAL, detail.getName());
		intent.putExtra(Constants.EX_LOCATION_FESTIVAL, detail.getMien());
		intent.putExtra(Constants.EX_TIME_FESTIVAL, detail.getTime());
		intent.putExtra(Constants.EX_PLACE_FESTIVAL, detail.getPlace());
		intent.putExtra(Constants.EX_CONTENT_FESTIVAL, detail.getContent());
		startActivity(intent);
	}
}
