/*
 * A plain holder filled through its setters and read through its getters. No field is checked or
 * parsed here, so splitting the "|"-separated months in thang is left to whoever reads it.
 */
package ctv.com.lichviet.object;

/**
 * One row of the le_hoi table. thang holds the festival's months as two-digit text, several
 * separated by "|" (e.g. "01|02").
 */
public class FestivalObject {
    String name;
    String content;
    String mien;
    String place;
    /**
     * Months are kept as text, so month 1 is "01". Matching one month means comparing it against
     * each piece after splitting on "|".
     */
    String thang;
    String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMien() {
        return mien;
    }

    public void setMien(String mien) {
        this.mien = mien;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getThang() {
        return thang;
    }

    public void setThang(String thang) {
        this.thang = thang;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
