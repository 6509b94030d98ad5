/*
 * Shows one day of the calendar and lets the user move through dates, open the day's details or
 * start creating an event. The `calendar` field is the single current date: `DayView` draws it,
 * `setTitleHeadertxt` puts its month and year in the header, and the detail and add-event screens
 * receive it as 1-based extras. Every date change follows the same sequence: update `calendar`,
 * hand it to `DayView` with `setCalendar`, redraw, then call `setTitleHeadertxt`, which also loads
 * a new background and refreshes the tutorial. `onCreate` must run before `onCreateView` because
 * it builds `dayView` and the background pool.
 */
package ctv.com.lichviet.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.DetailDayActivity;
import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;
import ctv.com.lichviet.listener.OnSwipeTouchListener;
import ctv.com.lichviet.listener.SelectCategoryListener;
import ctv.com.lichviet.listener.SelectTime;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;
import ctv.com.lichviet.view.DayView;
import ctv.com.lichviet.view.PopupPicker;
import ctv.com.lichviet.view.PopupTypeEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class FragmentDaily extends BaseFragment implements
		View.OnClickListener, SelectTime, SelectCategoryListener {

	/**
	 * The date at creation time; the month is stored 1-based by adding 1 to `Calendar.MONTH`.
	 */
	int initDay, initMonth, initYear;

	RelativeLayout bottomCalendar;

	ImageView btnMenu, btnAddEvent;
	Calendar calendar;
	LinearLayout llCalendar;
	DayView dayView;
	Random r = new Random();
	/**
	 * Pool of background numbers 1..12 not yet shown in the current round; `randomIndex` draws
	 * from it and refills it once it is empty.
	 */
	ArrayList<Integer> indexList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		calendar = Calendar.getInstance();

		initDay = calendar.get(Calendar.DATE);
		initMonth = calendar.get(Calendar.MONTH) + 1;
		initYear = calendar.get(Calendar.YEAR);

		dayView = new DayView(getActivity(), calendar);
		resetArrIndex();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_daily, container, false);
		RelativeLayout mHeader = (RelativeLayout) mView
				.findViewById(R.id.header);
		dayView.findView(mView);
		llCalendar = mView.findViewById(R.id.calendar);
		bottomCalendar = (RelativeLayout) mView
				.findViewById(R.id.bottomCalendar);

		titleHeader = mView.findViewById(R.id.titleHeader);
		btnMenu = mView.findViewById(R.id.btnLeft);
		btnAddEvent = mView.findViewById(R.id.btnRight);

		tutorial = mView.findViewById(R.id.tutorial);
		bottomCalendar.setOnClickListener(this);
		setUIHeader(mView);
		detectSwipe();
		// The day view fills the content area below the header, so its height is the content
		// height minus the header's layout height.
		dayView.setHeight((int) MainActivity.contentHeight
				- mHeader.getLayoutParams().height);
		dayView.setllCalendar(llCalendar);
		dayView.invalidate();

		mActivity.setBottomBar(R.drawable.bg_bottom_transparent);

		MyApplication.getInstance().trackScreen("Lịch ngày");

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		dayView.invalidate();
	}

	private void calendarAnimationDayBack() {

		Animation animBack = AnimationUtils.loadAnimation(mActivity,
				R.anim.main_slide_in_left);
		setAnimationBG(animBack);

		Animation cal1 = AnimationUtils.loadAnimation(mActivity,
				R.anim.calendar_slide_in_left);
		llCalendar.startAnimation(cal1);
	}

	private void calendarAnimationDayNext() {
		Animation animNext = AnimationUtils.loadAnimation(mActivity,
				R.anim.main_slide_in_right);
		setAnimationBG(animNext);

		Animation cal2 = AnimationUtils.loadAnimation(mActivity,
				R.anim.calendar_slide_in_right);
		llCalendar.startAnimation(cal2);
	}

	private void calendarAnimationMonthBack() {
		Animation animBack = AnimationUtils.loadAnimation(mActivity,
				R.anim.main_slide_in_top);
		setAnimationBG(animBack);

		Animation cal1 = AnimationUtils.loadAnimation(mActivity,
				R.anim.calendar_slide_in_top);
		llCalendar.startAnimation(cal1);
	}

	private void calendarAnimationMonthNext() {
		Animation animNext = AnimationUtils.loadAnimation(mActivity,
				R.anim.main_slide_in_bottom);
		setAnimationBG(animNext);

		Animation cal2 = AnimationUtils.loadAnimation(mActivity,
				R.anim.calendar_slide_in_bottom);
		llCalendar.startAnimation(cal2);
	}

	private void setAnimationBG(Animation bg) {
		bg.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Once the slide-in ends, the background that was just set is copied onto `bgOld`.
				mActivity.bgOld.setBackground(mActivity.backGroundApp
						.getBackground());

			}
		});
		mActivity.backGroundApp.startAnimation(bg);
	}

	private void setUIHeader(View mView) {
		llLeft = mView.findViewById(R.id.llbtnLeft);
		llRight = mView.findViewById(R.id.llbtnRight);
		llbtnMid = mView.findViewById(R.id.llbtnMid);

		llLeft.setOnClickListener(this);
		llRight.setOnClickListener(this);
		llbtnMid.setOnClickListener(this);

		setUIButton((TextView) mView.findViewById(R.id.textBtnLeft), "Hôm nay");
		setUIButton((TextView) mView.findViewById(R.id.textbtnRight),
				"Tạo sự kiện");
		btnAddEvent.setImageResource(R.drawable.btn_creat_event);
		setTitleHeadertxt();
	}

	@Override
	public void onClick(View mView) {

		switch (mView.getId()) {
		case R.id.llbtnLeft:
			gotoToDay();
			break;
		case R.id.llbtnRight:
			new PopupTypeEvent(getContext(), this).show();
			break;

		case R.id.llbtnMid:
			new PopupPicker(getActivity(), calendar, this).show();
			break;

		case R.id.bottomCalendar:
			goToDetail();
			break;
		default:
			break;
		}

	}

	private void gotoToDay() {
		// Opening today while the tutorial is visible also records the tutorial key `KEY_DAILY`.
		if (tutorial.getVisibility() == View.VISIBLE) {
			saveValueTutorial(KEY_DAILY);
		}
		// A fresh instance replaces the field, so `DayView` must be given the new reference
		// through `setCalendar`.
		calendar = Calendar.getInstance();
		dayView.setCalendar(calendar);
		dayView.invalidate();

		setTitleHeadertxt();
	}

	public void setTitleHeadertxt() {
		// `Calendar.MONTH` is 0-based, so March (2) is shown as "Tháng 3".
		String timeValue = "Tháng " + (calendar.get(Calendar.MONTH) + 1) + " - "
				+ calendar.get(Calendar.YEAR) + "";
		titleHeader.setText(timeValue);
		titleHeader.setTextColor(Color
				.parseColor(getString(R.string.color_title_header)));
		// Because every date change passes through here, each new date also gets a new background.
		randomBg();
		showTutorialDaily(calendar);

	}

	private void detectSwipe() {

		llCalendar.setOnTouchListener(new OnSwipeTouchListener(mActivity) {
			public void onSwipeTop() {
				// `Calendar.add` rolls over across fields; for example, moving one month from
				// January 31 clamps to the last day of February.
				calendar.add(Calendar.MONTH, 1);
				dayView.setCalendar(calendar);
				dayView.invalidate();
				setTitleHeadertxt();
				calendarAnimationMonthNext();
			}

			public void onSwipeRight() {
				// Moving back one day from the 1st of January lands on the 31st of December of the
				// previous year.
				calendar.add(Calendar.DATE, -1);
				dayView.setCalendar(calendar);
				dayView.invalidate();
				setTitleHeadertxt();
				calendarAnimationDayBack();
			}

			public void onSwipeLeft() {
				calendar.add(Calendar.DATE, 1);
				dayView.setCalendar(calendar);
				dayView.invalidate();
				setTitleHeadertxt();
				calendarAnimationDayNext();
			}

			public void onSwipeBottom() {
				calendar.add(Calendar.MONTH, -1);
				dayView.setCalendar(calendar);
				dayView.invalidate();
				setTitleHeadertxt();
				calendarAnimationMonthBack();
			}

			@Override
			public void onClick(final float X, final float Y) {
				goToDetail();
			}

		});

	}

	private void goToDetail() {
		Intent clickCalendar = new Intent();
		clickCalendar.setClass(getContext(), DetailDayActivity.class);

		// Day, 1-based month and year are passed as separate ints rather than as the `Calendar`
		// object.
		clickCalendar.putExtra("FIELD_DAY",
				calendar.get(Calendar.DATE));
		clickCalendar.putExtra("FIELD_MONTH",
				calendar.get(Calendar.MONTH) + 1);
		clickCalendar.putExtra("FIELD_YEAR",
				calendar.get(Calendar.YEAR));

		startActivity(clickCalendar);
	}

	@Override
	public void onClickOK(int year, int monthOfYear, int dayOfMonth) {

		calendar = Utils.setCalendarDate(calendar, year, monthOfYear, dayOfMonth);
		dayView.setCalendar(calendar);
		dayView.invalidate();
		setTitleHeadertxt();

	}

	@SuppressWarnings("deprecation")
	private void randomBg() {

		int indexSource = randomIndex();
		try {
			if (mActivity.backGroundApp.getDrawingCache() != null
					&& !mActivity.backGroundApp.getDrawingCache()
							.isRecycled()) {
				// The old drawing cache is recycled before a new bitmap is decoded, to release its
				// memory first.
				mActivity.backGroundApp.getDrawingCache().recycle();
			}
			// background images are stored encrypted in the assets
			final byte[] resultS;
			try (InputStream ims = mActivity.getResources().getAssets()
					.open("scr/source" + indexSource)) {
				resultS = convertStreamToByte(ims);
			}
			byte[] result = Utils.decryptToByte(resultS,
					Constants.KEY_SCREEN);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = true;
			// `RGB_565` uses 2 bytes per pixel instead of 4, halving memory for these full-screen
			// images.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			final Bitmap temp = BitmapFactory.decodeByteArray(result, 0,
					result.length, options);

			mActivity.backGroundApp.setBackground(new BitmapDrawable(
					getResources(), temp));

		} catch (OutOfMemoryError e) {
			// If decoding runs out of memory, the cache is cleared, the error is logged and the
			// previous background stays in place.
			MyApplication.deleteCache();
			Log.e(getClass().getName(), e.getLocalizedMessage(), e);
		} catch (IOException e) {
			Log.e(getClass().getName(), e.getLocalizedMessage(), e);

		}
	}

	/**
	 * Reads the whole stream in 16 KB chunks until `read` returns -1 and returns the bytes; the
	 * stream is left open for the caller to close.
	 */
	public static byte[] convertStreamToByte(InputStream is) throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024 * 16];
		while (true) {
			int read = is.read(buffer, 0, buffer.length);
			if (read == -1)
				break;
			baos.write(buffer, 0, read);
		}
		baos.flush();
		return baos.toByteArray();
	}

	@Override
	public void onChoiseCategory(int category) {
		Intent i = new Intent();
		i.setClass(getActivity(), AddEventActivity.class);
		i.putExtra("FIELD_DAY", calendar.get(Calendar.DATE));
		i.putExtra("FIELD_CATEGORY", category);
		i.putExtra("FIELD_MONTH", calendar.get(Calendar.MONTH) + 1);
		i.putExtra("FIELD_YEAR", calendar.get(Calendar.YEAR));

		startActivity(i);
	}

	private void resetArrIndex() {
		if (indexList == null) {
			indexList = new ArrayList<>();
		}
		// After this loop a list that was null or empty holds exactly 1..12.
		for (int i = 1; i <= 12; i++) {
			indexList.add(i);
		}
	}

	private int randomIndex() {

		// the day view may force a fixed background
		if (dayView.fixBackGround() != -1) {
			// A value other than -1 from `fixBackGround` is returned as is and does not use up a
			// pool entry.
			return dayView.fixBackGround();
		}
		int index = r.nextInt(13);
		// pick a background not yet shown in the current round
		while (true) {
			// Draws from 1..12 until it hits a number still in the pool; the loop ends because the
			// pool is never empty here.
			index = r.nextInt(12) + 1;
			if (indexList.contains(index))
				break;

		}
		// The cast removes by value; `remove(5)` with an int would remove the element at position
		// 5 instead.
		indexList.remove((Integer) index);

		// Refilling as soon as the pool is empty means each of the 12 backgrounds appears once in
		// every 12 non-fixed draws.
		if (indexList.isEmpty())
			resetArrIndex();
		return index;
	}

}
