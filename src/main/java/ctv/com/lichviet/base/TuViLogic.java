/*
 * Derives Vietnamese lunar-astrology attributes of a birth year from fixed lookup tables, each
 * indexed by the year's offset from 1924 reduced by that table's cycle length. Stem and branch
 * indices feed getNguHanh, which picks a five-element constant. That constant's getIndex then
 * finds the year's position in its own name tables, so getMenh and getKhac must receive the index
 * computed for the same year. Star and limit lookups take an age instead of a year, and the
 * eight-trigram palace comes from the year modulo 9. main chains these calls for one sample year
 * and prints the result.
 */
package ctv.com.lichviet.base;

import ctv.com.lichviet.utils.Utils;

import java.text.MessageFormat;
import java.util.Calendar;

public class TuViLogic
{
    /**
     * Offset origin for every cyclic lookup: this year gives index 0 in the stem, branch and
     * 60-year tables, so THIEN_CAN and DIA_CHI must begin with the entries for this year.
     */
    public static final int BASE_YEAR_FOR_CALCULATE = 1924;
    public static final String[] THIEN_CAN = { "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm", "Quý" };
    public static final int THIEN_CAN_LENGTH = THIEN_CAN.length;
    /**
     * Twelve, taken from the DIA_CHI constant count, so getEarthCyclicalIndex wraps at the number
     * of declared branches.
     */
    public static final int DIA_CHI_LENGTH = DIA_CHI.values().length;
    public static final CUNG_BAT_QUAI[] CUNG_NAM =
            { CUNG_BAT_QUAI.KHAM, CUNG_BAT_QUAI.LY, CUNG_BAT_QUAI.CAN, CUNG_BAT_QUAI.DOAI, CUNG_BAT_QUAI.CAN_,
                    CUNG_BAT_QUAI.KHON, CUNG_BAT_QUAI.TON, CUNG_BAT_QUAI.CHAN, CUNG_BAT_QUAI.KHON };
    public static final CUNG_BAT_QUAI[] CUNG_NU =
            { CUNG_BAT_QUAI.CAN, CUNG_BAT_QUAI.CAN_, CUNG_BAT_QUAI.DOAI, CUNG_BAT_QUAI.CAN, CUNG_BAT_QUAI.LY,
                    CUNG_BAT_QUAI.KHAM, CUNG_BAT_QUAI.KHON, CUNG_BAT_QUAI.CHAN, CUNG_BAT_QUAI.TON };
    /**
     * Each KHAC_* table is read with the same index as the MENH_* table of its element, so entry i
     * pairs with MENH_*[i], and both need six entries to match STEPS.
     */
    public static final String[] MENH_KIM = { "Hải Trung Kim", "Kiếm Phong Kim", "Bạch Lạp Kim", "Sa Trung Kim",
            "Kim Bạch Kim", "Thoa xuyến Kim" };
    public static final String[] KHAC_KIM = { "Bình Ðịa Mộc", "Phúc Ðăng Hoả", "Phúc Ðăng Hoả", "Thạch Lựu mộc",
            "Lư Trung Hoả", "Ðại Lâm Mộc" };
    public static final String[] MENH_THUY = { "Giản Hạn Thủy", "Tuyền Trung Thủy", "Trường Lưu Thủy", "Thiên Hà Thủy",
            "Đại Khê Thủy", "Đại Hải Thủy" };
    public static final String[] KHAC_THUY = { "Thiên Thượng Hoả", "Thiên Thượng Hoả", "Thiên Thượng Hoả",
            "Thiên Thượng Hoả", "Sơn Hạ Hoả", "Thiên Thượng hoả" };
    public static final String[] MENH_HOA = { "Thiên Thượng Hỏa", "Lư Trung Hỏa", "Sơn Đầu Hỏa", "Thích Lịch Hỏa",
            "Sơn Hạ Hỏa", "Phú Đăng Hỏa" };
    public static final String[] KHAC_HOA = { "Sa Trung Kim", "Kiếm Phong Kim", "Sa Trung Kim", "Thiên Thượng Thủy",
            "Thích Lịch Hỏa", "Xoa Xuyến Kim" };
    public static final String[] MENH_THO = { "Lộ Bàng Thổ", "Thành Đầu Thổ", "Ốc Thượng Thổ", "Bích Thượng Thổ",
            "Đại Trạch Thổ", "Sa Trung Thổ" };
    public static final String[] KHAC_THO = { "Tuyền Trung Thủy", "Thiên Thượng Thủy", "Thiên Thượng Hỏa",
            "Thiên Thượng Thủy", "Thiên Thượng Thủy", "Dương Liễu Mộc" };
    public static final String[] MENH_MOC = { "Tang Đố Mộc", "Thạch Lựu Mộc", "Đại Lâm Mộc", "Dương Liễu Mộc",
            "Tùng Bách Mộc", "Bình Địa Mộc" };
    public static final String[] KHAC_MOC = { "Ốc Thượng Thổ", "Bích Thượng Thổ", "Ðại Trạch Thổ", "Lộ Bàng Thổ",
            "Lộ Bàng thổ", "Sa Trung Kim" };
    /**
     * Sixty entries, one per year of the 60-year cycle counted from 1924, read by getTuongTinh.
     */
    public static final String[] TUONG_TINH = {
            "Chó Sói", "Chó", "Chim Trĩ", "Gà", "Quạ",
            "Khỉ", "Vượn", "Gấu", "Dê", "Đười Ươi", "Ngựa",
            "Hưu", "Rắn", "Trùn", "Thuồng Luồng", "Rồng", "Quạ",
            "Thuồng Luồng", "Rắn", "Cọp", "Heo", "Cua", "Trâu",
            "Dơi", "Chó Sói", "Heo", "Heo", "Rái", "Chó Sói",
            "Chó", "Chim Trĩ", "Gà", "Quạ", "Khỉ", "Tướng Tính Con Vượn",
            "Gấu", "Dê", "Đười Ươi", "Ngựa", "Hưu", "Rắn", "Trùn", "Thuồng Luồng", "Rồng", "Lạc Đà", "Thỏ", "Cáo",
            "Cọp", "Heo", "Cua Biển", "Trâu", "Dơi", "Chuột", "Cú", "Heo", "Rùa", "Cho Sói", "Chó", "Chim Trĩ", "Gà" };
    /**
     * Also sixty entries on the same 1924-based cycle as TUONG_TINH, read by getLocTronDoi.
     */
    public static final String[] TUONG_LOC = {
            "Phú quí", "Phú quí", "Cô bần", "Cô bần", "Trường mạng", "Trường mạng", "Bần cùng", "Bần cùng", "Phú quí",
            "Phú quí", "Cô bần", "Cô bần", "Cô bần", "Cô bần", "Phú quí", "Phú quí",
            "Trường mạng", "Trường mạng", "Trường mạng", "Trường mạng", "Từ tánh", "Từ tánh", "Phú quí", "Phú quí",
            "Phú quí", "Phú quí", "Trường mạng", "Trường mạng", "Trường mạng", "Trường mạng", "An mạng phú quí",
            "An mạng phú quí", "Cô bần", "Cô bần", "Phú quí", "Phú quí", "Quan lộc", "Quan lộc", "Phú quí", "Phú quí",
            "Tân khổ", "Tân khổ", "Tân khổ", "Tân khổ", "Quan lộc", "Quan lộc", "Phú quí", "Phú quí", "Quan lộc",
            "Quan lộc", "Phú quí", "Phú quí", "Phú quí", "Phú quí", "Cô bần", "Cô bần", "Cô bần", "Cô bần", "Quan lộc",
            "Quan lộc" };
    /**
     * getIndex returns the position in this array of a year's halved offset, and that position
     * indexes the six-entry MENH_* and KHAC_* tables; any halved offset not listed here gives -1.
     */
    private static final int[] STEPS = new int[] { 0, 4, 8, 15, 19, 23 };
    /**
     * Nine entries each, indexed by age mod 9 in getSao.
     */
    private static final String[] SAO_NAM = new String[] { "La Hầu", "Thổ Tú", "Thuỷ Diệu", "Thái Bạch", "Thái Dương",
            "Văn Hớn", "Kế Đô", "Thái Âm", "Mộc Đức" };
    private static final String[] SAO_NU = new String[] { "Kế Đô", "Văn Hớn", "Mộc Đức", "Thái Âm", "Thổ Tú", "La Hầu",
            "Thái Dương", "Thái Bạch", "Thuỷ Diệu" };
    /**
     * Eight entries each, indexed by the value getHan derives from the age.
     */
    private static final String[] HAN_NAM = new String[] { "Huỳnh Tuyền", "Tam Kheo", "Ngũ Mộ", "Thiên Tinh", "Toán Tận",
            "Thiên La", "Địa Võng", "Diêm Vương" };
    private static final String[] HAN_NU = new String[] { "Toán Tận", "Thiên Tinh", "Ngũ Mộ", "Tam Kheo", "Huỳnh Tuyền",
            "Diêm Vương", "Địa Võng", "Thiên La" };
    /**
     * Nine palaces indexed by getBatTrach; entries 5 and 8 both hold CAN.
     */
    private static final CUNG_BAT_QUAI[] BAT_TRACH = new CUNG_BAT_QUAI[] { CUNG_BAT_QUAI.LY, CUNG_BAT_QUAI.KHAM,
            CUNG_BAT_QUAI.KHON, CUNG_BAT_QUAI.CHAN, CUNG_BAT_QUAI.TON, CUNG_BAT_QUAI.CAN, CUNG_BAT_QUAI.CAN_,
            CUNG_BAT_QUAI.DOAI, CUNG_BAT_QUAI.CAN };

