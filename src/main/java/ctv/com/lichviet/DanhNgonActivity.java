/*
 * Lists quotes by category. A string array of categories from resources is paired by index with
 * eighteen category layouts, so layout i stands for category[i]. A tap finds that index,
 * highlights the layout, and reloads the list adapter with quotes for that category from the asset
 * database. The screen opens on index 0.
 */
package ctv.com.lichviet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ctv.com.lichviet.adapter.QuoteAdapter;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.object.Quote;
import ctv.com.lichviet.view.TextViewWithFontBold;
import ctv.com.lichviet.view.TextViewWithFontPink;

import java.util.ArrayList;
import java.util.List;

public class DanhNgonActivity extends BaseActivity implements View.OnClickListener {
	DataFromAssetHelper db;
	String[] category;
	QuoteAdapter adapter;
	HorizontalScrollView scrollView;
	ListView listQuote;
	TextViewWithFontPink titleCategory;
	ArrayList<LinearLayout> listCategoryView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote);
		// Must be created before initListCategory fills it.
		listCategoryView = new ArrayList<>();

		db = DataFromAssetHelper.getInstance();
		category = getResources().getStringArray(R.array.array_category_quote);

		scrollView = findViewById(R.id.scrollView);
		titleCategory = findViewById(R.id.titleCategory);
		listQuote = findViewById(R.id.content);
		adapter = new QuoteAdapter(this);
		listQuote.setAdapter(adapter);
		setupBackButton();
		setTitle("Danh Ng\u00f4n");
		initListCategory();
		// Index 0 is the first layout added in initListCategory and the first entry of the array.
		setDataList(0);
		setSelected(0);
		setListener();

		MyApplication.getInstance().trackScreen("danh ngôn");
	}

	/**
	 * The adapter is cleared first, so quotes from the previous category never stay in the list.
	 * The full category string is used both as the heading and as the lookup key.
	 */
	private void setDataList(int position) {
		adapter.clear();
		titleCategory.setText(category[position]);
		List<Quote> quoteList = db.listQuoteByCategory(category[position]);
		adapter.addAll(quoteList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The order of these adds sets the index mapping to the category array. The array needs at
	 * least eighteen entries, or setListener and setDataList throw.
	 */
	private void initListCategory() {
		listCategoryView.add((LinearLayout) findViewById(R.id.phatGiao));
		listCategoryView.add((LinearLayout) findViewById(R.id.cadao));
		listCategoryView.add((LinearLayout) findViewById(R.id.tinhyeu));
		listCategoryView.add((LinearLayout) findViewById(R.id.giadinh));
		listCategoryView.add((LinearLayout) findViewById(R.id.phunu));
		listCategoryView.add((LinearLayout) findViewById(R.id.tinhcach));
		listCategoryView.add((LinearLayout) findViewById(R.id.danhdu));
		listCategoryView.add((LinearLayout) findViewById(R.id.doinhanxuthe));
		listCategoryView.add((LinearLayout) findViewById(R.id.giaoduc));
		listCategoryView.add((LinearLayout) findViewById(R.id.cuocsong));
		listCategoryView.add((LinearLayout) findViewById(R.id.tinhban));
		listCategoryView.add((LinearLayout) findViewById(R.id.hanhphuc));
		listCategoryView.add((LinearLayout) findViewById(R.id.thanhcong));
		listCategoryView.add((LinearLayout) findViewById(R.id.phapluat));
		listCategoryView.add((LinearLayout) findViewById(R.id.thoigian));
		listCategoryView.add((LinearLayout) findViewById(R.id.kinhdoanh));
		listCategoryView.add((LinearLayout) findViewById(R.id.giaotiep));
		listCategoryView.add((LinearLayout) findViewById(R.id.khac));
	}

	private void setListener() {
		for (int i = 0; i < listCategoryView.size(); i++) {
			listCategoryView.get(i).setOnClickListener(this);
            ((TextViewWithFontBold)listCategoryView.get(i).getChildAt(1)).setText(category[i].substring(10).toUpperCase());
		}
    }

	/**
	 * Only the layout at index gets the selected state and white text. All the others are reset to
	 * brown, so exactly one layout is highlighted.
	 */
	private void setSelected(int index) {
		for (int i = 0; i < listCategoryView.size(); i++) {
			if(i == index){
				listCategoryView.get(i).setSelected(true);
                ((TextView) listCategoryView.get(i).getChildAt(1)).setTextColor(Color.parseColor("#ffffff"));
			}
            else{
				listCategoryView.get(i).setSelected(false);
                ((TextView) listCategoryView.get(i).getChildAt(1)).setTextColor(Color.parseColor("#98734d"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Finds the tapped layout by a linear search. A view that is not in the list leaves the
		// screen unchanged. setSelection(0) scrolls back to the first quote of the new category.
		for (int i = 0; i < listCategoryView.size(); i++) {
			if (v.equals(listCategoryView.get(i))) {
				setSelected(i);
				setDataList(i);
				listQuote.setSelection(0);
				break;
			}
		}
	}
}
