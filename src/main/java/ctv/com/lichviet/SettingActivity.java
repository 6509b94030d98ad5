/*
 * Builds the menu once in onCreate and routes each tap by the label of the tapped row. Whether the
 * policy row exists is decided from the app config at creation time. Its URL is kept in policyUrl,
 * so the click handler opens the same URL that decided the row was shown.
 */
package ctv.com.lichviet;

import ads.object.AppConfig;
import ads.utils.SettingManager;
import ads.utils.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ctv.com.lichviet.adapter.MenuAdapter;
import ctv.com.lichviet.object.MenuObject;

/**
 * Settings menu, opened from the discovery tab. "Chủ đề danh ngôn" picks the topic of the daily
 * quote; "Chính sách bảo mật" is listed only when the app config carries a policy URL, and opens it
 * in OuterWebview.
 */
public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These labels are both the text shown in the list and the keys onItemClick compares against,
     * so renaming one changes both.
     */
    private static final String MENU_QUOTE = "Chủ đề danh ngôn";
    private static final String MENU_POLICY = "Chính sách bảo mật";

    ListView listMenu;
    MenuAdapter adapter;
    String policyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupBackButton();
        setTitle("Cài đặt");

        listMenu = findViewById(R.id.listMenu);
        adapter = new MenuAdapter(this);
        adapter.add(new MenuObject(R.drawable.ic_menu_quote, MENU_QUOTE));
        AppConfig appConfig = SettingManager.getAppConfig();
        // When SettingManager returns no config, policyUrl stays null and the policy row is left
        // out instead of failing.
        policyUrl = appConfig == null ? null : appConfig.getPolicyUrl();
        if (!StringUtils.isEmpty(policyUrl)) {
            adapter.add(new MenuObject(R.drawable.ic_menu_policy, MENU_POLICY));
        }
        listMenu.setAdapter(adapter);
        listMenu.setOnItemClickListener(this);

        MyApplication.getInstance().trackScreen("Cài đặt");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Matching by label rather than by position keeps each tap right whether or not the policy
        // row was added. A label matching neither constant does nothing.
        String name = adapter.getItem(position).getName();
        if (MENU_QUOTE.equals(name)) {
            startActivity(new Intent(this, SettingQuoteActivity.class));
        } else if (MENU_POLICY.equals(name)) {
            Intent intent = new Intent(this, OuterWebview.class);
            intent.putExtra("URL", policyUrl);
            intent.putExtra("POLICY", true);
            startActivity(intent);
        }
    }
}