    public static int getHeavenCyclicalIndex(int year)
    {
        // For 1975 the offset is 51, and 51 mod 10 = 1 gives Ất.
        return (Utils.mod(year - BASE_YEAR_FOR_CALCULATE, THIEN_CAN_LENGTH));
    }

    public static String getHeavenCyclical(int year)
    {
        return (THIEN_CAN[getHeavenCyclicalIndex(year)]);
    }

    public static int getEarthCyclicalIndex(int year)
    {
        // For 1975, 51 mod 12 = 3, which getEarthCyclical maps to MAO.
        return (Utils.mod(year - BASE_YEAR_FOR_CALCULATE, DIA_CHI_LENGTH));
    }

    public static DIA_CHI getEarthCyclical(int year)
    {
        return (DIA_CHI.values()[getEarthCyclicalIndex(year)]);
    }

    public static boolean isNegativeYear(int year)
    {
        // Only parity is checked; even years return true.
        return (year % 2 == 0);
    }

    public static String getTuongTinh(int year)
    {
        return (TUONG_TINH[Utils.mod(year - BASE_YEAR_FOR_CALCULATE, TUONG_TINH.length)]);
    }

    public static String getLocTronDoi(int year)
    {
        return (TUONG_LOC[Utils.mod(year - BASE_YEAR_FOR_CALCULATE, TUONG_LOC.length)]);
    }

