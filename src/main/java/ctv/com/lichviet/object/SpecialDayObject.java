/*
 * Describes a yearly special day read from a database row: a title, a type, and one day/month pair
 * that is solar when type is 0 and lunar otherwise. EventObject turns one into a dated event for a
 * chosen year.
 */
package ctv.com.lichviet.object;

import android.database.Cursor;

public class SpecialDayObject {
    public String name;
    public int solarDay;
    public int solarMonth;
    public int lunarDay;
    public int lunarMonth;
    public int type;

    public SpecialDayObject(SpecialDayObject specialDayObject) {
        this.name = specialDayObject.name;
        this.solarDay = specialDayObject.solarDay;
        this.solarMonth = specialDayObject.solarMonth;
        this.lunarDay = specialDayObject.lunarDay;
        this.lunarMonth = specialDayObject.lunarMonth;
        this.type = specialDayObject.type;
    }

    /**
     * The day column must read "day/month"; for example "2/9" with type 0 sets solarDay 2 and
     * solarMonth 9 and leaves both lunar fields 0.
     */
    public SpecialDayObject(Cursor cursor, String dbName) {
        name = cursor.getString(cursor.getColumnIndex("title"));
        type = cursor.getInt(cursor.getColumnIndex("type"));
        String[] arr = cursor.getString(cursor.getColumnIndex("day")).split("/");
        if (this.type == 0) {
            solarDay = Integer.parseInt(arr[0]);
            solarMonth = Integer.parseInt(arr[1]);
        } else {
            lunarDay = Integer.parseInt(arr[0]);
            lunarMonth = Integer.parseInt(arr[1]);
        }
    }

    public String getName() {
        return name;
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

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getType() {
        return type;
    }

}
