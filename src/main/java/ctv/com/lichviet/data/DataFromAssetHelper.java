/*
 * Reads the app's bundled SQLite asset database through one shared helper, which installs the
 * asset file and, with forced upgrade on, replaces the installed copy with the asset's whenever
 * the version rises. Each query method opens a readable database and runs a SQLiteQueryBuilder
 * query over one table. It turns the rows into Custom, CungHoangDaoObject, FestivalObject, Quote
 * or SpecialDayObject values through the static cursor readers. It then calls close(cursor), which
 * shuts both the cursor and the database. Results are fully built before that close, so callers
 * receive plain lists, maps or single objects rather than open cursors.
 */
package ctv.com.lichviet.data;

import ads.utils.StringUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import ctv.com.lichviet.MyApplication;
import ctv.com.lichviet.object.CungHoangDaoObject;
import ctv.com.lichviet.object.Custom;
import ctv.com.lichviet.object.FestivalObject;
import ctv.com.lichviet.object.Quote;
import ctv.com.lichviet.object.SpecialDayObject;
import ctv.com.lichviet.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Read data from the bundled asset database dataBase.db
 */
public class DataFromAssetHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "dataBase.db";
    private static final String TAG = DataFromAssetHelper.class.getName();
    /**
     * Raising this number, together with setForcedUpgrade in the constructor, makes the next open
     * drop the installed copy and install the asset again.
     */
    private static final int DATABASE_VERSION = 4;
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static DataFromAssetHelper instance;

    public static final String COL_ID = "id";
    public static final String COL_PERIOD = "period"; // period
    public static final String COL_DAY = "day"; // day
    public static final String COL_TITLE = "title"; // title
    public static final String COL_ALIAS = "alias"; // alias
    public static final String COL_TYPE = "type"; // type
    public static final String COL_CATEGORY = "category"; // category
    public static final String COL_CONTENT = "content"; // content
    public static final String COL_QUOTE = "quote"; // quote
    public static final String COL_AUTHOR = "author"; // author
    /**
     * The stored column names differ from the constant names; queries always use the string
     * values.
     */
    public static final String COL_LOCATION = "Mien"; // location
    public static final String COL_ADDRESS = "DiaChi"; // address
    public static final String COL_EVENT_MONTH = "thang"; // event month


    public static final String TABLE_NOTIFICATION_DATE = "notification_date";

    public static final String TABLE_NGAY_LE = "ngay_le";
    public static final String TABLE_CUSTOM = "phong_tuc";
    public static final String TABLE_LE_HOI = "le_hoi";
    public static final String TABLE_DANH_NGON = "danh_ngon";
    public static final String TABLE_HOROSCOPE = "horoscopes";


    /**
     * Kept so a failed open in getWritableDatabase can restart the app.
     */
    private Context context;

    public DataFromAssetHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

        // replace old database with assets database on upgrade
        setForcedUpgrade();
    }

    /**
     * Builds the helper on first use from the application object, so it holds no activity context;
     * later calls return the same instance.
     */
    public static DataFromAssetHelper getInstance() {
        if (instance == null) {
            instance = new DataFromAssetHelper(MyApplication.getInstance());
        }
        return instance;
    }

    /**
     * Read string value form cursor by column name
     */
    public static String getString(Cursor cursor, String colname) {
        // getColumnIndex is looked up by name, so the column must be in the query's projection;
        // each query below selects exactly the columns its reader uses.
        return cursor.getString(cursor.getColumnIndex(colname));
    }

    /**
     * Read int value form cursor by column name
     */
    public static int getInt(Cursor cursor, String colname) {
        return cursor.getInt(cursor.getColumnIndex(colname));
    }

    public static double getDouble(Cursor cursor, String colname) {
        return cursor.getDouble(cursor.getColumnIndex(colname));
    }

    public static float getFloat(Cursor cursor, String colname) {
        return cursor.getFloat(cursor.getColumnIndex(colname));
    }

    public static short getShort(Cursor cursor, String colname) {
        return cursor.getShort(cursor.getColumnIndex(colname));
    }

    public static long getLong(Cursor cursor, String colname) {
        return cursor.getLong(cursor.getColumnIndex(colname));
    }

    public static byte[] getBlob(Cursor cursor, String colname) {
        return cursor.getBlob(cursor.getColumnIndex(colname));
    }

    /**
     * Create Custom object from data in cursor
     */
    public static Custom createCustom(Cursor c) {
        // Needs id, title, content and alias in the cursor, which both custom queries select in
        // that set.
        return new Custom(getInt(c, COL_ID), getString(c, COL_TITLE), getString(c, COL_CONTENT), getString(c, COL_ALIAS));
    }

    public static CungHoangDaoObject createHoroscope(Cursor c) {
        CungHoangDaoObject cungHoangDao = new CungHoangDaoObject();
        cungHoangDao.setId(getInt(c, COL_ID));
        cungHoangDao.setTitle(getString(c, COL_TITLE));
        cungHoangDao.setAlias(getString(c, COL_ALIAS));
        cungHoangDao.setPeriod(getString(c, COL_PERIOD));
        cungHoangDao.setContent(getString(c, COL_CONTENT));
        return cungHoangDao;
    }

    /**
     * Reads all six festival columns, so any query feeding it must select each of them, as
     * getLeHoi does.
     */
    public static FestivalObject createFestival(Cursor c) {
        FestivalObject festivalObject = new FestivalObject();
        festivalObject.setName(getString(c, COL_TITLE));
        festivalObject.setContent(getString(c, COL_CONTENT));
        festivalObject.setMien(getString(c, COL_LOCATION));
        festivalObject.setPlace(getString(c, COL_ADDRESS));
        festivalObject.setThang(getString(c, COL_EVENT_MONTH));
        festivalObject.setTime(getString(c, COL_PERIOD));
        return festivalObject;
    }

    /**
     * Get all special day from DB
     */
    public List<SpecialDayObject> getSpecialDay() {
        return getSpecialDay(TABLE_NGAY_LE);
    }

    /**
     * Get all special day from DB table
     *
     * @param tableName name of table
     */
    private List<SpecialDayObject> getSpecialDay(String tableName) {
        // Both the holiday table and the notification table must carry title, day and type, since
        // this one query serves both.
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] cols = new String[]{COL_TITLE, COL_DAY, COL_TYPE};

        qb.setTables(tableName);
        Cursor cursor = qb.query(db, cols, null, null, null, null, null);
        List<SpecialDayObject> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // SpecialDayObject reads the current row itself and is also told which table the row
            // came from.
            list.add(new SpecialDayObject(cursor, tableName));
        }
        close(cursor);
        return list;
    }

    public Quote getQuote(int id) {
        System.out.println("@@@@@ id = " + id);
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] cols = new String[]{COL_ID, COL_QUOTE, COL_AUTHOR};

        qb.setTables(TABLE_DANH_NGON);
        // No ORDER BY, so if several rows shared an id, the first row SQLite returns would be
        // used.
        Cursor cursor = qb.query(db, cols, COL_ID + " = " + id, null, null, null, null);
        // The id is concatenated into the selection rather than bound; an id with no row gives
        // null.
        boolean found = cursor.moveToFirst();

        System.out.println("@@@@@ c = " + cursor.getCount());

        Quote quote = found ? new Quote() : null;
        if (found) {
            quote.setAuthor(getString(cursor, COL_AUTHOR));
            quote.setQuote(getString(cursor, COL_QUOTE));
        }
        close(cursor);
        return quote;
    }

    /**
     * Gives one random matching quote. A null category applies no filter, so any row may be
     * picked.
     */
    public Quote getQuoteByCategory(String category) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] cols = new String[]{COL_QUOTE, COL_AUTHOR, COL_CATEGORY};

        qb.setTables(TABLE_DANH_NGON);
        String selection = null;
        String[] selectionArgs = null;
        if (category != null) {
            selection = COL_CATEGORY + " LIKE ?";
            // The category is bound as a parameter and wrapped in %, so it matches anywhere in the
            // stored category: "love" also matches "self love".
            selectionArgs = new String[]{"%" + category + "%"};
        }
        // Ordering by RANDOM() shuffles the matches, so moveToFirst lands on a different quote
        // across calls.
        Cursor cursor = qb.query(db, cols, selection, selectionArgs, null, null, "RANDOM()");
        // With no match there is no quote: null.
        boolean found = cursor.moveToFirst();

        Quote quote = found ? new Quote() : null;
        if (found) {
            quote.setAuthor(getString(cursor, COL_AUTHOR));
            quote.setQuote(getString(cursor, COL_QUOTE));
        }
        close(cursor);
        return quote;
    }

    public List<Quote> listQuoteByCategory(String category) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] cols = new String[]{COL_QUOTE, COL_AUTHOR, COL_CATEGORY};

        qb.setTables(TABLE_DANH_NGON);
        String selection = null;
        String[] selectionArgs = null;
        // Unlike getQuoteByCategory, this test goes through StringUtils.isEmpty, so whatever it
        // treats as empty lists every quote unfiltered.
        if (!StringUtils.isEmpty(category)) {
            selection = COL_CATEGORY + " LIKE ?";
            selectionArgs = new String[]{"%" + category + "%"};
        }
        List<Quote> list = new ArrayList<>();

        // Rows keep the table's natural order; an empty table or no match gives an empty list,
        // never null.
        Cursor cursor = qb.query(db, cols, selection, selectionArgs, null, null, null);
        while (cursor.moveToNext()) {
            Quote quote = new Quote();
            quote.setAuthor(getString(cursor, COL_AUTHOR));
            quote.setQuote(getString(cursor, COL_QUOTE));
            list.add(quote);
        }

        close(cursor);
        return list;
    }

    /**
     * Get special day notifi
     */
    public List<SpecialDayObject> getSpecialDayNotifi() {
        return getSpecialDay(TABLE_NOTIFICATION_DATE);
    }

    /**
     * Get all customs
     */
    public Map<String, Custom> getAllCustoms() {
        // The id, title, content and alias columns here are exactly what createCustom reads.
        String[] cols = new String[]{COL_ID, COL_TITLE, COL_CONTENT, COL_ALIAS};
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CUSTOM);
        Cursor cursor = qb.query(db, cols, null, null, null, null, null);
        // A LinkedHashMap keyed by alias keeps row order. A repeated alias overwrites the earlier
        // value but keeps that entry's first position.
        Map<String, Custom> maps = new LinkedHashMap<String, Custom>();
        while (cursor.moveToNext()) {
            Custom phongTuc = createCustom(cursor);
            maps.put(phongTuc.getAlias(), phongTuc);
        }
        close(cursor);
        return maps;
    }

    /**
     * Get custom by alias
     */
    public Custom getCustomByAlias(String alias) {
        String[] cols = new String[]{COL_ID, COL_TITLE, COL_CONTENT, COL_ALIAS};
        String[] selectionArgs = new String[]{alias};
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE_CUSTOM);
        // The alias is bound, not concatenated, and the first matching row wins; no match returns
        // null.
        Cursor cursor = qb.query(db, cols, COL_ALIAS + " = ?", selectionArgs, null, null, null);

        Custom custom = null;
        if (cursor.moveToFirst()) {
            custom = createCustom(cursor);
        }
        close(cursor);
        return custom;
    }

    /**
     * Get all festival from db
     */
    public List<FestivalObject> getLeHoi() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] cols = new String[]{COL_TITLE, COL_LOCATION, COL_PERIOD, COL_ADDRESS,
                COL_CONTENT, COL_EVENT_MONTH};

        qb.setTables(TABLE_LE_HOI);
        // Festivals come back sorted by the month column as SQLite compares its stored values.
        Cursor cursor = qb.query(db, cols, null, null, null, null, COL_EVENT_MONTH);
        List<FestivalObject> list = new LinkedList<>();
        while (cursor.moveToNext()) {
            list.add(createFestival(cursor));
        }
        close(cursor);
        return list;
    }

    /**
     * Get all horscopes
     */
    public Map<String, CungHoangDaoObject> allHoroscopes() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] cols = new String[]{COL_ID, COL_TITLE, COL_ALIAS, COL_PERIOD, COL_CONTENT};

        qb.setTables(TABLE_HOROSCOPE);
        Cursor cursor = qb.query(db, cols, null, null, null, null, null);

        // Keyed by alias in row order, like getAllCustoms, so a later duplicate alias replaces an
        // earlier one.
        Map<String, CungHoangDaoObject> maps = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            CungHoangDaoObject cungHoangDao = createHoroscope(cursor);
            maps.put(cungHoangDao.getAlias(), cungHoangDao);
        }
        close(cursor);
        return maps;
    }

    /**
     * Close cursor and db
     */
    private void close(Cursor cursor) {
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // Also closes the helper's database, so the next query method reopens it through
        // getReadableDatabase; the cursor must be fully read before this runs.
        close();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();

        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            // loi no khong mo duoc database -> khoi dong lai ung dung
            Utils.restartApp(context);
            return null;
        }

    }

}