    public static int getTuoiMang(int year)
    {
        // Position in the 60-year cycle; years 60 apart, such as 1915 and 1975, both give 51.
        return (Utils.mod(year - BASE_YEAR_FOR_CALCULATE, 60));
    }

    /**
     * Ngũ hành của năm sinh, theo thứ tự KIM, THUY, HOA, THO, MOC.
     */
    public static TV5Elements getNguHanh(int year)
    {
        int heavenIndex = getHeavenCyclicalIndex(year);
        int earthIndex = getEarthCyclicalIndex(year);
        // Pairs of stems step through the five elements and pairs of branches add 0, 1 or 2, with
        // the sum wrapped by TV5Elements.valueOf. For 1975, stem 1 gives 1/2 = 0 and branch 3
        // gives 3/2 = 1, so the sum 1 selects THUY.
        return TV5Elements.valueOf(Utils.mod((heavenIndex / 2), 5) + Utils.mod((earthIndex / 2), 3));
    }

    public static String getMenhTheoTuoi(int year)
    {
        TV5Elements hanh = getNguHanh(year);
        // getIndex counts from the chosen element's own base year; for 1975 under THUY it returns
        // 4, giving "Đại Khê Thủy".
        return hanh.getMenh(hanh.getIndex(year));
    }

    public static String getTuongKhac(int year)
    {
        TV5Elements hanh = getNguHanh(year);
        // Uses the same getIndex position, so the opposing name sits beside the year's destiny
        // name.
        return hanh.getKhac(hanh.getIndex(year));
    }

