/*
 * Carries one calendar event: solar and lunar dates as "day/month/year" strings, start and end
 * times as "hour:minute" strings, plus type, category, repeat, notice, note, place, and the
 * view-only, bonusDay and fullday values. Instances come from a special day, from a name and
 * dates, from a copy or from a Parcel, and they travel between components as a Parcelable, for
 * example in alarm intents. getCalendar and getEndCalendar parse the solar strings and times into
 * Calendar values on demand, so those fields must be set before either is called.
 */
package ctv.com.lichviet.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class EventObject implements Parcelable {
    /**
     * Used as the notification id when an event alarm is posted, so events with equal ids replace
     * each other's notification.
     */
    int id;
    String name;
    String lunarDateStart;
    String solarDateStart;
    String lunarDateEnd;
    String solarDateEnd;
    /**
     * In the special-day constructor this copies SpecialDayObject's type, where 0 marks a
     * solar-dated day.
     */
    int type;
    String startTime;
    String endTime;
    String repeat;
    String notice;
    String note;
    /**
     * Written by getCalendar on every call, so a value passed to setCalendar lasts only until the
     * next getCalendar.
     */
    Calendar calendar;
    String place;//địa điểm
    /**
     * Values for category; both view-only constructors use CATEGORY_OTHER.
     */
    public final static int CATEGORY_FAMILY = 0;
    public final static int CATEGORY_PERSONAL = 1;
    public final static int CATEGORY_WORK = 2;
    public final static int CATEGORY_OTHER = 3;
    int category;
    /**
     * isViewOnly and bonusDay are not written to a Parcel, so an object read back from one has
     * false and 0; fullday is written.
     */
    boolean isViewOnly = false;
    int bonusDay = 0;
    int fullday = 0;
    /**
     * Dates the special day in the given year. Both strings are built, although SpecialDayObject
     * fills only one day/month pair: a solar day 2/9 in 2024 gives solarDateStart "2/9/2024" and
     * lunarDateStart "0/0/2024". Times stay null, so getCalendar and getEndCalendar throw on the
     * result.
     */
    public EventObject(SpecialDayObject specialDayObject, int year) {
        this.name = specialDayObject.getName();
        this.lunarDateStart = specialDayObject.getLunarDay() + "/" + specialDayObject.getLunarMonth() + "/" + year;
        this.solarDateStart = specialDayObject.getSolarDay() + "/" + specialDayObject.getSolarMonth() + "/" + year;
        this.lunarDateEnd = this.lunarDateStart;
        this.solarDateEnd = this.solarDateStart;
        this.type = specialDayObject.getType();
        this.isViewOnly = true;
        this.category = EventObject.CATEGORY_OTHER;
    }

    /**
     * Makes a one-day view-only event whose start and end use the given date strings; times stay
     * null.
     */
    public EventObject(String name, String lunarDateStart, String solarDateStart, int type) {
        this.name = name;
        this.lunarDateStart = lunarDateStart;
        this.solarDateStart = solarDateStart;
        this.lunarDateEnd = this.lunarDateStart;
        this.solarDateEnd = this.solarDateStart;
        this.isViewOnly = true;
        this.type = type;
        this.category = EventObject.CATEGORY_OTHER;
    }

    /**
     * Leaves strings null and numbers 0 for callers to fill through setters.
     */
    public EventObject() {
    }

    /**
     * Copies every field; getCalendar() rebuilds the calendar from the date strings, so startTime
     * must be set on the source or the copy throws.
     */
    public EventObject(EventObject eventObject) {
        this.id = eventObject.getId();
        this.name = eventObject.getName();
        this.lunarDateStart = eventObject.getLunarDateStart();
        this.solarDateStart = eventObject.getSolarDateStart();
        this.lunarDateEnd = eventObject.getLunarDateEnd();
        this.solarDateEnd = eventObject.getSolarDateEnd();
        this.type = eventObject.getType();
        this.category = eventObject.getCategory();
        this.startTime = eventObject.getStartTime();
        this.endTime = eventObject.getEndTime();
        this.repeat = eventObject.getRepeat();
        this.notice = eventObject.getNotice();
        this.place = eventObject.getPlace();
        this.note = eventObject.getNote();
        this.calendar = eventObject.getCalendar();
        this.isViewOnly = eventObject.isViewOnly();
        this.bonusDay = eventObject.getBonusDay();
        this.fullday = eventObject.getFullday();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one on either side shifts every later read.
     */
    public EventObject(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        lunarDateStart = parcel.readString();
        solarDateStart = parcel.readString();
        lunarDateEnd = parcel.readString();
        solarDateEnd = parcel.readString();
        type = parcel.readInt();
        startTime = parcel.readString();
        endTime = parcel.readString();
        repeat = parcel.readString();
        notice = parcel.readString();
        note = parcel.readString();
        place = parcel.readString();
        category = parcel.readInt();
        fullday = parcel.readInt();
    }

    /**
     * Rebuilds and stores the calendar on each call from solarDateStart and startTime; for example
     * "7/3/2024" and "09:30" give 7 March 2024 09:30:00. Milliseconds keep the current time's
     * value. Malformed strings throw.
     */
    public Calendar getCalendar() {
        calendar = Calendar.getInstance();
        String[] arr = solarDateStart.split("/");
        String[] timeString = startTime.split(":");
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeString[1]));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeString[0]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arr[0]));
        // Date strings hold 1-based months while Calendar counts from 0, so "3" becomes 2 for
        // March.
        calendar.set(Calendar.MONTH, Integer.parseInt(arr[1]) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(arr[2]));
        return calendar;
    }

    /**
     * Parses solarDateEnd and endTime the way getCalendar does, but into a new Calendar that is
     * not stored; null or malformed strings throw.
     */
    public Calendar getEndCalendar() {
        Calendar calendar1 = Calendar.getInstance();
        String[] arr = solarDateEnd.split("/");
        String[] timeString = endTime.split(":");
        calendar1.set(Calendar.MINUTE, Integer.parseInt(timeString[1]));
        calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeString[0]));
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arr[0]));
        calendar1.set(Calendar.MONTH, Integer.parseInt(arr[1]) - 1);
        calendar1.set(Calendar.YEAR, Integer.parseInt(arr[2]));
        return calendar1;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLunarDateStart() {
        return lunarDateStart;
    }

    public void setLunarDateStart(String lunarDateStart) {
        this.lunarDateStart = lunarDateStart;
    }

    public String getSolarDateStart() {
        return solarDateStart;
    }

    public void setSolarDateStart(String solarDateStart) {
        this.solarDateStart = solarDateStart;
    }

    public String getLunarDateEnd() {
        return lunarDateEnd;
    }

    public void setLunarDateEnd(String lunarDateEnd) {
        this.lunarDateEnd = lunarDateEnd;
    }

    public String getSolarDateEnd() {
        return solarDateEnd;
    }

    public void setSolarDateEnd(String solarDateEnd) {
        this.solarDateEnd = solarDateEnd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public boolean isViewOnly() {
        return isViewOnly;
    }

    public void setIsViewOnly(boolean isViewOnly) {
        this.isViewOnly = isViewOnly;
    }

    public void setBonusDay(int bonusDay) {
        this.bonusDay = bonusDay;
    }

    public int getBonusDay() {
        return bonusDay;
    }

    public void setFullday(int fullday) {
        this.fullday = fullday;
    }

    public int getFullday() {
        return fullday;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values; calendar is left out, since getCalendar rebuilds it from the strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(lunarDateStart);
        parcel.writeString(solarDateStart);
        parcel.writeString(lunarDateEnd);
        parcel.writeString(solarDateEnd);
        parcel.writeInt(type);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(repeat);
        parcel.writeString(notice);
        parcel.writeString(note);
        parcel.writeString(place);
        parcel.writeInt(category);
        parcel.writeInt(fullday);
    }

    /**
     * The Parcelable framework finds this field by name and uses it to turn a Parcel back into an
     * EventObject through the Parcel constructor, as getParcelableExtra does in the publisher.
     */
    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        public EventObject createFromParcel(Parcel in) {
            return new EventObject(in);
        }

        // Creates the typed array used when a Parcel holds several of these objects.
        public EventObject[] newArray(int size) {
            return new EventObject[size];
        }
    };
}
