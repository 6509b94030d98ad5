/*
 * Robolectric tests of the calendar core, calling the calendar classes directly with the
 * application context and starting no activity. They cover solar-to-lunar conversion both ways,
 * cyclical names of years, months, days and hours, good and bad day types, solar terms and day
 * notes from DetailDay, the 28-star index, lunar month lengths, and which repeating events fall on
 * a given day. Arrays from convertSolar2Lunar are read as day, month, year, leap flag, while
 * convertLunar2Solar returns day, month, year. The event test builds events with a local helper
 * and checks each date against both overloads of Utils.getEvent.
 */
package ctv.com.lichviet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.base.Star28Info;
import ctv.com.lichviet.base.TuViLogic;
import ctv.com.lichviet.object.DetailDay;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class CoreCalendarTest {
    /**
     * The Robolectric application, used by LunarDate, DetailDay, Star28Info and the event helpers
     * to load resources; JUnit 4 builds a new test instance for each test method.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void convertsBothWaysOnKnownDates() {
        // Each expected array is lunar day, month, year and leap flag; 10/2/2024 and 29/1/2025
        // come out as the first days of lunar 2024 and 2025.
        assertArrayEquals(new int[]{1, 1, 2024, 0}, ConvertDate.convertSolar2Lunar(10, 2, 2024));
        assertArrayEquals(new int[]{1, 1, 2025, 0}, ConvertDate.convertSolar2Lunar(29, 1, 2025));
        // 2023 has a leap 2nd month: 21/3 ends the regular month, 22/3 starts the leap one
        assertArrayEquals(new int[]{30, 2, 2023, 0}, ConvertDate.convertSolar2Lunar(21, 3, 2023));
        assertArrayEquals(new int[]{1, 2, 2023, 1}, ConvertDate.convertSolar2Lunar(22, 3, 2023));
        // The fourth argument is the leap flag: 1 selects the leap 2nd month of 2023, starting
        // 22/3, and 0 the regular one, starting 20/2. Constants.Timezone is the zone argument the
        // conversion takes.
        assertArrayEquals(new int[]{22, 3, 2023}, ConvertDate.convertLunar2Solar(1, 2, 2023, 1, Constants.Timezone));
        assertArrayEquals(new int[]{20, 2, 2023}, ConvertDate.convertLunar2Solar(1, 2, 2023, 0, Constants.Timezone));
        assertArrayEquals(new int[]{29, 1, 2025}, ConvertDate.convertLunar2Solar(1, 1, 2025, 0, Constants.Timezone));
        // Vietnam (UTC+7) kept Tết 1985 a month before China
        assertArrayEquals(new int[]{1, 1, 1985, 0}, ConvertDate.convertSolar2Lunar(21, 1, 1985));
        // a whole year round-trips, day after day
        Calendar day = Calendar.getInstance();
        day.set(2033, Calendar.JANUARY, 1);
        // 366 steps from 1/1/2033 cover all 365 days of 2033 plus 1/1/2034; the add in the loop
        // header moves one day forward after each check.
        for (int i = 0; i < 366; i++, day.add(Calendar.DATE, 1)) {
            // The first four entries of convert2Lunar's result are passed straight back as day,
            // month, year and leap flag, so a leap day must round-trip through the flag too.
            int[] lunar = ConvertDate.convert2Lunar(day);
            int[] solar = ConvertDate.convertLunar2Solar(lunar[0], lunar[1], lunar[2], lunar[3], Constants.Timezone);
            // Calendar.MONTH is zero-based, hence the +1 to match the one-based month the
            // converter returns.
            assertArrayEquals(new int[]{day.get(Calendar.DATE), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR)}, solar);
        }
    }

    @Test
    public void namesYearMonthDayAndHour() {
        LunarDate lunarDate = new LunarDate(context);
        // Names come back as a two-element array, the stem first and the branch second.
        assertArrayEquals(new String[]{"Ất", "Tỵ"}, lunarDate.getYearName(2025));
        assertArrayEquals(new String[]{"Giáp", "Thìn"}, lunarDate.getYearName(2024));
        // getMonthName takes a lunar month and lunar year, here month 1 of lunar 2025.
        assertArrayEquals(new String[]{"Mậu", "Dần"}, lunarDate.getMonthName(1, 2025));
        // getDayName takes a solar date; 10/2/2024 is the day the conversion test shows as lunar
        // 1/1/2024.
        assertArrayEquals(new String[]{"Giáp", "Thìn"}, lunarDate.getDayName(10, 2, 2024));
        assertArrayEquals(new String[]{"Mậu", "Ngọ"}, lunarDate.getDayName(1, 1, 2000));
        Calendar time = Calendar.getInstance();
        // 2:00 lies in the 1h - 3h span, which the hour string below labels Sửu, the second word
        // of the expected hour name.
        time.set(2000, Calendar.JANUARY, 1, 2, 0);
        assertEquals("Quý Sửu", lunarDate.getLunarHour(time));
        // getEcliptricHour takes a day-branch constant, here Utils.NGO; buildEcliptricHourString
        // joins six "name (span)" entries with ", ", each span two hours, with Tý running over
        // midnight.
        assertEquals("Tý (23h - 1h), Sửu (1h - 3h), Mão (5h - 7h), Ngọ (11h - 13h), Thân (15h - 17h), Dậu (17h - 19h)",
                Utils.buildEcliptricHourString(lunarDate.getEcliptricHour(Utils.NGO)));
        // TuViLogic counts from 1924, so earlier years need a never-negative mod
        assertEquals("Quý", TuViLogic.getHeavenCyclical(1923));
        assertEquals(TuViLogic.DIA_CHI.HOI, TuViLogic.getEarthCyclical(1923));
        assertEquals("Đại Khê Thủy", TuViLogic.getMenhTheoTuoi(1975));
        // a man's palace number 5 is Khôn, a woman's Cấn (a man of 1977, a woman of 1981)
        assertEquals(TuViLogic.CUNG_BAT_QUAI.KHON, TuViLogic.getBatTrach(1977, true));
        assertEquals(TuViLogic.CUNG_BAT_QUAI.CAN, TuViLogic.getBatTrach(1981, false));
        // Utils.mod keeps the result in 0..11 for a modulus of 12: -1 gives 11 and -12 gives 0,
        // where Java's % gives -1 and 0.
        assertEquals(11, Utils.mod(-1, 12));
        assertEquals(0, Utils.mod(-12, 12));
    }

    @Test
    public void goodBadDaysSolarTermsStarsAndMonthLength() {
        LunarDate lunarDate = new LunarDate(context);
        // 31/1/2025 = 3/1 Canh Tý: hoàng đạo; 7/6/2024 = 2/5 Nhâm Dần: hắc đạo; a Thìn day in month 1: neither
        assertEquals(LunarDate.GOOD_DAY, lunarDate.getTypeOfDay(ConvertDate.convertSolar2Lunar(31, 1, 2025)));
        assertEquals(LunarDate.BAD_DAY, lunarDate.getTypeOfDay(ConvertDate.convertSolar2Lunar(7, 6, 2024)));
        assertEquals(LunarDate.NORMAL_DAY, lunarDate.getTypeOfDay(ConvertDate.convertSolar2Lunar(4, 2, 2025)));

        // DetailDay takes a solar day, month, year and the context. On a term's first day the
        // term's own name is returned, and on a day between two terms a "Giữa X và Y" text, as on
        // 5/4/2024 after the term starting 4/4.
        assertEquals("Thanh minh", new DetailDay(4, 4, 2024, context).getMinorSolarTerms());
        assertEquals("Giữa Thanh minh và Cốc vũ", new DetailDay(5, 4, 2024, context).getMinorSolarTerms());
        assertEquals("Xuân phân", new DetailDay(20, 3, 2024, context).getMinorSolarTerms());
        assertEquals("Giữa Kinh trập và Xuân phân", new DetailDay(19, 3, 2024, context).getMinorSolarTerms());
        assertEquals("Đông chí", new DetailDay(21, 12, 2024, context).getMinorSolarTerms());
        // 17/7/2024 = 12/6 Nhâm Ngọ: Minh tinh (month 6, Ngọ day)
        assertTrue(new DetailDay(17, 7, 2024, context).getInfoDay().contains("Minh tinh"));
        // 3/11/2024 = 3/10 Tân Mùi: Tam Hợp (Mão, Mùi in month 10), not 5/11 Quý Dậu;
        // 11/12/2024 = 11/11 Kỷ Dậu: Thần cách (Dậu in month 11), not 7/12 Ất Tỵ
        assertTrue(new DetailDay(3, 11, 2024, context).getInfoDay().contains("Tam Hợp"));
        // getInfoDay is searched with contains, so these checks hold whatever other notes the text
        // carries.
        assertFalse(new DetailDay(5, 11, 2024, context).getInfoDay().contains("Tam Hợp"));
        assertTrue(new DetailDay(11, 12, 2024, context).getInfoDay().contains("Thần cách"));
        assertFalse(new DetailDay(7, 12, 2024, context).getInfoDay().contains("Thần cách"));

        // star of 31/12/1994 comes just before the reference day's star 11
        assertEquals(11, new Star28Info(1, 1, 1995, context).getIndexStar());
        // The index changes by exactly one across the year boundary.
        assertEquals(10, new Star28Info(31, 12, 1994, context).getIndexStar());
        // a summer day where the device's zone keeps daylight saving: the same star as elsewhere
        int summer = new Star28Info(1, 7, 2024, context).getIndexStar();
        // The default time zone is JVM-wide state, so it is saved here and restored in finally;
        // later tests then never run under Berlin, even when the assertion fails.
        TimeZone zone = TimeZone.getDefault();
        // Europe/Berlin is on daylight saving time on 1 July, so its local day is an hour off its
        // winter offset; the star index computed there must still equal the one computed under the
        // previous default.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            assertEquals(summer, new Star28Info(1, 7, 2024, context).getIndexStar());
        } finally {
            TimeZone.setDefault(zone);
        }

        // getMaxDayLunar takes a lunar month and lunar year. The regular 2nd month of 2023 runs
        // from 20/2 to 21/3, which is 9 February days plus 21 March days, 30 in all, and 21/3 is
        // lunar 30/2 above.
        assertEquals(30, Utils.getMaxDayLunar(2, 2023)); // the regular month, not the leap one
        assertEquals(29, Utils.getMaxDayLunar(1, 2024));
        assertEquals(29, Utils.getMaxDayLunar(12, 2024));
        // Lunar 1/2025 starts on 29/1/2025, as the conversion test shows.
        assertEquals(30, Utils.getMaxDayLunar(1, 2025));
    }

    @Test
    public void eventsRepeatOnTheirDays() {
        // setRepeat receives the label text from the array_repeat resource, so the events carry
        // the same strings the app defines; index 0 is used for no repeat and 1 to 4 for daily,
        // weekly, monthly and yearly.
        String[] repeat = context.getResources().getStringArray(R.array.array_repeat);
        // once differs in start and end, so it covers both 2/3 and 3/3/2024 without repeating.
        EventObject once = event("2/3/2024", "3/3/2024", 0, repeat[0]); // two days, no repeat
        EventObject daily = event("10/3/2024", "10/3/2024", 0, repeat[1]);
        EventObject weekly = event("10/3/2024", "10/3/2024", 0, repeat[2]);
        EventObject monthly = event("31/1/2024", "31/1/2024", 0, repeat[3]);
        EventObject yearly = event("29/2/2024", "29/2/2024", 0, repeat[4]);
        // lunar 1/1/2024 yearly: next on 29/1/2025; lunar 10/2/2022 yearly: the regular 10/2 of 2023
        EventObject lunarYearly = event("10/2/2024", "10/2/2024", 1, repeat[4]);
        // Type 1 makes an event follow the lunar start date that the helper derives from its solar
        // start.
        EventObject lunarLeap = event("12/3/2022", "12/3/2022", 1, repeat[4]);
        EventObject lunarMonthly = event("10/3/2024", "10/3/2024", 1, repeat[3]);
        // Order in the list does not matter, since assertOn checks only count and membership.
        List<EventObject> all = new ArrayList<>();
        for (EventObject e : new EventObject[]{once, daily, weekly, monthly, yearly, lunarYearly, lunarLeap, lunarMonthly}) {
            all.add(e);
        }

        assertOn(all, "2/3/2024", once);
        assertOn(all, "3/3/2024", once);
        // 4/3 is past once's end and before every repeating event's start, so nothing matches.
        assertOn(all, "4/3/2024");
        assertOn(all, "2/3/2025", daily, weekly); // no repeat: not a year later
        assertOn(all, "10/3/2024", daily, weekly, lunarMonthly);
        // Seven days after weekly's 10/3 start; daily matches any day from its start on.
        assertOn(all, "17/3/2024", daily, weekly);
        assertOn(all, "9/4/2024", daily, lunarMonthly); // 1/3 lunar
        // monthly started on 31/1, and March has a 31st, so it matches here.
        assertOn(all, "31/3/2024", daily, weekly, monthly);
        // April has no 31st, so monthly is skipped on 30/4 and only daily is left.
        assertOn(all, "30/4/2024", daily);
        assertOn(all, "1/3/2025", daily); // 2025 has no 29/2
        // 2028 is a leap year, so yearly's 29/2 recurs.
        assertOn(all, "29/2/2028", daily, yearly);
        // 29/1/2025 is lunar 1/1/2025, which matches lunarYearly (lunar 1/1/2024). It also matches
        // lunarMonthly, whose start 10/3/2024 is lunar 1/2/2024 because lunar month 1 of 2024 has
        // 29 days from 10/2.
        assertOn(all, "29/1/2025", daily, lunarMonthly, lunarYearly);
        // The solar anniversary of lunarYearly's start is a different lunar day, so only daily
        // matches.
        assertOn(all, "10/2/2025", daily);
        // Regular month 2 of 2023 starts 20/2, so its 10th day is 1/3/2023. daily is not expected
        // because it starts in 2024.
        assertOn(all, "1/3/2023", lunarLeap);
        // 31/3/2023 is day 10 of the leap month starting 22/3, so the event's regular-month date
        // does not match it.
        assertOn(all, "31/3/2023");
        // The day before every repeating event starts, and after once has ended.
        assertOn(all, "9/3/2024");
    }

    /**
     * Solar start and end are stored as given, e.g. "2/3/2024". The lunar start keeps only day,
     * month and year as unpadded d/m/y, taken from convertSolar2Lunar of the start.
     */
    private static EventObject event(String start, String end, int type, String repeat) {
        String[] d = start.split("/");
        int[] lunar = ConvertDate.convertSolar2Lunar(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        EventObject event = new EventObject();
        event.setSolarDateStart(start);
        event.setSolarDateEnd(end);
        event.setLunarDateStart(lunar[0] + "/" + lunar[1] + "/" + lunar[2]);
        event.setType(type);
        event.setRepeat(repeat);
        return event;
    }

    /**
     * The count check rejects extra matches and contains checks each expected one. The
     * six-argument getEvent, given the same calendar, null, the solar string and the lunar d/m/y,
     * must then return an equal list, and List equality also compares order.
     */
    private void assertOn(List<EventObject> all, String date, EventObject... expected) {
        String[] d = date.split("/");
        Calendar calendar = Utils.setCalendarDate(Calendar.getInstance(), Integer.parseInt(d[0]),
                Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        List<EventObject> found = Utils.getEvent(context, all, calendar);
        assertEquals(date, expected.length, found.size());
        for (EventObject e : expected) {
            assertTrue(date, found.contains(e));
        }
        int[] lunar = ConvertDate.convert2Lunar(calendar);
        assertEquals(found, Utils.getEvent(context, all, null, calendar, date, lunar[0] + "/" + lunar[1] + "/" + lunar[2]));
    }
}