    public static boolean isSameZodiac(int year, int other)
    {
        // True when the years are a whole number of 60-year cycles apart, including equal years.
        return ((Utils.mod(year - other, 60) == 0));
    }

    public static String getSao(int tuoi, boolean isMale)
    {
        String sao = "Không có thông tin sao theo tuổi";
        // Age 10 gives index 1, which is "Thổ Tú" for men and "Văn Hớn" for women; the default
        // message stays only if the index falls outside the nine entries.
        int index = Utils.mod(tuoi, 9);

        if (index >= 0 && index < SAO_NAM.length)
        {
            sao = isMale ? SAO_NAM[index] : SAO_NU[index];
        }

        return (sao);
    }

    public static String getHan(int tuoi, boolean isMale)
    {
        String han = "Không có thông tin hạn theo tuổi";
        int t = tuoi + 1;
        // For non-negative t, (t − t mod 10)/10 is t divided by ten and rounded down, so n is t
        // minus that, minus one, wrapped into 0..7. For age 49, t = 50 gives 50 − 5 − 1 = 44, and
        // 44 mod 8 = 4: "Toán Tận" for men and "Huỳnh Tuyền" for women.
        int n = Utils.mod(t - ((t - Utils.mod(t, 10)) / 10) - 1, 8);

        if (n >= 0 && n < HAN_NAM.length)
        {
            han = isMale ? HAN_NAM[n] : HAN_NU[n];
        }

        return (han);
    }

    public static CUNG_BAT_QUAI getBatTrach(int year, boolean isMale)
    {
        // The raw index 0..8 is used directly for women. For men it is mirrored around 6, so year
        // 1975 gives 1979 mod 9 = 8, and a man gets 15 - 8 = 7, while a woman keeps 8. Entry 5 is
        // the women's Cấn; a man's 5 is Khôn, entry 2.
        int idx = Utils.mod(year + 4, 9);

        if (isMale)
        {
            idx = idx > 6 ? (15 - idx) : (6 - idx);
            idx = idx == 5 ? 2 : idx;
        }

        // Year 1980 gives 1984 mod 9 = 4, so a woman gets entry 4, TON, and a man gets 6 − 4 = 2,
        // KHON.
        return (BAT_TRACH[idx]);
    }

    /**
     * Trigram palaces with display names; CAN_ and CAN are separate constants whose names differ
     * only in diacritics.
     */
    public enum CUNG_BAT_QUAI
    {
        CAN_("Càn"), KHAM("Khảm"), CAN("Cấn"), CHAN("Chấn"), TON("Tốn"), LY("Ly"), KHON("Khôn"), DOAI("Đoài");

        private String name;

        private CUNG_BAT_QUAI(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return (name);
        }

        public static CUNG_BAT_QUAI valueOf(int index)
        {
            // Looks up by declaration order with no range check, so an index outside 0..7 throws
            // ArrayIndexOutOfBoundsException.
            return (CUNG_BAT_QUAI.values()[index]);
        }

        public static CUNG_BAT_QUAI parse(String name)
        {
            // Matching ignores case but not diacritics, so "càn" finds CAN_ and "cấn" finds CAN.
            // No match returns null, and a null argument throws NullPointerException.
            for (CUNG_BAT_QUAI c : CUNG_BAT_QUAI.values())
            {
                if (name.equalsIgnoreCase(c.getName()))
                {
                    return (c);
                }
            }

            return (null);
        }
    }

    /**
     * Declared in the order getNguHanh's index expects; each constant holds a base year for
     * getIndex, a lineage name and paired six-entry name tables.
     */
    public enum TV5Elements
    {
        KIM(1924, "Bạch Đế", MENH_KIM, KHAC_KIM), THUY(1936, "Hắc Đế", MENH_THUY, KHAC_THUY), HOA(1918, "Xích Đế",
                MENH_HOA, KHAC_HOA), THO(1930, "Huỳnh Đế", MENH_THO, KHAC_THO), MOC(1912, "Thanh Đế", MENH_MOC,
                    KHAC_MOC);

