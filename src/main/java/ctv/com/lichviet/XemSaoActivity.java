/*
 * Lets the user pick a sex and a birth year from two spinners, then shows the matching star (sao),
 * limit (hạn), their explanations and a profile of the birth year. Each spinner listener updates
 * shared state, either sex or old (the age in years), and then calls setInfo. setInfo asks
 * TuViLogic for the star and the limit, looks up their description strings, and builds HTML text
 * for the can-chi, the cung mệnh and the element. getTuoiMang must run before nguHanh is read,
 * because it refreshes that field through initNguHanh. The header button opens
 * XemSaoDetailActivity, which shows the full tables.
 */
package ctv.com.lichviet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.base.TuViLogic;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XemSaoActivity extends BaseActivity {
	private static final String TAG = XemSaoActivity.class.getCanonicalName();
	final int MALE = 1;
	final int FEMALE = 2;

	TextView tvSex, tvBorn, tvStar, tvHan, contentBinhSao, contentBinhHan, cungBatTrach, tuoiMang;
	String[] cungMenhNam, cungMenhNu;

	ImageView btnSaoVaHan;
	LunarDate lunarDate;
	/**
	 * Age in years: the current calendar year minus the selected birth year. setInfo turns it back
	 * into the birth year.
	 */
	int old;
	/**
	 * HTML text for the birth year's element. initNguHanh writes it during getTuoiMang, and
	 * setInfo reads it afterwards.
	 */
	String nguHanh;
	int canYear;
	String[] arrSex = {"Nam", "Nữ"}, arrYear;
	int sex;
	/**
	 * Captured once in onCreate, so every year computation on this screen uses the same current
	 * year for as long as the activity lives.
	 */
	Calendar calendar;
	private String[] dongTuMenh = {"Khảm", "Ly", "Chấn", "Tốn"};
	private String[] tayTuMenh = {"Càn", "Đoài", "Cấn", "Khôn"};
	private LinearLayout adView;
	RecyclerView listAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xemsao);
		setupBackButton();
		setTitle("Xem sao coi hạn");
		sex = MALE;
		calendar = Calendar.getInstance();
		cungMenhNam = getResources().getStringArray(R.array.array_cung_menh_nam);
		cungMenhNu = getResources().getStringArray(R.array.array_cung_menh_nu);
		tvSex = findViewById(R.id.sex);
		tvBorn = findViewById(R.id.born);
		tvStar = findViewById(R.id.star);
		tvHan = findViewById(R.id.han);
		btnSaoVaHan = findViewById(R.id.btnRight);
		contentBinhSao = findViewById(R.id.contentBinhSao);
		contentBinhHan = findViewById(R.id.contentBinhHan);
		cungBatTrach = findViewById(R.id.contentCungBatTrach);
		tuoiMang = findViewById(R.id.contentTuoiMang);
		lunarDate = new LunarDate(this);
		initSpiner();
		setupBtnRight();
		MyApplication.getInstance().trackScreen("Xem Sao");

		adView = findViewById(R.id.native_ad_unit);
		listAd = findViewById(R.id.listAd);
		logVanHanByAge();
	}

	// Groups ages 0..99 into 8 buckets and logs the result
	private void logVanHanByAge() {
		// Each age i goes under the key (i - tens digit - 1) % 8. For example, age 25 gives (25 -
		// 2 - 1) % 8 = 6, and age 10 gives (10 - 1 - 1) % 8 = 0. For age 0, Java's remainder keeps
		// the sign of -1, so that age is stored under key -1.
		Map<Integer, List<Integer>> item = new HashMap<>();
		for (int i = 0; i < 100; i++) {
			int k = i - i%10;
			int tmp = (k  /10);
			tmp = (i - tmp - 1) % 8;
			if (!item.containsKey(tmp)) {
				item.put(tmp, new ArrayList<Integer>());
			}
			item.get(tmp).add( i);
		}
		Log.d(TAG, "Van han theo tuoi: " + item.toString());
	}

	private void setupBtnRight() {
		llRight = findViewById(R.id.llbtnRight);
		llRight.setVisibility(View.VISIBLE);
		btnSaoVaHan.setVisibility(View.VISIBLE);
		btnSaoVaHan.setImageResource(R.drawable.bt_year_old);
		TextView textHeader = findViewById(R.id.textbtnRight);
		setUIButton(textHeader, "Sao&Hạn");
		// The listener sits on the whole right-side container, so a tap on either the icon or the
		// label opens the detail screen.
		llRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(XemSaoActivity.this, XemSaoDetailActivity.class));
			}
		});
	}

	private void initSpiner() {
		// init spiner sex
		Spinner spinnerSex = findViewById(R.id.spinnerSex);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.item_spiner, arrSex);
		adapter.setDropDownViewResource(R.layout.item_list_single);
		spinnerSex.setAdapter(adapter);
		spinnerSex.setOnItemSelectedListener(sexSelection);

		// init spiner year
		int yearMax = calendar.get(Calendar.YEAR);
		// One entry per year from 1900 through the current year inclusive, so index = year - 1900.
		// The loop reads the same calendar, so it fills exactly this length.
		arrYear = new String[yearMax - 1900 + 1];
		for (int i = 1900; i <= calendar.get(Calendar.YEAR); i++) {
			arrYear[i - 1900] = "" + i;
		}
		Spinner spinnerYear = findViewById(R.id.spinnerYear);
		ArrayAdapter<String> adapterYear = new ArrayAdapter<String>(this,
				R.layout.item_spiner, arrYear);
		adapterYear.setDropDownViewResource(R.layout.item_list_single);
		spinnerYear.setAdapter(adapterYear);
		// Spinners report their initial selection once laid out, so setInfo first runs with
		// position 0 (the year 1900) before the user touches anything.
		spinnerYear.setOnItemSelectedListener(yearSelection);

	}

	AdapterView.OnItemSelectedListener sexSelection = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
								   int position, long id) {
			// Position 0 is "Nam" in arrSex, so it maps to MALE. Any other position is treated as
			// female.
			if (position == 0)
				sex = MALE;
			else
				sex = FEMALE;
			setInfo();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
	AdapterView.OnItemSelectedListener yearSelection = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
								   int position, long id) {
			// Example: position 0 holds "1900", so old becomes the current year minus 1900.
			old = calendar.get(Calendar.YEAR)
					- Integer.parseInt(arrYear[position]);
			setInfo();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	private void setInfo() {
		if (sex == MALE)
			tvSex.setText("Giới tính: Nam");
		else
			tvSex.setText("Giới tính: Nữ");
		int year = calendar.get(Calendar.YEAR) - old;
		tvBorn.setText("Năm sinh: " + year);
		String sao = TuViLogic.getSao(old, sex == MALE);
		String han = TuViLogic.getHan(old, sex == MALE);
		tvStar.setText("Sao: " + sao);
		tvHan.setText("Hạn: " + han);
		setContentBinhSao(sao);
		setContentBinhHan(han);

		String tmp = "Năm: " + year + "<br>";
		tmp += "Tuổi: ";

		// Index 0 is the can and index 1 the chi; both are joined below to form the age name.
		String[] can_chi = lunarDate.getYearName(year);
		canYear = lunarDate.getIndexOfCan(can_chi[0]);

		// This call must come before nguHanh is appended below. getTuoiMang calls initNguHanh,
		// which replaces nguHanh for this year; without it, the text would show the previous
		// selection's element, or null on the first run.
		tuoiMang.setText(Html.fromHtml(getTuoiMang(year)));

		tmp += can_chi[0] + " " + can_chi[1] + "<br>";
		tmp += "Cung: ";
		tmp += getCungMenh(year, sex) + "<br>";
		tmp += "Hành: ";
		tmp += nguHanh;
		cungBatTrach.setText(Html.fromHtml(tmp));
		System.out.println("///////////// namsinh " + year);

	}

	/**
	 * Compares the star name exactly, with case and accents included, against the names
	 * TuViLogic.getSao returns. Any name without a branch, null included, shows the fallback
	 * message.
	 */
	private void setContentBinhSao(String sao) {
		if ("La Hầu".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoLaHau));
		} else if ("Thổ Tú".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoThoTu));
		} else if ("Thuỷ Diệu".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoThuyDieu));
		} else if ("Thái Bạch".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoThaiBach));
		} else if ("Thái Dương".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoThaiDuong));
		} else if ("Văn Hớn".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoVanHon));
		} else if ("Kế Đô".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoKeDo));
		} else if ("Thái Âm".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoThaiAm));
		} else if ("Mộc Đức".equals(sao)) {
			contentBinhSao.setText(getString(R.string.SaoMocDuc));
		} else {
			contentBinhSao.setText("Không có dữ liệu về sao");
		}
	}

	/**
	 * Same exact-match lookup for the limit name from TuViLogic.getHan; an unmatched name gets the
	 * fallback text.
	 */
	private void setContentBinhHan(String han) {
		if ("Tam Kheo".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoTamKheo));
		} else if ("Ngũ Mộ".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoNguHo));
		} else if ("Thiên Tinh".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoThienTinh));
		} else if ("Toán Tận".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoToanTan));
		} else if ("Thiên La".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoThienLa));
		} else if ("Địa Võng".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoDiaVong));
		} else if ("Diêm Vương".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoDiemVuong));
		} else if ("Huỳnh Tuyền".equals(han)) {
			contentBinhHan.setText(getString(R.string.SaoHuynhTuyen));
		} else {
			contentBinhHan.setText("Không có dữ liệu về hạn");
		}
	}

	/**
	 * The element's index for the year selects the mệnh and khắc texts, and the earth branch
	 * supplies its name and meaning. MessageFormat fills {0} to {6} in argument order. The
	 * template contains no apostrophes, which MessageFormat would treat as quoting. As a side
	 * effect, nguHanh is refreshed for the same year.
	 */
	public String getTuoiMang(int year) {
		TuViLogic.TV5Elements value = TuViLogic.getNguHanh(year);
		int index = value.getIndex(year);
		TuViLogic.DIA_CHI cn = TuViLogic.getEarthCyclical(year);
		String txt = "Tuổi: {0} <br>Mạng: {1}<br>Xương: {2} <br>Tướng tinh: {3} <br>Khắc: {4}<br>Con nhà: " +
				" {5}-{6}";
		String result = MessageFormat.format(txt, TuViLogic.getHeavenCyclical(year)+" " + cn.name, value.getMenh(index),
				cn.mean, TuViLogic.getTuongTinh(year), value.getKhac(index), value.getConNha(), TuViLogic.getLocTronDoi(year));
		initNguHanh(value, year);
		return result;
	}

	public void initNguHanh(TuViLogic.TV5Elements value, int yearIndex) {
		String text = nguHanh;
		String pos = "-";
		// "+" is used unless TuViLogic marks the year negative, in which case it stays "-". The
		// sign is appended right after the element name.
		if(!TuViLogic.isNegativeYear(yearIndex)) {
			pos = "+";
		}
		switch (value) {
			case KIM:
				text = "Kim"+pos+"<br>Màu tương sinh: màu vàng rực rỡ hoặc màu trắng tinh khiết <br>Màu tương khắc: màu hồng, màu đỏ";
				break;
			case MOC:
				text = "Mộc"+pos+"<br>Màu tương sinh: màu xanh,màu đen hoặc xanh đen <br>Màu tương khắc: màu trắng";
				break;
			case THUY:
				text = "Thủy"+pos+"<br>Màu tương sinh: màu đen <br>Màu tương khắc: màu vàng và vàng đất";
				break;
			case HOA:
				text = "Hỏa"+pos+" <br>Màu tương sinh: màu xanh,màu đỏ hoặc hồng <br>Màu tương khắc: màu đen";
				break;
			case THO:
				text = "Thổ"+pos+"<br>Màu tương sinh: màu đỏ, màu hồng, màu vàng và vàng đất <br>Màu tương khắc: màu xanh";
				break;
			// An element without a case leaves text equal to the previous nguHanh, so the old
			// value is kept.
			default:
				break;

		}
		nguHanh = text;
	}

	/**
	 * year % 9 picks the entry, so both resource arrays need at least nine items; for example,
	 * 1900 % 9 = 1 selects the second name. Names found in dongTuMenh get the Đông label. Every
	 * other name gets the Tây label, whether or not it appears in tayTuMenh.
	 */
	public String getCungMenh(int year, int sex) {
		int res = year % 9;
		String value;
		if (sex == MALE)
			value = cungMenhNam[res];
		else
			value = cungMenhNu[res];
		if (containArray(value, dongTuMenh))
			return value + "(Đông Tứ Mệnh)";
		return value + "(Tây Tứ Mệnh)";
	}

	/**
	 * Linear scan that returns on the first equalsIgnoreCase match and false when none match.
	 */
	private boolean containArray(String value, String[] arrStrings) {
		// case-insensitive membership check
		for (String str : arrStrings)
			if (value.equalsIgnoreCase(str))
			{
				return true;
			}
		return false;
	}
}
