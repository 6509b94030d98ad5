/*
 * Date conversion screen with two rows of three wheels, one for a solar day, month and year and
 * one for the lunar equivalent. When any wheel stops scrolling, the row that moved is converted
 * through ConvertDate and written into the other row, the solar row is copied into the calendar
 * field, and every wheel adapter is refreshed. The calendar field holds the solar date that the
 * detail button passes to DetailDayActivity, and the left header button resets both rows to today.
 * Views, height and the wheels are all set up in onCreateView before any listener can fire.
 */
package ctv.com.lichviet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctv.com.lichviet.DetailDayActivity;
import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.R;
import ctv.com.lichviet.adapter.DateNumericAdapter;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;

import java.util.Calendar;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class FragmentConvert extends BaseFragment implements View.OnClickListener {

    TextView btnDetail;
    /**
     * Tags handed to each wheel's scroll listener to say which row moved, and so which way
     * updateDays converts.
     */
    private static final int SOLAR_TYPE = 1;
    private static final int LUNAR_TYPE = 2;

    WheelView wheelSolarDay, wheelSolarMonth, wheelSolarYear;
    WheelView wheelLunarDay, wheelLunarMonth, wheelLunarYear;
    LunarDate lunarDate;
    Calendar calendar;

    LinearLayout solarWheel, lunarWheel;
    boolean isScrolling;

    public FragmentConvert() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at the current date; initWheel reads it to position the wheels.
        calendar = Calendar.getInstance();
        lunarDate = new LunarDate(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_convert, container, false);
        solarWheel = view.findViewById(R.id.solarWheel);
        lunarWheel = view.findViewById(R.id.lunarWheel);
        btnDetail = view.findViewById(R.id.detailDay);
        // Assigned before showTutorialConvert runs below, since that call sets its visibility.
        tutorial = view.findViewById(R.id.tutorial);
        btnDetail.setOnClickListener(this);


        View bgr = view.findViewById(R.id.backGround);


        bgr.setBackgroundResource(R.drawable.bg_convert);
        // Sets titleHeader, which BaseFragment.onResume recolours, so this call must stay in view
        // creation.
        setUIHeader(view);

        RelativeLayout header = view.findViewById(R.id.header);

        // Wheel height is the content area below the header; it must be computed before initWheel,
        // which passes it to each adapter.
        this.height = (int) (MainActivity.contentHeight - header.getLayoutParams().height);

        initWheel(view);
        setupUI();

        mActivity.setBottomBar(R.drawable.bg_bottom);

        MyApplication.getInstance().trackScreen("Đổi Ngày");

        showTutorialConvert(calendar);
        return view;
    }

    private void setUIHeader(View rootView) {
        llLeft = rootView.findViewById(R.id.llbtnLeft);
        llRight = rootView.findViewById(R.id.llbtnRight);

        llRight.setVisibility(View.GONE);
        titleHeader = rootView.findViewById(R.id.titleHeader);

        llLeft.setOnClickListener(this);
        titleHeader.setOnClickListener(this);

        TextView btnLeft = rootView.findViewById(R.id.textBtnLeft);
        TextView btnRight = rootView.findViewById(R.id.textbtnRight);

        setUIButton(btnLeft, "Hôm nay");
        setUIButton(btnRight, "Chi tiết ngày");



        titleHeader.setText("Đổi ngày");
        titleHeader.setBackgroundColor(Color.parseColor("#00000000"));
        titleHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    int height;

    private void initWheel(View v) {


        // Today's lunar date; the code reads arr[0], arr[1] and arr[2] as lunar day, month and
        // year.
        int[] arr = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        wheelSolarDay = v.findViewById(R.id.wheelSolarDay);
        wheelSolarMonth = v.findViewById(R.id.wheelSolarMonth);
        wheelSolarYear = v.findViewById(R.id.wheelSolarYear);
        wheelLunarDay = v.findViewById(R.id.wheelLunarDay);
        wheelLunarMonth = v.findViewById(R.id.wheelLunarMonth);
        wheelLunarYear = v.findViewById(R.id.wheelLunarYear);


        // Every wheel maps item index to value the same way: day subtracts 1, month subtracts 1
        // (Calendar.MONTH is already zero-based), and year subtracts 1900 over the range 1900 to
        // 2099. For 15 March 2024 the solar items are 14, 2 and 124.
        wheelSolarDay.setViewAdapter(new DateNumericAdapter(getActivity(), 1, 31, calendar.get(Calendar.DAY_OF_MONTH) - 1, height));
        wheelSolarMonth.setViewAdapter(new DateNumericAdapter(getActivity(), 1, 12, calendar.get(Calendar.MONTH), height));
        wheelSolarYear.setViewAdapter(new DateNumericAdapter(getActivity(), 1900, 2099, calendar.get(Calendar.YEAR) - 1900, height));
        wheelLunarDay.setViewAdapter(new DateNumericAdapter(getActivity(), 1, 31, arr[0] - 1, height));
        wheelLunarMonth.setViewAdapter(new DateNumericAdapter(getActivity(), 1, 12, arr[1] - 1, height));
        wheelLunarYear.setViewAdapter(new DateNumericAdapter(getActivity(), 1900, 2099, arr[2] - 1900, height));

        wheelSolarDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wheelSolarMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        wheelSolarYear.setCurrentItem(calendar.get(Calendar.YEAR) - 1900);

        wheelLunarDay.setCurrentItem(arr[0] - 1);
        wheelLunarMonth.setCurrentItem(arr[1] - 1);
        wheelLunarYear.setCurrentItem(arr[2] - 1900);

        // Each row reports its own type, so a stopped lunar wheel converts lunar to solar and a
        // stopped solar wheel converts solar to lunar.
        addWheelChangeListener(wheelLunarDay, FragmentConvert.LUNAR_TYPE);
        addWheelChangeListener(wheelLunarMonth, FragmentConvert.LUNAR_TYPE);
        addWheelChangeListener(wheelLunarYear, FragmentConvert.LUNAR_TYPE);

        addWheelChangeListener(wheelSolarDay, FragmentConvert.SOLAR_TYPE);
        addWheelChangeListener(wheelSolarMonth, FragmentConvert.SOLAR_TYPE);
        addWheelChangeListener(wheelSolarYear, FragmentConvert.SOLAR_TYPE);

        // wheel
        wheelSolarDay.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelSolarDay.setWheelForeground(R.drawable.wheel_bg_convert);

        wheelSolarMonth.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelSolarMonth.setWheelForeground(R.drawable.wheel_bg_convert);

        wheelSolarYear.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelSolarYear.setWheelForeground(R.drawable.wheel_bg_convert);

        wheelLunarDay.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelLunarDay.setWheelForeground(R.drawable.wheel_bg_convert);

        wheelLunarMonth.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelLunarMonth.setWheelForeground(R.drawable.wheel_bg_convert);

        wheelLunarYear.setWheelBackground(R.drawable.wheel_bg_convert);
        wheelLunarYear.setWheelForeground(R.drawable.wheel_bg_convert);

        // Cyclic wheels wrap from the last item back to the first, so day 31 scrolls on to 1 and
        // year 2099 to 1900; updateDays then clamps any day beyond the month's length.
        wheelLunarDay.setCyclic(true);
        wheelLunarMonth.setCyclic(true);
        wheelLunarYear.setCyclic(true);


        wheelSolarDay.setCyclic(true);
        wheelSolarMonth.setCyclic(true);
        wheelSolarYear.setCyclic(true);


    }

    /**
     * Add wheel Change Listener
     *
     * @param wheel
     */
    private void addWheelChangeListener(WheelView wheel, final int type) {
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                // Order matters. updateDays syncs the opposite wheels first. updateCalendar then
                // reads the settled solar wheels into calendar. updateWheel then refreshes the
                // highlighted values.
                FragmentConvert.this.updateDays(type);
                FragmentConvert.this.updateCalendar();

                FragmentConvert.this.updateWheel();
                // Re-evaluated after calendar has been updated, so the hint can appear once the
                // selected date moves off today.
                showTutorialConvert(calendar);
            }
        });
    }

    /**
     * Hands each adapter its wheel's current index and then redraws all six wheels, so the shown
     * values follow positions set by code as well as by scrolling.
     */
    private void updateWheel() {
        ((DateNumericAdapter) wheelLunarYear.getViewAdapter()).setCurrentValue(wheelLunarYear.getCurrentItem());
        ((DateNumericAdapter) wheelLunarMonth.getViewAdapter()).setCurrentValue(wheelLunarMonth.getCurrentItem());
        ((DateNumericAdapter) wheelLunarDay.getViewAdapter()).setCurrentValue(wheelLunarDay.getCurrentItem());


        ((DateNumericAdapter) wheelSolarDay.getViewAdapter()).setCurrentValue(wheelSolarDay.getCurrentItem());
        ((DateNumericAdapter) wheelSolarMonth.getViewAdapter()).setCurrentValue(wheelSolarMonth.getCurrentItem());
        ((DateNumericAdapter) wheelSolarYear.getViewAdapter()).setCurrentValue(wheelSolarYear.getCurrentItem());


        wheelLunarYear.invalidateWheel(true);

        wheelLunarMonth.invalidateWheel(true);

        wheelLunarDay.invalidateWheel(true);


        wheelSolarDay.invalidateWheel(true);

        wheelSolarMonth.invalidateWheel(true);

        wheelSolarYear.invalidateWheel(true);


    }

    /**
     * Converts the row named by type into the other row, clamping an out-of-range day first so the
     * conversion always receives a real date.
     */
    private void updateDays(int type) {

        if (type == SOLAR_TYPE) {// solar
            int solarDay = wheelSolarDay.getCurrentItem() + 1;
            int solarMonth = wheelSolarMonth.getCurrentItem() + 1;
            int solarYear = wheelSolarYear.getCurrentItem() + 1900;

            Calendar calendar = Calendar.getInstance();
            // This local Calendar shadows the field, which stays untouched here. The day is pinned
            // to 1 before month and year are set, so a current day such as 31 cannot roll a
            // shorter month into the next one before getActualMaximum is read.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, solarMonth - 1);
            calendar.set(Calendar.YEAR, solarYear);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            // Example: day 31 with February 2023 gives maxDay 28, so solarDay becomes 28 and the
            // day wheel moves to item 27.
            if (solarDay > maxDay) {
                solarDay = maxDay;
                wheelSolarDay.setCurrentItem(maxDay - 1);
            }

            int[] arr = ConvertDate.convertSolar2Lunar(solarDay, solarMonth, solarYear);
            wheelLunarDay.setCurrentItem(arr[0] - 1);
            wheelLunarMonth.setCurrentItem(arr[1] - 1);
            wheelLunarYear.setCurrentItem(arr[2] - 1900);

        } else {

            int lunarDay = wheelLunarDay.getCurrentItem() + 1;
            int lunarMonth = wheelLunarMonth.getCurrentItem() + 1;
            int lunarYear = wheelLunarYear.getCurrentItem() + 1900;

            // A lunar month's length comes from Utils.getMaxDayLunar; a day past it is clamped the
            // same way as in the solar branch.
            int maxDay = Utils.getMaxDayLunar(lunarMonth, lunarYear);
            if (lunarDay > maxDay) {
                lunarDay = maxDay;
                wheelLunarDay.setCurrentItem(maxDay - 1);
            }

            // The result is read as solar day, month and year in arr[0], arr[1] and arr[2].
            int[] arr = ConvertDate.convertLunar2Solar(lunarDay, lunarMonth, lunarYear, 0, Constants.Timezone);
            wheelSolarDay.setCurrentItem(arr[0] - 1);
            wheelSolarMonth.setCurrentItem(arr[1] - 1);
            wheelSolarYear.setCurrentItem(arr[2] - 1900);

        }
    }

    /**
     * Copies the solar wheels into the calendar field; updateDays has already clamped the day, so
     * the three fields form a real date for the detail button and the tutorial check.
     */
    private void updateCalendar() {
        int day = wheelSolarDay.getCurrentItem() + 1;
        int solarMonth = wheelSolarMonth.getCurrentItem() + 1;
        int solarYear = wheelSolarYear.getCurrentItem() + 1900;

        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, solarMonth - 1);
        calendar.set(Calendar.YEAR, solarYear);

    }

    @Override
    public void onClick(View v) {
        // Sends the month one-based, converted from Calendar's zero-based MONTH, with day and year
        // unchanged.
        if (v.equals(btnDetail)) {
            Intent intent = new Intent();
            intent.setClass(getContext(), DetailDayActivity.class);
            intent.putExtra("FIELD_DAY", calendar.get(Calendar.DAY_OF_MONTH));
            intent.putExtra("FIELD_MONTH", calendar.get(Calendar.MONTH) + 1);
            intent.putExtra("FIELD_YEAR", calendar.get(Calendar.YEAR));
            startActivity(intent);
        }

        else if (v.equals(llLeft)) {


            // Replaces calendar with a fresh instance for now, then positions both rows from it
            // directly rather than through updateDays.
            calendar = Calendar.getInstance();
            int[] arr = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));

            wheelSolarDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            wheelSolarMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            wheelSolarYear.setCurrentItem(calendar.get(Calendar.YEAR) - 1900);

            wheelLunarDay.setCurrentItem(arr[0] - 1);
            wheelLunarMonth.setCurrentItem(arr[1] - 1);
            wheelLunarYear.setCurrentItem(arr[2] - 1900);
            // Brings the adapters' current values in line with the new positions, as happens after
            // a scroll.
            FragmentConvert.this.updateWheel();

            // Pressing Today while the hint is showing counts as the tutorial click and stores it
            // under KEY_CONVERT.
            if (tutorial.getVisibility() == View.VISIBLE) {

                saveValueTutorial(KEY_CONVERT);
            }
        }
    }


    /**
     * Maps a Calendar day-of-week constant, SUNDAY through SATURDAY, to its string resource; any
     * other value yields an empty string. getActivity must be non-null when this runs.
     */
    private String getWeekday(int i) {

        switch (i) {
            case Calendar.MONDAY:
                return getActivity().getString(R.string.monday);
            case Calendar.TUESDAY:
                return getActivity().getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return getActivity().getString(R.string.wednesday);
            case Calendar.THURSDAY:
                return getActivity().getString(R.string.thursday);
            case Calendar.FRIDAY:
                return getActivity().getString(R.string.friday);
            case Calendar.SATURDAY:
                return getActivity().getString(R.string.satuday);
            case Calendar.SUNDAY:
                return getActivity().getString(R.string.sunday);
            default:
                break;
        }
        return "";
    }

    /**
     * Shows three rows on every wheel; it runs after initWheel because the wheel fields must
     * already be found.
     */
    private void setupUI() {
        wheelLunarYear.setVisibleItems(3);
        wheelLunarMonth.setVisibleItems(3);
        wheelLunarDay.setVisibleItems(3);

        wheelSolarDay.setVisibleItems(3);
        wheelSolarMonth.setVisibleItems(3);
        wheelSolarYear.setVisibleItems(3);

    }
}