        /**
         * Year from which getIndex counts this element's 60-year positions.
         */
        int baseYear;
        String[] menh, tuongKhac;
        String conNha;

        private TV5Elements(int y, String conNha, String[] menh, String[] khac)
        {
            baseYear = y;
            this.menh = menh;
            this.conNha = conNha;
            tuongKhac = khac;
        }

        public static TV5Elements valueOf(int i)
        {
            // Wraps any int into the five constants, so getNguHanh's sums 5 and 6 map back to KIM
            // and THUY.
            return (TV5Elements.values()[Utils.mod(i, TV5Elements.values().length)]);
        }

        public int getBaseYear()
        {
            return (baseYear);
        }

        public String getMenh(int idx)
        {
            // Returns a fixed message instead of throwing when idx is -1 from getIndex or
            // otherwise out of range.
            if (idx < 0 || idx >= menh.length)
            {
                return ("Không lấy được thông tin.");
            }

            return menh[idx];
        }

        public String getKhac(int idx)
        {
            if (idx < 0 || idx >= tuongKhac.length)
            {
                return ("Không lấy được thông tin.");
            }

            return tuongKhac[idx];
        }

        public String getConNha()
        {
            return (conNha);
        }

        /**
         * Lấy vị trí trong list mệnh tương ứng với năm sinh.
         */
        public int getIndex(int year)
        {
            // For 1975 under THUY: 1975 − 1936 = 39, and 39/2 = 19 by integer division, which is
            // STEPS[4].
            int result = Utils.mod((Utils.mod(year - getBaseYear(), 60) / 2), 30);
            for (int i = 0, l = STEPS.length; i < l; i++)
            {
                if (result == STEPS[i])
                {
                    return (i);
                }
            }

            return (-1);
        }
    }

    /**
     * Earthly branches in cycle order from TY; getEarthCyclical indexes values() with the 1924
     * offset, so reordering constants shifts every result. name holds the Vietnamese name and mean
     * holds the animal.
     */
    public enum DIA_CHI
    {
        TY("Tý", "Chuột"),
        SUU("Sửu", "Trâu"),
        DAN("Dần", "Hổ"),
        MAO("Mão", "Mèo"),
        THIN("Thìn", "Rồng"),
        TI("Tỵ", "Rắn"),
        NGO("Ngọ", "Ngựa"),
        MUI("Mùi", "Dê"),
        THAN("Thân", "Khỉ"),
        DAU("Dậu", "Gà"),
        TUAT("Tuất", "Chó"),
        HOI("Hợi", "Lợn"),
        ;

        public String name, mean;

        private DIA_CHI(String name, String mean)
        {
            this.name = name;
            this.mean = mean;
        }
    }

    public static void main(String[] args)
    {
        int year = 1975;
        TuViLogic.TV5Elements hanh = TuViLogic.getNguHanh(year);
        int i = hanh.getIndex(year);
        // Age is the current calendar year minus the birth year, with no month or day adjustment;
        // it feeds getSao and getHan.
        int tuoi = Calendar.getInstance().get(Calendar.YEAR) - year;
        // The year is passed as a String so MessageFormat applies no locale number grouping to it.
        // The DIA_CHI argument prints its enum constant name, such as MAO, not its Vietnamese
        // field.
        String s =
                MessageFormat.format(
                        "Bạn sinh năm: {0}, là tuổi {1} {2}, mệnh: {3}, tướng tinh con {4}, khắc mệnh {5}, con nhà {6} - {7}.\n Tuổi {8}, Sao {9}, Hạn {10}",
                        String.valueOf(year), TuViLogic.getHeavenCyclical(year),
                        TuViLogic.getEarthCyclical(year), hanh.getMenh(i),
                        TuViLogic.getTuongTinh(year), hanh.getKhac(i),
                        hanh.getConNha(), TuViLogic.getLocTronDoi(year)
                        , tuoi, TuViLogic.getSao(tuoi, true), TuViLogic.getHan(tuoi, true));

        System.out.println(s);
    }

}
