/*
 * Builds the display data for one day of a month view from a solar date. The constructor fills a
 * weekday and day/month label, a lunar date label, a good-or-bad day icon and the ecliptricHour
 * string, using ConvertDate, LunarDate and Utils. The event list starts empty, and callers fill it
 * through getEventObjects or setEventObjects.
 */
package ctv.com.lichviet.object;

import android.content.Context;

import ctv.com.lichviet.R;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;

public class EventMonthObject {
    Calendar calendar;
    String solarDay;
    String lunarDay;
    int iconTypeDay;
    ArrayList<EventObject> eventObjects = new ArrayList<>();
    public String ecliptricHour;
    public EventMonthObject(Context context,int day, int month, int year) {
        // Starts from the current moment, so the time of day is kept; Calendar recomputes only on
        // the next get, so setting the day before the month cannot roll over.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        // For day 7, month 3, year 2024, DAY_OF_WEEK is 5 and the label is "T.Năm 7/3".
        solarDay = getWeekday(calendar.get(Calendar.DAY_OF_WEEK)) +" " + day + "/" + month;
        int[] lunarDate = ConvertDate.convertSolar2Lunar(day, month, year);
        lunarDay = "(" + lunarDate[0] + "/" + lunarDate[1] + " âm lịch)";
        LunarDate lunarDate1 = new LunarDate(context);
        int typeDay = lunarDate1.getTypeOfDay(lunarDate);
        // BAD_DAY and GOOD_DAY pick the two day icons; any other type stores -1, meaning no icon.
        if (typeDay == LunarDate.BAD_DAY) {
            iconTypeDay = R.drawable.ic_hacdao;
        } else if (typeDay == LunarDate.GOOD_DAY) {
            iconTypeDay = R.drawable.ic_hoangdao;
        } else iconTypeDay = -1;
        // The month goes back to 1-based here; the second entry of the day name picks the index
        // passed to getEcliptricHour.
        String[] dayLunar = lunarDate1.getDayName(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        int index = lunarDate1.getIndexOfChi(dayLunar[1]);
        ecliptricHour = Utils.buildEcliptricHourString(lunarDate1.getEcliptricHour(index));
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public String getSolarDay() {
        return solarDay;
    }


    public String getLunarDay() {
        return lunarDay;
    }


    public int getIconTypeDay() {
        return iconTypeDay;
    }


    public ArrayList<EventObject> getEventObjects() {
        return eventObjects;
    }

    public void setSolarDay(String solarDay) {
        this.solarDay = solarDay;
    }


    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }


    public void setIconTypeDay(int iconTypeDay) {
        this.iconTypeDay = iconTypeDay;
    }


    public void setEventObjects(ArrayList<EventObject> eventObjects) {
        this.eventObjects = eventObjects;
    }

    /**
     * Maps DAY_OF_WEEK 1 (Sunday) through 7 (Saturday) to short labels; any other value gives an
     * empty string.
     */
    private String getWeekday(int i) {
        switch (i) {
            case 1: {
                return "C.N";
            }
            case 2: {
                return "T.Hai";
            }
            case 3: {
                return "T.Ba";
            }
            case 4: {
                return "T.Tư";
            }
            case 5: {
                return "T.Năm";
            }
            case 6: {
                return "T.Sáu";
            }
            case 7: {
                return "T.Bảy";
            }
        }
        return "";
    }
}
