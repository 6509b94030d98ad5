/*
 * Lists quote categories, a fixed first entry "Tất cả" followed by names from a string-array
 * resource, and marks the saved category as selected. Tapping a row saves that row's name as the
 * current category and closes the screen, unless Blocker.block returns false.
 */
package ctv.com.lichviet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ctv.com.lichviet.adapter.CategoryQuoteAdapter;
import ctv.com.lichviet.base.Blocker;
import ctv.com.lichviet.object.CategoryObject;
import ctv.com.lichviet.utils.Utils;

public class SettingQuoteActivity extends BaseActivity {
    ListView listView;
    CategoryQuoteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAdEnable(false);
        setContentView(R.layout.activity_setting_quote);
        setTitle("Chủ đề");
        setupBackButton();
        listView = findViewById(R.id.listCategory);
        adapter = new CategoryQuoteAdapter(this, 0);
        listView.setAdapter(adapter);
        addData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When Blocker.block returns false the tap is dropped and nothing is saved.
                if (!Blocker.block(SettingQuoteActivity.this))
                    return;
                Utils.saveCurrenCategoryQuote(SettingQuoteActivity.this, adapter.mList.get(position).getName());
                finish();
            }
        });
    }

    /**
     * The fixed entry goes in first, so array item k sits at adapter position k + 1. equals is
     * called on the saved category, so getCurrenCategoryQuote must not return null, and every row
     * with a matching name is marked.
     */
    private void addData() {
        adapter.add(new CategoryObject("Tất cả"));
        adapter.addList(getResources().getStringArray(R.array.array_category_quote));
        adapter.notifyDataSetChanged();
        String currentCategory = Utils.getCurrenCategoryQuote(this);
        for (int i = 0; i < adapter.mList.size(); i++) {
            if (currentCategory.equals(adapter.mList.get(i).getName())) {
                adapter.mList.get(i).setSelected(true);
            } else {
                adapter.mList.get(i).setSelected(false);
            }
        }

    }
}
