/*
 * Binds one calendar cell to a solar date. The cell is an inflated RelativeLayout holding solar
 * and lunar text views, a day-type image and three event-category icons. The constructor sizes the
 * cell and caches its child views. setSolarDate then converts the date to lunar through
 * ConvertDate, fills both texts and asks LunarDate for the day type. setEventLabel shows icons by
 * category, and setSelectDayListener routes taps on the cell to the listener with the stored solar
 * date.
 */
package ctv.com.lichviet.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctv.com.lichviet.AddEventActivity;
import ctv.com.lichviet.R;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.listener.SelectDayListener;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Utils;

import java.util.List;

public class DayOfMonth implements View.OnClickListener {
    List<EventObject> eventObjects;
    View iconWork, iconPersonal, iconFamily;

    int solarDay, solarMonth, solarYear, lunarDay, lunarMonth, lunarYear;
    TextView tvSolarDay, tvLunarDay;
    ImageView typeDay;
    int width;
    float solarSize;
    Context context;
    RelativeLayout relativeLayout;
    LunarDate lunarDate;

    SelectDayListener selectDayListener;

    public DayOfMonth(RelativeLayout relativeLayout, int width, Context context) {
        this.width = width;
        this.relativeLayout = relativeLayout;
        this.context = context;
        // Solar text size is a third of the width (integer division, so 100 becomes 33), passed
        // through Utils.convertPixelsToDp. It must be set before calculateTextSize reads it.
        solarSize = Utils.convertPixelsToDp(width / 3, context);
        calculateTextSize();
        lunarDate = new LunarDate(context);
    }

    /**
     * Besides setting sizes, this looks up and caches every child view, so the layout must contain
     * all six ids. It also shows the good-day image until a date is set.
     */
    public void calculateTextSize() {
        tvSolarDay = relativeLayout.findViewById(R.id.solarDay);
        tvLunarDay = relativeLayout.findViewById(R.id.lunarDay);
        typeDay = relativeLayout.findViewById(R.id.typeDay);
        iconFamily = relativeLayout.findViewById(R.id.iconFamily);
        iconPersonal = relativeLayout.findViewById(R.id.iconPersonal);
        iconWork = relativeLayout.findViewById(R.id.iconWork);
        // Height is set equal to the given width, making the cell square.
        relativeLayout.getLayoutParams().height = width;
        tvSolarDay.setTextSize(solarSize);
        tvLunarDay.setTextSize(solarSize * 0.75f);
        setTypeDay(LunarDate.GOOD_DAY);
    }

    public void setSolarDate(int solarDay, int solarMonth, int solarYear) {
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
        // The result holds lunar day, month and year in its first three slots. A fourth value is
        // passed on to getTypeOfDay.
        int[] chuyenDoi = ConvertDate.convertSolar2Lunar(solarDay, solarMonth, solarYear);
        this.lunarDay = chuyenDoi[0];
        this.lunarMonth = chuyenDoi[1];
        this.lunarYear = chuyenDoi[2];
        setTextSolar(solarDay + "");
        // On the first lunar day the month is appended, e.g. day 1 of lunar month 8 shows "1/8".
        // Other days show only the day number.
        if (lunarDay == 1) {
            setTextLunar(lunarDay + "/" + lunarMonth);
        } else {
            setTextLunar(lunarDay + "");
        }
        setTypeDay(lunarDate.getTypeOfDay(chuyenDoi[0], chuyenDoi[1], chuyenDoi[2], chuyenDoi[3]));
    }

    /**
     * Values other than the three constants leave the image as it was. NORMAL_DAY uses INVISIBLE,
     * so the image keeps its space in the layout.
     */
    public void setTypeDay(int type) {
        switch (type) {
            case LunarDate.GOOD_DAY:
                typeDay.setVisibility(View.VISIBLE);
                typeDay.setImageResource(R.drawable.ic_hoangdao_small);
                break;
            case LunarDate.BAD_DAY:
                typeDay.setVisibility(View.VISIBLE);
                typeDay.setImageResource(R.drawable.ic_hacdao_small);
                break;
            case LunarDate.NORMAL_DAY:
                typeDay.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setTextSolar(String content) {
        tvSolarDay.setText(content);
    }

    /**
     * The string must be accepted by Color.parseColor, e.g. "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public void setTextColorSolar(String color) {
        tvSolarDay.setTextColor(Color.parseColor(color));
    }

    public void setTextColor(String color) {
        setTextColorLunar(color);
        setTextColorSolar(color);
    }

    public void setTextLunar(String content) {
        tvLunarDay.setText(content);
    }

    public void setTextColorLunar(String color) {
        tvLunarDay.setTextColor(Color.parseColor(color));
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    /**
     * Only the reference changes. Child views cached by calculateTextSize and any click listener
     * stay tied to the previous layout.
     */
    public void setRelativeLayout(RelativeLayout relativeLayout) {
        this.relativeLayout = relativeLayout;
    }

    /**
     * The click listener is attached only here, so cells without a listener ignore taps.
     */
    public void setSelectDayListener(SelectDayListener selectDayListener) {
        relativeLayout.setOnClickListener(this);
        this.selectDayListener = selectDayListener;
    }

    @Override
    public void onClick(View view) {
        // It reports the date from the last setSolarDate call. Before any call, all three values
        // are 0.
        if (view.equals(relativeLayout)) {
            selectDayListener.OnSelectDate(solarDay, solarMonth, solarYear);
        }
    }

    /**
     * All three icons are hidden first, so a reused cell shows only the categories in the new
     * list, and an empty list leaves all hidden. Several events of one category just show the same
     * icon again. Categories other than these three show nothing.
     */
    public void setEventLabel(List<EventObject> events) {
        this.eventObjects = events;
        iconWork.setVisibility(View.GONE);
        iconFamily.setVisibility(View.GONE);
        iconPersonal.setVisibility(View.GONE);
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getCategory() == AddEventActivity.CATEGORY_WORK) {
                iconWork.setVisibility(View.VISIBLE);
            }
            if (events.get(i).getCategory() == AddEventActivity.CATEGORY_FAMILY) {
                iconFamily.setVisibility(View.VISIBLE);
            }
            if (events.get(i).getCategory() == AddEventActivity.CATEGORY_INDIVIDUAL) {
                iconPersonal.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSelected(boolean check) {
        relativeLayout.setSelected(check);
    }

    public int getSolarDay() {
        return solarDay;
    }

    public int getSolarMonth() {
        return solarMonth;
    }

    public int getLunarDay() {
        return lunarDay;
    }

    public int getSolarYear() {
        return solarYear;
    }

    /**
     * Fields are joined with "/" and no zero padding, e.g. lunar day 5 of month 1 starts "5/1/".
     */
    public String getLunarDate() {
        return lunarDay + "/" + lunarMonth + "/" + lunarYear;
    }

    public String getSolarDate() {
        return solarDay + "/" + solarMonth + "/" + solarYear;
    }

    public List<EventObject> getEventObjects() {
        return eventObjects;
    }
}
