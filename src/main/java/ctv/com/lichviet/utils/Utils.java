package ctv.com.lichviet.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import ctv.com.lichviet.R;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.object.EventObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class Utils {
    // can of a day, in the order of R.array.array_day_can
    public static final int GIAP = 0;
    public static final int AT = 1;
    public static final int BINH = 2;
    public static final int DINH = 3;
    public static final int MAU = 4;
    public static final int KY = 5;
    public static final int CANH = 6;
    public static final int TAN = 7;
    public static final int NHAM = 8;
    public static final int QUY = 9;

    // chi of a day, in the order of R.array.array_chi
    public static final int TYS = 0;
    public static final int SUU = 1;
    public static final int DAN = 2;
    public static final int MAO = 3;
    public static final int THIN = 4;
    public static final int TYJ = 5;
    public static final int NGO = 6;
    public static final int MUI = 7;
    public static final int THAN = 8;
    public static final int DAU = 9;
    public static final int TUAT = 10;
    public static final int HOI = 11;

    // index of an event's repeat text in R.array.array_repeat
    private static final int REPEAT_NONE = 0;
    private static final int REPEAT_DAILY = 1;
    private static final int REPEAT_WEEKLY = 2;
    private static final int REPEAT_MONTHLY = 3;
    private static final int REPEAT_YEARLY = 4;
    // EventObject.type of an event dated on the lunar calendar (AddEventActivity.TYPE_LUNAR)
    private static final int TYPE_LUNAR = 1;

    private static final String PREF_NAME = "lichviet_setting";
    private static final String KEY_CATEGORY_QUOTE = "category_quote";
    private static final String DEFAULT_CATEGORY_QUOTE = "Tất cả";

    private static Typeface typeface;
    private static Typeface typefaceBold;

    /**
     * Remainder of a / b in 0..b-1, also for a negative a.
     */
    public static int mod(int a, int b) {
        return ((a % b) + b) % b;
    }

    /**
     * Sets the date (month 1..12) and keeps the time of day.
     */
    public static Calendar setCalendarDate(Calendar calendar, int day, int month, int year) {
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public static Calendar setToStartDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Days in a lunar month (the regular one when the year also has a leap month of that number):
     * 30 when its 30th day is still in the month, else 29.
     */
    public static int getMaxDayLunar(int lunarMonth, int lunarYear) {
        int[] solar = ConvertDate.convertLunar2Solar(30, lunarMonth, lunarYear, 0, Constants.Timezone);
        int[] lunar = ConvertDate.convertSolar2Lunar(solar[0], solar[1], solar[2]);
        return lunar[0] == 30 ? 30 : 29;
    }

    /**
     * The day's auspicious hours as one line, e.g. "Tý (23h - 1h), Sửu (1h - 3h), ...".
     */
    public static String buildEcliptricHourString(String[] hours) {
        String result = "";
        for (int i = 0; i < hours.length; i++) {
            result += hours[i];
            if (i < hours.length - 1) {
                result += ", ";
            }
        }
        return result;
    }

    public static int pixelsToSp(Context context, int px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity);
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    public static float convertPixelsToDp(float px, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    public static int dptoPixel(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "arialbd.ttf");
        }
        return typeface;
    }

    public static Typeface gettypefaceBold(Context context) {
        if (typefaceBold == null) {
            typefaceBold = Typeface.createFromAsset(context.getAssets(), "timesbd.ttf");
        }
        return typefaceBold;
    }

    public static String getCurrenCategoryQuote(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_CATEGORY_QUOTE, DEFAULT_CATEGORY_QUOTE);
    }

    public static void saveCurrenCategoryQuote(Context context, String category) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_CATEGORY_QUOTE, category).apply();
    }

    /**
     * The events of the list that fall on the day of calendar: a day from an occurrence's start to
     * its end (the event's own length), occurrences following the event's repeat text (its index
     * in R.array.array_repeat: none, daily, weekly, monthly, yearly). A lunar event repeats monthly
     * on its lunar day and yearly on its lunar day and month (not in a leap month). solarText and
     * lunarText are that day's "d/m/yyyy" dates; the day is taken from solarText.
     */
    public static List<EventObject> getEvent(Context context, List<EventObject> events, EventData eventData,
                                             Calendar calendar, String solarText, String lunarText) {
        List<String> repeats = Arrays.asList(context.getResources().getStringArray(R.array.array_repeat));
        int[] solar = parseDate(solarText);
        int day = ConvertDate.jdFromDate(solar[0], solar[1], solar[2]);
        List<EventObject> result = new ArrayList<>();
        for (EventObject event : events) {
            int[] start = parseDate(event.getSolarDateStart());
            int[] end = event.getSolarDateEnd() == null ? start : parseDate(event.getSolarDateEnd());
            int startDay = ConvertDate.jdFromDate(start[0], start[1], start[2]);
            int length = Math.max(0, ConvertDate.jdFromDate(end[0], end[1], end[2]) - startDay);
            int repeat = event.getRepeat() == null ? REPEAT_NONE : Math.max(REPEAT_NONE, repeats.indexOf(event.getRepeat()));
            boolean lunar = event.getType() == TYPE_LUNAR;
            int[] lunarStart = lunar ? parseDate(event.getLunarDateStart()) : null;
            // an occurrence that started on one of the last length + 1 days covers this day
            for (int back = 0; back <= Math.min(length, 366); back++) {
                int occurrence = day - back;
                if (occurrence < startDay) {
                    break;
                }
                int[] lunarOfOccurrence = null;
                if (lunar && (repeat == REPEAT_MONTHLY || repeat == REPEAT_YEARLY)) {
                    int[] date = ConvertDate.jdToDate(occurrence);
                    lunarOfOccurrence = ConvertDate.convertSolar2Lunar(date[0], date[1], date[2]);
                }
                if (isOccurrence(occurrence, startDay, start, repeat, lunarStart, lunarOfOccurrence)) {
                    result.add(event);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The same as the other getEvent, for the day of calendar.
     */
    public static List<EventObject> getEvent(Context context, List<EventObject> events, Calendar calendar) {
        int day = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int[] lunar = ConvertDate.convertSolar2Lunar(day, month, year);
        return getEvent(context, events, null, calendar, day + "/" + month + "/" + year,
                lunar[0] + "/" + lunar[1] + "/" + lunar[2]);
    }

    /**
     * Whether an occurrence of the event starts on Julian day jd (not before the event's start
     * startDay, whose solar date is start). lunarStart and lunarOfJd are given for a lunar event
     * repeating monthly or yearly.
     */
    private static boolean isOccurrence(int jd, int startDay, int[] start, int repeat, int[] lunarStart, int[] lunarOfJd) {
        if (jd == startDay) {
            return true;
        }
        switch (repeat) {
            case REPEAT_DAILY:
                return true;
            case REPEAT_WEEKLY:
                return (jd - startDay) % 7 == 0;
            case REPEAT_MONTHLY:
                if (lunarOfJd != null) {
                    return lunarOfJd[0] == lunarStart[0];
                }
                return ConvertDate.jdToDate(jd)[0] == start[0];
            case REPEAT_YEARLY:
                if (lunarOfJd != null) {
                    return lunarOfJd[0] == lunarStart[0] && lunarOfJd[1] == lunarStart[1] && lunarOfJd[3] == 0;
                }
                int[] date = ConvertDate.jdToDate(jd);
                return date[0] == start[0] && date[1] == start[1];
            default:
                return false;
        }
    }

    // "d/m/yyyy" -> {d, m, yyyy}
    private static int[] parseDate(String text) {
        String[] parts = text.split("/");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim())};
    }

    /**
     * Gives a ListView placed inside a scrolling parent the height of all its rows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static Bitmap ViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Starts the app again from its launcher activity, above a cleared task.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Decodes nothing: the screen backgrounds stay encoded (no decoder ships) and the bytes come
     * back as given.
     */
    public static byte[] decryptToByte(byte[] data, String key) {
        return data;
    }
}
