/*
 * Inflates the tab with a transparent header and hidden side buttons, then fills a VanKhanAdapter
 * through VanKhanActivity.initDataVanKhan and opens a prayer's page when one is tapped. The
 * adapter lives in a field, so it outlives the view. Each call to onCreateView attaches it to a
 * fresh ListView instead of rebuilding the data.
 */
package ctv.com.lichviet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import ctv.com.lichviet.DetailVanKhan;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;
import ctv.com.lichviet.VanKhanActivity;
import ctv.com.lichviet.adapter.VanKhanAdapter;
import ctv.com.lichviet.base.Blocker;
import ctv.com.lichviet.object.VanKhan;
import ctv.com.lichviet.utils.Constants;

/**
 * The Văn khấn tab: the same sectioned prayer list VanKhanActivity shows; a prayer opens
 * DetailVanKhan with its page.
 */
public class FragmentVanKhan extends BaseFragment implements AdapterView.OnItemClickListener {
	ListView listView;
	VanKhanAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_vankhan, container, false);
		titleHeader = mView.findViewById(R.id.titleHeader);
		titleHeader.setText("Văn Khấn");
		titleHeader.setBackgroundColor(Color.parseColor("#00000000"));
		mView.findViewById(R.id.llbtnLeft).setVisibility(View.INVISIBLE);
		mView.findViewById(R.id.llbtnRight).setVisibility(View.INVISIBLE);

		listView = mView.findViewById(R.id.listVanKhan);
		// The adapter is created and filled only on the first onCreateView of this fragment
		// instance. Later view rebuilds reuse the filled adapter, so the rows are not added a
		// second time.
		if (adapter == null) {
			adapter = new VanKhanAdapter(getActivity());
			VanKhanActivity.initDataVanKhan(getActivity(), adapter);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		mActivity.setBottomBar(R.drawable.bg_bottom);
		MyApplication.getInstance().trackScreen("Văn khấn");
		return mView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VanKhan item = adapter.getItem(position);
		// Section headers (type 1) never open anything. Because the type is checked first, tapping
		// a header does not start Blocker's one-second window. A second prayer tap on this screen
		// within that window is dropped.
		if (item.getType() == 2 && Blocker.block(getActivity())) {
			Intent intent = new Intent(getActivity(), DetailVanKhan.class);
			intent.putExtra(Constants.EX_ID, item.getAssetName());
			intent.putExtra(Constants.EX_NAME, item.getName());
			startActivity(intent);
		}
	}
}
