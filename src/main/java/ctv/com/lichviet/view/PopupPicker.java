/*
 * Full-screen dialog for picking a date on three cyclic wheels (day, month, year) in either the
 * solar or the lunar calendar; it always reports the result to a SelectTime listener as a solar
 * day, month and year. The constructor inflates the layout, binds the views, builds the wheels
 * from the given Calendar in solar mode and sizes them. Whenever a wheel stops scrolling, or the
 * calendar mode switches, the day wheel is rebuilt for the selected month and year so its length
 * matches that month. The isLunar flag is shared state that convertDay and setMaxDay read, so the
 * mode must be flipped only after a conversion.
 */
package ctv.com.lichviet.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.adapter.DateNumericPopupAdapter;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.listener.SelectTime;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class PopupPicker extends Dialog  implements View.OnClickListener {
    SelectTime listener;
    Context mContext;
    /**
     * Starting date, read by initWheel and cloned by setMaxDay; nothing here modifies it.
     */
    Calendar calendar;
    WheelView wheelYear;
    WheelView wheelMonth;
    WheelView wheelDay;
    TextView btnOk;
    ImageButton btnCancel;
    TextView btnLunar;
    TextView btnSolar;
    LinearLayout whellLayout;
    LinearLayout selectWraper;
    RelativeLayout relativeLayout;
    /**
     * True while the wheels hold a lunar date; the OK button converts such a date back to solar
     * before reporting it.
     */
    boolean isLunar;
    boolean numberScroll;

    public PopupPicker(Context context,Calendar calendar,SelectTime listener) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must run before the findViewById calls below, because it sets the content view they
        // search.
        setFullScreen(context);
        this.listener =  listener;
        this.mContext =  context;
        this.calendar =  calendar;
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnClose);
        btnLunar = findViewById(R.id.btnLunar);
        btnSolar = findViewById(R.id.btnSolar);
        whellLayout = findViewById(R.id.whellLayout);
        selectWraper = findViewById(R.id.selectWraper);
		relativeLayout = findViewById(R.id.outSide);
        btnSolar.setOnClickListener(this);
        btnLunar.setOnClickListener(this);
		relativeLayout.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        isLunar = false;
        // isLunar is still false at this point, so initWheel always takes its solar branch here
        // and the wheels start on the calendar's own solar date.
        initWheel();
        // Only paints the solar button as selected; the wheels are already solar.
        setIsLunar(false);
        setupUI();
    }

    /**
     * Changes the flag and the two button backgrounds but leaves the wheel contents untouched;
     * onClick calls convertDay separately when the wheels must follow a mode change.
     */
    public void setIsLunar(boolean b){
        isLunar = b;
        if(isLunar){
            btnLunar.setBackgroundResource(R.drawable.btn_popup_licham_selected);
            btnSolar.setBackgroundResource(R.drawable.btn_popup_lichduong);
        }else {

            btnLunar.setBackgroundResource(R.drawable.btn_popup_licham);
            btnSolar.setBackgroundResource(R.drawable.btn_popup_lichduong_selected);
        }
    }

    /**
     * Inflates popup_select_day with the display size as its minimum size and gives the dialog
     * window that same size, so the dialog fills the display.
     */
    private void setFullScreen( Context con){
        WindowManager wm = (WindowManager)
                con.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.popup_select_day, null);
        v.setMinimumWidth(width);
        v.setMinimumHeight(height);
        setContentView(v);
        getWindow().setLayout(width, height);
    }

    /**
     * Each wheel item index is the value minus the wheel's lower bound: day index = date - 1,
     * month index = Calendar.MONTH (already 0-based), year index = year - 1900. For 15 March 2024
     * that gives 14, 2 and 124.
     */
    private void initWheel() {
        wheelDay = findViewById(R.id.wheelDay);
        wheelMonth = findViewById(R.id.wheelMonth);
        wheelYear = findViewById(R.id.wheelYear);

        if(isLunar){
            int[] lunar = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DATE),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.YEAR));
            int maxlunarDay = Utils.getMaxDayLunar(lunar[1],lunar[2]);
            wheelDay.setViewAdapter(new DateNumericPopupAdapter(mContext, 1, maxlunarDay, lunar[1]-1,(int)MainActivity.measuredheight));
        }else {
            // The solar day count comes straight from the calendar, e.g. 29 for February 2024.
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            wheelDay.setViewAdapter(new DateNumericPopupAdapter(mContext, 1, maxDay, calendar.get(Calendar.DATE)-1,(int)MainActivity.measuredheight));
        }
        wheelMonth.setViewAdapter(new DateNumericPopupAdapter(mContext, 1, 12, calendar.get(Calendar.MONTH),(int)MainActivity.measuredheight));
        // The year wheel covers 1900 through 2099, so a year's item index is its offset from 1900.
        wheelYear.setViewAdapter(new DateNumericPopupAdapter(mContext, 1900, 2099, calendar.get(Calendar.YEAR)-1900,(int)MainActivity.measuredheight));

        wheelDay.setCurrentItem(calendar.get(Calendar.DATE)-1);
        wheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        wheelYear.setCurrentItem(calendar.get(Calendar.YEAR)-1900);

        // Cyclic wheels wrap around, so scrolling past 12 on the month wheel returns to 1.
        wheelDay.setCyclic(true);
        wheelMonth.setCyclic(true);
        wheelYear.setCyclic(true);

        wheelDay.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelDay.setWheelForeground(R.drawable.wheel_bg_convert);
        wheelMonth.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelMonth.setWheelForeground(R.drawable.wheel_bg_convert);
        wheelYear.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelYear.setWheelForeground(R.drawable.wheel_bg_convert);

        // All three wheels share the same listener, so changing the month or the year also
        // refreshes the length of the day wheel.
        addWheelChangeListenner(wheelDay);
        addWheelChangeListenner(wheelMonth);
        addWheelChangeListenner(wheelYear);
    }

    private void addWheelChangeListenner(WheelView wheel){
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // setMaxDay must run first: it replaces the day adapter, and updateWheel then
                // passes the current index to that new adapter.
                setMaxDay();
                updateWheel();
            }
        });
    }

    /**
     * Passes each wheel's current index to its adapter (the same kind of index the adapters take
     * as their fourth constructor argument) and redraws all three wheels. The casts hold because
     * every adapter set in this class is a DateNumericPopupAdapter.
     */
    private void updateWheel(){
        ((DateNumericPopupAdapter)wheelDay.getViewAdapter()).setCurrentValue(wheelDay.getCurrentItem());
        ((DateNumericPopupAdapter)wheelMonth.getViewAdapter()).setCurrentValue(wheelMonth.getCurrentItem());
        ((DateNumericPopupAdapter)wheelYear.getViewAdapter()).setCurrentValue(wheelYear.getCurrentItem());
        wheelDay.invalidateWheel(true);
        wheelMonth.invalidateWheel(true);
        wheelYear.invalidateWheel(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnLunar:
                // convertDay reads isLunar, so it must run before the flag flips; here it converts
                // the solar date to lunar.
                if(!isLunar){
                    convertDay();
                    isLunar = true;
                    btnLunar.setBackgroundResource(R.drawable.btn_popup_licham_selected);
                    btnSolar.setBackgroundResource(R.drawable.btn_popup_lichduong);
                    updateWheel();
                }
                break;
            case R.id.btnSolar:
                // Mirror case: convertDay sees isLunar as true and converts the lunar date back to
                // solar.
                if(isLunar){
                    convertDay();
                    isLunar = false;
                    btnLunar.setBackgroundResource(R.drawable.btn_popup_licham);
                    btnSolar.setBackgroundResource(R.drawable.btn_popup_lichduong_selected);
                    updateWheel();
                }
                break;

            case R.id.btnOk:
                if(!numberScroll){
                    // Turns wheel indexes back into values, e.g. indexes 14, 2 and 124 give
                    // 15/3/2024.
                    int day = wheelDay.getCurrentItem()+1;
                    int month = wheelMonth.getCurrentItem()+1;
                    int year = wheelYear.getCurrentItem()+1900;
                    if(isLunar){
                        // A lunar pick is converted first, and the result is read as [day, month,
                        // year], so the listener always receives solar values.
                        int[] solar = ConvertDate.convertLunar2Solar(day, month, year, 0, Constants.Timezone);
                        listener.onClickOK(solar[0],solar[1],solar[2]);
                    }else {
                        listener.onClickOK(day,month,year);
                    }
                    // Dismisses only after the listener has been called.
                    dismiss();

                }

                break;

            case R.id.btnClose:
            // The close button and the surrounding area both just dismiss, without calling the
            // listener.
            case R.id.outSide:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Converts the date on the wheels into the other calendar and moves the wheels to it. The day
     * wheel is rebuilt for the target month first (note the !isLunar), so that the new day index
     * exists before it is selected.
     */
    private void convertDay(){
        int day = wheelDay.getCurrentItem()+1;
        int month = wheelMonth.getCurrentItem()+1;
        int year = wheelYear.getCurrentItem()+1900;
        int[] converted;
        if(isLunar){
            converted = ConvertDate.convertLunar2Solar(day, month, year, 0, Constants.Timezone);
        }else {
             converted = ConvertDate.convertSolar2Lunar(day, month, year);
        }
        setMaxDay(converted[1],converted[2],!isLunar);
        wheelDay.setCurrentItem(converted[0]-1,true);
        wheelMonth.setCurrentItem(converted[1]-1,true);
        wheelYear.setCurrentItem(converted[2]-1900,true);
    }

    /**
     * Fixes each wheel at seven visible rows and sets its height to 40% of
     * MainActivity.measuredheight. The cast applies before the multiplication and integer division
     * truncates, so 1920 gives 768 and 1001 gives 400.
     */
    private void setupUI(){
        wheelYear.setVisibleItems(7);
        wheelMonth.setVisibleItems(7);
        wheelDay.setVisibleItems(7);

        int hw = (int) MainActivity.measuredheight *4/10;
        System.out.println("///// hw " + hw);
        System.out.println("///// MainActivity.measuredheight " + MainActivity.measuredheight);

        wheelYear.getLayoutParams().height = hw;
        wheelMonth.getLayoutParams().height = hw;
        wheelDay.getLayoutParams().height = hw;

    }

    private void setMaxDay(){
        // Rebuilds the day wheel for the month and year now on the wheels, in the current mode;
        // the indexes are turned back into values first, so indexes 1 and 124 become February
        // 2024.
        setMaxDay(wheelMonth.getCurrentItem() + 1, wheelYear.getCurrentItem() + 1900, isLunar);
    }

	/**
	 * What setMaxDay() runs with the wheels' month and year. Both branches take the month and
	 * year from the arguments.
	 */
	private void setMaxDay(int month , int year, boolean islunar){
		// Read before the adapter is replaced, so the new adapter is built with the old day index.
		int oldDay = wheelDay.getCurrentItem();
		if(islunar){
			int maxDay = Utils.getMaxDayLunar(month,year);
			wheelDay.setViewAdapter(new DateNumericPopupAdapter(mContext, 1, maxDay, oldDay,(int)MainActivity.measuredheight));
			// Clamps the day when the old one does not exist in the new month, e.g. index 29 (day
			// 30) on a 29-day lunar month becomes 28.
			if(wheelDay.getCurrentItem()>maxDay-1){
				wheelDay.setCurrentItem(maxDay-1);
			}
		}else {
			// A copy on day 1 of the selected month, so that getActualMaximum gives its length
			// and the page's calendar is left as it is.
			Calendar selected = (Calendar) calendar.clone();
			selected.set(year, month - 1, 1);
			int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
			wheelDay.setViewAdapter(new DateNumericPopupAdapter(mContext, 1, maxDay, oldDay,(int)MainActivity.measuredheight));
			// Example: with 31 January selected and then February 2023 chosen, maxDay is 28, so
			// index 30 moves to 27, which is day 28.
			if(wheelDay.getCurrentItem()>maxDay-1){
				wheelDay.setCurrentItem(maxDay-1);
			}
		}
	}

}
