/*
 * Shows a centered dialog that lists, day by day, the events of the month held in the given
 * Calendar. createListEvent builds one entry per day of that month. It fills those entries from
 * the special-day list (with lunar-dated items converted to solar dates), from the dayOfMonths
 * grid cells that fall in the month, and from marks for lunar day 1, lunar day 15 and a solar
 * term. It then drops days with no events and hands the rest to the EventMonthAdapter. startDay
 * links the grid to the month and must be the grid index of day 1.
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
import android.widget.ImageView;
import android.widget.ListView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.adapter.EventMonthAdapter;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.object.EventMonthObject;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.object.SpecialDayObject;
import ctv.com.lichviet.utils.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PopupListEvent extends Dialog{
	Context context;
	List<DayOfMonth> dayOfMonths;
	List<SpecialDayObject> specialDayList;
	/**
	 * Grid index of the month's first day within dayOfMonths; grid index i maps to day i -
	 * startDay + 1.
	 */
	int startDay;
	EventMonthAdapter adapter;
	ListView listEvent;
	ImageView btnClose;
	Calendar calendar;
	public PopupListEvent(Context context, Calendar calendar, List<SpecialDayObject> specialDayList,
			int startDay, List<DayOfMonth> dayOfMonths) {
		super(context);
		this.context = context;
		this.specialDayList = specialDayList;
		this.startDay = startDay;
		this.dayOfMonths = dayOfMonths;
		this.calendar = calendar;
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setGravity(Gravity.CENTER);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setCanceledOnTouchOutside(true);
		setFullScreen(context);
		adapter = new EventMonthAdapter(context);
		listEvent = findViewById(R.id.listEvent);
		btnClose = findViewById(R.id.btnClose);
		listEvent.setAdapter(adapter);
		// createListEvent fills the adapter built above, so it has to run after the adapter is
		// created.
		createListEvent();
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupListEvent.this.dismiss();
			}
		});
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
		View popupFullCustom = layout.inflate(R.layout.popup_list_event, null);

		// About five sixths of the screen width and three quarters of its height; for example, a
		// 1920-pixel-tall display gives a height of 1440.
		popupFullCustom.setMinimumWidth((int) (screenWidth * 0.8333333f));
		popupFullCustom.setMinimumHeight((int) (screenHeight * 0.75f));

		// Ghi de layout custom vao layout cu
		setContentView(popupFullCustom);
		getWindow().setLayout((int) (screenWidth * 0.8333333f), (int) (screenHeight * 0.75f));
	};

	private void createListEvent() {
		int currentYear = calendar.get(Calendar.YEAR);
		int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int[] lunarJanuaryDate = null;
		// A copy is set to January 1 of the same year, so the caller's Calendar stays unchanged;
		// its lunar date splits lunar-dated items between the previous lunar year and the current
		// one.
		Calendar januaryDate = (Calendar) calendar.clone();
		januaryDate.set(Calendar.DAY_OF_MONTH, 1);
		januaryDate.set(Calendar.MONTH, 0);
		lunarJanuaryDate = ConvertDate.convert2Lunar(januaryDate);
		List<EventMonthObject> eventMonth = new ArrayList<EventMonthObject>();
		// One EventMonthObject per day, so day d sits at index d - 1 until empty days are removed
		// at the end.
		for (int i = 0; i < maxDay; i++) {
			eventMonth.add(new EventMonthObject(context, i + 1,
					calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
		}

		for (SpecialDayObject item : specialDayList) {

			// Items with type > 0 are lunar-dated and get their solar day and month computed.
			// Other items use the solar fields they already hold.
			// The item's year: for a lunar-dated item its lunar year, which convertLunar2Solar takes
			int solarYear = currentYear;
			// Example: if January 1 is lunar 20/11, an item on lunar 15/12 is converted with lunar
			// year currentYear - 1, while an item on lunar 10/8 keeps currentYear.
			if (item.getType() > 0) {
				// Lunar dates on or after the lunar date of January 1st belong to the previous lunar year
				if (item.getLunarMonth() > lunarJanuaryDate[1]
						|| (item.getLunarMonth() == lunarJanuaryDate[1] && item
								.getLunarDay() >= lunarJanuaryDate[0]))
					solarYear = currentYear - 1;
				
				int[] solar = ConvertDate.convertLunar2Solar(item.getLunarDay(),
						item.getLunarMonth(), solarYear, 0, Constants.Timezone);

				// The computed solar day and month are written into the list's own items, so the
				// caller's objects keep these values afterwards.
				item.solarDay = solar[0];
				item.solarMonth = solar[1];
			} 
			// Only items that fall in the shown month are added, each to the entry for its solar
			// day; type 0 items are matched by the solar month they already hold.
			if(item.solarMonth == calendar.get(Calendar.MONTH) + 1) {
				EventObject eventObject = new EventObject(item, solarYear);
				eventMonth.get(item.solarDay - 1).getEventObjects().add(eventObject);
			}
			
		}
		for (int i = 0; i < dayOfMonths.size(); i++) {
			DayOfMonth dayOfM = dayOfMonths.get(i);
			
			// Cells from other months or years are skipped; for example, with startDay 3 the cell
			// at index 3 is day 1, at list index 0.
			if (dayOfM.getSolarMonth() == calendar.get(Calendar.MONTH) + 1
					&& dayOfM.getSolarYear() == calendar.get(Calendar.YEAR)) {
				EventMonthObject day = eventMonth.get(i - startDay);
				
				if (dayOfM.getLunarDay() == 15) {
					day.getEventObjects().add(new EventObject("Ngày Rằm", dayOfM.getLunarDate(),
							dayOfM.getSolarDate(), 1));
				}
				if (dayOfM.getLunarDay() == 1) {
					day.getEventObjects().add(new EventObject("Ngày mùng 1", dayOfM.getLunarDate(),
							dayOfM.getSolarDate(), 1));
				}
				
				// Events already attached to the grid cell are copied into that day's entry.
				for(int j = 0; j < dayOfM.getEventObjects().size(); j++) {
					day.getEventObjects().add(dayOfM.getEventObjects().get(j));
				}
				
				
				int minorSolar = ConvertDate.getMinorSolarTermsLongitude(dayOfM.getSolarDay(),
						calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
				// A Thanh Minh entry is added when getMinorSolarTermsLongitude returns 15 for that
				// solar date.
				if (minorSolar == 15) {
					day.getEventObjects().add(new EventObject("Ngày Thanh Minh", dayOfM.getLunarDate(),
							dayOfM.getSolarDate(), 1));
				}
				
				
			}
		}

		// i is stepped back after each removal because the next element shifts into the removed
		// slot; without this, when two days in a row are empty, the second one would stay in the
		// list.
		for(int i = 0; i < eventMonth.size(); i++) {
			if(eventMonth.get(i).getEventObjects().isEmpty()) {
				eventMonth.remove(i);
				i--;
			}
		}
		// Set Adapter
		adapter.clear();
		adapter.setmList(eventMonth);
		adapter.notifyDataSetChanged();

	}
	
}
