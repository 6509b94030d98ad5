/*
 * Fills one day page of a calendar screen from a Calendar. The page shows the solar date as digit
 * images, the weekday and any special-day labels. It also shows the lunar day, month and year
 * names, icons for good or bad days and hours, a quote, and up to three of the user's events. The
 * expected order of calls is the constructor, then findView, setHeight and setllCalendar, then
 * invalidate, because invalidate reads the bound views, the height and the layout. The calendar
 * field and the type field drive every drawing step, and listEvent carries the events found by
 * convertToLunar to setupEvent. A one-second timer started by findView keeps the hour text
 * current, and when the date rolls over it moves the page to the new day and calls invalidate
 * again.
 */
package ctv.com.lichviet.view;

import ads.utils.StringUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.MainActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.data.DataFromAssetHelper;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.object.Quote;
import ctv.com.lichviet.object.SpecialDayObject;
import ctv.com.lichviet.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the bound views and the page's date, and redraws them on demand; one instance serves one
 * page's root view.
 */
public class DayView {

    /**
     * Values of the type field: NORMAL_DAY selects the blue digit set and black or blue text,
     * SPECIAL_DAY selects the red set and red text.
     */
    private static final int NORMAL_DAY = 0;
    private static final int SPECIAL_DAY = 1;

    private ImageView imageDay1;
    private ImageView imageDay2;
    private TextView weekday;
    private TextView specialDay;
    private TextView quoting;
    private TextView author;
    private TextView hour;
    private TextView lunarHour;
    private TextView day;
    private TextView lunarDay;
    private TextView month;
    private TextView lunarMonth;
    private TextView titleMonth;
    private TextView lunarYear;
    private TextView event1;
    private TextView event2;
    private TextView event3;

    /**
     * Kept by reference from the constructor or setCalendar, so updateTextHour's calendar.set
     * calls also change the caller's Calendar object.
     */
    private Calendar calendar;
    private Context mContext;
    private CountDownTimer timer;
    private Calendar clock = Calendar.getInstance(); // the clock's reading at the last tick
    private LunarDate lunarDate;
    private DataFromAssetHelper db;
    private List<SpecialDayObject> specialDayList;
    /**
     * Set only by setCalendar to NORMAL_DAY or SPECIAL_DAY, so the switches on it in the digit and
     * colour methods always match one case.
     */
    private int type;
    private ImageView typeDay;
    private ImageView typeHour;
    private TextView typeOfDay;
    /**
     * Replaced on each convertToLunar run and read by setupEvent, so setupEvent sees the events of
     * the most recent conversion.
     */
    private List<EventObject> listEvent;
    private EventData eventData;
    /**
     * Pixel height from setHeight; setTextSize divides it to size the hour, day and weekday text,
     * so it must be set before invalidate.
     */
    int height;
    private int calendarHeight;
    private LinearLayout llCalendar;
    public LinearLayout llQuoting;   
    
    private ImageView shadow1;
    private ImageView shadow2;

    /**
     * setCalendar runs before anything else so that type is already known, and the special-day
     * list is loaded once here and reused for every redraw of this page.
     */
    public DayView(Context context, Calendar cal) {
        mContext = context;
        setCalendar(cal);

        lunarDate = new LunarDate(context);
        db = DataFromAssetHelper.getInstance();
        specialDayList = new ArrayList<>();
        listEvent = new ArrayList<>();
        eventData = new EventData(context);

        initSpecialDay();
    }

