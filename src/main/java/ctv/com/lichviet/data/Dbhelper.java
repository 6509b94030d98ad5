/*
 * Creates and versions a private SQLite file holding the user's calendar events in a single table,
 * which EventData opens for reading and writing. The table is built once when the file is first
 * created, and upgrades only add it when it is missing.
 */
package ctv.com.lichviet.data;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Dbhelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lichviet.db";
    /**
     * Raising this makes the platform call onUpgrade on existing installs, which keeps stored
     * rows.
     */
    private static final int DATABASE_VERSION = 2;
    public static final String COLUMN_ID = "_id";
    public static final String TABLE_EVENT = "table_event";
    public static final String EVENT_NAME = "event_name";
    public static final String EVENT_CATEGORY = "event_category";
    public static final String EVENT_LUNAR_DATE_START = "event_lunar_date_start";
    public static final String EVENT_SOLAR_DATE_START = "event_solar_date_start";
    public static final String EVENT_LUNAR_DATE_END = "event_lunar_date_end";
    public static final String EVENT_SOLAR_DATE_END = "event_solar_date_end";
    public static final String EVENT_TYPE = "event_type";
    public static final String EVENT_START_TIME = "event_start_time";
    public static final String EVENT_END_TIME = "event_end_time";
    public static final String EVENT_REPEAT = "event_repeat";
    public static final String EVENT_NOTICE = "event_notice";
    public static final String EVENT_NOTE = "event_note";
    public static final String EVENT_PLACE = "event_place";
    public static final String EVENT_FULL_DAY = "event_full_day";
    /**
     * The _id column autoincrements. Solar start, lunar start, name and notice are NOT NULL, so an
     * insert or update that leaves any of them null is rejected by SQLite.
     */
    private static final String DATABASE_CREATE_TABLE_UP = "create table "
            + TABLE_EVENT + "(" + COLUMN_ID
            + " integer primary key autoincrement, " + EVENT_SOLAR_DATE_START
            + " text not null, " + EVENT_LUNAR_DATE_START
            + " text not null, " + EVENT_SOLAR_DATE_END
            + " text, " + EVENT_LUNAR_DATE_END
            + " text, " + EVENT_NAME
            + " text not null, " + EVENT_TYPE
            + " interger, " + EVENT_NOTICE + " text not null, " + EVENT_NOTE
            + " text, " + EVENT_PLACE + " text, " + EVENT_REPEAT
            + " text, " + EVENT_CATEGORY + " interger, "+ EVENT_FULL_DAY
            + " interger, " + EVENT_END_TIME + " text , " + EVENT_START_TIME + " text );";

    public Dbhelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file does not exist yet.
        database.execSQL(DATABASE_CREATE_TABLE_UP);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The event table keeps its columns across versions, so the user's events stay; it is
        // made only where an older database has none.
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{TABLE_EVENT}) == 0) {
            onCreate(db);
        }
    }
}
