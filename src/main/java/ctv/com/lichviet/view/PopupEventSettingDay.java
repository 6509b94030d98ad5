/*
 * Shows a bottom-anchored dialog with day, month and year wheels. It picks a date either as a
 * solar date or, when type is AddEventActivity.TYPE_LUNAR, as a lunar date, and in both cases
 * reports a solar day, month and year through SelectEventDayListener. The constructor stores the
 * Calendar before calling initWheel, which reads it to size the day wheel and to put all three
 * wheels at its date. Scroll listeners on the month and year wheels call setMaxDay to resize the
 * day wheel for the newly chosen month. On OK, a lunar pick is converted to solar before the
 * callback.
 */
package ctv.com.lichviet.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.adapter.DateNumericEventAdapter;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.listener.SelectEventDayListener;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class PopupEventSettingDay extends Dialog implements View.OnClickListener{

	/**
	 * Wheel positions map to values by fixed offsets: day is position + 1, month is position + 1
	 * and year is position + 1900.
	 */
	WheelView wheelDay,wheelMonth,wheelYear;
	TextView btnOk, btnCancel;
	Context mContext;
	String[] array;
	SelectEventDayListener listener;
	int type;
	boolean numberScroll;
	Calendar calendar;

	public PopupEventSettingDay(Context context, int type,
			SelectEventDayListener listener, Calendar calendar) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setGravity(Gravity.BOTTOM);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setFullScreen(context);
		mContext = context;
		btnOk   = findViewById(R.id.btnPickerOk);
		btnCancel = findViewById(R.id.btnPickerCancel);
		// This must be set before initWheel runs, since initWheel reads it.
		this.calendar = calendar;
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		this.listener = listener;
		this.type = type;	
		initWheel();
		
	}
	
	private void setFullScreen(Context context) {
		// Lay ve kich thuoc man hinh
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		int screenWidth = size.x;
		int screenHeight = size.y;
		// Tao layout custom
		LayoutInflater layout = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupFullCustom = layout.inflate(R.layout.popup_setting_event_day, null);

		popupFullCustom.setMinimumWidth(screenWidth);
		popupFullCustom.setMinimumHeight(screenHeight);

		// Ghi de layout custom vao layout cu
		setContentView(popupFullCustom);
		getWindow().setLayout(screenWidth, screenHeight);
	};
	
	private void initWheel() {

		wheelDay = findViewById(R.id.wheelNumber1);
		wheelMonth = findViewById(R.id.wheelNumber2);
		wheelYear = findViewById(R.id.wheelNumber3);
		// For lunar dates, the length of the day wheel comes from getMaxDayLunar of the lunar
		// month and year of the given date; for solar dates it comes from the length of the
		// Calendar's own month.
		if(type == AddEventActivity.TYPE_LUNAR) {
			int[] lunar = ConvertDate.convert2Lunar(calendar);
			int maxLunarDay = Utils.getMaxDayLunar(lunar[1], lunar[2]);

			wheelDay.setViewAdapter(new DateNumericEventAdapter(mContext, 1, maxLunarDay));
		} else {
			wheelDay.setViewAdapter(new DateNumericEventAdapter(mContext, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
		}
		wheelMonth.setViewAdapter(new DateNumericEventAdapter(mContext, 1, 12));
		// Years run from 1900 to 2099, so position 0 is 1900 and 2024 is at position 124; a date
		// outside that range has no matching position.
		wheelYear.setViewAdapter(new DateNumericEventAdapter(mContext, 1900, 2099));
		
		if(type == AddEventActivity.TYPE_LUNAR) {
			// Calendar.MONTH is zero-based, so 1 is added before conversion; the result is read as
			// day, month and year, and each is then shifted to a wheel position.
			int[] lunarDate = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, 
					calendar.get(Calendar.YEAR));
			wheelDay.setCurrentItem(lunarDate[0] - 1);
			wheelMonth.setCurrentItem(lunarDate[1] - 1);
			wheelYear.setCurrentItem(lunarDate[2] - 1900);
		} else {
			// Calendar.MONTH is already zero-based, so it serves as the month position directly,
			// while the day is shifted down by one.
			wheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
			wheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
			wheelYear.setCurrentItem(calendar.get(Calendar.YEAR) - 1900);
		}
		
		// The day wheel's range is recomputed only when month or year scrolling stops; scrolling
		// the day wheel itself triggers nothing.
		wheelMonth.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				setMaxDay();
			}
		});
		wheelYear.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				setMaxDay();
			}
		});
		
		wheelDay.setWheelBackground(R.drawable.wheel_bg_popup);
		wheelDay.setWheelForeground(R.drawable.wheel_val_popup);
		wheelMonth.setWheelBackground(R.drawable.wheel_bg_popup);
		wheelMonth.setWheelForeground(R.drawable.wheel_val_popup);
		wheelYear.setWheelBackground(R.drawable.wheel_bg_popup);
		wheelYear.setWheelForeground(R.drawable.wheel_val_popup);
		
	}

	/**
	 * Rebuilds the day wheel's adapter for the month and year now selected, and pulls the selected
	 * day back inside the new range.
	 */
	private void setMaxDay(){
		if(type == AddEventActivity.TYPE_LUNAR) {
			int maxLunarDay = Utils.getMaxDayLunar(wheelMonth.getCurrentItem() + 1, wheelYear.getCurrentItem() + 1900);
			wheelDay.setViewAdapter(new DateNumericEventAdapter(mContext, 1, maxLunarDay));
			// Example: lunar day 30 is selected (position 29) and the new month has 29 days, so
			// the position moves to 28.
			if(wheelDay.getCurrentItem() > maxLunarDay - 1)
				wheelDay.setCurrentItem(maxLunarDay - 1);
		} else {
			// A copy on day 1 of the chosen month, so that getActualMaximum gives its length and
			// the Calendar given to the constructor is left as it is.
			Calendar selected = (Calendar) calendar.clone();
			selected.set(wheelYear.getCurrentItem() + 1900, wheelMonth.getCurrentItem(), 1);
			// Example: year position 124 and month position 1 give February 2024 with 29 days, so
			// a selected 31 (position 30) is moved to position 28.
			int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
			wheelDay.setViewAdapter(new DateNumericEventAdapter(mContext, 1, maxDay));
			if(wheelDay.getCurrentItem() > maxDay - 1)
				wheelDay.setCurrentItem(maxDay - 1);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPickerOk:
			if(type == AddEventActivity.TYPE_LUNAR) {
				// The lunar wheel values are converted to a solar day, month and year before being
				// passed on, with 0 and Constants.Timezone passed as given.
				int[] solarDate = ConvertDate.convertLunar2Solar(wheelDay.getCurrentItem() + 1, wheelMonth.getCurrentItem() + 1,
						wheelYear.getCurrentItem() + 1900, 0, Constants.Timezone);

				listener.OnChoiseDate(solarDate[0], solarDate[1], solarDate[2]);
			} else {
				// Solar picks are passed on as a 1-based day and month and a full year.
				listener.OnChoiseDate(wheelDay.getCurrentItem() + 1, wheelMonth.getCurrentItem() + 1,
						wheelYear.getCurrentItem() + 1900);
			}
			dismiss();
			break;
		case R.id.btnPickerCancel:
			dismiss();
			break;
		default:
			break;
		}
	}

}
