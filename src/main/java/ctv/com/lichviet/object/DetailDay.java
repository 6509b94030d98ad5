/*
 * Computes, for one solar date, the lunar day and month and the can and chi indices of that day,
 * then turns these four values into Vietnamese almanac text. The constructor and setDate fill the
 * same fields through ConvertDate.convertSolar2Lunar and the LunarDate helper, so every text
 * method reads whatever date was set last. getInfoDay builds an HTML-tagged report from fixed date
 * rules and then appends the comma-joined results of getGoodStar and getBadStar, which take turns
 * using the shared starsArray list. getMinorSolarTerms looks up a solar term name in resource
 * arrays, and getXuatHanh maps the can index to two direction lines.
 */
package ctv.com.lichviet.object;

import android.content.Context;

import ctv.com.lichviet.R;
import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.utils.Utils;

import java.util.ArrayList;

/**
 * Holds one date in two calendars at once. The solar fields are the input, and the lunar, can and
 * chi fields are derived from them, so all of them must be updated together, as the constructor
 * and setDate do. The rule methods only compare these stored ints against literals or Utils
 * constants and never recompute them.
 */
public class DetailDay {
    /**
     * Kept for resource lookups in getMinorSolarTerms; the constructor also passes it to the
     * LunarDate helper.
     */
    Context mContext;
    /**
     * Created once in the constructor and reused by setDate; it gives the day's name pair for a
     * solar date and maps each name back to the index stored in canDay or chiDay.
     */
    LunarDate date;
    // solar
    int solarMonth;
    /**
     * Solar day, with the month above and the year below, exactly as passed in; getInfoDay tests
     * only day and month, while the year reaches only the ConvertDate and LunarDate calls.
     */
    int solarDay;
    /**
     * No rule in this class reads the year directly; it matters only to the conversion and naming
     * calls and to the solar-term lookup.
     */
    int solarYear;
    // lunar
    int lunarDay;
    /**
     * Lunar day (above, element 0 of the conversion result) and this month (element 1) drive most
     * rules. Every month-keyed rule lists at most the months 1 through 12, so any other month
     * value matches none of them.
     */
    int lunarMonth;
    // can chi
    int canDay;
    /**
     * Can index (above) and chi index, produced by getIndexOfCan and getIndexOfChi from the day
     * name. Rules compare them with Utils constants, while the Vãng vong and Sát chủ notices in
     * getInfoDay compare chiDay with bare integers in the same index space.
     */
    int chiDay;
    /**
     * Scratch list shared by getGoodStar and getBadStar. Each of them clears it before filling it,
     * so after getInfoDay it holds only the bad-star labels; nothing else reads it.
     */
    ArrayList starsArray;

    /**
     * Computes every derived field at once, so any text method can be called right after
     * construction. The LunarDate helper has to be created before the can and chi lookups, because
     * those lookups go through it.
     */
    public DetailDay(int solarDay, int solarMonth, int solarYear, Context mContext) {
        this.mContext = mContext;
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
        // The conversion returns an int array; only index 0 (lunar day) and index 1 (lunar month)
        // are read here.
        int[] day = ConvertDate.convertSolar2Lunar(solarDay, solarMonth, solarYear);
        this.lunarDay = day[0];
        this.lunarMonth = day[1];
        date = new LunarDate(mContext);
        // ds[0] goes to the can lookup and ds[1] to the chi lookup, so the helper's result must
        // keep that order or the two indices would be swapped.
        String[] ds = date.getDayName(solarDay, solarMonth, solarYear);
        this.canDay = date.getIndexOfCan(ds[0]);
        this.chiDay = date.getIndexOfChi(ds[1]);
        // Starts empty; each star builder clears and refills it on every call, so no labels carry
        // over from one report to the next.
        starsArray = new ArrayList<>();
    }


    /**
     * Moves this object to another solar date by redoing each derivation the constructor does,
     * reusing the existing LunarDate helper and context. Callers must go through this method
     * rather than set solar fields alone, or the lunar, can and chi values would still describe
     * the old date.
     */
    public void setDate(int day, int month, int year) {
        this.solarDay = day;
        this.solarMonth = month;
        this.solarYear = year;
        // Same conversion as in the constructor; index 0 and index 1 replace the lunar day and
        // month together so the two never come from different dates.
        int[] lunarDate = ConvertDate.convertSolar2Lunar(day, month, year);
        this.lunarDay = lunarDate[0];
        this.lunarMonth = lunarDate[1];
        // Names are recomputed from the new date so the can and chi indices agree with the new
        // lunar values that the rules pair them with.
        String[] ds = date.getDayName(day, month, year);
        this.canDay = date.getIndexOfCan(ds[0]);
        this.chiDay = date.getIndexOfChi(ds[1]);
    }


    /**
     * Builds the day report as an HTML fragment: each notice is a colored label inside a font tag,
     * followed by its text and <br> breaks, then the fixed SAO TỐT and SAO XẤU headings with their
     * star lists. Notices come in a fixed order: solar day-month rules, lunar-day rules, lunar
     * day-month pairs, then month-and-chi pairs. Both star headings are always added, even when a
     * list is empty.
     */
    public String getInfoDay() {
        // Starts empty, so the first Tứ ly branch can assign instead of append; every later block
        // appends with +=.
        String infoDay = "";
        // Tứ ly

        if (solarDay == 20 && (solarMonth == 3 || solarMonth == 6)) {
            // Tứ ly on solar 20 March or 20 June. In the else-if below, && binds tighter than ||,
            // so it reads as (22 and 9) or (21 and 12): four solar dates in all give this notice.
            infoDay = "<font color = '#FF8E31'>NGÀY TỨ LY : </font> Những ngày này khí vận suy kiệt, không nên dùng vào việc gì<br>";
        } else if (solarDay == 22 && solarMonth == 9 || solarDay == 21 && solarMonth == 12) {
            // Example: solarDay 21 with solarMonth 12 fails the first test, because the day is not
            // 20, and passes the second pair of the else-if, so this same text is set.
            infoDay = "<font color = '#FF8E31'>NGÀY TỨ LY : </font> Những ngày này khí vận suy kiệt, không nên dùng vào việc gì<br>";
        }
        // Tứ tuyệt on four fixed solar day-month pairs: 3/2, 5/5, 8/8 and 7/11. Its text starts
        // with <br>, so when no Tứ ly notice comes before it the report opens with a line break.
        if (solarDay == 3 && solarMonth == 2 || solarDay == 5 && solarMonth == 5 || solarDay == 8 && solarMonth == 8 || solarDay == 7 && solarMonth == 11) {
            infoDay += "<br><font color = '#FF8E31'>NGÀY TỨ TUYỆT : </font> Dùng việc gì cũng không lợi<br>";
        }

        //nguyet ky
        if (lunarDay == 5 || lunarDay == 14 || lunarDay == 23) {
            // Nguyệt kỵ applies on lunar days 5, 14 and 23 of any month. The sentence is left open
            // so that the month branch below can add which of the three days is the worst one.
            infoDay += "<br><font color = '#FF8E31'>NGUYỆT KỴ : </font> không nên khởi hành làm việc gì cả. ";
            // The suffix depends only on the lunar month, not on which of the three days matched:
            // lunar day 14 of month 1 still gets the day-5 text. Months split by remainder mod 3:
            // 1, 4, 7, 10 give day 5; 2, 5, 8, 11 give day 14; 3, 6, 9, 12 give day 23. A month
            // outside 1..12 gets no suffix and no closing <br>.
            if (lunarMonth == 1 || lunarMonth == 4 || lunarMonth == 7 || lunarMonth == 10) {
                infoDay += "Đại kỵ ngày mùng 5<br>";
            } else if (lunarMonth == 2 || lunarMonth == 5 || lunarMonth == 8 || lunarMonth == 11) {
                infoDay += "Đại kỵ ngày 14<br>";
            } else if (lunarMonth == 3 || lunarMonth == 6 || lunarMonth == 9 || lunarMonth == 12) {
                infoDay += "Đại kỵ ngày 23<br>";
            }
        }

        //tam nuong
        if (lunarDay == 3 || lunarDay == 7 || lunarDay == 13 || lunarDay == 18 || lunarDay == 22 || lunarDay == 27) {
            // Tam nương on lunar days 3, 7, 13, 18, 22 and 27, whatever the month.
            infoDay += "<br><font color = '#FF8E31'>TAM NƯƠNG : </font> Trăm sự đều kỵ, chánh kỵ xuất hành<br>";
        }


        // Dương công kỵ nhật lists one lunar day per lunar month, and month 7 twice (days 8 and
        // 29), so thirteen day-month pairs in all. Example: lunar day 11 of month 2 matches, but
        // lunar day 11 of month 3 does not, because month 3 needs day 9.
        if (lunarDay == 13 && lunarMonth == 1 || lunarDay == 11 && lunarMonth == 2 || lunarDay == 9 && lunarMonth == 3 || lunarDay == 7 && lunarMonth == 4 || lunarDay == 5 && lunarMonth == 5 || lunarDay == 3 && lunarMonth == 6 || lunarDay == 8 && lunarMonth == 7 || lunarDay == 29 && lunarMonth == 7 || lunarDay == 27 && lunarMonth == 8 || lunarDay == 25 && lunarMonth == 9 || lunarDay == 23 && lunarMonth == 10 || lunarDay == 21 && lunarMonth == 11 || lunarDay == 19 && lunarMonth == 12) {
            infoDay += "<br><font color = '#FF8E31'>DƯƠNG CÔNG KỴ NHẬT : </font> ngày xấu nhất trong năm<br>";
        }

        // Vãng vong pairs each lunar month with one chi index written as a bare integer instead of
        // a Utils constant, so these integers are compared directly with the value from
        // getIndexOfChi. The twelve integers are 0 through 11, each used once, so in any month
        // 1..12 exactly one chi index triggers this notice.
        if (lunarMonth == 1 && chiDay == 2 || lunarMonth == 2 && chiDay == 5 || lunarMonth == 3 && chiDay == 8 || lunarMonth == 4 && chiDay == 11 || lunarMonth == 5 && chiDay == 3 || lunarMonth == 6 && chiDay == 6 || lunarMonth == 7 && chiDay == 9 || lunarMonth == 8 && chiDay == 0 || lunarMonth == 9 && chiDay == 4 || lunarMonth == 10 && chiDay == 7 || lunarMonth == 11 && chiDay == 10 || lunarMonth == 12 && chiDay == 1) {
            infoDay += "<br><font color = '#FF8E31'>NGÀY VÃNG VONG : </font> Trăm sự đều kỵ, chánh kỵ xuất hành<br>";
        }
        // Sát chủ notice has the same form, again with each integer 0 through 11 used once across
        // the twelve months. getBadStar has its own Sát chủ check written with Utils constants,
        // and the two are evaluated independently.
        if (lunarMonth == 1 && chiDay == 5 || lunarMonth == 2 && chiDay == 0 || lunarMonth == 3 && chiDay == 7 || lunarMonth == 4 && chiDay == 3 || lunarMonth == 5 && chiDay == 8 || lunarMonth == 6 && chiDay == 10 || lunarMonth == 7 && chiDay == 1 || lunarMonth == 8 && chiDay == 11 || lunarMonth == 9 && chiDay == 6 || lunarMonth == 10 && chiDay == 9 || lunarMonth == 11 && chiDay == 2 || lunarMonth == 12 && chiDay == 4) {
            infoDay += "<br><font color = '#FF8E31'>NGÀY SÁT CHỦ : </font> Kỵ xây cất, cưới gả<br>";
        }


        // sao tot

        infoDay += "<br><font color = '#006600'>SAO TỐT : </font>";
        // getGoodStar has to run before getBadStar here: both reuse starsArray, and the clear at
        // the start of getBadStar is what keeps good-star labels out of the bad list.
        infoDay += getGoodStar();

        // sao Xau
        infoDay += "<br><br><font color = '#DA1500'>SAO XẤU : </font>";
        // The fragment ends with the bad-star list, or with the SAO XẤU heading alone when no bad
        // star matched, because an empty list joins to an empty string.
        infoDay += getBadStar();
        return infoDay;
    }

