/*
 * Displays one month as a fixed 6×7 grid of DayOfMonth cells in Monday-first columns, plus a
 * bottom panel with the selected day's solar and lunar details. Two Calendar fields hold the
 * state: `calendar` is the month being shown and `currentSelect` is the chosen date. The today
 * button, the picker, taps on cells and swipes each change these fields, then call initCalendar
 * and setTitleHeadertxt to refill the cells, mark the selection, attach event labels and update
 * the header. Swipes only arrive when the host passes touches to dispatchTouchEvent.
 */
package ctv.com.lichviet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.DetailDayActivity;
import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;
import ctv.com.lichviet.ads.AdsManager;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.listener.SelectCategoryListener;
import ctv.com.lichviet.listener.SelectDayListener;
import ctv.com.lichviet.listener.SelectTime;
import ctv.com.lichviet.listener.SwipeMonthListener;
import ctv.com.lichviet.object.EventMonthObject;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.object.SpecialDayObject;
import ctv.com.lichviet.utils.Utils;
import ctv.com.lichviet.view.DayOfMonth;
import ctv.com.lichviet.view.PopupListEvent;
import ctv.com.lichviet.view.PopupPicker;
import ctv.com.lichviet.view.PopupTypeEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Three callbacks feed back into this class: cell taps arrive through
 * SelectDayListener.OnSelectDate, picker confirmations through SelectTime.onClickOK, and the
 * chosen event type through SelectCategoryListener.onChoiseCategory.
 */
