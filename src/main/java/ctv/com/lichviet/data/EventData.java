/*
 * Gives callers create, read, update and delete access to the event table kept by Dbhelper,
 * turning each row into an EventObject through cursor2Item. open() must run before any other
 * method, because it is the only place the database field is set; close() shuts the helper's
 * connection again. Events of type 1 are looked up by their solar start date and events of type 2
 * by their lunar start date, each newest first.
 */
package ctv.com.lichviet.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import ctv.com.lichviet.object.EventObject;

import java.util.ArrayList;

public class EventData {

    /**
     * Null until open() succeeds; every query and write goes through it.
     */
    SQLiteDatabase database;
    Dbhelper mDbhelper;
    Context mContext;

    /**
     * The projection for every read; cursor2Item fetches each of these columns by name, so the two
     * lists must stay in step.
     */
    private String[] allColumns = new String[]{Dbhelper.COLUMN_ID,
            Dbhelper.EVENT_NAME, Dbhelper.EVENT_LUNAR_DATE_START,
            Dbhelper.EVENT_SOLAR_DATE_START, Dbhelper.EVENT_LUNAR_DATE_END,
            Dbhelper.EVENT_SOLAR_DATE_END, Dbhelper.EVENT_TYPE,
            Dbhelper.EVENT_START_TIME, Dbhelper.EVENT_REPEAT,
            Dbhelper.EVENT_NOTICE, Dbhelper.EVENT_END_TIME,
            Dbhelper.EVENT_CATEGORY, Dbhelper.EVENT_NOTE,
            Dbhelper.EVENT_PLACE, Dbhelper.EVENT_FULL_DAY};

    public EventData(Context c) {
        mContext = c;
        mDbhelper = new Dbhelper(mContext);
    }

    public void open() throws SQLException {
        database = mDbhelper.getWritableDatabase();
    }

    public void close() {
        mDbhelper.close();
    }

    public int getCount() {
        // Counts by running a full, unfiltered query and reading the cursor's row count.
        Cursor cursor = database.query(Dbhelper.TABLE_EVENT, allColumns, null, null,
                null, null, null);
        int result = cursor.getCount();
        cursor.close();
        return result;
    }

    /**
     * Returns the new row's id, or -1 if SQLite rejects the row, for example when a NOT NULL
     * column such as the name or notice is null.
     */
    public long insert(int category, String eventName,
                       String lunarDateStart, String solarDateStart, String lunarDateEnd,
                       String solarDateEnd, int eventType, String timeStart, String timeEnd,
                       String repeat, String notice, String eventPlace, String eventNote, int fullday) {
        ContentValues values = new ContentValues();
        values.put(Dbhelper.EVENT_NAME, eventName);
        values.put(Dbhelper.EVENT_CATEGORY, category);
        values.put(Dbhelper.EVENT_LUNAR_DATE_START, lunarDateStart);
        values.put(Dbhelper.EVENT_SOLAR_DATE_START, solarDateStart);
        values.put(Dbhelper.EVENT_LUNAR_DATE_END, lunarDateEnd);
        values.put(Dbhelper.EVENT_SOLAR_DATE_END, solarDateEnd);
        values.put(Dbhelper.EVENT_TYPE, eventType);
        values.put(Dbhelper.EVENT_START_TIME, timeStart);
        values.put(Dbhelper.EVENT_END_TIME, timeEnd);
        values.put(Dbhelper.EVENT_REPEAT, repeat);
        values.put(Dbhelper.EVENT_NOTICE, notice);
        values.put(Dbhelper.EVENT_NOTE, eventNote);
        values.put(Dbhelper.EVENT_PLACE, eventPlace);
        values.put(Dbhelper.EVENT_FULL_DAY, fullday);
        return database.insert(Dbhelper.TABLE_EVENT, null, values);
    }

