/*
 * Shows one HTML asset in a WebView: the intent's EX_ID picks the file vankhan/<id>.html, and
 * EX_NAME becomes the title.
 */
package ctv.com.lichviet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.HTMLUtils;
import ctv.com.lichviet.utils.Utils;

public class DetailVanKhan extends BaseActivity implements View.OnClickListener{

	WebView content;
	String url;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_vankhan);
        content = findViewById(R.id.content);
        
        float textSize = getResources().getDimension(R.dimen.text_size_web);
        // The dimension comes back in pixels and is converted to sp, the unit setDefaultFontSize
        // works in.
        content.getSettings().setDefaultFontSize(Utils.pixelsToSp(this, (int)textSize));
        setupBackButton();
		Intent intent = getIntent();
		String id = intent.getStringExtra(Constants.EX_ID);
		String title = intent.getStringExtra(Constants.EX_NAME);
		setTitle(title);
		String strContent;
		try {
			strContent = HTMLUtils.loadAsset(getApplicationContext(), "vankhan/" + id + ".html");
			// With base64 as the encoding, WebView decodes strContent as base64 before rendering
			// it. If the asset can't be read, the error is printed and the page stays blank.
			content.loadData(strContent, "text/html", "base64");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	@Override
	public void onClick(View v) {
		if(v.equals(btnBack)){
			finish();
		}		
	}

}
