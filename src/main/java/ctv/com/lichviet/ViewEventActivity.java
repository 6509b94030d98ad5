/*
 * Shows one calendar event in a read-only form, using a layout that also has controls for creating
 * and editing events. onCreate binds the views and registers this activity as their click
 * listener. When the launching intent carries an EventObject, fillDataEventObject copies its name,
 * dates, place and note into the form and then hides the editing controls. The date text depends
 * on whether the event is solar or lunar; a lunar date shows day and month followed by the year's
 * name from LunarDate. The soft keyboard is hidden when the screen is destroyed.
 */
package ctv.com.lichviet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.view.TextViewWithFontPink;

import java.util.Calendar;

public class ViewEventActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Category, date-type and mode codes. TYPE_SOLAR and TYPE_LUNAR are compared with the type
	 * stored in the event.
	 */
	public static final int CATEGORY_FAMILY = 0;
	public static final int CATEGORY_INDIVIDUAL = 1;
	public static final int CATEGORY_WORK = 2;
	public static final int TYPE_SOLAR = 0;
	public static final int TYPE_LUNAR = 1;
	public static final int MODE_CREATE = 0;
	public static final int MODE_VIEW = 1;
	public static final int MODE_EDIT = 2;

	int category;
	int type;
	int mode;

	TextView eventCategory;
	EditText eventName;
	TextView titleHeader;
	LinearLayout llRepeat;
	LinearLayout llNotice;
	ImageView btnBack;
	ImageView btnRight;
	TextView solarBox;
	TextView lunarBox;

	TextView startDay;
	TextView endDay;
	TextView startTime;
	TextView endTime;

	LinearLayout llPlace;
	LinearLayout llNote;
	LinearLayout disableTouch;
	EventObject eventObject;
	TextViewWithFontPink btnAddEvent;
	TextViewWithFontPink btnEditEvent;
	LunarDate lunarDate;
	CheckBox checkBoxFullDay;
	String solarTextStart;
	String solarTextEnd;
	String lunarTextStart;
	String lunarTextEnd;

	EventData eventData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_event);

		titleHeader = findViewById(R.id.titleHeader);
		eventCategory = findViewById(R.id.eventCategory);
		btnBack = findViewById(R.id.btnLeft);
		btnAddEvent = findViewById(R.id.btnAddEvent);
		btnEditEvent = findViewById(R.id.btnEdit);
		btnRight = findViewById(R.id.btnRight);
		eventName = findViewById(R.id.eventName);
		solarBox = findViewById(R.id.solarBox);
		lunarBox = findViewById(R.id.lunarBox);

		checkBoxFullDay = findViewById(R.id.checkBoxFullDay);
		startDay = findViewById(R.id.startDay);
		startTime = findViewById(R.id.startTime);
		endDay = findViewById(R.id.endDay);
		endTime = findViewById(R.id.endTime);

		llRepeat = findViewById(R.id.repeatSetting);
		llNotice = findViewById(R.id.noticceSetting);
		llPlace = findViewById(R.id.llPlace);
		llNote = findViewById(R.id.llNote);
		disableTouch = findViewById(R.id.disableTouch);

		eventCategory.setOnClickListener(this);

		btnAddEvent.setOnClickListener(this);
		solarBox.setOnClickListener(this);
		lunarBox.setOnClickListener(this);
		startDay.setOnClickListener(this);
		startTime.setOnClickListener(this);
		endDay.setOnClickListener(this);
		endTime.setOnClickListener(this);
		llRepeat.setOnClickListener(this);
		llNotice.setOnClickListener(this);
		btnEditEvent.setOnClickListener(this);

		eventData = new EventData(this);
		lunarDate = new LunarDate(this);
		setupBackButton();
		// Without this extra, fillDataEventObject is skipped and eventObject stays null. With it,
		// the add button and the right header button are hidden as well.
		if (getIntent().hasExtra(Constants.EVENT_OBJECT)) {
			fillDataEventObject();
			btnRight.setVisibility(View.GONE);
			btnAddEvent.setVisibility(View.GONE);
		}
		// This runs after the fill, so type ends as TYPE_SOLAR whichever branch ran there. The
		// solar/lunar boxes and date text were already chosen from the event's own type.
		type = TYPE_SOLAR;
	}

	private void fillDataEventObject() {
		eventObject = getIntent().getParcelableExtra(Constants.EVENT_OBJECT);

		setTitle(eventObject.getName());
		eventName.setText(eventObject.getName());
		category = eventObject.getCategory();
		type = eventObject.getType();
		// Times are hidden and the full-day box is checked, so only the dates appear.
		startTime.setVisibility(View.GONE);
		endTime.setVisibility(View.GONE);
		checkBoxFullDay.setChecked(true);

		if (type == TYPE_SOLAR) {
			solarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
			lunarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check, 0, 0, 0);
			startDay.setText(eventObject.getSolarDateStart());
			endDay.setText(eventObject.getSolarDateEnd());
		} else {
			solarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check, 0, 0, 0);
			lunarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
			// The stored lunar start must be day/month/year with at least three numeric parts, or
			// split or parseInt throws. For example, "5/1/2024" becomes "05/01/" followed by the
			// two year-name parts joined by a space. Start and end both show this start value.
			String[] date = eventObject.getLunarDateStart().split("/");
			LunarDate lunarDate = new LunarDate(this);
			String[] nameByYear = lunarDate.getYearName(Integer.parseInt(date[2]));
			String value = String.format("%02d", Integer.parseInt(date[0])) + "/" + String.format("%02d", Integer.parseInt(date[1])) + "/" + nameByYear[0] + " " + nameByYear[1];
			startDay.setText(value);
			endDay.setText(value);
		}

		// The repeat and notice texts are fixed labels and are not read from the event.
		TextView tvRepeat = findViewById(R.id.tvRepeat);
		tvRepeat.setText("Hàng Năm");
		TextView tvNotice = findViewById(R.id.tvNotice);
		tvNotice.setText("Vào lúc diễn ra");

		EditText place = findViewById(R.id.place);
		place.setText(eventObject.getPlace());
		EditText note = findViewById(R.id.note);
		note.setText(eventObject.getNote());

		// Hides the name, category, edit button, note and place rows, so the place and note text
		// set above sits in hidden views.
		eventName.setVisibility(View.GONE);
		eventCategory.setVisibility(View.GONE);
		btnEditEvent.setVisibility(View.GONE);
		llNote.setVisibility(View.GONE);
		llPlace.setVisibility(View.GONE);
		findViewById(R.id.indicatorCategory).setVisibility(View.GONE);
		findViewById(R.id.indicatorName).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Only the view with id llbtnLeft is handled here. Clicks on the other views registered in
		// onCreate reach this method and do nothing.
		if (v.getId() == R.id.llbtnLeft) {
			finish();
		}
	}

	private String calendarToStringSolarDate(Calendar cal) {
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, so March gives 2 and prints as "03"; 5 March 2024 becomes
		// "05/03/2024".
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		return String.format("%02d", day) + "/" + String.format("%02d", month) + "/" + year;
	}

	private String calendarToStringLunarDate(Calendar cal) {
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		// Converts the solar day to a lunar day, month and year. It then formats them like the
		// lunar branch of fillDataEventObject, with the year replaced by its two name parts.
		int[] data = ConvertDate.convertSolar2Lunar(day, month, year);
		LunarDate lunarDate = new LunarDate(this);
		String[] nameByYear = lunarDate.getYearName(data[2]);
		return String.format("%02d", data[0]) + "/" + String.format("%02d", data[1]) + "/" + nameByYear[0] + " " + nameByYear[1];
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides any keyboard still attached to the name field's window as the screen goes away.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(eventName.getWindowToken(), 0);
	}

}
