/*
 * Shows a sectioned list of prayers: a header row for each title and, under each header, the
 * prayer items read from string-array resources. initDataVanKhan is static and fills whatever
 * VanKhanAdapter it is given, splicing items into place by computed positions. Tapping a row opens
 * DetailVanKhan with that row's asset name and name, but only for item rows of type 2 and only
 * when Blocker.block returns true.
 */
package ctv.com.lichviet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ctv.com.lichviet.adapter.VanKhanAdapter;
import ctv.com.lichviet.base.Blocker;
import ctv.com.lichviet.object.VanKhan;
import ctv.com.lichviet.utils.Constants;

public class VanKhanActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	ListView listView;

	VanKhanAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findView();
		setupBackButton();
	}

	public void findView() {
		setContentView(R.layout.fragment_vankhan);
		TextView header = findViewById(R.id.titleHeader);
		header.setText("Văn Khấn");
		header.setBackgroundColor(Color.parseColor("#00000000"));
		header.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		findViewById(R.id.llbtnRight).setVisibility(View.INVISIBLE);

		listView = findViewById(R.id.listVanKhan);
		// The list is filled only while the adapter is still null, so calling findView again
		// reuses the existing rows instead of adding every section a second time.
		if (adapter == null) {
			adapter = new VanKhanAdapter(this);
			initDataVanKhan(this, adapter);
		}

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		MyApplication.getInstance().trackScreen("Văn khấn");
	}

	/**
	 * Builds the sectioned prayer list into adapter; shared with the Văn khấn tab (FragmentVanKhan).
	 */
	public static void initDataVanKhan(Context context, VanKhanAdapter adapter) {
		String[] mainName = context.getResources().getStringArray(R.array.array_title_vankhan);
		String[] vanKhanTet = context.getResources().getStringArray(R.array.array_tet_nguyen_dan);
		String[] tietTrongNam = context.getResources().getStringArray(R.array.array_tiet_trong_nam);
		String[] ramMungMot = context.getResources().getStringArray(R.array.array_ram_mung_mot);
		String[] vongDoi = context.getResources().getStringArray(R.array.array_vong_doi);
		String[] giaiHan = context.getResources().getStringArray(R.array.array_giai_han);
		String[] tangLe = context.getResources().getStringArray(R.array.array_tang_le);
		String[] cungGio = context.getResources().getStringArray(R.array.array_cung_gio);
		String[] thanLinh = context.getResources().getStringArray(R.array.array_than_linh);
		String[] taiChua = context.getResources().getStringArray(R.array.array_tai_chua);
		String[] taiDinh = context.getResources().getStringArray(R.array.array_tai_dinh);

		// Headers go in first as type 1 rows, and the item loops below splice type 2 rows between
		// them. The offsets assume the title array holds one header per section, in the same order
		// as the ten arrays read above.
		for (String item : mainName) {
			adapter.add(new VanKhan(1, item));
		}

		// Items are inserted after their section header; every earlier header shifts the position by one
		int firstIndex = 0;
		for (int i = 0; i < vanKhanTet.length; i++) {
			String item = vanKhanTet[i];
			// Each id is the section number followed by the item's 1-based index padded to two
			// digits. The third Tet prayer gets "103", and the first item of section 10 gets
			// "1001".
			String id = "1" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 1 + firstIndex);
		}

		// Example with 3 Tet items and 2 seasonal items: the Tet items land at 1 to 3, firstIndex
		// becomes 4, and the seasonal items land at 5 and 6, after the header at 4. The next
		// section then starts at 3 + 2 + 3 = 8, after its header at 7. From here on firstIndex
		// counts all items so far plus one header, and each loop's constant adds the other headers
		// up to its own.
		firstIndex = firstIndex + vanKhanTet.length + 1;
		for (int i = 0; i < tietTrongNam.length; i++) {
			String item = tietTrongNam[i];
			String id = "2" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 1 + firstIndex);
		}

		firstIndex = firstIndex + tietTrongNam.length;
		for (int i = 0; i < ramMungMot.length; i++) {
			String item = ramMungMot[i];
			String id = "3" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 2 + firstIndex);
		}

		firstIndex = firstIndex + ramMungMot.length;
		for (int i = 0; i < vongDoi.length; i++) {
			String item = vongDoi[i];
			String id = "4" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 3 + firstIndex);
		}

		firstIndex = firstIndex + vongDoi.length;
		for (int i = 0; i < giaiHan.length; i++) {
			String item = giaiHan[i];
			String id = "5" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 4 + firstIndex);
		}

		firstIndex = firstIndex + giaiHan.length;
		for (int i = 0; i < tangLe.length; i++) {
			String item = tangLe[i];
			String id = "6" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 5 + firstIndex);
		}

		firstIndex = firstIndex + tangLe.length;
		for (int i = 0; i < cungGio.length; i++) {
			String item = cungGio[i];
			String id = "7" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 6 + firstIndex);
		}

		firstIndex = firstIndex + cungGio.length;
		for (int i = 0; i < thanLinh.length; i++) {
			String item = thanLinh[i];
			String id = "8" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 7 + firstIndex);
		}

		firstIndex = firstIndex + thanLinh.length;
		for (int i = 0; i < taiChua.length; i++) {
			String item = taiChua[i];
			String id = "9" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 8 + firstIndex);
		}

		firstIndex = firstIndex + taiChua.length;
		for (int i = 0; i < taiDinh.length; i++) {
			String item = taiDinh[i];
			String id = "10" + String.format("%02d", i + 1);
			adapter.addTo(new VanKhan(2, item, id), i + 9 + firstIndex);
		}
		// One notification after all inserts, so the list redraws once with the finished
		// structure.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header rows are type 1 and get no action. Position indexes the adapter's list directly,
		// and that list holds both kinds of rows.
		if (adapter.getmList().get(position).getType() == 2) {
			if (Blocker.block(this)) {
				Intent intent = new Intent();
				intent.setClass(this, DetailVanKhan.class);
				intent.putExtra(Constants.EX_ID, adapter.getmList().get(position).getAssetName());
				intent.putExtra(Constants.EX_NAME, adapter.getmList().get(position).getName());
				startActivity(intent);
			}
		}
	}
}
