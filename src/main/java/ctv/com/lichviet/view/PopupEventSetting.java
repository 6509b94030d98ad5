/*
 * Shows a bottom-anchored dialog with one or two scroll wheels, for picking either an hour and
 * minute or one entry from a string-array resource, and reports the pick through a
 * SelectPickerSetting callback. The constructor sets up the window, builds the content through
 * setFullScreen, wires the two buttons and then calls initWheel. initWheel reads the type field,
 * so type has to be stored before that call. On OK, onClick turns the wheel positions back into
 * values using the same type and array that initWheel set, so the callback gets hour and minute
 * numbers or the chosen string itself.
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

import ctv.com.lichviet.R;
import ctv.com.lichviet.adapter.DateNumericEventAdapter;
import ctv.com.lichviet.adapter.StringEventAdapter;
import ctv.com.lichviet.listener.SelectPickerSetting;

import kankan.wheel.widget.WheelView;

public class PopupEventSetting extends Dialog implements View.OnClickListener{

	/**
	 * Codes 0 and 1 share the two number wheels for hour and minute, while 2 and 3 each use a
	 * single wheel of strings.
	 */
	public static final int TYPE_TIME_START = 0;
	public static final int TYPE_TIME_END = 1;
	public static final int TYPE_REPEAT = 2;
	public static final int TYPE_NOTICE = 3;
	WheelView wheel1,wheel2;
	TextView btnOk, btnCancel;
	Context mContext;
	/**
	 * Holds the strings shown on wheel1 for the repeat and notice types; onClick indexes it by
	 * wheel1's position, so it must be the same array that was given to the adapter.
	 */
	String[] array;
	SelectPickerSetting listener;
	int type;
	boolean numberScroll;
	public PopupEventSetting(Context context, int type,
			SelectPickerSetting listener, String nowTime) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setGravity(Gravity.BOTTOM);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// setFullScreen calls setContentView, which has to come after requestFeature and before
		// any findViewById, because the buttons and wheels exist only once the layout is set.
		setFullScreen(context);
		mContext = context;
		btnOk   = findViewById(R.id.btnPickerOk);
		btnCancel = findViewById(R.id.btnPickerCancel);
		
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		this.listener = listener;
		this.type = type;	
		initWheel(nowTime);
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
		View popupFullCustom = layout.inflate(R.layout.popup_setting_event, null);

		popupFullCustom.setMinimumWidth(screenWidth);
		popupFullCustom.setMinimumHeight(screenHeight);

		// Ghi de layout custom vao layout cu
		setContentView(popupFullCustom);
		getWindow().setLayout(screenWidth, screenHeight);
	};
	
	private void initWheel(String nowTime) {

		wheel1 = findViewById(R.id.wheelNumber1);
		wheel2 = findViewById(R.id.wheelNumber2);
		// The hour wheel spans 0 to 23 and the minute wheel 0 to 59, so each wheel's position
		// equals its value; "08:30" selects positions 8 and 30.
		if(this.type == TYPE_TIME_START || this.type == TYPE_TIME_END) {
			wheel1.setVisibility(View.VISIBLE);
			wheel2.setVisibility(View.VISIBLE);
			wheel1.setViewAdapter(new DateNumericEventAdapter(mContext, 0, 23));
			wheel2.setViewAdapter(new DateNumericEventAdapter(mContext, 0, 59));
			// nowTime has the form "hour:minute"
			String[] timeArr = nowTime.split(":");
			// nowTime must hold two integers around a ':' because parseInt throws on non-numeric
			// parts, and without a ':' there is no timeArr[1].
			int hour = Integer.parseInt(timeArr[0]);
			int minute = Integer.parseInt(timeArr[1]);
			wheel1.setCurrentItem(hour);
			wheel2.setCurrentItem(minute);
		} else {
			wheel1.setVisibility(View.VISIBLE);
			wheel2.setVisibility(View.GONE);
			
			if(this.type == TYPE_NOTICE)
				array = mContext.getResources().getStringArray(R.array.array_notice);
			else 
				array = mContext.getResources().getStringArray(R.array.array_repeat);
			
			wheel1.setViewAdapter(new StringEventAdapter(mContext, array));
			// The wheel is moved to the first entry equal to nowTime; if no entry matches,
			// setCurrentItem is not called.
			for(int i = 0; i < array.length; i++){
				if(array[i].equals(nowTime)){
					wheel1.setCurrentItem(i);
					break;
				}
			}
		}
		
		
		// Both wheels get the same drawables, including wheel2 when it is hidden.
		wheel1.setWheelBackground(R.drawable.wheel_bg_popup);
		wheel1.setWheelForeground(R.drawable.wheel_val_popup);
		wheel2.setWheelBackground(R.drawable.wheel_bg_popup);
		wheel2.setWheelForeground(R.drawable.wheel_val_popup);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPickerOk:
			// Wheel positions go straight to onClickOkTime as hour and minute, and type tells
			// start time from end time.
			if(this.type == TYPE_TIME_START || this.type == TYPE_TIME_END) {
				listener.onClickOkTime(wheel1.getCurrentItem(), wheel2.getCurrentItem(), this.type);
			} else if(this.type == TYPE_REPEAT) {
				// The string itself is passed on, not its index.
				listener.onClickOkRepeat(array[wheel1.getCurrentItem()]);
			} else {
				listener.onClickOkNotice(array[wheel1.getCurrentItem()]);
			}
			
			// The dialog closes after the callback has returned.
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