public class FragmentMonthy extends BaseFragment implements View.OnClickListener,
		SelectDayListener,SelectTime, SelectCategoryListener {

	/**
	 * Checked in dispatchTouchEvent; swipe handling only happens when mode is MODE_MONTH.
	 */
	private static final int MODE_MONTH = 1;
	private static final int MODE_WEEK = 2;

	LinearLayout columMonday, columTuesday, columWednesday, columThursday,
			columFriday, columSaturday, columSunday;
	LinearLayout calendarLayout;
	LinearLayout bottomLayout;
	LinearLayout native_ad_layout;
	TextView txtSolar;
	TextView txtLunar, txtGioHoangdao;
	ImageView iconTypeDay;
	ImageView btnListEvent;
	/**
	 * The month being shown; initCalendar changes its day-of-month to 1 on every refresh.
	 */
	Calendar calendar;
	/**
	 * The selected date, kept as its own clone, so it keeps the real day while `calendar` is reset
	 * to the 1st.
	 */
	Calendar currentSelect;
	/**
	 * 42 cells; cell i sits in week row i / 7 and column i % 7, where column 0 is Monday and
	 * column 6 is Sunday.
	 */
	List<DayOfMonth> dayOfMonths = null;
	MainActivity mainActivity;

	SwipeMonthListener listenerMonth;

	EventData eventData;
	List<SpecialDayObject> specialDayList;
	/**
	 * Set when a touch goes down inside the bottom panel, so the matching ACTION_UP is not read as
	 * a swipe.
	 */
	boolean disableChangeMonth;

	int mode = MODE_MONTH;
	RecyclerView listAd;

	DataFromAssetHelper db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is built in onCreate, so it outlives view recreation; onCreateView then reuses
		// the cells and only rebinds them.
		dayOfMonths = new ArrayList<DayOfMonth>();
		mainActivity = (MainActivity) getActivity();
		calendar = Calendar.getInstance();
		// A clone, not a shared reference, so changing `calendar` later does not move the
		// selection.
		currentSelect = (Calendar) (calendar.clone());
		eventData = new EventData(mainActivity);
		db = DataFromAssetHelper.getInstance();
		specialDayList = new ArrayList<SpecialDayObject>();
		initSpecialDay();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters here: btnListEvent must be found before setUIHeader uses it, and the
		// columns must be found before cells are built or rebound from them.
		View rootView = inflater.inflate(R.layout.fragment_monthy, container,
				false);
		calendarLayout = (LinearLayout) rootView
				.findViewById(R.id.calendar);
		bottomLayout = (LinearLayout) rootView
				.findViewById(R.id.bottomLayout);

		titleHeader = rootView.findViewById(R.id.titleHeader);
		btnListEvent = rootView.findViewById(R.id.btnRight);
		iconTypeDay = rootView.findViewById(R.id.iconTypeDay);
		txtSolar = rootView.findViewById(R.id.txtSolar);
		txtLunar = rootView.findViewById(R.id.txtLunar);
		txtGioHoangdao = rootView.findViewById(R.id.txtGioHoangDao);
		tutorial = rootView.findViewById(R.id.tutorial);
		bottomLayout.setOnClickListener(this);
		setUIHeader(rootView);
		initColumMonth(rootView);
		// On the first view creation the cells are built. On later ones the existing cells are
		// attached to the new layouts and their text size is recalculated.
		if (dayOfMonths.isEmpty()) {
			initDayofMonth();
		} else {
			findViewDayOfMonth();
			for (int i = 0; i < dayOfMonths.size(); i++) {
				dayOfMonths.get(i).calculateTextSize();
			}
		}
		
		// Applied to the cells in either branch, so taps on every cell reach OnSelectDate.
		setSelectListener();

		// init dayofMonth and calendar
		initCalendar();
		setTitleHeadertxt();
		changeInfoDetail(currentSelect);
		detectSwipe();
		
		mActivity.setBottomBar(R.drawable.bg_bottom);
		
		MyApplication.getInstance().trackScreen("Lịch Tháng");

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		AdsManager.showBannerAds(view);
	}

	@Override
	public void onResume() {
		// Refills the grid and header on each resume, so labels show what EventData holds at that
		// time.
		super.onResume();
		initCalendar();
		setTitleHeadertxt();
	}

	private void setUIHeader(View rootView) {
		llLeft = rootView.findViewById(R.id.llbtnLeft);
		llRight = rootView.findViewById(R.id.llbtnRight);
		llbtnMid = rootView.findViewById(R.id.llbtnMid);
		llLeft.setOnClickListener(this);
		llRight.setOnClickListener(this);
		llbtnMid.setOnClickListener(this);
		TextView txtBtnLeft = rootView.findViewById(R.id.textBtnLeft);
		setUIButton(txtBtnLeft, "Hôm nay");
		TextView txtbtnRight = rootView.findViewById(R.id.textbtnRight);
		setUIButton(txtbtnRight, "Tạo sự kiện");
		txtbtnRight.setOnClickListener(this);
		btnListEvent.setImageResource(R.drawable.btn_list);
		setTitleHeadertxt();
	}

	/**
	 * Keeps the grid invisible while slide_in_top plays, then shows both the grid and the bottom
	 * panel when it ends.
	 */
	private void calendarAnimationOut() {
		Animation animation = AnimationUtils.loadAnimation(mActivity,
				R.anim.slide_in_top);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				calendarLayout.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				calendarLayout.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);
			}
		});
		calendarLayout.startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llbtnLeft:
			gotoToDay();
			break;
		case R.id.titleEvent:
			calendarAnimationOut();
			// The only assignment of `mode` here, made together with the slide-in animation.
			mode = MODE_MONTH;
			break;
		case R.id.llbtnMid:
			// When the shown month is the selected date's month, the picker opens on the selected
			// day. Otherwise it opens on `calendar`, which is the 1st of the shown month.
			if (currentSelect.get(Calendar.MONTH) == calendar
					.get(Calendar.MONTH)
					&& currentSelect.get(Calendar.YEAR) == calendar
							.get(Calendar.YEAR)) {
				new PopupPicker(getActivity(), currentSelect, this).show();
			} else {
				new PopupPicker(getActivity(), calendar, this).show();
			}
			break;
		case R.id.textbtnRight:
			new PopupTypeEvent(getContext(), this).show();
			break;
		case R.id.llbtnRight:// show list event
			// Reloads the special days from the asset database before each popup, and passes the
			// Monday-first column of the 1st together with the current cells.
			initSpecialDay();
			PopupListEvent popupListEvent = new PopupListEvent(getContext(),
					calendar, specialDayList, getStartDay(calendar.get(Calendar.DAY_OF_WEEK)), dayOfMonths);
			popupListEvent.show();
			break;
		case R.id.bottomLayout:
			Intent intent = new Intent();
			intent.setClass(getContext(), DetailDayActivity.class);
			intent.putExtra("FIELD_DAY",
					currentSelect.get(Calendar.DAY_OF_MONTH));
			intent.putExtra("FIELD_MONTH",
					currentSelect.get(Calendar.MONTH) + 1);
			intent.putExtra("FIELD_YEAR",
					currentSelect.get(Calendar.YEAR));
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void gotoToDay() {
		// Moves both the shown month and the selection to the current moment, then rebuilds. When
		// the tutorial overlay is visible, KEY_MONTH is also recorded through saveValueTutorial.
		calendar = Calendar.getInstance();
		currentSelect = (Calendar) calendar.clone();
		initCalendar();
		setTitleHeadertxt();
		if (tutorial.getVisibility() == View.VISIBLE) {
			saveValueTutorial(KEY_MONTH);
		}
		
	}

	private void initColumMonth(View rootView) {
		columMonday = rootView.findViewById(R.id.monday);
		columTuesday = rootView.findViewById(R.id.tuesday);
		columWednesday = rootView.findViewById(R.id.wednesday);
		columThursday = rootView.findViewById(R.id.thursday);
		columFriday = rootView.findViewById(R.id.friday);
		columSaturday = rootView.findViewById(R.id.saturday);
		columSunday = rootView.findViewById(R.id.sunday);
	}

	private void initDayofMonth() {
		// Each cell is a seventh of MainActivity.measuredwidth, truncated; for example 1080 gives
		// 154.
		int cellSize = (int) (MainActivity.measuredwidth / 7f);
		int[] listWeek = { R.id.week1, R.id.week2, R.id.week3, R.id.week4,
				R.id.week5, R.id.week6 };
		for (int i = 0; i < 6; i++) {
			// Cells are added row by row, Monday to Sunday, which gives the index layout week*7 +
			// column that findViewDayOfMonth and initCalendar depend on.
			int week = listWeek[i];
			dayOfMonths.add(new DayOfMonth(
					(RelativeLayout) columMonday.findViewById(week), cellSize, getContext()));
			dayOfMonths
					.add(new DayOfMonth((RelativeLayout) columTuesday.findViewById(week), cellSize, getContext()));
			dayOfMonths.add(new DayOfMonth(
					(RelativeLayout) columWednesday.findViewById(week), cellSize, getContext()));
			dayOfMonths.add(new DayOfMonth(
					(RelativeLayout) columThursday.findViewById(week), cellSize, getContext()));
			dayOfMonths
					.add(new DayOfMonth((RelativeLayout) columFriday.findViewById(week), cellSize, getContext()));
			dayOfMonths.add(new DayOfMonth(
					(RelativeLayout) columSaturday.findViewById(week), cellSize, getContext()));
			dayOfMonths.add(new DayOfMonth(
					(RelativeLayout) columSunday.findViewById(week), cellSize, getContext()));
		}
	}

	private void findViewDayOfMonth() {
		int[] listWeek = { R.id.week1, R.id.week2, R.id.week3, R.id.week4,
				R.id.week5, R.id.week6 };
		for (int i = 0; i < 6; i++) {
			// Uses the same index layout as initDayofMonth, so each reused cell goes back to the
			// same row and column.
			dayOfMonths.get(i * 7).setRelativeLayout(
					(RelativeLayout) columMonday.findViewById(listWeek[i]));
			dayOfMonths.get(i * 7 + 1).setRelativeLayout(
					(RelativeLayout) columTuesday.findViewById(listWeek[i]));
			dayOfMonths.get(i * 7 + 2).setRelativeLayout(
					(RelativeLayout) columWednesday.findViewById(listWeek[i]));
			dayOfMonths.get(i * 7 + 3).setRelativeLayout(
					(RelativeLayout) columThursday.findViewById(listWeek[i]));
			dayOfMonths.get(i * 7 + 4).setRelativeLayout(
					(RelativeLayout) columFriday.findViewById(listWeek[i]));
			dayOfMonths.get(i * 7 + 5).setRelativeLayout(
					(RelativeLayout) columSaturday.findViewById(listWeek[i]));
			dayOfMonths.get(i * 7 + 6).setRelativeLayout(
					(RelativeLayout) columSunday.findViewById(listWeek[i]));

		}
	}

	private void initCalendar() {// khởi tạo calendar
		// Moving to the 1st lets DAY_OF_WEEK give the weekday the month starts on, and
		// getActualMaximum give its length.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int i, day;
		day = calendar.get(Calendar.DAY_OF_WEEK);
		int nbDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int startDay = getStartDay(day);

		eventData.open();
		eventData.getAllEvent();
		eventData.close();

		for (i = 0, day = 1; i < dayOfMonths.size(); i++) {
			// Cells before the start column show days from the previous month in the color_badDay
			// color. For example, if the 1st is a Wednesday, startDay is 2, so cell 0 shows the
			// 1st minus 2 days.
			if (i < startDay) {
				dayOfMonths.get(i).setTextColor(
						mainActivity.getString(R.string.color_badDay));
				Calendar cal = (Calendar) calendar.clone();
				cal.add(Calendar.DATE, i - startDay);
				dayOfMonths.get(i).setSolarDate(cal.get(Calendar.DAY_OF_MONTH),
						cal.get(Calendar.MONTH) + 1,
						cal.get(Calendar.YEAR));
			} else {
				// `day` counts from 1 and only goes up in the else branch. Cell startDay therefore
				// gets day 1, and later cells run on past nbDays.
				if (day <= nbDays) {
					dayOfMonths.get(i).setSolarDate(day,
							calendar.get(Calendar.MONTH) + 1,
							calendar.get(Calendar.YEAR));
					// Column 6 is Sunday, so dates of this month in that column use color_sunday.
					if (i % 7 == 6)
						dayOfMonths
								.get(i)
								.setTextColor(
										mainActivity
												.getString(R.string.color_sunday));
					else
						dayOfMonths
								.get(i)
								.setTextColor(
										mainActivity
												.getString(R.string.color_day));
				} else {
					dayOfMonths
							.get(i)
							.setTextColor(
									mainActivity
											.getString(R.string.color_badDay));

					Calendar cal = (Calendar) calendar.clone();
					// Overflow cells show the next month: the 1st plus (day-1) days. In a 30-day
					// month, day 31 gives the 1st plus 30, which is the 1st of the next month.
					cal.add(Calendar.DATE, day - 1);
					dayOfMonths.get(i).setSolarDate(cal.get(Calendar.DAY_OF_MONTH),
							cal.get(Calendar.MONTH) + 1,
							cal.get(Calendar.YEAR));
				}

				day++;
			}
		}
		// Marking the selection and setting labels come after all dates are set, because both read
		// the dates stored in the cells.
		setCurrentSelectDate();
		setEventLabel();
	}

	private void animationChangeMonth() {
		Animation animation = AnimationUtils.loadAnimation(mainActivity,
				R.anim.change_month);
		calendarLayout.startAnimation(animation);
	}

	private void setEventLabel() {
		eventData.open();
		ArrayList<EventObject> listEvent = eventData.getAllEvent();
		eventData.close();
		// A single Calendar is reused for all cells. Day, month (converted back to 0-based) and
		// year are set before Utils.getEvent reads it for each cell.
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < dayOfMonths.size(); i++) {
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonths.get(i).getSolarDay());
			cal.set(Calendar.MONTH, dayOfMonths.get(i).getSolarMonth() - 1);
			cal.set(Calendar.YEAR, dayOfMonths.get(i).getSolarYear());
			dayOfMonths.get(i).setEventLabel(Utils.getEvent(mainActivity, listEvent, cal));
		}
	}

	private void detectSwipe() {
		// Swiping up or down moves a year forward or back, and swiping left or right moves a month
		// forward or back. Only `calendar` changes, so the selection stays highlighted only while
		// its date is among the 42 cells.
		listenerMonth = new SwipeMonthListener() {

			@Override
			public void onSwipeTop() {
				calendar.add(Calendar.YEAR, 1);
				initCalendar();
				setTitleHeadertxt();
			}

			@Override
			public void onSwipeRight() {
				calendar.add(Calendar.MONTH, -1);
				initCalendar();
				setTitleHeadertxt();
			}

			@Override
			public void onSwipeLeft() {
				calendar.add(Calendar.MONTH, 1);
				initCalendar();
				setTitleHeadertxt();
			}

			@Override
			public void onSwipeBottom() {
				calendar.add(Calendar.YEAR, -1);
				initCalendar();
				setTitleHeadertxt();
			}
		};
	}

	private void setSelectListener() {
		for (int i = 0; i < dayOfMonths.size(); i++) {
			dayOfMonths.get(i).setSelectDayListener(this);
		}
	}

	@Override
	public void OnSelectDate(int date, int month, int year) {
		setupUI(date, month, year);
	}

	private void changeInfoDetail(Calendar cal) {
		changeInfoDetail(cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.MONTH) + 1, 
				cal.get(Calendar.YEAR));
	}

	private void changeInfoDetail(final int day, final int month,
			final int year) {
		EventMonthObject event = new EventMonthObject(mainActivity, day, month, year);
		txtSolar.setText(event.getSolarDay() + " " + event.getLunarDay());
		txtSolar.setTextColor(Color.parseColor("#ec0c0c"));
		LunarDate lunarDate = new LunarDate(mainActivity);
		if (event.getIconTypeDay() != -1) {
			iconTypeDay.setImageResource(event.getIconTypeDay());
			iconTypeDay.setVisibility(View.VISIBLE);
		} else
			iconTypeDay.setVisibility(View.INVISIBLE);

		String[] dayofWeek = lunarDate.getDayName(day, month, year);
		int[] lunarDateResult = ConvertDate.convertSolar2Lunar(day, month, year);
		String[] monthofYear = lunarDate.getMonthName(lunarDateResult[1],
				lunarDateResult[2]);
		String[] yearDate = lunarDate.getYearName(lunarDateResult[2]);
		
		String lunar = "Ngày <b>" + dayofWeek[0] + " " + dayofWeek[1] + "</b>,"
				+ " Tháng <b>" + monthofYear[0] + " " + monthofYear[1] + "</b>,"
				+ " Năm <b>" + yearDate[0] + " " + yearDate[1];
		txtLunar.setText(Html.fromHtml(lunar));
		String gioHoangDao = "<b>Giờ hoàng đạo: </b>" + event.ecliptricHour;
		txtGioHoangdao.setText(Html.fromHtml(gioHoangDao));
	}

	private void setupUI(int day, int month, int year) {
		// currentSelect is cloned before initCalendar runs, because initCalendar resets `calendar`
		// to the 1st; the selection keeps the chosen day.
		calendar = Utils.setCalendarDate(calendar,day, month, year);
		currentSelect = (Calendar) calendar.clone();
		initCalendar();
		setTitleHeadertxt();
		setCurrentSelectDate();
	}

	private void gotoDetailDay(int day, int month, int year) {// go to day
		Intent intent = new Intent();
		intent.setClass(getContext(), DetailDayActivity.class);
		intent.putExtra("FIELD_DAY", day);
		intent.putExtra("FIELD_MONTH", month);
		intent.putExtra("FIELD_YEAR", year);
		startActivity(intent);
	}

	public void setTitleHeadertxt() {
		// Calendar.MONTH is 0-based, so month index 0 is shown as "Tháng 1".
		int month = calendar.get(Calendar.MONTH) + 1;
		int year = calendar.get(Calendar.YEAR);
		titleHeader.setText("Tháng " + month + " - " + year);
		titleHeader.setTextColor(Color
				.parseColor(getString(R.string.color_title_header)));
	}

	/**
	 * Needs onCreateView to have run, so that bottomLayout and listenerMonth exist. It always
	 * returns false.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press below the top of the bottom panel blocks the swipe for the whole gesture. In
			// month mode, a press above it is passed to the swipe listener.
			if (ev.getY() > bottomLayout.getTop()){
				disableChangeMonth = true;
			}
			else if (mode == MODE_MONTH)
				listenerMonth.detectTouch(ev);
			break;
		case MotionEvent.ACTION_UP:
			// The release is passed on only in month mode, above the panel, and only when the
			// press did not start in the panel.
			if (mode == MODE_MONTH && ev.getY() < bottomLayout.getTop() && !disableChangeMonth) {
				listenerMonth.detectTouch(ev);
			} else if (mode == MODE_WEEK) {
				float t = ev.getY();
				float bottom = bottomLayout.getTop();
			}
			// Cleared on every release, so the next gesture starts without the block.
			disableChangeMonth = false;
			break;
		}

		return false;
	}

	@Override
	public void onClickOK(int date, int month, int year) {
		setupUI(date, month, year);
	}

	private void setCurrentSelectDate() {
		// Refreshes the tutorial hint and the detail panel. It then marks as selected only the
		// cell whose solar day, month and year all match currentSelect, and clears every other
		// cell.
		DayOfMonth dom = null;
		animationTodayButton();
		changeInfoDetail(currentSelect);
		for (int i = 0; i < dayOfMonths.size(); i++) {
			dom = dayOfMonths.get(i);
			if (dom.getSolarDay() == currentSelect.get(Calendar.DAY_OF_MONTH)
					&& dom.getSolarMonth() == currentSelect
							.get(Calendar.MONTH) + 1
					&& dom.getSolarYear() == currentSelect.get(Calendar.YEAR)) {
				dom.setSelected(true);
			} else {
				dom.setSelected(false);
			}
		}
	}

	private void initSpecialDay() {
		specialDayList = db.getSpecialDay();
	}

	private void animationTodayButton() {
		// When the shown month is the real current month, the tutorial is shown for the selected
		// date; otherwise it is shown for the shown month.
		Calendar today = Calendar.getInstance();
		if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
				&& calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
			showTutorialMonth(currentSelect);
		} else {
			showTutorialMonth(calendar);
		}
	
	}

	@Override
	public void onChoiseCategory(int cat) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), AddEventActivity.class);
		intent.putExtra("FIELD_CATEGORY", cat);
		intent.putExtra("FIELD_DAY", currentSelect.get(Calendar.DAY_OF_MONTH));
		intent.putExtra("FIELD_MONTH", currentSelect.get(Calendar.MONTH) + 1);
		intent.putExtra("FIELD_YEAR", currentSelect.get(Calendar.YEAR));
		startActivity(intent);
	}
	
	/**
	 * Converts Calendar's DAY_OF_WEEK (Sunday = 1 … Saturday = 7) to a Monday-first column: Monday
	 * gives 0 and Sunday gives 6. Any other value gives 0.
	 */
	private int getStartDay(int day) {
		int startDay = 0;
		switch (day) {
		case Calendar.MONDAY:
			startDay = 0;
			break;
		case Calendar.TUESDAY:
			startDay = 1;
			break;
		case Calendar.WEDNESDAY:
			startDay = 2;
			break;
		case Calendar.THURSDAY:
			startDay = 3;
			break;
		case Calendar.FRIDAY:
			startDay = 4;
			break;
		case Calendar.SATURDAY:
			startDay = 5;
			break;
		case Calendar.SUNDAY:
			startDay = 6;
			break;
		}
		return startDay;
	}

}