    /**
     * Overwrites every editable column of the row with the given id; the _id itself is never
     * changed.
     */
    public void updateEvent(int id, int category, String eventName,
                            String lunarDateStart, String solarDateStart, String lunarDateEnd,
                            String solarDateEnd, int eventType, String timeStart, String timeEnd,
                            String repeat, String notice, String eventPlace, String eventNote, int fullday) {
        ContentValues cv = new ContentValues();
        cv.put(Dbhelper.EVENT_NAME, eventName);
        cv.put(Dbhelper.EVENT_CATEGORY, category);
        cv.put(Dbhelper.EVENT_LUNAR_DATE_START, lunarDateStart);
        cv.put(Dbhelper.EVENT_SOLAR_DATE_START, solarDateStart);
        cv.put(Dbhelper.EVENT_LUNAR_DATE_END, lunarDateEnd);
        cv.put(Dbhelper.EVENT_SOLAR_DATE_END, solarDateEnd);
        cv.put(Dbhelper.EVENT_TYPE, eventType);
        cv.put(Dbhelper.EVENT_START_TIME, timeStart);
        cv.put(Dbhelper.EVENT_END_TIME, timeEnd);
        cv.put(Dbhelper.EVENT_REPEAT, repeat);
        cv.put(Dbhelper.EVENT_NOTICE, notice);
        cv.put(Dbhelper.EVENT_NOTE, eventNote);
        cv.put(Dbhelper.EVENT_PLACE, eventPlace);
        cv.put(Dbhelper.EVENT_FULL_DAY, fullday);
        // The id is quoted as text; SQLite applies the column's integer affinity to it, so '7'
        // still matches row 7. An id with no row changes nothing, and the affected count is
        // dropped.
        database.update(Dbhelper.TABLE_EVENT, cv, Dbhelper.COLUMN_ID + " ='"
                + id + "'", null);
    }

    public void delete(int id) {
        // Same quoted-id match as updateEvent; deleting an id with no row is a silent no-op.
        database.delete(Dbhelper.TABLE_EVENT, Dbhelper.COLUMN_ID + "=" + "'" + id + "'",
                null);
    }

    public ArrayList<EventObject> getAllEvent() {
        ArrayList<EventObject> arrayList = new ArrayList<>();
        // A distinct query in ascending id order, so rows come back in creation order.
        Cursor cursor = database.query(true, Dbhelper.TABLE_EVENT, allColumns, null,
                null, null, null, Dbhelper.COLUMN_ID + " ASC", null);
        // On an empty result isAfterLast is already true, so the loop does not run and an empty
        // list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            EventObject eventObject = cursor2Item(cursor);
            arrayList.add(eventObject);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    public ArrayList<EventObject> getEventBySolar(final String solarDate) {
        ArrayList<EventObject> arrayList = new ArrayList<>();

        // Only type 1 rows, matched on the solar start date with LIKE. A plain date acts as an
        // equality test that ignores ASCII case, while % in the argument widens the match. Newest
        // ids come first.
        Cursor cursor = database.query(true, Dbhelper.TABLE_EVENT, allColumns, Dbhelper.EVENT_SOLAR_DATE_START
                        + " like ? AND " + Dbhelper.EVENT_TYPE + " = '1'",
                new String[]{String.valueOf(solarDate)}, null,
                null, Dbhelper.COLUMN_ID + " DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            EventObject eventObject = cursor2Item(cursor);
            arrayList.add(eventObject);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    public ArrayList<EventObject> getEventByLunar(final String lunarDate) {
        ArrayList<EventObject> arrayList = new ArrayList<>();
        // Only type 2 rows, with an exact match on the lunar start date rather than LIKE, again
        // newest id first.
        Cursor cursor = database.query(true, Dbhelper.TABLE_EVENT, allColumns, Dbhelper.EVENT_LUNAR_DATE_START
                        + " = ? AND " + Dbhelper.EVENT_TYPE + " = '2'",
                new String[]{String.valueOf(lunarDate)}, null, null, Dbhelper.COLUMN_ID + " DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            EventObject eventObject = cursor2Item(cursor);
            arrayList.add(eventObject);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Reads the current row into a new EventObject. Each column is located by name, so this works
     * only on cursors built with allColumns.
     */
    private EventObject cursor2Item(Cursor cursor) {
        EventObject obj = new EventObject();
        obj.setId(cursor.getInt(cursor.getColumnIndex(Dbhelper.COLUMN_ID)));
        obj.setCategory(cursor.getInt(cursor.getColumnIndex(Dbhelper.EVENT_CATEGORY)));
        obj.setName(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_NAME)));
        obj.setLunarDateStart(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_LUNAR_DATE_START)));
        obj.setSolarDateStart(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_SOLAR_DATE_START)));
        obj.setLunarDateEnd(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_LUNAR_DATE_END)));
        obj.setSolarDateEnd(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_SOLAR_DATE_END)));
        obj.setType(cursor.getInt(cursor.getColumnIndex(Dbhelper.EVENT_TYPE)));
        obj.setStartTime(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_START_TIME)));
        obj.setEndTime(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_END_TIME)));
        obj.setRepeat(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_REPEAT)));
        obj.setNotice(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_NOTICE)));
        obj.setNote(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_NOTE)));
        obj.setPlace(cursor.getString(cursor.getColumnIndex(Dbhelper.EVENT_PLACE)));
        obj.setFullday(cursor.getInt(cursor.getColumnIndex(Dbhelper.EVENT_FULL_DAY)));
        return obj;
    }
}