    /**
     * Binds every view by id and must run before invalidate. It also starts the clock timer, so
     * each call begins a new per-second update for this page.
     */
    public void findView(View rootView) {
        imageDay1 = rootView.findViewById(R.id.imageDay1);
        shadow1 = rootView.findViewById(R.id.shadow1);
        shadow2 = rootView.findViewById(R.id.shadow2);
        
        imageDay2 = rootView.findViewById(R.id.imageDay2);
        weekday = rootView.findViewById(R.id.weekday);
        specialDay = rootView.findViewById(R.id.specialDay);
        quoting = rootView.findViewById(R.id.quoting);
        author = rootView.findViewById(R.id.author);
        hour = rootView.findViewById(R.id.hour);
        lunarHour = rootView.findViewById(R.id.lunarHour);
        day = rootView.findViewById(R.id.day);
        lunarDay = rootView.findViewById(R.id.lunarDay);
        month = rootView.findViewById(R.id.month);
        lunarMonth = rootView.findViewById(R.id.lunarMonth);
        titleMonth = rootView.findViewById(R.id.titleMonth);
        lunarYear = rootView.findViewById(R.id.lunarYear);
        typeDay = rootView.findViewById(R.id.typeDay);
        typeHour = rootView.findViewById(R.id.typeHour);
        typeOfDay = rootView.findViewById(R.id.typeOfDay);

        event1 = rootView.findViewById(R.id.event1);
        event2 = rootView.findViewById(R.id.event2);
        event3 = rootView.findViewById(R.id.event3);

        setHourListener();
        // The page's views are dropped when its tab is left or the screen closes; its clock stops
        // with them, and the next findView starts a new one.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                timer.cancel();
            }
        });

        // Tapping the quote area opens the share popup with the quote text currently shown.
        llQuoting = rootView.findViewById(R.id.llQuoting);
        llQuoting.setOnClickListener(v -> showPopupQuote());

        // The arguments are a minimum of 12, a maximum of 100, a step of 2, and unit 2, which is
        // TypedValue.COMPLEX_UNIT_SP. Below Android O the compat helper gives the lunar name lines
        // the same uniform auto-sizing that newer versions have built in.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lunarDay, 12, 100, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lunarMonth, 12, 100, 2, 2);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lunarYear, 12, 100, 2, 2);

        } else {
            lunarDay.setAutoSizeTextTypeUniformWithConfiguration(12, 100, 2, 2);
            lunarMonth.setAutoSizeTextTypeUniformWithConfiguration(12, 100, 2, 2);
            lunarYear.setAutoSizeTextTypeUniformWithConfiguration(12, 100, 2, 2);
        }
    }

    // Draw Image Day
    private void drawDay() {

        // Dates below 10 use only the second digit image and hide the first along with its shadow;
        // for example, date 7 shows one image, and date 27 shows 27 / 10 = 2 and 27 % 10 = 7.
        if (calendar.get(Calendar.DATE) < 10) {

            imageDay1.setVisibility(View.GONE);
            shadow1.setVisibility(View.GONE);

            imageDay2.setBackgroundResource(getImageRes(calendar.get(Calendar.DATE)));
        } else {

            imageDay1.setVisibility(View.VISIBLE);
            shadow1.setVisibility(View.VISIBLE);

            imageDay1.setBackgroundResource(getImageRes(calendar.get(Calendar.DATE) / 10));
            imageDay2.setBackgroundResource(getImageRes(calendar.get(Calendar.DATE) % 10));
        }
    }

    /**
     * The order matters. drawDay and getWeekDay use type for colours, and convertToLunar fills
     * listEvent before setupEvent reads it. optimizeScreen runs last so its small-screen and
     * height checks can hide event rows that setupEvent has just made visible.
     */
    public void invalidate() {
        drawDay();
        weekday.setText(getWeekDay().toUpperCase());
        setSpecialDay();
        convertToLunar();
        randomQuote();
        setupEvent();

        optimizeScreen();
    }

    /**
     * Loaded once through the asset database helper; setSpecialDay scans this list on each redraw.
     */
    private void initSpecialDay() {
        specialDayList = db.getSpecialDay();
    }


    /**
     * Shows the first three events at most, hides the rows that have no event, and ignores any
     * events past the third.
     */
    private void setupEvent() {
        if (listEvent.size() >= 3) {
            event3.setVisibility(View.VISIBLE);
            event2.setVisibility(View.VISIBLE);
            event1.setVisibility(View.VISIBLE);


            setEventType(event1, listEvent.get(0));
            setEventType(event2, listEvent.get(1));
            setEventType(event3, listEvent.get(2));

        } else if (listEvent.size() == 2) {
            event3.setVisibility(View.GONE);
            event2.setVisibility(View.VISIBLE);
            event1.setVisibility(View.VISIBLE);

            setEventType(event1, listEvent.get(0));
            setEventType(event2, listEvent.get(1));

        } else if (listEvent.size() == 1) {
            event3.setVisibility(View.GONE);
            event2.setVisibility(View.GONE);
            event1.setVisibility(View.VISIBLE);

            setEventType(event1, listEvent.get(0));
        } else {
            event3.setVisibility(View.GONE);
            event2.setVisibility(View.GONE);
            event1.setVisibility(View.GONE);
        }
    }

    /**
     * Any category other than the three listed leaves the text view's left drawable as it was from
     * earlier use.
     */
    private void setEventType(TextView tv, EventObject event) {
        tv.setText(event.getName());
        switch (event.getCategory()){
            case AddEventActivity.CATEGORY_FAMILY:
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_family, 0, 0, 0);
                break;
            case AddEventActivity.CATEGORY_WORK:
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_work, 0, 0, 0);
                break;
            case AddEventActivity.CATEGORY_INDIVIDUAL:
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_individual, 0, 0, 0);
                break;
        }

    }

    // Set text for special days
    private void setSpecialDay() {
        // arr holds the lunar date as arr[0] day, arr[1] month and arr[2] year; the solar month is
        // passed 1-based because Calendar.MONTH counts from 0.
        int[] arr = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DATE),
                (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.YEAR));

        String special = "";

        // Lunar day 1 is always labelled; lunar day 15 is labelled as rằm except in lunar month 8,
        // which adds no label here.
        if (arr[0] == 1) {
            special = "Ngày mùng một";
        } else if (arr[0] == 15 && arr[1] != 8) {
            special = "Ngày rằm";
        }
        
        // Tiet Thanh minh
        int minorSolarTerm = ConvertDate.getMinorSolarTermsLongitude(calendar.get(Calendar.DATE),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        // A solar-term value of 15 goes on its own line when the day is also lunar day 1 or 15.
        if (minorSolarTerm == 15) {
            if (!special.isEmpty()) {
                special += "\n";
            }
            special += "Ngày Thanh Minh";
        }

        // Entries of type 0 match on solar day and month, and all other types match on lunar day
        // and month. The loop stops at the first match, so at most one list entry is added even if
        // several share the date.
        for (int i = 0; i < specialDayList.size(); i++) {
            if (specialDayList.get(i).getType() == 0) {
                if (specialDayList.get(i).getSolarDay() == calendar.get(Calendar.DATE)
                        && specialDayList.get(i).getSolarMonth() == calendar.get(Calendar.MONTH) + 1) {
                    if (!special.isEmpty()) {
                        special += "\n";
                    }
                    special += specialDayList.get(i).getName();
                    break;
                }
            } else {
                if (specialDayList.get(i).getLunarDay() == arr[0]
                        && specialDayList.get(i).getLunarMonth() == arr[1]) {
                    if (!special.isEmpty()) {
                        special += "\n";
                    }
                    special += specialDayList.get(i).getName();
                    break;
                }
            }
        }

        // The label view is hidden rather than left blank when nothing matched, which frees its
        // height for the event rows measured in optimizeScreen.
        if (!special.isEmpty()) {
            specialDay.setText(special);
            specialDay.setVisibility(View.VISIBLE);
        } else{
            specialDay.setVisibility(View.GONE);
        }
    }


    // Get weekday
    private String getWeekDay() {
        // Sets the weekday text colour as a side effect (red on Sundays) before returning the
        // localized day name; the default branch returns an empty string for a DAY_OF_WEEK outside
        // the seven constants.
        switch (type) {
            case NORMAL_DAY:
                weekday.setTextColor(Color.parseColor(mContext.getString(R.string.color_black)));
                break;
            case SPECIAL_DAY:
                weekday.setTextColor(Color.parseColor(mContext.getString(R.string.color_red)));
                break;
        }
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.FRIDAY:
                return mContext.getString(R.string.friday);
            case Calendar.SATURDAY:
                return mContext.getString(R.string.satuday);
            case Calendar.MONDAY:
                return mContext.getString(R.string.monday);
            case Calendar.SUNDAY:
                return mContext.getString(R.string.sunday);
            case Calendar.THURSDAY:
                return mContext.getString(R.string.thursday);
            case Calendar.TUESDAY:
                return mContext.getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return mContext.getString(R.string.wednesday);
            default:
                return "";
        }
    }

    // Get digit bitmap
    private Bitmap getImageBitmap(int day) {
        Bitmap bitmap = null;
        switch (type) {
            case NORMAL_DAY:
                switch (day) {
                    case 0:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh0));
                        break;
                    case 1:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh1));
                        break;
                    case 2:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh2));
                        break;
                    case 3:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh3));
                        break;
                    case 4:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh4));
                        break;
                    case 5:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh5));
                        break;
                    case 6:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh6));
                        break;
                    case 7:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh7));
                        break;
                    case 8:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh8));
                        break;
                    case 9:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.xanh9));
                        break;
                }
                break;
            case SPECIAL_DAY:
                switch (day) {
                    case 0:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do0));
                        break;
                    case 1:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do1));
                        break;
                    case 2:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do2));
                        break;
                    case 3:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do3));
                        break;
                    case 4:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do4));
                        break;
                    case 5:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do5));
                        break;
                    case 6:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do6));
                        break;
                    case 7:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do7));
                        break;
                    case 8:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do8));
                        break;
                    case 9:
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), (R.drawable.do9));
                        break;
                }
                break;
        }


        return bitmap;
    }

    // Get digit drawable resource
    private int getImageRes(int day) {
        int res = 0;
        switch (type) {
            case NORMAL_DAY:
                switch (day) {
                    case 0:
                        res = R.drawable.xanh0;
                        break;
                    case 1:
                        res = R.drawable.xanh1;
                        break;
                    case 2:
                        res = R.drawable.xanh2;
                        break;
                    case 3:
                        res = R.drawable.xanh3;
                        break;
                    case 4:
                        res = R.drawable.xanh4;
                        break;
                    case 5:
                        res = R.drawable.xanh5;
                        break;
                    case 6:
                        res = R.drawable.xanh6;
                        break;
                    case 7:
                        res = R.drawable.xanh7;
                        break;
                    case 8:
                        res = R.drawable.xanh8;
                        break;
                    case 9:
                        res = R.drawable.xanh9;
                        break;
                }
                break;
            case SPECIAL_DAY:
                switch (day) {
                    case 0:
                        res = R.drawable.do0;
                        break;
                    case 1:
                        res = R.drawable.do1;
                        break;
                    case 2:
                        res = R.drawable.do2;
                        break;
                    case 3:
                        res = R.drawable.do3;
                        break;
                    case 4:
                        res = R.drawable.do4;
                        break;
                    case 5:
                        res = R.drawable.do5;
                        break;
                    case 6:
                        res = R.drawable.do6;
                        break;
                    case 7:
                        res = R.drawable.do7;
                        break;
                    case 8:
                        res = R.drawable.do8;
                        break;
                    case 9:
                        res = R.drawable.do9;
                        break;
                }
                break;
        }

        return res;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Sundays use type 1, the red digit set and colours. Every other day uses type 0.
     */
    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            type = SPECIAL_DAY;
        } else {
            type = NORMAL_DAY;
        }
    }

    // Convert to lunar
    private void convertToLunar() {
        // Both the lunar conversion and the day name take the solar date with a 1-based month; the
        // month and year names come from the converted lunar month and year.
        int[] arr = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DATE),
                (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.YEAR));
        String[] lunarday = lunarDate.getDayName(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        String[] lunarmonth = lunarDate.getMonthName(arr[1], arr[2]);
        String[] lunaryear = lunarDate.getYearName(arr[2]);

        // The day and month text views show the lunar day and lunar month numbers, not the solar
        // ones.
        day.setText(arr[0] + "");
        month.setText(arr[1] + "");

        lunarDay.setText("Ngày " + lunarday[0] + " " + lunarday[1]);
        lunarMonth.setText("Tháng " + lunarmonth[0] + " " + lunarmonth[1]);
        lunarYear.setText("Năm " + lunaryear[0] + " " + lunaryear[1]);

        switch (type) {
            case NORMAL_DAY:
                day.setTextColor(Color.parseColor(mContext.getString(R.string.color_blue)));
                break;
            case SPECIAL_DAY:
                day.setTextColor(Color.parseColor(mContext.getString(R.string.color_red)));
                break;
        }

        // The day's Chi name (lunarday[1]) is turned into an index, and setTypeHour uses that
        // index to look up the good hours for this day.
        setTypeDay(arr);
        setTypeHour(lunarDate.getIndexOfChi(lunarday[1]));

        // The two keys are written without zero padding, so solar day 5 of month 3 gives "5/3/"
        // followed by the year, and the lunar key uses the same day/month/year order.
        String solar = calendar.get(Calendar.DATE) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR);

        String luna = arr[0] + "/" + arr[1] + "/" + arr[2];

        // The event store is opened only for the read and closed straight after. Utils.getEvent
        // then picks this day's events out of the full list using the solar and lunar keys.
        eventData.open();
        ArrayList<EventObject> eventList = eventData.getAllEvent();
        eventData.close();

        listEvent = Utils.getEvent(mContext, eventList, eventData, calendar, solar, luna);
    }

    /**
     * Shows the good-day or bad-day icon and label in their own colours. A normal day keeps the
     * icon's space (INVISIBLE) and clears the label, and any other result changes nothing.
     */
    public void setTypeDay(int[] arr) {
        // arr[3] is passed through as a fourth lunar value.
        int dayType = lunarDate.getTypeOfDay(arr[0], arr[1], arr[2], arr[3]);

        // 1: hoang dao, 2: hac dao, 3: normal
        if (dayType == LunarDate.GOOD_DAY) {
            typeDay.setVisibility(View.VISIBLE);
            typeDay.setImageResource(R.drawable.ic_hoangdao);
            typeOfDay.setText(mContext.getString(R.string.ngay_hoang_dao));
            typeOfDay.setTextColor(mContext.getResources().getColor(R.color.color_hoang_dao));
        } else if (dayType == LunarDate.BAD_DAY) {
            typeDay.setVisibility(View.VISIBLE);
            typeDay.setImageResource(R.drawable.ic_hacdao);
            typeOfDay.setText(mContext.getString(R.string.ngay_hac_dao));
            typeOfDay.setTextColor(mContext.getResources().getColor(R.color.color_hac_dao));
        } else if (dayType == LunarDate.NORMAL_DAY) {
            typeDay.setVisibility(View.INVISIBLE);
            typeOfDay.setText("");
        }
    }

    /**
     * The icon is hidden first and shown only when one entry of the day's good-hour list contains
     * the Chi name of the page calendar's current hour. The check is a substring match, not an
     * equality test.
     */
    private void setTypeHour(int chi) {
        typeHour.setVisibility(View.GONE);

        String[] array = lunarDate.getEcliptricHour(chi);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        for (String anArray : array) {
            if (anArray.contains(lunarDate.getChiHour(hour))) {
                typeHour.setImageResource(R.drawable.ic_hoangdao);
                typeHour.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    // Set Quote
    private void randomQuote() {

        // The saved category "Tất cả" is turned into null so that the database is asked for a
        // quote from any category.
        String categoryName = Utils.getCurrenCategoryQuote(mContext);

        if ("Tất cả".equals(categoryName)) {
            categoryName = null;
        }
        Quote quote = db.getQuoteByCategory(categoryName);

        // With no quote found, the quote and author views keep whatever they showed before. The
        // quote text is rendered as HTML, and an empty author or the literal string "null" is
        // shown as "Sưu tập".
        if (quote != null) {
            quoting.setText(Html.fromHtml(quote.getQuote()));


            String author = quote.getAuthor();
            if (StringUtils.isEmpty(author) || "null".equals(author)) {
                this.author.setText("Sưu tập");
            } else {
                this.author.setText(author);
            }
        }
    }

    private void setHourListener() {
        // Ticks every second for 15,552,000 ms, which is 180 days, or until the page's views are
        // detached; onFinish does nothing, so after that the clock text stops updating.
        timer = new CountDownTimer(15552000L, 1000L) {
            @Override
            public void onTick(long l) {
                updateTextHour();
            }

            @Override
            public void onFinish() {

            }
        };
        // Cancelling the new timer before starting it has no effect on a timer that has not run
        // yet, so only start matters here.
        timer.cancel();
        timer.start();
    }

    /**
     * Runs on every tick and compares the time now with the reading stored at the previous tick.
     * Because clock is replaced before the check, a date change is seen on only one tick.
     */
    private void updateTextHour() {
        Calendar c = Calendar.getInstance(), last = clock;
        clock = c;

        // The day rolls over on the first tick of a new day, however late that tick comes, and
        // only for a page that showed the day the clock had read until then.
        if (c.get(Calendar.DATE) != last.get(Calendar.DATE)
                && calendar.get(Calendar.DATE) == last.get(Calendar.DATE)
                && calendar.get(Calendar.MONTH) == last.get(Calendar.MONTH)
                && calendar.get(Calendar.YEAR) == last.get(Calendar.YEAR)) {
            // The page moves to the clock's new date. setCalendar recomputes the Sunday colour
            // type before redrawing.
            calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
            setCalendar(calendar);

            invalidate();
        } else {
            // The hour is not padded but the minutes are, so 9 hours 5 minutes shows as 9:05. On
            // the tick that rolls the date, this text is left for the next tick to refresh.
            hour.setText(c.get(Calendar.HOUR_OF_DAY)
                    + ":" + String.format("%02d", c.get(Calendar.MINUTE)));

            // The page calendar keeps its date and takes the clock's hour, so the lunar hour and the
            // auspicious-hour icon follow the time.
            calendar.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            lunarHour.setText(lunarDate.getLunarHour(calendar));

            // The day name is recomputed from the page date so setTypeHour can check the new hour
            // against the same day's good-hour list.
            String[] lunarday = lunarDate.getDayName(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR));
            setTypeHour(lunarDate.getIndexOfChi(lunarday[1]));
        }
    }

    /**
     * Used only by setTextSize, so it has to be set before the first invalidate.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * The container measured in optimizeScreen's layout callback; it must be set before invalidate
     * or that step has no view to observe.
     */
    public void setllCalendar(LinearLayout llCalendar) {
        this.llCalendar = llCalendar;
    }

    /**
     * Sizes are fractions of height converted to sp, using integer division. For a height of 1500
     * px the hour gets 100 px, the day 214 px and the weekday 78 px, and the weekday loses a
     * further 2 sp after conversion.
     */
    private void setTextSize() {

        hour.setTextSize(Utils.pixelsToSp(mContext, this.height / 15));
        day.setTextSize(Utils.pixelsToSp(mContext, this.height / 7));

        weekday.setTextSize(Utils.pixelsToSp(mContext, this.height / 19) - 2);
    }

    /**
     * Runs on every invalidate, so each redraw registers one new layout listener, and each
     * listener removes itself on its first call.
     */
    private void optimizeScreen() {
        month.setTextColor(Color.WHITE);
        titleMonth.setTextColor(Color.WHITE);

        setTextSize();

        // Screens with measuredheight of 800 or less limit the quote to two lines and never show
        // the third event row, whatever setupEvent chose.
        if (MainActivity.measuredheight <= 800) {
            quoting.setMaxLines(2);
            event3.setVisibility(View.GONE);
        }

        // Lets observe view tree to identify and fit events
        llCalendar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener is removed before measuring so it runs once, on the first layout
                // after this redraw, and not on every later layout pass.
                llCalendar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                calendarHeight = llCalendar.getHeight();
                // Starts from the container's full height and subtracts the digit image, weekday,
                // quote and author heights and 50 dp of padding, plus the special-day label only
                // when it is visible.
                int available = calendarHeight;

                // remove day image and weekday
                available -= imageDay1.getHeight();
                available -= weekday.getHeight();
                // remove quoting
                available -= quoting.getHeight();
                // remove author
                available -= author.getHeight();
                // remove padding of llCalendar
                available -= (int) Utils.convertDpToPixel(50, mContext);

                if (specialDay.getVisibility() == View.VISIBLE){
                    available -= specialDay.getHeight();
                }

                // Rows are only hidden here, never shown again, and later redraws rely on
                // setupEvent to restore them. With 100 px left and 40 px rows, 120 > 100 hides the
                // third row, while 80 and 40 fit, so two rows stay.
                int rowHeight = event1.getHeight();

                if ((3 * rowHeight) > available) {
                    event3.setVisibility(View.GONE);
                }

                if ((2 * rowHeight) > available) {
                    event2.setVisibility(View.GONE);
                }

                if (rowHeight > available) {
                    event1.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns a code number for the page date, or -1 when no listed date matches. The lunar day
     * and month pairs are checked before the solar ones, so if a lunar match and a solar match
     * fall on the same day, the lunar code wins.
     */
    public int fixBackGround() {
        int day = calendar.get(Calendar.DATE);
        int month = (calendar.get(Calendar.MONTH) + 1);

        // Get lunar day
        int[] arr = ConvertDate.convertSolar2Lunar(calendar.get(Calendar.DATE),
                (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.YEAR));

        int luDay = arr[0];
        int luMonth = arr[1];

        if (luDay == 1 && luMonth == 1) {

            return 12;
        } else if (luDay == 10 && luMonth == 3) {

            return 7;
        } else if (luDay == 15 && luMonth == 8) {
            return 1;
        } else if (luDay == 23 && luMonth == 12) {
            return 11;
        } else if (day == 1 && month == 5) {
            return 5;
        } else if (day == 5 && month == 9) {
            return 9;
        } else if (day == 8 && month == 3) {
            return 8;
        } else if (day == 14 && month == 2) {
            return 10;
        } else if (day == 20 && month == 11) {
            return 3;
        } else if (day == 24 && month == 12) {
            return 6;
        } else if (day == 30 && month == 4) {
            return 4;
        } else if (day == 1 && month == 6) {
            return 2;
        } else {
            return -1;
        }

    }

    /**
     * Passes the text as it is displayed, so the quote reaches the popup as plain text after HTML
     * rendering, and the author line may be the "Sưu tập" fallback.
     */
    public void showPopupQuote() {
        new PopupShareQuote(mContext, quoting.getText().toString(), author.getText().toString()).show();
    }
}