    /**
     * Collects the labels of every good star that matches the current lunar month, can and chi,
     * then joins them with ", ". Each if is independent, so one day can collect many labels, and
     * the output keeps the order of the checks below. Each rule is a table keyed by lunar month
     * and written out as || clauses; a month with no clause never gets that star.
     */
    private String getGoodStar() {
        // Clearing first is needed because the list is shared with getBadStar and may still hold
        // its labels from an earlier report.
        starsArray.clear();
        // Thiên đức: months 2, 5, 8 and 11 test the chi index, all other months test the can
        // index. Example: in lunar month 2, a day whose chiDay equals Utils.THAN qualifies
        // whatever its can.
        if ((lunarMonth == 1 && canDay == Utils.DINH) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && canDay == Utils.NHAM) || (lunarMonth == 4 && canDay == Utils.TAN) || (lunarMonth == 5 && chiDay == Utils.HOI) || (lunarMonth == 6 && canDay == Utils.GIAP) || (lunarMonth == 7 && canDay == Utils.QUY) || (lunarMonth == 8 && chiDay == Utils.DAN) || (lunarMonth == 9 && canDay == Utils.BINH) || (lunarMonth == 10 && canDay == Utils.AT) || (lunarMonth == 11 && chiDay == Utils.TYJ) || (lunarMonth == 12 && canDay == Utils.CANH)) {
            starsArray.add("Thiên đức");
        }
        // Thiên đức hợp uses the same split as Thiên đức: months 2, 5, 8 and 11 are keyed by chi
        // (TYJ, DAN, HOI, THAN) and the rest by can.
        if ((lunarMonth == 1 && canDay == Utils.NHAM) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && canDay == Utils.DINH) || (lunarMonth == 4 && canDay == Utils.BINH) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && canDay == Utils.KY) || (lunarMonth == 7 && canDay == Utils.MAU) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && canDay == Utils.TAN) || (lunarMonth == 10 && canDay == Utils.CANH) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && canDay == Utils.AT)) {
            starsArray.add("Thiên đức hợp");
        }
        // Nguyệt Đức repeats a four-month cycle of can values, BINH, GIAP, NHAM, CANH, for months
        // 1–4, 5–8 and 9–12, so months 1, 5 and 9 share one rule.
        if ((lunarMonth == 1 && canDay == Utils.BINH) || (lunarMonth == 2 && canDay == Utils.GIAP) || (lunarMonth == 3 && canDay == Utils.NHAM) || (lunarMonth == 4 && canDay == Utils.CANH) || (lunarMonth == 5 && canDay == Utils.BINH) || (lunarMonth == 6 && canDay == Utils.GIAP) || (lunarMonth == 7 && canDay == Utils.NHAM) || (lunarMonth == 8 && canDay == Utils.CANH) || (lunarMonth == 9 && canDay == Utils.BINH) || (lunarMonth == 10 && canDay == Utils.GIAP) || (lunarMonth == 11 && canDay == Utils.NHAM) || (lunarMonth == 12 && canDay == Utils.CANH)) {
            starsArray.add("Nguyệt Đức");
        }
        // Nguyệt đức hợp uses the same four-month cycle as Nguyệt Đức, with the can values TAN,
        // KY, DINH, AT.
        if ((lunarMonth == 1 && canDay == Utils.TAN) || (lunarMonth == 2 && canDay == Utils.KY) || (lunarMonth == 3 && canDay == Utils.DINH) || (lunarMonth == 4 && canDay == Utils.AT) || (lunarMonth == 5 && canDay == Utils.TAN) || (lunarMonth == 6 && canDay == Utils.KY) || (lunarMonth == 7 && canDay == Utils.DINH) || (lunarMonth == 8 && canDay == Utils.AT) || (lunarMonth == 9 && canDay == Utils.TAN) || (lunarMonth == 10 && canDay == Utils.KY) || (lunarMonth == 11 && canDay == Utils.DINH) || (lunarMonth == 12 && canDay == Utils.AT)) {
            starsArray.add("Nguyệt đức hợp(Tốt mọi việc, kỵ tố tụng)");
        }
        // Thiên hỷ maps the twelve months to twelve different chi constants. Cô thần in getBadStar
        // uses exactly this month-to-chi table, so whenever this label is added, Cô thần is added
        // to the bad list too.
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.HOI) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.SUU) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.THIN) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.MUI) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && chiDay == Utils.DAU)) {
            starsArray.add("Thiên hỷ(Tốt mọi việc, nhất là hôn thú)");
        }
        // Thiên phú maps twelve months to twelve different chi constants. Lộc khố below and Thổ ôn
        // and Quả tú in getBadStar use exactly the same table, so these labels always appear
        // together.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Thiên phú (Tốt mọi việc, nhất là xây dựng nhà cửa, khai trương và an táng)");
        }
        // Thiên Quý tests a pair of can values per quarter: months 1–3 GIAP or AT, 4–6 BINH or
        // DINH, 7–9 CANH or TAN, 10–12 NHAM or QUY. Example: lunar month 8 with canDay equal to
        // Utils.TAN qualifies.
        if ((lunarMonth == 1 && (canDay == Utils.GIAP || canDay == Utils.AT)) || (lunarMonth == 2 && (canDay == Utils.GIAP || canDay == Utils.AT)) || (lunarMonth == 3 && (canDay == Utils.GIAP || canDay == Utils.AT)) || (lunarMonth == 4 && (canDay == Utils.BINH || canDay == Utils.DINH)) || (lunarMonth == 5 && (canDay == Utils.BINH || canDay == Utils.DINH)) || (lunarMonth == 6 && (canDay == Utils.BINH || canDay == Utils.DINH)) || (lunarMonth == 7 && (canDay == Utils.CANH || canDay == Utils.TAN)) || (lunarMonth == 8 && (canDay == Utils.CANH || canDay == Utils.TAN)) || (lunarMonth == 9 && (canDay == Utils.CANH || canDay == Utils.TAN)) || (lunarMonth == 10 && (canDay == Utils.NHAM || canDay == Utils.QUY)) || (lunarMonth == 11 && (canDay == Utils.NHAM || canDay == Utils.QUY)) || (lunarMonth == 12 && (canDay == Utils.NHAM || canDay == Utils.QUY))) {
            starsArray.add("Thiên Quý ");
        }
        // Thiên Xá accepts either condition within a month, the can constant or the chi constant.
        // Only ten months have a clause: months 5 and 11 are absent, so this label is never added
        // in those months.
        if ((lunarMonth == 1 && (canDay == Utils.MAU || chiDay == Utils.DAN)) || (lunarMonth == 2 && (canDay == Utils.MAU || chiDay == Utils.DAN)) || (lunarMonth == 3 && (canDay == Utils.MAU || chiDay == Utils.DAN)) || (lunarMonth == 4 && (canDay == Utils.GIAP || chiDay == Utils.NGO)) || (lunarMonth == 6 && (canDay == Utils.GIAP || chiDay == Utils.NGO)) || (lunarMonth == 7 && (canDay == Utils.MAU || chiDay == Utils.THAN)) || (lunarMonth == 8 && (canDay == Utils.MAU || chiDay == Utils.THAN)) || (lunarMonth == 9 && (canDay == Utils.MAU || chiDay == Utils.THAN)) || (lunarMonth == 10 && (canDay == Utils.GIAP || chiDay == Utils.TYS)) || (lunarMonth == 12 && (canDay == Utils.GIAP || chiDay == Utils.TYS))) {
            starsArray.add("Thiên Xá (Tốt cho tế tự, giải oan, trừ được các sao xấu, chỉ kiêng kỵ động thổ. Nếu gặp trực khai thì rất tốt tức là ngày thiên xá gặp sinh khí)");
        }
        // Sinh khí maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TYS) || (lunarMonth == 2 && chiDay == Utils.SUU) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.THIN) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.THAN) || (lunarMonth == 10 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.TUAT) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Sinh khí (Tốt mọi việc, nhất là làm nhà, sửa nhà, động thổ, trồng cây)");
        }
        // Thiên Phúc lists only months 1, 2, 4, 5, 7, 8, 10 and 11; months 4 and 5 each accept two
        // can values (TAN or QUY, TAN or NHAM), the others one. Months 3, 6, 9 and 12 never
        // produce this label.
        if ((lunarMonth == 1 && canDay == Utils.KY) || (lunarMonth == 2 && canDay == Utils.MAU) || (lunarMonth == 4 && (canDay == Utils.TAN || canDay == Utils.QUY)) || (lunarMonth == 5 && (canDay == Utils.TAN || canDay == Utils.NHAM)) || (lunarMonth == 7 && canDay == Utils.AT) || (lunarMonth == 8 && canDay == Utils.GIAP) || (lunarMonth == 10 && canDay == Utils.DINH) || (lunarMonth == 11 && canDay == Utils.BINH)) {
            starsArray.add("Thiên Phúc ");
        }
        // Thiên thành uses a six-month cycle: months 7–12 repeat months 1–6, so month 1 and month
        // 7 both need Utils.MUI. Ngọc đường below uses the same table, so the two labels always
        // appear together.
        if ((lunarMonth == 1 && chiDay == Utils.MUI) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.SUU) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.MUI) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.HOI) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.TYJ)) {
            starsArray.add("Thiên thành ");
        }
        // Thiên Quan uses a six-month cycle of chi values (TUAT, TYS, DAN, THIN, NGO, THAN),
        // repeated for months 7–12.
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.THIN) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.DAN) || (lunarMonth == 10 && chiDay == Utils.THIN) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.THAN)) {
            starsArray.add("Thiên Quan ");
        }
        // Thiên Mã uses a six-month cycle of chi values; Bạch hổ in getBadStar has exactly the
        // same table, so a day with this good star always shows Bạch hổ in the bad list.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.TYS) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.TYS) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Thiên Mã (Tốt cho việc xuất hành, giao dịch, cầu tài lộc)");
        }
        // Thiên tài uses a six-month cycle of chi values (THIN, NGO, THAN, TUAT, TYS, DAN),
        // repeated for months 7–12.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.THAN) || (lunarMonth == 4 && chiDay == Utils.TUAT) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.DAN) || (lunarMonth == 7 && chiDay == Utils.THIN) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.THAN) || (lunarMonth == 10 && chiDay == Utils.TUAT) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.DAN)) {
            starsArray.add("Thiên tài (Tốt cho việc cầu tài lộc, khai trương)");
        }

        // Địa tài uses a six-month cycle of chi values; Kim đường below has the same table, so the
        // two labels always appear together.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.DAU) || (lunarMonth == 4 && chiDay == Utils.HOI) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.DAU) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Địa tài (Tốt cho việc cầu tài lộc, khai trương)");
        }
        // Nguyệt Tài gives months 2 and 3 the same chi, TYJ, and repeats the whole six-month
        // pattern for months 7–12, so months 8 and 9 also share TYJ.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.MUI) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Nguyệt Tài (Tốt cho việc cầu tài lộc, khai trương, xuất hành, di chuyển, giao dịch)");
        }

        // Nguyệt Ân is keyed by can; months 3 and 9 both use CANH and months 6 and 12 both use
        // TAN, while the other months each have their own value.
        if ((lunarMonth == 1 && canDay == Utils.BINH) || (lunarMonth == 2 && canDay == Utils.DINH) || (lunarMonth == 3 && canDay == Utils.CANH) || (lunarMonth == 4 && canDay == Utils.KY) || (lunarMonth == 5 && canDay == Utils.MAU) || (lunarMonth == 6 && canDay == Utils.TAN) || (lunarMonth == 7 && canDay == Utils.NHAM) || (lunarMonth == 8 && canDay == Utils.QUY) || (lunarMonth == 9 && canDay == Utils.CANH) || (lunarMonth == 10 && canDay == Utils.AT) || (lunarMonth == 11 && canDay == Utils.GIAP) || (lunarMonth == 12 && canDay == Utils.TAN)) {
            starsArray.add("Nguyệt Ân ");
        }
        // Nguyệt Không repeats a four-month cycle of can values, NHAM, CANH, BINH, GIAP.
        if ((lunarMonth == 1 && canDay == Utils.NHAM) || (lunarMonth == 2 && canDay == Utils.CANH) || (lunarMonth == 3 && canDay == Utils.BINH) || (lunarMonth == 4 && canDay == Utils.GIAP) || (lunarMonth == 5 && canDay == Utils.NHAM) || (lunarMonth == 6 && canDay == Utils.CANH) || (lunarMonth == 7 && canDay == Utils.BINH) || (lunarMonth == 8 && canDay == Utils.GIAP) || (lunarMonth == 9 && canDay == Utils.NHAM) || (lunarMonth == 10 && canDay == Utils.CANH) || (lunarMonth == 11 && canDay == Utils.BINH) || (lunarMonth == 12 && canDay == Utils.GIAP)) {
            starsArray.add("Nguyệt Không (Tốt cho việc làm nhà, làm giường)");
        }
        // Minh tinh uses a six-month cycle of chi values (THAN, TUAT, TYS, DAN, THIN, NGO).
        if ((lunarMonth == 1 && chiDay == Utils.THAN) || (lunarMonth == 2 && chiDay == Utils.TUAT) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.THIN) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.THAN) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.DAN) || (lunarMonth == 11 && chiDay == Utils.THIN) || (lunarMonth == 12 && chiDay == Utils.NGO)) {
            starsArray.add("Minh tinh ");
        }
        // Thánh tâm maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.NGO) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.DAN) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.MAO) || (lunarMonth == 10 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.THIN) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Thánh tâm (Tốt mọi việc, nhất là cầu phúc, tế tự)");
        }

        // Ngũ phú repeats a four-month cycle of chi values: HOI, DAN, TYJ, THAN.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.HOI) || (lunarMonth == 6 && chiDay == Utils.DAN) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.HOI) || (lunarMonth == 10 && chiDay == Utils.DAN) || (lunarMonth == 11 && chiDay == Utils.TYJ) || (lunarMonth == 12 && chiDay == Utils.THAN)) {
            starsArray.add("Ngũ phú ");
        }
        // Same month-to-chi table as Thiên phú above, so Lộc khố is added exactly when Thiên phú
        // is.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Lộc khố (Tốt cho việc cầu tài, khai trương, giao dịch)");
        }

        // Phúc Sinh maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.THIN) || (lunarMonth == 5 && chiDay == Utils.HOI) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.TYS) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.MUI) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.THAN)) {
            starsArray.add("Phúc Sinh ");
        }
        // Cát Khánh maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.THIN) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.MAO) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.TUAT) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Cát Khánh ");
        }
        // Âm Đức uses a six-month cycle of chi values; Nhân Cách in getBadStar has exactly the
        // same table, so a day with this good star also lists Nhân Cách as bad.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Âm Đức ");
        }
        // U Vi tinh is keyed by chi, with months 7 and 10 both using TYJ.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.THIN) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.NGO) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.TYJ) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.DAN)) {
            starsArray.add("U Vi tinh ");
        }
        // Mãn đức tinh maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.THAN) || (lunarMonth == 8 && chiDay == Utils.SUU) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.TYJ)) {
            starsArray.add("Mãn đức tinh ");
        }
        // Kính Tâm maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.MUI) || (lunarMonth == 2 && chiDay == Utils.SUU) || (lunarMonth == 3 && chiDay == Utils.THAN) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.THIN) || (lunarMonth == 9 && chiDay == Utils.HOI) || (lunarMonth == 10 && chiDay == Utils.TYJ) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.NGO)) {
            starsArray.add("Kính Tâm (Tốt đối với tang lễ)");
        }
        // Tuế hợp is keyed by chi, with months 2 and 9 both using TYS.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.TUAT) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.MUI) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.THIN) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.DAN)) {
            starsArray.add("Tuế hợp ");
        }
        // Nguyệt giải pairs consecutive months: 1–2 THAN, 3–4 DAU, 5–6 TUAT, 7–8 HOI, 9–10 NGO,
        // 11–12 MUI.
        if ((lunarMonth == 1 && chiDay == Utils.THAN) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && chiDay == Utils.DAU) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.TUAT) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.NGO) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Nguyệt giải ");
        }
        // Quan nhật is checked only in months 2, 5, 8 and 11, the middle month of each quarter; in
        // all other months it never appears.
        if ((lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.TYS)) {
            starsArray.add("Quan nhật ");
        }
        // The label text mentions Thụ tử, but this check does not look at the Thụ tử rule in
        // getBadStar; both labels can appear at once, one in each list.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.TUAT) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.TYS) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.DAN) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.THIN) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.NGO) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.THAN)) {
            starsArray.add("Hoạt điệu (Tốt, nhưng gặp thụ tử thì xấu)");
        }
        // Giải thần pairs consecutive months: 1–2 THAN, 3–4 TUAT, 5–6 TYS, 7–8 DAN, 9–10 THIN,
        // 11–12 NGO.
        if ((lunarMonth == 1 && chiDay == Utils.THAN) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.TUAT) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.TYS) || (lunarMonth == 7 && chiDay == Utils.DAN) || (lunarMonth == 8 && chiDay == Utils.DAN) || (lunarMonth == 9 && chiDay == Utils.THIN) || (lunarMonth == 10 && chiDay == Utils.THIN) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.NGO)) {
            starsArray.add("Giải thần (Tốt cho việc tế tự,tố tụng, giải oan trừ được các sao xấu)");
        }
        // Phổ hộ maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.THAN) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.DAU) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.TUAT) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.NGO) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Phổ hộ (Tốt mọi việc, làm phúc, giá thú, xuất hành)");
        }
        // Ích Hậu maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.TYS) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.MAO) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.THIN) || (lunarMonth == 10 && chiDay == Utils.TUAT) || (lunarMonth == 11 && chiDay == Utils.TYJ) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Ích Hậu (Tốt mọi việc, nhất là giá thú)");
        }
        // Tục Thế maps twelve months to twelve different chi constants; Hoả tai in getBadStar uses
        // exactly this table, so the two appear together.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.THIN) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Tục Thế (Tốt mọi việc, nhất là giá thú)");
        }
        // Yếu yên maps the twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && chiDay == Utils.MAO) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.THIN) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.TYS) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Yếu yên (Tốt mọi việc, nhất là giá thú)");
        }
        // Dịch Mã repeats a four-month cycle of chi values: THAN, TYJ, DAN, HOI.
        if ((lunarMonth == 1 && chiDay == Utils.THAN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.HOI) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.DAN) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.THAN) || (lunarMonth == 10 && chiDay == Utils.TYJ) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Dịch Mã (Tốt mọi việc, nhất là xuất hành)");
        }
        // Tam Hợp accepts two chi values per month. Example: lunar month 1 matches on NGO or TUAT,
        // month 2 on MUI or HOI.
        if ((lunarMonth == 1 && (chiDay == Utils.NGO || chiDay == Utils.TUAT)) || (lunarMonth == 2 && (chiDay == Utils.MUI || chiDay == Utils.HOI)) || (lunarMonth == 3 && (chiDay == Utils.THAN || chiDay == Utils.TYS)) || (lunarMonth == 4 && (chiDay == Utils.DAU || chiDay == Utils.SUU)) || (lunarMonth == 5 && (chiDay == Utils.TUAT || chiDay == Utils.DAN)) || (lunarMonth == 6 && (chiDay == Utils.HOI || chiDay == Utils.MAO)) || (lunarMonth == 7 && (chiDay == Utils.TYS || chiDay == Utils.THIN)) || (lunarMonth == 8 && (chiDay == Utils.SUU || chiDay == Utils.TYJ)) || (lunarMonth == 9 && (chiDay == Utils.DAN || chiDay == Utils.NGO)) || (lunarMonth == 10 && (chiDay == Utils.MAO || chiDay == Utils.MUI)) || (lunarMonth == 11 && (chiDay == Utils.THIN || chiDay == Utils.THAN)) || (lunarMonth == 12 && (chiDay == Utils.TYJ || chiDay == Utils.DAU))) {
            starsArray.add("Tam Hợp ");
        }
        // Lục Hợp maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.TUAT) || (lunarMonth == 3 && chiDay == Utils.DAU) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.MUI) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.THIN) || (lunarMonth == 9 && chiDay == Utils.MAO) || (lunarMonth == 10 && chiDay == Utils.DAN) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Lục Hợp ");
        }
        // Mẫu Thương accepts two chi values per quarter: HOI or TYS, then DAN or MAO, THIN or SUU,
        // THAN or DAU.
        if ((lunarMonth == 1 && (chiDay == Utils.HOI || chiDay == Utils.TYS)) || (lunarMonth == 2 && (chiDay == Utils.HOI || chiDay == Utils.TYS)) || (lunarMonth == 3 && (chiDay == Utils.HOI || chiDay == Utils.TYS)) || (lunarMonth == 4 && (chiDay == Utils.DAN || chiDay == Utils.MAO)) || (lunarMonth == 5 && (chiDay == Utils.DAN || chiDay == Utils.MAO)) || (lunarMonth == 6 && (chiDay == Utils.DAN || chiDay == Utils.MAO)) || (lunarMonth == 7 && (chiDay == Utils.THIN || chiDay == Utils.SUU)) || (lunarMonth == 8 && (chiDay == Utils.THIN || chiDay == Utils.SUU)) || (lunarMonth == 9 && (chiDay == Utils.THIN || chiDay == Utils.SUU)) || (lunarMonth == 10 && (chiDay == Utils.THAN || chiDay == Utils.DAU)) || (lunarMonth == 11 && (chiDay == Utils.THAN || chiDay == Utils.DAU)) || (lunarMonth == 12 && (chiDay == Utils.THAN || chiDay == Utils.DAU))) {
            starsArray.add("Mẫu Thương (Tốt về cầu tài lộc, khai trương)");
        }
        // Phúc hậu uses one chi per quarter: DAN, TYJ, THAN, HOI.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.TYJ) || (lunarMonth == 5 && chiDay == Utils.TYJ) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.THAN) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.THAN) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.HOI) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Phúc hậu (Tốt về cầu tài lộc, khai trương)");
        }
        // Đại Hồng Sa accepts two chi values per quarter: TYS or SUU, THIN or TYJ, NGO or MUI,
        // THAN or TUAT.
        if ((lunarMonth == 1 && (chiDay == Utils.TYS || chiDay == Utils.SUU)) || (lunarMonth == 2 && (chiDay == Utils.TYS || chiDay == Utils.SUU)) || (lunarMonth == 3 && (chiDay == Utils.TYS || chiDay == Utils.SUU)) || (lunarMonth == 4 && (chiDay == Utils.THIN || chiDay == Utils.TYJ)) || (lunarMonth == 5 && (chiDay == Utils.THIN || chiDay == Utils.TYJ)) || (lunarMonth == 6 && (chiDay == Utils.THIN || chiDay == Utils.TYJ)) || (lunarMonth == 7 && (chiDay == Utils.NGO || chiDay == Utils.MUI)) || (lunarMonth == 8 && (chiDay == Utils.NGO || chiDay == Utils.MUI)) || (lunarMonth == 9 && (chiDay == Utils.NGO || chiDay == Utils.MUI)) || (lunarMonth == 10 && (chiDay == Utils.THAN || chiDay == Utils.TUAT)) || (lunarMonth == 11 && (chiDay == Utils.THAN || chiDay == Utils.TUAT)) || (lunarMonth == 12 && (chiDay == Utils.THAN || chiDay == Utils.TUAT))) {
            starsArray.add("Đại Hồng Sa ");
        }
        // Dân nhật, thời đức uses one chi per quarter: NGO, DAU, TYS, MAO.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.TYS) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Dân nhật, thời đức ");
        }
        // Hoàng Ân maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.SUU) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.TYJ) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.TYS) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.HOI) || (lunarMonth == 10 && chiDay == Utils.THIN) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Hoàng Ân");
        }
        // Thanh Long uses a six-month cycle of chi values: TYS, DAN, THIN, NGO, THAN, TUAT.
        if ((lunarMonth == 1 && chiDay == Utils.TYS) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.NGO) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.TYS) || (lunarMonth == 8 && chiDay == Utils.DAN) || (lunarMonth == 9 && chiDay == Utils.THIN) || (lunarMonth == 10 && chiDay == Utils.NGO) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Thanh Long ");
        }
        // Minh đường uses a six-month cycle of chi values: SUU, MAO, TYJ, MUI, DAU, HOI.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.SUU) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.MUI) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Minh đường ");
        }
        // Same table as Địa tài above, so Kim đường is added exactly when Địa tài is.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.DAU) || (lunarMonth == 4 && chiDay == Utils.HOI) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.DAU) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Kim đường ");
        }
        // Same table as Thiên thành above, so Ngọc đường is added exactly when Thiên thành is.
        if ((lunarMonth == 1 && chiDay == Utils.MUI) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.SUU) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.MUI) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.HOI) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.TYJ)) {
            starsArray.add("Ngọc đường ");
        }

        // Joins the collected labels in check order. Several labels end with a space, and that
        // space is kept in the output.
        String starStr = "";
        for (int i = 0; i < starsArray.size(); i++) {
            starStr += starsArray.get(i);
            // Adds the separator only between entries: three labels give two ", " and none after
            // the last; an empty list returns an empty string.
            if (i < starsArray.size() - 1) {
                starStr += ", ";
            }
        }
        return starStr;
    }


    /**
     * Collects the labels of every bad star that matches the current lunar month, can and chi, and
     * joins them the same way getGoodStar does. Checks are independent and their order sets the
     * output order. Most rules key on chi alone, some on can, and a few need an exact can-and-chi
     * pair.
     */
    private String getBadStar() {
        // Clearing here removes the good-star labels that getGoodStar left in the shared list
        // during the same getInfoDay call.
        starsArray.clear();
        // One label string names two stars, so they show as a single entry. The table maps the
        // twelve months to twelve different chi constants.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Thiên Cương, Diệt Môn");
        }
        // Thiên Lại repeats a four-month cycle of chi values: DAU, NGO, MAO, TYS.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.MAO) || (lunarMonth == 4 && chiDay == Utils.TYS) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.MAO) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.DAU) || (lunarMonth == 10 && chiDay == Utils.NGO) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Thiên Lại ");
        }
        // Thiên Ngục, Thiên Hoả repeats a four-month cycle of chi values: TYS, MAO, NGO, DAU.
        if ((lunarMonth == 1 && chiDay == Utils.TYS) || (lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.DAU)) {
            starsArray.add("Thiên Ngục, Thiên Hoả ");
        }
        // Tiểu Hồng Sa repeats a three-month cycle of chi values: TYJ, DAU, SUU.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.TYJ) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.SUU) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.TYJ) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Tiểu Hồng Sa ");
        }

        // Đại Hao maps the twelve months to twelve different chi constants. Tiểu Hao below is this
        // table moved one month on: Tiểu Hao of month m+1 equals Đại Hao of month m, and Tiểu Hao
        // of month 1 equals Đại Hao of month 12.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.THAN) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.TUAT) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.TYS) || (lunarMonth == 8 && chiDay == Utils.SUU) || (lunarMonth == 9 && chiDay == Utils.DAN) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.THIN) || (lunarMonth == 12 && chiDay == Utils.TYJ)) {
            starsArray.add("Đại Hao (Tử khí, quan phú)");
        }
        // Example of the one-month shift: Đại Hao in month 1 needs NGO, and Tiểu Hao needs NGO in
        // month 2.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.DAN) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Tiểu Hao (Xấu về kinh doanh, cầu tài)");
        }
        // Nguyệt phá in month m uses the Đại Hao chi of month m+2: month 1 needs THAN, which is
        // Đại Hao's value for month 3.
        if ((lunarMonth == 1 && chiDay == Utils.THAN) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.HOI) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.SUU) || (lunarMonth == 7 && chiDay == Utils.DAN) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.THIN) || (lunarMonth == 10 && chiDay == Utils.TYJ) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Nguyệt phá (Xấu về xây dựng nhà cửa)");
        }
        // Kiếp sát repeats a four-month cycle of chi values: HOI, THAN, TYJ, DAN.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.HOI) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.DAN) || (lunarMonth == 9 && chiDay == Utils.HOI) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.TYJ) || (lunarMonth == 12 && chiDay == Utils.DAN)) {
            starsArray.add("Kiếp sát (Kỵ xuất hành, giá thú, an táng, xây dựng)");
        }
        // Địa phá maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Địa phá (Kỵ xây dựng)");
        }
        // Thổ phủ maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.TYJ) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.THAN) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Thổ phủ (Kỵ xây dựng,động thổ)");
        }
        // Same month-to-chi table as Thiên phú, Lộc khố and Quả tú, so Thổ ôn appears on exactly
        // the days that get those labels.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.MAO))

        {
            starsArray.add("Thổ ôn,thiên cẩu (Kỵ xây dựng, đào ao, đào giếng, xấu về tế tự)");

        }
        else {
            if (!starsArray.contains("Thổ ôn,thiên cẩu (Kỵ xây dựng, đào ao, đào giếng, xấu về tế tự)")) {
                if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
                    starsArray.add("Thổ ôn,thiên cẩu (Kỵ xây dựng, đào ao, đào giếng, xấu về tế tự)");
                }
            }
        }


        // Thiên ôn is keyed by chi, with months 6 and 11 both using TYS.
        if ((lunarMonth == 1 && chiDay == Utils.MUI) || (lunarMonth == 2 && chiDay == Utils.TUAT) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.TYS) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Thiên ôn (Kỵ xây dựng)");
        }
        // Thụ tử maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.THIN) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.TYJ) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.SUU) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.DAN) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.DAU)) {
            starsArray.add("Thụ tử (Xấu mọi việc trừ săn bắn)");
        }
        // Hoang vu accepts three chi values per quarter, for example TYJ, DAU or SUU in months
        // 1–3.
        if (((lunarMonth == 1 && (chiDay == Utils.TYJ || chiDay == Utils.DAU || chiDay == Utils.SUU)) || (lunarMonth == 2 && (chiDay == Utils.TYJ || chiDay == Utils.DAU || chiDay == Utils.SUU)) || (lunarMonth == 3 && (chiDay == Utils.TYJ || chiDay == Utils.DAU || chiDay == Utils.SUU)) || (lunarMonth == 4 && (chiDay == Utils.THAN || chiDay == Utils.TYS || chiDay == Utils.THIN)) || (lunarMonth == 5 && (chiDay == Utils.THAN || chiDay == Utils.TYS || chiDay == Utils.THIN)) || (lunarMonth == 6 && (chiDay == Utils.THAN || chiDay == Utils.TYS || chiDay == Utils.THIN)) || (lunarMonth == 7 && (chiDay == Utils.HOI || chiDay == Utils.MAO || chiDay == Utils.MUI)) || (lunarMonth == 8 && (chiDay == Utils.HOI || chiDay == Utils.MAO || chiDay == Utils.MUI)) || (lunarMonth == 9 && (chiDay == Utils.HOI || chiDay == Utils.MAO || chiDay == Utils.MUI)) || (lunarMonth == 10 && (chiDay == Utils.DAN || chiDay == Utils.NGO || chiDay == Utils.TUAT)) || (lunarMonth == 11 && (chiDay == Utils.DAN || chiDay == Utils.NGO || chiDay == Utils.TUAT)) || (lunarMonth == 12 && (chiDay == Utils.DAN || chiDay == Utils.NGO || chiDay == Utils.TUAT)))) {
            starsArray.add("Hoang vu ");
        }


        // Thiên tặc maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.THAN) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Thiên tặc (Xấu đối với khởi tạo, động thổ, nhập trạch, khai trương)");
        }
        // Địa Tặc maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.TUAT) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.MUI) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.THIN) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.DAN)) {
            starsArray.add("Địa Tặc (Xấu đối với khởi tạo, an táng, động thổ, xuất hành)");
        }
        // Same table as Tục Thế in getGoodStar, so a day with Hoả tai also carries Tục Thế in the
        // good list.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.DAN) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.THIN) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Hoả tai (Xấu đối với làm nhà, lợp nhà)");
        }
        // Nguyệt Hoả, Độc Hoả maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.THIN) || (lunarMonth == 3 && chiDay == Utils.MAO) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.TYS) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.DAU) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.NGO)) {
            starsArray.add("Nguyệt Hoả,Độc Hoả (Xấu đối với lợp nhà, làm bếp)");
        }
        // Nguyệt Yếm đại hoạ maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.THAN) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.TYJ) || (lunarMonth == 7 && chiDay == Utils.THIN) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.DAN) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Nguyệt Yếm đại hoạ (Xấu đối với xuất hành, giá thú)");
        }
        // Nguyệt Hư, Nguyệt Sát repeats a four-month cycle of chi values: SUU, TUAT, MUI, THIN.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.TUAT) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.THIN) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.MUI) || (lunarMonth == 8 && chiDay == Utils.THIN) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.TUAT) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Nguyệt Hư,Nguyệt Sát (Xấu đối với việc giá thú, mở cửa, mở hàng)");
        }
        // Hoàng Sa repeats a three-month cycle of chi values: NGO, DAN, TYS.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.NGO) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.TYS) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.DAN) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.NGO) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Hoàng Sa (Xấu đối với xuất hành)");
        }
        // Lục Bất thành maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.TYJ) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.SUU) || (lunarMonth == 7 && chiDay == Utils.THAN) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.THIN) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Lục Bất thành (Xấu đối với xây dựng)");
        }
        // Same table as Âm Đức in getGoodStar, so these two labels always appear together, one in
        // each list.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.MUI) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.HOI)) {
            starsArray.add("Nhân Cách (Xấu đối với giá thú, khởi tạo)");
        }
        // Thần cách uses a six-month cycle of chi values: TYJ, MAO, SUU, HOI, DAU, MUI.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.HOI) || (lunarMonth == 5 && chiDay == Utils.DAU) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.SUU) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Thần cách (Kỵ tế tự)");
        }
        // Phi Ma sát, Tai sát repeats a four-month cycle of chi values: TYS, DAU, NGO, MAO.
        if ((lunarMonth == 1 && chiDay == Utils.TYS) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Phi Ma sát,Tai sát (Kỵ giá thú)");
        }
        // Ngũ Quỹ maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.DAN) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.THAN) || (lunarMonth == 7 && chiDay == Utils.SUU) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Ngũ Quỹ (Kỵ xuất hành)");
        }
        // Băng tiêu ngoạ hãm maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Băng tiêu ngoạ hãm ");
        }
        // Hà khôi, Cẩu Giảo maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.NGO) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.DAN) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Hà khôi,Cẩu Giảo (Kỵ khởi công xây nhà cửa, xấu mọi việc)");
        }
        // Checked apart from the Vãng vong notice in getInfoDay, which uses bare integers; the two
        // rules are separate, so each can show without the other.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.THAN) || (lunarMonth == 4 && chiDay == Utils.HOI) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.THIN) || (lunarMonth == 10 && chiDay == Utils.MUI) || (lunarMonth == 11 && chiDay == Utils.TUAT) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Vãng vong,Thổ kỵ (Kỵ xuất hành, giá thú, cầu tài lộc, động thổ)");
        }
        // Cửu không maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.SUU) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.TYS) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.DAN) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && chiDay == Utils.TYJ)) {
            starsArray.add("Cửu không (Kỵ xuất hành, cầu tài, khai trương)");
        }

        // Trùng Tang is keyed by can; the last month of each quarter (3, 6, 9, 12) needs KY, and
        // the first two months follow a can pair per quarter.
        if ((lunarMonth == 1 && canDay == Utils.GIAP) || (lunarMonth == 2 && canDay == Utils.AT) || (lunarMonth == 3 && canDay == Utils.KY) || (lunarMonth == 4 && canDay == Utils.BINH) || (lunarMonth == 5 && canDay == Utils.DINH) || (lunarMonth == 6 && canDay == Utils.KY) || (lunarMonth == 7 && canDay == Utils.CANH) || (lunarMonth == 8 && canDay == Utils.TAN) || (lunarMonth == 9 && canDay == Utils.KY) || (lunarMonth == 10 && canDay == Utils.NHAM) || (lunarMonth == 11 && canDay == Utils.QUY) || (lunarMonth == 12 && canDay == Utils.KY)) {
            starsArray.add("Trùng Tang (Kỵ giá thú, an táng, khởi công xây nhà)");
        }
        // Trùng phục is keyed by can; months 3, 9 and 12 need KY, while month 6 needs MAU.
        if ((lunarMonth == 1 && canDay == Utils.CANH) || (lunarMonth == 2 && canDay == Utils.TAN) || (lunarMonth == 3 && canDay == Utils.KY) || (lunarMonth == 4 && canDay == Utils.NHAM) || (lunarMonth == 5 && canDay == Utils.QUY) || (lunarMonth == 6 && canDay == Utils.MAU) || (lunarMonth == 7 && canDay == Utils.GIAP) || (lunarMonth == 8 && canDay == Utils.AT) || (lunarMonth == 9 && canDay == Utils.KY) || (lunarMonth == 10 && canDay == Utils.NHAM) || (lunarMonth == 11 && canDay == Utils.QUY) || (lunarMonth == 12 && canDay == Utils.KY)) {
            starsArray.add("Trùng phục (Kỵ giá thú, an táng)");
        }
        // Chu tước hắc đạo uses a six-month cycle of chi values: MAO, TYJ, MUI, DAU, HOI, SUU.
        if ((lunarMonth == 1 && chiDay == Utils.MAO) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.DAU) || (lunarMonth == 5 && chiDay == Utils.HOI) || (lunarMonth == 6 && chiDay == Utils.SUU) || (lunarMonth == 7 && chiDay == Utils.MAO) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.HOI) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Chu tước hắc đạo (Kỵ nhập trạch, khai trương)");
        }
        // Same table as Thiên Mã in getGoodStar, so the two labels always appear together.
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.THAN) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.TYS) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.TYS) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Bạch hổ (Kỵ mai táng)");
        }
        // Huyền Vũ uses a six-month cycle of chi values: DAU, HOI, TYJ, MAO, SUU, MUI.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.HOI) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.SUU) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.MAO) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.MUI)) {
            starsArray.add("Huyền Vũ (Kỵ mai táng)");
        }
        // Câu Trận is keyed by chi; month 8 uses TYS while month 2 uses TYJ, and the other months
        // follow a six-month cycle.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.MAO) || (lunarMonth == 4 && chiDay == Utils.SUU) || (lunarMonth == 5 && chiDay == Utils.MUI) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.TYS) || (lunarMonth == 9 && chiDay == Utils.MAO) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.MUI) || (lunarMonth == 12 && chiDay == Utils.DAU)) {
            starsArray.add("Câu Trận (Kỵ mai táng)");
        }

        // Lôi công repeats a four-month cycle of chi values: DAN, HOI, TYJ, THAN.
        if ((lunarMonth == 1 && chiDay == Utils.DAN) || (lunarMonth == 2 && chiDay == Utils.HOI) || (lunarMonth == 3 && chiDay == Utils.TYJ) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.HOI) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.THAN) || (lunarMonth == 9 && chiDay == Utils.DAN) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.TYJ) || (lunarMonth == 12 && chiDay == Utils.THAN)) {
            starsArray.add("Lôi công (Xấu với xây dựng nhà cửa)");
        }
        // Same table as Thiên hỷ in getGoodStar, so every Thiên hỷ day also lists Cô thần.
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.HOI) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.SUU) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.THIN) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.MUI) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && chiDay == Utils.DAU)) {
            starsArray.add("Cô thần (Xấu với giá thú)");
        }
        // Same table as Thiên phú, Lộc khố and Thổ ôn, so Quả tú always appears alongside Thổ ôn
        // in this list.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.NGO) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.DAU) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.TYS) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.MAO)) {
            starsArray.add("Quả tú (Xấu với giá thú)");
        }
        // Sát chủ written with Utils constants, separate from the integer-based Sát chủ notice in
        // getInfoDay.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.SUU) || (lunarMonth == 8 && chiDay == Utils.HOI) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.DAN) || (lunarMonth == 12 && chiDay == Utils.THIN)) {
            starsArray.add("Sát chủ ");
        }
        // Nguyệt Hình maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.SUU) || (lunarMonth == 7 && chiDay == Utils.DAN) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.HOI) || (lunarMonth == 11 && chiDay == Utils.MAO) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Nguyệt Hình ");
        }

        // Tội chỉ is keyed by chi, with months 1 and 12 using different values (NGO and TYS).
        if ((lunarMonth == 1 && chiDay == Utils.NGO) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.MUI) || (lunarMonth == 4 && chiDay == Utils.SUU) || (lunarMonth == 5 && chiDay == Utils.THAN) || (lunarMonth == 6 && chiDay == Utils.DAN) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.THIN) || (lunarMonth == 11 && chiDay == Utils.HOI) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Tội chỉ (Xấu với tế tự, kiện cáo)");
        }
        // Nguyệt Kiến chuyển sát uses one chi per quarter: MAO, NGO, DAU, TYS.
        if ((lunarMonth == 1 && chiDay == Utils.MAO) || (lunarMonth == 2 && chiDay == Utils.MAO) || (lunarMonth == 3 && chiDay == Utils.MAO) || (lunarMonth == 4 && chiDay == Utils.NGO) || (lunarMonth == 5 && chiDay == Utils.NGO) || (lunarMonth == 6 && chiDay == Utils.NGO) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.DAU) || (lunarMonth == 10 && chiDay == Utils.TYS) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Nguyệt Kiến chuyển sát (Kỵ động thổ)");
        }
        // Needs both chi and can to match. Example: any lunar month 4–6 day with chiDay Utils.NGO
        // and canDay Utils.BINH qualifies; the same chi with another can does not.
        if ((lunarMonth == 1 && chiDay == Utils.MAO && canDay == Utils.QUY) || (lunarMonth == 2 && chiDay == Utils.MAO && canDay == Utils.QUY) || (lunarMonth == 3 && chiDay == Utils.MAO && canDay == Utils.QUY) || (lunarMonth == 4 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 5 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 6 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 7 && chiDay == Utils.DAU && canDay == Utils.DINH) || (lunarMonth == 8 && chiDay == Utils.DAU && canDay == Utils.DINH) || (lunarMonth == 9 && chiDay == Utils.DAU && canDay == Utils.DINH) || (lunarMonth == 10 && chiDay == Utils.TYS && canDay == Utils.CANH) || (lunarMonth == 11 && chiDay == Utils.TYS && canDay == Utils.CANH) || (lunarMonth == 12 && chiDay == Utils.TYS && canDay == Utils.CANH)) {
            starsArray.add("Thiên địa  chính chuyển (Kỵ động thổ)");
        }
        // In months 4–6 this rule needs the same NGO and BINH pair as the rule above, so in those
        // months both labels are added together; in the other quarters the can differs.
        if ((lunarMonth == 1 && chiDay == Utils.MAO && canDay == Utils.AT) || (lunarMonth == 2 && chiDay == Utils.MAO && canDay == Utils.AT) || (lunarMonth == 3 && chiDay == Utils.MAO && canDay == Utils.AT) || (lunarMonth == 4 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 5 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 6 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 7 && chiDay == Utils.DAU && canDay == Utils.TAN) || (lunarMonth == 8 && chiDay == Utils.DAU && canDay == Utils.TAN) || (lunarMonth == 9 && chiDay == Utils.DAU && canDay == Utils.TAN) || (lunarMonth == 10 && chiDay == Utils.TYS && canDay == Utils.NHAM) || (lunarMonth == 11 && chiDay == Utils.TYS && canDay == Utils.NHAM) || (lunarMonth == 12 && chiDay == Utils.TYS && canDay == Utils.NHAM)) {
            starsArray.add("Thiên địa chuyển sát (Kỵ động thổ)");
        }
        // Lỗ ban sát uses one chi per quarter: TYS, MAO, NGO, DAU.
        if ((lunarMonth == 1 && chiDay == Utils.TYS) || (lunarMonth == 2 && chiDay == Utils.TYS) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.MAO) || (lunarMonth == 5 && chiDay == Utils.MAO) || (lunarMonth == 6 && chiDay == Utils.MAO) || (lunarMonth == 7 && chiDay == Utils.NGO) || (lunarMonth == 8 && chiDay == Utils.NGO) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.DAU) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.DAU)) {
            starsArray.add("Lỗ ban sát (Kỵ khởi tạo)");
        }
        // Phủ đầu sát uses one chi per quarter: THIN, MUI, DAU, TYS.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.THIN) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.MUI) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.DAU) || (lunarMonth == 8 && chiDay == Utils.DAU) || (lunarMonth == 9 && chiDay == Utils.DAU) || (lunarMonth == 10 && chiDay == Utils.TYS) || (lunarMonth == 11 && chiDay == Utils.TYS) || (lunarMonth == 12 && chiDay == Utils.TYS)) {
            starsArray.add("Phủ đầu sát (Kỵ khởi tạo)");
        }

        // Tam tang uses one chi per quarter: THIN, MUI, TUAT, SUU.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.THIN) || (lunarMonth == 3 && chiDay == Utils.THIN) || (lunarMonth == 4 && chiDay == Utils.MUI) || (lunarMonth == 5 && chiDay == Utils.MUI) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.SUU) || (lunarMonth == 11 && chiDay == Utils.SUU) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Tam tang (Kỵ khởi tạo, giá thú, an táng)");
        }
        // Ngũ hư maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.TYJ) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.THAN) || (lunarMonth == 5 && chiDay == Utils.TYS) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.HOI) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.DAN) || (lunarMonth == 11 && chiDay == Utils.NGO) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Ngũ hư (Kỵ khởi tạo, giá thú, an táng)");
        }
        // Needs a can-and-chi pair per quarter, for example MUI with AT in months 1–3 and TUAT
        // with BINH in months 4–6.
        if ((lunarMonth == 1 && chiDay == Utils.MUI && canDay == Utils.AT) || (lunarMonth == 2 && chiDay == Utils.MUI && canDay == Utils.AT) || (lunarMonth == 3 && chiDay == Utils.MUI && canDay == Utils.AT) || (lunarMonth == 4 && chiDay == Utils.TUAT && canDay == Utils.BINH) || (lunarMonth == 5 && chiDay == Utils.TUAT && canDay == Utils.BINH) || (lunarMonth == 6 && chiDay == Utils.TUAT && canDay == Utils.BINH) || (lunarMonth == 7 && chiDay == Utils.SUU && canDay == Utils.TAN) || (lunarMonth == 8 && chiDay == Utils.SUU && canDay == Utils.TAN) || (lunarMonth == 9 && chiDay == Utils.SUU && canDay == Utils.TAN) || (lunarMonth == 10 && chiDay == Utils.THIN && canDay == Utils.NHAM) || (lunarMonth == 11 && chiDay == Utils.THIN && canDay == Utils.NHAM) || (lunarMonth == 12 && chiDay == Utils.THIN && canDay == Utils.NHAM)) {
            starsArray.add("Tứ thời đại mộ (Kỵ an táng)");
        }

        // Thổ cẩm uses one chi per quarter: HOI, DAN, TYJ, THAN.
        if ((lunarMonth == 1 && chiDay == Utils.HOI) || (lunarMonth == 2 && chiDay == Utils.HOI) || (lunarMonth == 3 && chiDay == Utils.HOI) || (lunarMonth == 4 && chiDay == Utils.DAN) || (lunarMonth == 5 && chiDay == Utils.DAN) || (lunarMonth == 6 && chiDay == Utils.DAN) || (lunarMonth == 7 && chiDay == Utils.TYJ) || (lunarMonth == 8 && chiDay == Utils.TYJ) || (lunarMonth == 9 && chiDay == Utils.TYJ) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.THAN) || (lunarMonth == 12 && chiDay == Utils.THAN)) {
            starsArray.add("Thổ cẩm (Kỵ xây dựng, an táng)");
        }
        // Ly sàng uses one chi per quarter, except months 4–6, which accept DAN or NGO.
        if ((lunarMonth == 1 && chiDay == Utils.DAU) || (lunarMonth == 2 && chiDay == Utils.DAU) || (lunarMonth == 3 && chiDay == Utils.DAU) || (lunarMonth == 4 && (chiDay == Utils.DAN || chiDay == Utils.NGO)) || (lunarMonth == 5 && (chiDay == Utils.DAN || chiDay == Utils.NGO)) || (lunarMonth == 6 && (chiDay == Utils.DAN || chiDay == Utils.NGO)) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.TYJ) || (lunarMonth == 11 && chiDay == Utils.TYJ) || (lunarMonth == 12 && chiDay == Utils.TYJ)) {
            starsArray.add("Ly sàng (Kỵ giá thú)");
        }
        // Tứ thời cô quả uses one chi per quarter: SUU, THIN, MUI, TUAT.
        if ((lunarMonth == 1 && chiDay == Utils.SUU) || (lunarMonth == 2 && chiDay == Utils.SUU) || (lunarMonth == 3 && chiDay == Utils.SUU) || (lunarMonth == 4 && chiDay == Utils.THIN) || (lunarMonth == 5 && chiDay == Utils.THIN) || (lunarMonth == 6 && chiDay == Utils.THIN) || (lunarMonth == 7 && chiDay == Utils.MUI) || (lunarMonth == 8 && chiDay == Utils.MUI) || (lunarMonth == 9 && chiDay == Utils.MUI) || (lunarMonth == 10 && chiDay == Utils.TUAT) || (lunarMonth == 11 && chiDay == Utils.TUAT) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            starsArray.add("Tứ thời cô quả (Kỵ giá thú)");
        }
        // Không phòng maps each month to one chi constant, all twelve different.
        if ((lunarMonth == 1 && chiDay == Utils.THIN) || (lunarMonth == 2 && chiDay == Utils.TYJ) || (lunarMonth == 3 && chiDay == Utils.TYS) || (lunarMonth == 4 && chiDay == Utils.TUAT) || (lunarMonth == 5 && chiDay == Utils.HOI) || (lunarMonth == 6 && chiDay == Utils.MUI) || (lunarMonth == 7 && chiDay == Utils.DAN) || (lunarMonth == 8 && chiDay == Utils.MAO) || (lunarMonth == 9 && chiDay == Utils.NGO) || (lunarMonth == 10 && chiDay == Utils.THAN) || (lunarMonth == 11 && chiDay == Utils.DAU) || (lunarMonth == 12 && chiDay == Utils.SUU)) {
            starsArray.add("Không phòng (Kỵ giá thú)");
        }
        //am duong thac
        if ((lunarMonth == 1 && chiDay == Utils.TUAT && canDay == Utils.CANH) || (lunarMonth == 2 && chiDay == Utils.DAU && canDay == Utils.TAN) || (lunarMonth == 3 && chiDay == Utils.THAN && canDay == Utils.CANH) || (lunarMonth == 4 && chiDay == Utils.MUI && canDay == Utils.DINH) || (lunarMonth == 5 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 6 && chiDay == Utils.TYJ && canDay == Utils.DINH) || (lunarMonth == 7 && chiDay == Utils.THIN && canDay == Utils.GIAP) || (lunarMonth == 8 && chiDay == Utils.MAO && canDay == Utils.AT) || (lunarMonth == 9 && chiDay == Utils.DAN && canDay == Utils.GIAP) || (lunarMonth == 10 && chiDay == Utils.SUU && canDay == Utils.QUY) || (lunarMonth == 11 && chiDay == Utils.TYS && canDay == Utils.NHAM) || (lunarMonth == 12 && chiDay == Utils.HOI && canDay == Utils.QUY)) {
            // Âm thác needs an exact chi-and-can pair per month. In month 5 (NGO with BINH) and
            // month 11 (TYS with NHAM) the pair is the same one Dương thác below uses, so in those
            // months both labels appear together.
            starsArray.add("Âm thác (Kỵ xuất hành, giá thú, an táng)");
        }
        if ((lunarMonth == 1 && chiDay == Utils.DAN && canDay == Utils.GIAP) || (lunarMonth == 2 && chiDay == Utils.MAO && canDay == Utils.AT) || (lunarMonth == 3 && chiDay == Utils.THIN && canDay == Utils.GIAP) || (lunarMonth == 4 && chiDay == Utils.TYJ && canDay == Utils.DINH) || (lunarMonth == 5 && chiDay == Utils.NGO && canDay == Utils.BINH) || (lunarMonth == 6 && chiDay == Utils.MUI && canDay == Utils.DINH) || (lunarMonth == 7 && chiDay == Utils.THAN && canDay == Utils.CANH) || (lunarMonth == 8 && chiDay == Utils.DAU && canDay == Utils.TAN) || (lunarMonth == 9 && chiDay == Utils.TUAT && canDay == Utils.CANH) || (lunarMonth == 10 && chiDay == Utils.HOI && canDay == Utils.QUY) || (lunarMonth == 11 && chiDay == Utils.TYS && canDay == Utils.NHAM) || (lunarMonth == 12 && chiDay == Utils.SUU && canDay == Utils.QUY)) {
            // Dương thác needs an exact chi-and-can pair per month, and its pairs mirror Âm thác's
            // in reverse month order. Example: month 1 needs DAN with GIAP, which Âm thác uses in
            // month 9.
            starsArray.add("Dương thác (Kỵ xuất hành, giá thú, an táng)");
        }
        if ((lunarMonth == 1 && chiDay == Utils.TUAT) || (lunarMonth == 2 && chiDay == Utils.TUAT) || (lunarMonth == 3 && chiDay == Utils.TUAT) || (lunarMonth == 4 && chiDay == Utils.TUAT) || (lunarMonth == 5 && chiDay == Utils.TUAT) || (lunarMonth == 6 && chiDay == Utils.TUAT) || (lunarMonth == 7 && chiDay == Utils.TUAT) || (lunarMonth == 8 && chiDay == Utils.TUAT) || (lunarMonth == 9 && chiDay == Utils.TUAT) || (lunarMonth == 10 && chiDay == Utils.TUAT) || (lunarMonth == 11 && chiDay == Utils.TUAT) || (lunarMonth == 12 && chiDay == Utils.TUAT)) {
            // Every month clause tests TUAT, so any day with chiDay equal to Utils.TUAT in lunar
            // months 1..12 gets this label.
            starsArray.add("Quỷ khốc (Xấu với tế tự, mai táng)");
        }
        // Joins the bad labels in check order with ", " between them; an empty list yields an
        // empty string.
        String starStr = "";
        for (int i = 0; i < starsArray.size(); i++) {
            starStr += starsArray.get(i);
            if (i < starsArray.size() - 1) {
                starStr += ", ";
            }
        }
        return starStr;
    }

    /**
     * Names the solar term for the stored solar date. ConvertDate gives a longitude value, which
     * is matched against the sun_longitude resource array; the minor_solar_name array is read at
     * the same index, so the two resources must stay parallel. If no entry matches, the result is
     * empty.
     */
    public String getMinorSolarTerms() {
        String minorSolarTerm = "";
        // Integer value from ConvertDate; only equality and the signed difference below are used,
        // so its unit follows whatever the resource array uses.
        int longitude = ConvertDate.getMinorSolarTermsLongitude(solarDay, solarMonth, solarYear);
        // Both arrays are loaded on each call from the context's resources; nothing is cached
        // between calls.
        int[] sun_longitude = mContext.getResources().getIntArray(R.array.sun_longitude);
        String[] minor_solar_name = mContext.getResources().getStringArray(R.array.minor_solar_name);
        // Scans in array order and stops at the first entry that either equals the longitude or
        // has a signed difference, longitude minus entry, under 15, so the order of sun_longitude
        // decides which term wins.
        for (int i = 0; i < sun_longitude.length; i++) {
            // An exact match returns that term's own name. Example: if longitude equals
            // sun_longitude[3], the result is minor_solar_name[3].
            if (longitude == sun_longitude[i]) {
                minorSolarTerm = minor_solar_name[i];
                break;
            } else if (longitude - sun_longitude[i] < 15) {
                // Otherwise the text names entry i and the next term. Index 23 wraps to index 0,
                // so this assumes at least 24 names; for any smaller i, minor_solar_name must
                // still have an entry at i + 1.
                if (i == 23)
                    minorSolarTerm = "Giữa " + minor_solar_name[i] + " và " + minor_solar_name[0];
                else
                    minorSolarTerm = "Giữa " + minor_solar_name[i] + " và " + minor_solar_name[i + 1];
                break;
            }
        }
        // Empty string when the loop ends without a match or when sun_longitude is empty.
        return minorSolarTerm;
    }

    /**
     * Returns two plain-text lines for the day's can index: HỶ THẦN then TÀI THẦN, each with a
     * direction. The ifs are independent, not else-if, so a line holds the text of every group
     * that matches. With distinct Utils constants, canDay Utils.BINH gives "HỶ THẦN: Hướng Tây
     * Nam" then "TÀI THẦN: Hướng chính Đông".
     */
    public String getXuatHanh() {
        String s = "";
        // The HỶ THẦN groups pair the cans GIAP/KY, AT/CANH, BINH/TAN, DINH/NHAM and MAU/QUY; a
        // canDay outside all of them leaves this line empty.
        if (canDay == Utils.GIAP || canDay == Utils.KY) {
            s += "HỶ THẦN: Hướng Đông bắc";
        }
        if (canDay == Utils.AT || canDay == Utils.CANH) {
            s += "HỶ THẦN: Hướng Tây Bắc";
        }
        if (canDay == Utils.BINH || canDay == Utils.TAN) {
            s += "HỶ THẦN: Hướng Tây Nam";
        }
        if (canDay == Utils.DINH || canDay == Utils.NHAM) {
            s += "HỶ THẦN: Hướng chính Nam";
        }
        if (canDay == Utils.MAU || canDay == Utils.QUY) {
            s += "HỶ THẦN: Hướng Đông Nam";
        }
        // The newline is always added, so the result holds a line break even when one or both
        // lines are empty.
        s += "\n";
        // TÀI THẦN uses different groups: GIAP/AT, BINH/DINH and CANH/TAN in pairs, while MAU, KY,
        // NHAM and QUY each have a direction of their own.
        if (canDay == Utils.GIAP || canDay == Utils.AT) {
            s += "TÀI THẦN: Hướng Đông Nam";
        }
        if (canDay == Utils.BINH || canDay == Utils.DINH) {
            s += "TÀI THẦN: Hướng chính Đông";
        }
        if (canDay == Utils.MAU) {
            s += "TÀI THẦN: Hướng Bắc";
        }
        if (canDay == Utils.KY) {
            s += "TÀI THẦN: Hướng Nam";
        }
        if (canDay == Utils.CANH || canDay == Utils.TAN) {
            s += "TÀI THẦN: Hướng Tây Nam";
        }
        if (canDay == Utils.NHAM) {
            s += "TÀI THẦN: Hướng Tây";
        }
        if (canDay == Utils.QUY) {
            s += "TÀI THẦN: Hướng Tây Bắc";
        }

        return s;
    }

    private String getInfoNhiThapBatTu() {
        String s = "";

        return s;
    }

}
