/*
 * Shows two reference tables: one pairs age lists with star names, the other pairs age lists with
 * limit names, each for men and women. initData turns every row into a SaoHanObject inside its own
 * adapter. The two tab buttons swap which adapter the single ListView shows, and they recolor
 * themselves so the active tab is blue and the other grey.
 */
package ctv.com.lichviet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ctv.com.lichviet.adapter.SaoHanAdapter;
import ctv.com.lichviet.object.SaoHanObject;
import ctv.com.lichviet.utils.Constants;

public class XemSaoDetailActivity extends BaseActivity implements View.OnClickListener{

    ListView listView;
    TextView btnSao, btnHan;
    SaoHanAdapter adapterSao, adapterHan;

    /**
     * Row i lists the ages congruent to i + 1 modulo 9 (01, 10, 19, ...), so the stars repeat on a
     * nine-year cycle. Row i pairs with saoNam[i] and saoNu[i], so all three arrays must have the
     * same length. Ages stay strings and are handed to SaoHanObject unparsed.
     */
    private String[] tuoiSao = { "01,10,19,28,37,46,55,64,73,82,91,100",
            "02,11,20,29,38,47,56,65,74,83,92", "03,12,21,30,39,48,57,66,75,84,93",
            "04,13,22,31,40,49,58,67,76,85,94", "05,14,23,32,41,50,59,68,77,86,95",
            "06,15,24,33,42,51,60,69,78,87,96", "07,16,25,34,43,52,61,70,79,88,97",
            "08,17,26,35,44,53,62,71,80,89,98", "09,18,27,36,45,54,63,72,81,90,99"};
    private String[] saoNam = { "La H\u1ea7u", "Th\u1ed5 T\u00fa", "Thu\u1ef7 Di\u1ec7u",
            "Th\u00e1i B\u1ea1ch", "Th\u00e1i D\u01b0\u01a1ng", "V\u0103n H\u1edbn",
            "K\u1ebf \u0110\u00f4", "Th\u00e1i \u00c2m", "M\u1ed9c \u0110\u1ee9c"};
    private String[] saoNu = { "K\u1ebf \u0110\u00f4", "V\u0103n H\u1edbn", "M\u1ed9c \u0110\u1ee9c",
            "Th\u00e1i \u00c2m", "Th\u1ed5 T\u00fa", "La H\u1ea7u",
            "Th\u00e1i D\u01b0\u01a1ng", "Th\u00e1i B\u1ea1ch", "Thu\u1ef7 Di\u1ec7u"};

    /**
     * Eight rows, paired by index with hanNam and hanNu. The rows do not follow a fixed step; for
     * example, the first holds both 89 and 90. Ages are therefore shown exactly as listed rather
     * than computed.
     */
    private String[] tuoiHan = { "10,18,27,36,45,54,63,72,81,89,90,98",
            "11,19,20,28,37,46,55,64,73,82,91,99,100", "12,21,29,30,38,47,56,65,74,83,92",
            "13,22,31,39,40,48,57,66,75,84,93", "14,23,32,41,49,50,58,67,76,85,94",
            "15,24,33,42,51,59,60,68,77,86,95", "16,25,34,43,52,61,69,70,78,87,96",
            "17,26,35,44,53,62,71,79,80,88,97"};
    private String[] hanNam = { "Hu\u1ef3nh Tuy\u1ec1n",
            "Tam Kheo", "Ng\u0169 H\u1ed9", "Thi\u00ean Tinh",
            "To\u00e1n T\u1eadn", "Thi\u00ean La",
            "\u0110\u1ecba V\u00f5ng", "Di\u00eam V\u01b0\u01a1ng"};
    private String[] hanNu = { "To\u00e1n T\u1eadn", 
            "Thi\u00ean Tinh", "Ng\u0169 H\u1ed9", "Tam Kheo",
            "Hu\u1ef3nh Tuy\u1ec1n", "Di\u00eam V\u01b0\u01a1ng",
            "\u0110\u1ecba V\u00f5ng", "Thi\u00ean La"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xemsao_detail);
        setupBackButton();
        setTitle("Sao và Hạn");
        listView = findViewById(R.id.listSao);
        btnSao = findViewById(R.id.btnSao);
        btnHan = findViewById(R.id.btnHan);
        adapterSao = new SaoHanAdapter(this);
        adapterHan = new SaoHanAdapter(this);
        // The star table is shown first, matching the tab colors set just below.
        listView.setAdapter(adapterSao);
        initData();
        btnSao.setOnClickListener(this);
        btnHan.setOnClickListener(this);
        btnSao.setTextColor(Color.parseColor("#22618c"));
        btnHan.setTextColor(Color.parseColor("#cccccc"));
    }

    private void initData() {
        // Loop bounds come from the age arrays, so a name array shorter than its age array would
        // throw ArrayIndexOutOfBoundsException during onCreate.
        for (int i = 0; i < tuoiSao.length; i++) {
            SaoHanObject obj = new SaoHanObject(tuoiSao[i], saoNam[i], saoNu[i], Constants.TYPE_SAO);
            adapterSao.add(obj);
        }
        for (int i = 0; i < tuoiHan.length; i++) {
            SaoHanObject obj = new SaoHanObject(tuoiHan[i], hanNam[i], hanNu[i],
                    Constants.TYPE_HAN);
            adapterHan.add(obj);
        }
        // Both adapters are refreshed, because the limit adapter is filled while not attached and
        // is only shown after a tab tap.
        adapterSao.notifyDataSetChanged();
        adapterHan.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        // Each tab installs its adapter on the shared ListView and swaps the two colors. Clicks
        // from any other view fall through and change nothing.
        switch (v.getId()) {
        case R.id.btnSao:
            listView.setAdapter(adapterSao);
            btnSao.setTextColor(Color.parseColor("#22618c"));
            btnHan.setTextColor(Color.parseColor("#cccccc"));
            break;
        case R.id.btnHan:
            listView.setAdapter(adapterHan);
            btnHan.setTextColor(Color.parseColor("#22618c"));
            btnSao.setTextColor(Color.parseColor("#cccccc"));
            break;

        }
    }

}
