/*
 * Shows the details of one festival passed in the launching intent's extras. The name becomes the
 * screen title. Location, time and place are shown as plain text with "<br>" markers removed, and
 * the content extra is rendered as HTML.
 */
package ctv.com.lichviet;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ctv.com.lichviet.utils.Constants;

public class LeHoiDetailActivity extends BaseActivity {

    RecyclerView listAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lehoi_detail);
        setupBackButton();
        // getStringExtra yields null for an absent key, so the caller has to supply every festival
        // extra; the replace calls below would throw on a missing one.
        setTitle(getIntent().getStringExtra(Constants.EX_NAME_FESTIVAL));
        ((TextView) findViewById(R.id.location)).setText(getIntent().getStringExtra(Constants.EX_LOCATION_FESTIVAL).replace("<br>", ""));
        ((TextView) findViewById(R.id.time)).setText(getIntent().getStringExtra(Constants.EX_TIME_FESTIVAL).replace("<br>", ""));
        ((TextView) findViewById(R.id.place)).setText(getIntent().getStringExtra(Constants.EX_PLACE_FESTIVAL).replace("<br>", ""));

        ((TextView) findViewById(R.id.content)).setText(Html.fromHtml(getIntent().getStringExtra(Constants.EX_CONTENT_FESTIVAL)));
    }
}
