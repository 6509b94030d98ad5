/*
 * Shows a set of topic rows and loads the chosen topic's HTML page from the app's assets into a
 * web view. Row i in listPhongTuc and name i in data stand for the same topic, so a tap finds the
 * row's index, highlights that row and loads the page at the same index. The first topic is
 * selected and loaded when the screen opens.
 */
package ctv.com.lichviet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctv.com.lichviet.utils.Utils;
import java.util.ArrayList;

public class PhongtucActivity extends BaseActivity implements View.OnClickListener {
    ArrayList<LinearLayout> listPhongTuc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phongtuc);

        listPhongTuc = new ArrayList<>();
        // Rows must be collected before listeners are attached and before index 0 is selected and
        // loaded.
        initListPhongTuc();
        setListener();
        setSelected(0);
        setData(0);
        setupBackButton();
        setTitle("Phong Tục Việt Nam");

        MyApplication.getInstance().trackScreen("Phong tục");
        initAd();
    }

    private void setData(int pos) {
        WebView content = findViewById(R.id.content);
        // getDimension returns pixels; the web view takes CSS pixels and scales them by the
        // density itself, so the size is turned back into sp first.
        content.getSettings().setDefaultFontSize(Utils.pixelsToSp(this, (int) getResources().getDimension(R.dimen.text_size_web)));
        content.loadUrl("file:///android_asset/phong_tuc/" + getContent(pos) + ".html");
        // Returns to the top, since the same web view is reused for every topic.
        content.scrollTo(0, 0);
    }


    /**
     * Order must match the row order in initListPhongTuc; both hold ten entries.
     */
    String[] data = {"xongnha", "cunggiaothua", "loc", "xemcuoihoi", "nhaptrach", "tele", "cunggio", "lehoi", "lecungongtao", "thocungtotien"};

    private void initListPhongTuc() {
        listPhongTuc.add((LinearLayout) findViewById(R.id.xongDat));
        listPhongTuc.add((LinearLayout) findViewById(R.id.cunggiaothua));
        listPhongTuc.add((LinearLayout) findViewById(R.id.haiLoc));
        listPhongTuc.add((LinearLayout) findViewById(R.id.cuoiHoi));
        listPhongTuc.add((LinearLayout) findViewById(R.id.nhapTrach));
        listPhongTuc.add((LinearLayout) findViewById(R.id.tele));
        listPhongTuc.add((LinearLayout) findViewById(R.id.cunggio));
        listPhongTuc.add((LinearLayout) findViewById(R.id.lehoi));
        listPhongTuc.add((LinearLayout) findViewById(R.id.lecungongtao));
        listPhongTuc.add((LinearLayout) findViewById(R.id.thocungtotien));
    }

    /**
     * An index past the end falls back to the first topic instead of throwing.
     */
    private String getContent(int pos) {
        if (pos >= data.length)
            pos = 0;
        return data[pos];
    }

    private void setListener() {
        for (int i = 0; i < listPhongTuc.size(); i++) {
            listPhongTuc.get(i).setOnClickListener(this);
        }
    }

    /**
     * Each row's second child must be a TextView; the selected row gets white text and all others
     * the brown tone.
     */
    private void setSelected(int index) {
        for (int i = 0; i < listPhongTuc.size(); i++) {
            if (i == index) {
                listPhongTuc.get(i).setSelected(true);
                ((TextView) listPhongTuc.get(i).getChildAt(1))
                        .setTextColor(Color.parseColor("#ffffff"));
            } else {
                listPhongTuc.get(i).setSelected(false);
                ((TextView) listPhongTuc.get(i).getChildAt(1))
                        .setTextColor(Color.parseColor("#98734d"));
            }
        }
    }

    /**
     * Finds the tapped row by equality with each stored row; a view not in the list changes
     * nothing.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < listPhongTuc.size(); i++) {
            if (v.equals(listPhongTuc.get(i))) {
                setSelected(i);
                setData(i);
                break;
            }
        }
    }

    private void initAd() {
    }
}
