/*
 * Shows one day in detail, with its lunar day, month and year names, day type, hour list and the
 * DetailDay and Star28Info texts, plus that day's events, above a seven-cell Monday-to-Sunday
 * strip for picking a nearby day. Two calendars drive it: calendar anchors the strip, the header
 * and the info panel, while currentSelect is the day whose events are listed and whose cell is
 * highlighted. Tapping a cell goes through OnSelectDate, which moves both to the same day and
 * refreshes everything. Swiping shifts only calendar by a week and rebuilds the strip. Event taps
 * open a viewer or an editor, and the header's right button opens a category popup that leads to
 * AddEventActivity.
 */
package ctv.com.lichviet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctv.com.lichviet.adapter.EventAdapter;
import ctv.com.lichviet.base.Blocker;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.base.Star28Info;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.listener.SelectCategoryListener;
import ctv.com.lichviet.listener.SelectDayListener;
import ctv.com.lichviet.listener.SwipeMonthListener;
import ctv.com.lichviet.object.DetailDay;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.object.SpecialDayObject;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;
import ctv.com.lichviet.view.DayOfWeek;
import ctv.com.lichviet.view.PopupTypeEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DetailDayActivity extends BaseActivity implements SelectDayListener, View.OnClickListener,SelectCategoryListener {

	/**
	 * Width of one strip cell, a seventh of MainActivity.measuredwidth, read once when the
	 * activity object is built; for example 1080 gives 154 after the cast truncates 154.28.
	 */
	int widthDay = (int) (MainActivity.measuredwidth / 7f);

	/**
	 * Seven strip cells in Monday-to-Sunday order, filled by initDayOfWeek; setupWeek and
	 * setCurrentSelectDate rely on that index order.
	 */
	List<DayOfWeek> dayOfWeeks = null;

	TextView titleHeader;
	TextView detailTypeOfDay;
	TextView lunarNameDay;
	TextView lunarNameMonth;
	TextView lunarNameYear;
	TextView ecliptricHour;
	TextView tietkhi;
	TextView xuathanh;
	TextView starInfo;

	TextView tvstar28Info;
	TextView star28InfoTho;

	ScrollView detailDayInfo;
	LinearLayout llEvent;

	ImageView btnBack;
	ImageView btnAddEvent;
	ListView listviewEvent;
	EventAdapter adapter;

	DetailDay detailDay;
	LunarDate lunarDate;
	Star28Info star28Info;
	/**
	 * Anchor of the week strip and the info panel; swipes move it by whole weeks without touching
	 * currentSelect.
	 */
	Calendar calendar;
	/**
	 * Set only in onCreate and OnSelectDate, each time as a clone of calendar, so later swipes
	 * that change calendar leave it in place.
	 */
	Calendar currentSelect;
	String solarText;
	String lunarText;
	EventData eventData;
	List<EventObject> listEvent;
	DataFromAssetHelper db;
	/**
	 * Created by detectSwipe and fed by dispatchTouchEvent, so it must exist before the first
	 * touch arrives.
	 */
	SwipeMonthListener listener;

	/**
	 * Extra keys: onCreate reads the day, month and year under these names, and onChoiseCategory
	 * writes them, plus the category, for AddEventActivity.
	 */
	public static final String FIELD_DAY = "FIELD_DAY";
	public static final String FIELD_MONTH = "FIELD_MONTH";
	public static final String FIELD_YEAR = "FIELD_YEAR";
	public static final String FIELD_CATEGORY = "FIELD_CATEGORY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_day);
		dayOfWeeks = new ArrayList<DayOfWeek>();
		lunarDate = new LunarDate(this);

		int day, month, year;
		calendar = Calendar.getInstance();
		// Any extra that is missing falls back to the matching field of today's date.
		day = getIntent().getIntExtra(FIELD_DAY, calendar.get(Calendar.DATE));
		month = getIntent().getIntExtra(FIELD_MONTH, calendar.get(Calendar.MONTH));
		year = getIntent().getIntExtra(FIELD_YEAR, calendar.get(Calendar.YEAR));
		calendar = Utils.setCalendarDate(calendar, day, month, year);

		detailDay = new DetailDay(day, month, year, this);
		star28Info = new Star28Info(day, month, year, this);

		titleHeader = findViewById(R.id.titleHeader);
		detailTypeOfDay = findViewById(R.id.detailTypeOfDay);
		lunarNameDay = findViewById(R.id.lunarNameDay);
		lunarNameMonth = findViewById(R.id.lunarNameMonth);
		lunarNameYear = findViewById(R.id.lunarNameYear);
		ecliptricHour = findViewById(R.id.ecliptricHour);
		this.tietkhi = findViewById(R.id.tietkhi);
		this.xuathanh = findViewById(R.id.xuathanh);
		this.starInfo = findViewById(R.id.starInfo);
		this.tvstar28Info = findViewById(R.id.star28Info);
		this.star28InfoTho = findViewById(R.id.star28InfoTho);

		this.detailDayInfo = findViewById(R.id.detailDayInfo);
		llEvent = findViewById(R.id.llEvent);
		listviewEvent = findViewById(R.id.listEvent);

		adapter = new EventAdapter(this);
		listviewEvent.setAdapter(adapter);

		btnBack = findViewById(R.id.btnLeft);
		btnAddEvent = findViewById(R.id.btnRight);
		btnBack.setImageResource(R.drawable.btn_back);

		db = DataFromAssetHelper.getInstance();
		eventData = new EventData(this);

		setUIHeader();
		// currentSelect must be set before setupWeek and setInfoDay, because setCurrentSelectDate
		// and setEvent read it; initDayOfWeek must create the cells before setupWeek writes dates
		// into them.
		currentSelect = (Calendar) calendar.clone();
		initDayOfWeek();
		setupWeek();
		setInfoDay();
		setSelectListener();
		detectSwipe();
		// The root view reports clicks to onClick, which handles only the two header buttons, so
		// these clicks do nothing there.
		View v = findViewById(android.R.id.content).getRootView();
		v.setOnClickListener(this);
	}

	private void setUIHeader() {
		llLeft = findViewById(R.id.llbtnLeft);
		llRight = findViewById(R.id.llbtnRight);
		llLeft.setOnClickListener(this);
		llRight.setOnClickListener(this);
		titleHeader.setOnClickListener(this);

		TextView textbtnRight = findViewById(R.id.textbtnRight);
		View textbtnLeft = findViewById(R.id.textBtnLeft);
		setUIButton(textbtnRight, "Tạo sự kiện");
		textbtnLeft.setVisibility(View.GONE);
		btnAddEvent.setImageResource(R.drawable.btn_creat_event);
		setTitleHeadertxt();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the event list and the strip labels whenever the activity comes back to the
		// front, so events added or edited elsewhere show up; on first start this repeats the
		// setEvent already run from onCreate.
		setEvent();
		setupWeek();
	}

	private void setEvent() {
		Calendar calendar = currentSelect; // the day shown; the field moves with the week strip
		// The lunar result is used as [day, month, year]: the text is built in that order and
		// index 0 is tested against 15 and 1 below.
		int[] lunarDate = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
		solarText = calendar.get(Calendar.DATE) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);
		lunarText = lunarDate[0] + "/" + lunarDate[1] + "/" + lunarDate[2];
		// The event store is open only for this read; the full list then goes to Utils.getEvent
		// with the day and its solar and lunar texts in unpadded day/month/year form.
		eventData.open();
		ArrayList<EventObject> allEvent = eventData.getAllEvent();
		eventData.close();
		listEvent = Utils.getEvent(this, allEvent, eventData, calendar, solarText, lunarText);

		List<SpecialDayObject> listSpecialDay = db.getSpecialDay();
		for (int i = 0; i < listSpecialDay.size(); i++) {
			// A special day of type 0 matches on solar month and day; any other type matches on
			// lunar month and day.
			if (listSpecialDay.get(i).getType() == 0 ? listSpecialDay.get(i).getSolarMonth() == calendar.get(Calendar.MONTH) + 1 && listSpecialDay.get(i).getSolarDay() == calendar.get(Calendar.DATE) : listSpecialDay.get(i).getLunarMonth() == lunarDate[1] && listSpecialDay.get(i).getLunarDay() == lunarDate[0]) {
				// The year passed along is the solar year for type 0 and the lunar year otherwise.
				// Inserting at index 0 puts special days ahead of the stored events, in reverse of
				// their table order.
				listEvent.add(0, new EventObject(listSpecialDay.get(i), listSpecialDay.get(i).getType() == 0 ? calendar.get(Calendar.YEAR) : lunarDate[2]));
			}
		}
		// A lunar day can't be both 15 and 1, so at most one of these two entries is added, and it
		// lands above all the others.
		if (lunarDate[0] == 15) {
			listEvent.add(0, new EventObject("Ngày Rằm", lunarText, solarText, 1));
		}
		if (lunarDate[0] == 1) {
			listEvent.add(0, new EventObject("Ngày mùng 1", lunarText, solarText, 1));
		}

		// With no entries the whole event section is hidden, and the adapter keeps whatever list
		// it held before.
		if (listEvent.isEmpty()) {
			llEvent.setVisibility(View.GONE);
		} else {
			llEvent.setVisibility(View.VISIBLE);
			this.adapter.setmList(listEvent);
			this.adapter.notifyDataSetChanged();
			// Comes after notifyDataSetChanged, so the height helper works on the rows just set.
			Utils.setListViewHeightBasedOnChildren(this.listviewEvent);
			this.listviewEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// When Blocker.block returns false the tap is dropped before any activity
					// starts.
					if (!Blocker.block(DetailDayActivity.this)) {
						return;
					}
					// View-only entries open ViewEventActivity; all others open AddEventActivity
					// for editing, along with the day offset from calculateNoDay.
					if (adapter.mList.get(position).isViewOnly()) {
						Intent viewEvent = new Intent(DetailDayActivity.this, ViewEventActivity.class);
						viewEvent.putExtra(Constants.EVENT_OBJECT, adapter.getmList().get(position));
						startActivity(viewEvent);
					} else {
						Intent updateEvent = new Intent(DetailDayActivity.this, AddEventActivity.class);
						updateEvent.putExtra(Constants.EVENT_OBJECT, adapter.getmList().get(position));
						updateEvent.putExtra(Constants.EVENT_BONUS_DAY, calculateNoDay(adapter.getmList().get(position)));
						System.out.println("/.///////////////// EVENT_BONUS_DAY" + calculateNoDay(adapter.getmList().get(position)));
						startActivity(updateEvent);
					}
				}
			});
		}

	}

	/**
	 * Whole days from the event's own date to currentSelect: positive when currentSelect is later,
	 * negative when it is earlier. Both calendars are cloned first, so neither the event nor
	 * currentSelect is altered by setToStartDay.
	 */
	private int calculateNoDay(EventObject data) {
		Calendar eventCalendar = (Calendar) data.getCalendar().clone();
		Calendar currentCalendar = (Calendar) currentSelect.clone();
		
		eventCalendar = Utils.setToStartDay(eventCalendar);
		currentCalendar = Utils.setToStartDay(currentCalendar);
		
		System.out.println("///// currentCalendar " + currentCalendar.getTime().getTime());
		System.out.println("///// eventCalendar " + eventCalendar.getTime().getTime());

		// Example: a plain seven-day gap is 604,800,000 ms and gives 7; a gap that crosses a
		// one-hour clock shift is 601,200,000 ms, which is 6.96 days and still rounds to 7.
		long nodate = currentCalendar.getTime().getTime() - eventCalendar.getTime().getTime();
		// Rounded to the nearest whole day, so a span an hour short or long across a daylight-saving
		// change, or a negative one, still gives the right count.
		nodate = Math.round(nodate / (24 * 60 * 60 * 1000.0));
		return (int) nodate;
	}

	/**
	 * Binds the seven cells in layout order from Monday to Sunday, each sized to widthDay;
	 * setupWeek depends on index 0 being Monday and index 6 being Sunday.
	 */
	private void initDayOfWeek() {
		RelativeLayout monday = findViewById(R.id.monday);
		RelativeLayout tuesday = findViewById(R.id.tuesday);
		RelativeLayout wednesday = findViewById(R.id.wednesday);
		RelativeLayout thursday = findViewById(R.id.thursday);
		RelativeLayout friday = findViewById(R.id.friday);
		RelativeLayout saturday = findViewById(R.id.saturday);
		RelativeLayout sunday = findViewById(R.id.sunday);
		dayOfWeeks.add(new DayOfWeek(monday, widthDay, this));
		dayOfWeeks.add(new DayOfWeek(tuesday, widthDay, this));
		dayOfWeeks.add(new DayOfWeek(wednesday, widthDay, this));
		dayOfWeeks.add(new DayOfWeek(thursday, widthDay, this));
		dayOfWeeks.add(new DayOfWeek(friday, widthDay, this));
		dayOfWeeks.add(new DayOfWeek(saturday, widthDay, this));
		dayOfWeeks.add(new DayOfWeek(sunday, widthDay, this));
	}

	// offset of the given day from Monday in a week that starts on Monday
	private int getStartDay(int day) {
		switch (day) {
		case Calendar.MONDAY:
			return 0;
		case Calendar.TUESDAY:
			return 1;
		case Calendar.WEDNESDAY:
			return 2;
		case Calendar.THURSDAY:
			return 3;
		case Calendar.FRIDAY:
			return 4;
		case Calendar.SATURDAY:
			return 5;
		case Calendar.SUNDAY:
			return 6;
		// Calendar.DAY_OF_WEEK always yields one of the seven cases above, so this branch is only
		// a fallback.
		default:
			return 0;
		}
	}

	/**
	 * Fills the strip with the Monday-to-Sunday week that holds calendar. startDay is calendar's
	 * offset from Monday, so cell i gets calendar moved by i - startDay days. Example: for a
	 * Wednesday startDay is 2, so cell 0 is two days back and cell 6 is four days ahead, and
	 * Calendar.add carries the count across month and year ends.
	 */
	private void setupWeek() {
		int startDay = getStartDay(calendar.get(Calendar.DAY_OF_WEEK));
		eventData.open();
		// Events are read once per rebuild and shared by all seven cells.
		ArrayList<EventObject> allEvent = eventData.getAllEvent();
		eventData.close();
		for (int i = 0; i < this.dayOfWeeks.size(); i++) {
			Calendar calendarOfDay = (Calendar) calendar.clone();
			calendarOfDay.add(Calendar.DATE, i - startDay);
			dayOfWeeks.get(i).setSolarDate(calendarOfDay.get(Calendar.DATE), calendarOfDay.get(Calendar.MONTH) + 1, calendarOfDay.get(Calendar.YEAR));
			dayOfWeeks.get(i).setEventLabel(Utils.getEvent(this, allEvent, calendarOfDay));
			// Only the last cell, Sunday, is recolored here.
			if (i == 6) {
				dayOfWeeks.get(i).setTextColor(getString(R.string.color_sunday));
			}
		}
		// Re-applies the highlight, which clears it when currentSelect falls outside the newly
		// shown week.
		setCurrentSelectDate();
	}

	/**
	 * The header shows calendar's date as day - month - year with a one-based month, on a
	 * transparent background and with no drawables.
	 */
	public void setTitleHeadertxt() {
		int day = calendar.get(Calendar.DATE), month = calendar.get(Calendar.MONTH) + 1, year = calendar.get(Calendar.YEAR);
		titleHeader.setText(String.valueOf(day) + " - " + month + " - " + year);
		titleHeader.setBackgroundColor(Color.parseColor("#00000000"));
		titleHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}

	/**
	 * Refreshes the panel from calendar, detailDay and star28Info, so those two must already hold
	 * calendar's date; OnSelectDate updates them before calling this. Ends with setEvent, which
	 * lists the events for currentSelect.
	 */
	private void setInfoDay() {
		int[] lunarDate = ConvertDate.convertSolar2Lunar(this.calendar.get(Calendar.DATE), this.calendar.get(Calendar.MONTH) + 1, this.calendar.get(Calendar.YEAR));
		setNameDate(lunarDate);
		this.tietkhi.setText(detailDay.getMinorSolarTerms());
		this.xuathanh.setText(detailDay.getXuatHanh());
		this.starInfo.setText(Html.fromHtml(detailDay.getInfoDay()));
		setDataNhiThapBatTu();
		setTitleHeadertxt();
		setEvent();
	}

	private void setDataNhiThapBatTu() {
		// getIndexStar is one-based; subtracting one gives the shared index into both text lists,
		// so star 1 reads entry 0 of each.
		int star28Index = star28Info.getIndexStar() - 1;
		String formatSao = star28Info.getArrayBinhSao().get(star28Index) + "<br><br>";
		this.tvstar28Info.setText(Html.fromHtml(formatSao));
		String formatTho = star28Info.getArrayBinhTho().get(star28Index);
		this.star28InfoTho.setText(Html.fromHtml(formatTho));
	}

	/**
	 * date is the lunar [day, month, year] from setInfoDay. The month and year names come from it,
	 * while the day name is computed from calendar's solar date.
	 */
	private void setNameDate(int[] date) {
		String[] nameDay = lunarDate.getDayName(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
		this.lunarNameDay.setText((nameDay[0] + " " + nameDay[1]).toUpperCase());
		String[] nameMonth = lunarDate.getMonthName(date[1], date[2]);
		this.lunarNameMonth.setText((nameMonth[0] + " " + nameMonth[1]).toUpperCase());
		String[] nameYear = lunarDate.getYearName(date[2]);
		this.lunarNameYear.setText((nameYear[0] + " " + nameYear[1]).toUpperCase());

		// The hour list is chosen by the index of the day name's second part, so it changes only
		// with that part.
		String hourString = Utils.buildEcliptricHourString(lunarDate.getEcliptricHour(lunarDate.getIndexOfChi(nameDay[1])));
		this.ecliptricHour.setText(Html.fromHtml("<center>" + hourString + "</center>"));
		this.lunarNameDay.setTextColor(Color.parseColor("#1111FF"));
		this.lunarNameMonth.setTextColor(Color.parseColor("#1111FF"));
		this.lunarNameYear.setTextColor(Color.parseColor("#1111FF"));

		int[] date1 = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));

		// 1: auspicious day, 2: inauspicious day, 3: ordinary day
		int typeOfDay = lunarDate.getTypeOfDay(date1);
		if (typeOfDay == LunarDate.GOOD_DAY) {
			this.detailTypeOfDay.setVisibility(View.VISIBLE);
			this.detailTypeOfDay.setText(getString(R.string.ngay_hoang_dao));
			this.detailTypeOfDay.setTextColor(getResources().getColor(R.color.color_hoang_dao));
		} else if (typeOfDay == LunarDate.BAD_DAY) {
			this.detailTypeOfDay.setVisibility(View.VISIBLE);
			this.detailTypeOfDay.setText(getString(R.string.ngay_hac_dao));
			this.detailTypeOfDay.setTextColor(getResources().getColor(R.color.color_hac_dao));
		} else if (typeOfDay == LunarDate.NORMAL_DAY) {
			// INVISIBLE keeps the label's space in the layout so nearby views don't shift. A type
			// other than these three leaves the label as it was.
			this.detailTypeOfDay.setVisibility(View.INVISIBLE);
			this.detailTypeOfDay.setText("");
		}

	}

	/**
	 * Every cell reports its taps back to OnSelectDate.
	 */
	private void setSelectListener() {
		for (int i = 0; i < dayOfWeeks.size(); i++) {
			dayOfWeeks.get(i).setSelectDayListener(this);
		}
	}

	/**
	 * A tapped cell moves calendar and currentSelect to the same day. detailDay and star28Info are
	 * updated before setInfoDay reads them. The strip isn't rebuilt, because the tapped day is
	 * already in it; only the highlight moves.
	 */
	@Override
	public void OnSelectDate(int date, int month, int year) {
		this.calendar = Utils.setCalendarDate(this.calendar, date, month, year);
		currentSelect = (Calendar) calendar.clone();
		detailDay.setDate(date, month, year);
		star28Info.setDate(date, month, year);
		setInfoDay();
		setCurrentSelectDate();
	}

	@Override
	public void onClick(View v) {
		// The title and root view also send clicks here, but they match neither button and fall
		// through.
		if (v.equals(this.llRight)) {
			// This activity is passed in as the popup's category listener, so the user's choice
			// comes back through onChoiseCategory.
			new PopupTypeEvent(this, this).show();
		}

		else if (v.equals(this.llLeft)) {
			finish();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only touches below the header's bottom edge feed the swipe detector. Every touch still
		// reaches super, so taps on cells and events keep working.
		if (event.getY() > titleHeader.getBottom()) {
			listener.detectTouch(event);
		}

		return super.dispatchTouchEvent(event);
	}

	private void detectSwipe() {
		// A right swipe goes back a week and a left swipe goes forward. Only calendar moves, so
		// the panel, header, event list and currentSelect stay on the earlier day.
		listener = new SwipeMonthListener() {

			@Override
			public void onSwipeRight() {
				calendar.add(Calendar.WEEK_OF_YEAR, -1);
				setupWeek();
			}

			@Override
			public void onSwipeLeft() {
				calendar.add(Calendar.WEEK_OF_YEAR, 1);
				setupWeek();
			}
		};
	}

	/**
	 * Highlights the cell whose day, one-based month and year equal currentSelect and clears every
	 * other one; no cell is lit when currentSelect lies outside the shown week.
	 */
	private void setCurrentSelectDate() {
		for (int i = 0; i < dayOfWeeks.size(); i++) {
			if (dayOfWeeks.get(i).getSolarDay() == currentSelect.get(Calendar.DATE) && dayOfWeeks.get(i).getSolarMonth() == currentSelect.get(Calendar.MONTH) + 1 && dayOfWeeks.get(i).getSolarYear() == currentSelect.get(Calendar.YEAR)) {
				dayOfWeeks.get(i).setSelected(true);
			} else {
				dayOfWeeks.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Opens AddEventActivity for currentSelect, with a one-based month and the chosen category,
	 * under the same extra keys this activity reads.
	 */
	@Override
	public void onChoiseCategory(int category) {
		Intent event = new Intent();
		event.setClass(this, AddEventActivity.class);
		Calendar calendar = currentSelect; // the day shown, not the week strip's anchor
		event.putExtra(FIELD_DAY, calendar.get(Calendar.DAY_OF_MONTH));
		event.putExtra(FIELD_MONTH, calendar.get(Calendar.MONTH) + 1);
		event.putExtra(FIELD_YEAR, calendar.get(Calendar.YEAR));
		event.putExtra(FIELD_CATEGORY, category);
		startActivity(event);
	}
}
