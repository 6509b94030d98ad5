/*
 * Maps a Gregorian date to one of 28 numbered stars and holds, for each star, a formatted
 * description and a verse. getIndexStar counts whole days from 1-1-1995 to the stored date. It
 * reduces that count modulo 28 and shifts it by a fixed offset, wrapping the result into 1 to 28.
 * The constructor first reads three colour strings from the Android resources and then fills both
 * 28-entry lists, because the description markup embeds those colours. The lists never depend on
 * the date, so setDate only swaps the three date fields and the next getIndexStar call uses them.
 * Entry n of either list sits at position n - 1, since the lists are zero-based while the star
 * index starts at 1.
 */
package ctv.com.lichviet.base;

import android.content.Context;
import android.util.Log;

import ctv.com.lichviet.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/**
 * Each instance owns one date and its own pair of lists. Building an instance concatenates all 56
 * strings. Reusing an instance through setDate changes the date without rebuilding them.
 */
public class Star28Info {

    // index of star on the reference date 1-1-1995
    private final int indexOffset = 11;

    // parameter for calculate
    private int solarDay;
    /**
     * Month runs 1 to 12, as written into the dd-MM-yyyy text, not the 0-based month of
     * java.util.Calendar. The three date fields are not checked here; they go straight into the
     * text that daysBetween2Dates parses.
     */
    private int solarMonth;
    /**
     * Write the year in full, e.g. 2017. With the four-letter yyyy pattern, SimpleDateFormat reads
     * the digits as a literal year, so 17 would mean year 17, not 2017.
     */
    private int solarYear;

    /**
     * Holds the 28 star descriptions in order, and position i belongs to star index i + 1. Each
     * entry is markup text that has the three colour fields baked in at build time. Changing a
     * colour field afterwards does not alter entries already added.
     */
    private ArrayList<String> arrayBinhSao; // mo ta cac sao
    /**
     * Holds the 28 verses, paired with arrayBinhSao by position. The verse at position i opens
     * with the same star name as the description header at position i, e.g. Giác at 0 and Chẩn at
     * 27.
     */
    private ArrayList<String> arrayBinhTho; // tho cua cac sao

    /**
     * Colour text from the string resource color_nenlam, used as the font colour of every NÊN LÀM
     * label in the descriptions.
     */
    private String colorNen;
    /**
     * Colour text from the resource color_kiengcu, used for every KIÊNG CỮ label.
     */
    private String colorKieng;
    /**
     * Colour text from the resource color_ngoaile, used for every NGOẠI LỆ label. All three are
     * pasted as-is between single quotes in a color attribute.
     */
    private String colorNgoai;

    /**
     * mContext must be non-null, because its resources are read straight away. The date is only
     * stored here; nothing is computed from it until getIndexStar is called.
     */
    public Star28Info(int solarDay, int solarMonth, int solarYear, Context mContext) {
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
        // Each instance gets fresh, empty lists. Each init method below appends exactly 28
        // entries, so both end with size 28.
        arrayBinhSao = new ArrayList<>();
        arrayBinhTho = new ArrayList<>();
        // The colours must be read before initBinhSao runs. Concatenating a still-null field would
        // write the text null into every label's colour attribute.
        colorNen = mContext.getResources().getString(R.string.color_nenlam);
        colorKieng = mContext.getResources().getString(R.string.color_kiengcu);
        colorNgoai = mContext.getResources().getString(R.string.color_ngoaile);
        // initBinhSao depends on the colour fields set just above. initBinhTho reads no fields, so
        // its position relative to the colour reads does not matter.
        initBinhSao();
        initBinhTho();
    }

    /**
     * Replaces only the date and leaves both lists as built. No check or recomputation happens
     * here; the index is worked out on the next getIndexStar call.
     */
    public void setDate(int solarDay, int solarMonth, int solarYear) {
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
    }
    /**
     * get index(start from 1) of star with solar date
     *
     * @return (int) index (1->28) of star 28
     */
    public int getIndexStar() {
        int index = 0;

        // Example: 3-2-2017 lies 8069 days after 1-1-1995. 8069 % 28 = 5, plus 11 gives 16. The
        // remainder always fits between -27 and 27, so the cast to int is exact. The date text is
        // built without zero padding, e.g. 3-2-2017, which the parser accepts for dd and MM.
        index = (int) (daysBetween2Dates("1-1-1995", "" + solarDay + "-" + solarMonth + "-" + solarYear) % 28) + indexOffset;

        // The sum ranges from -16 to 38, because Java's % keeps the sign of a negative day count
        // for dates before the reference. One wrap in either direction therefore lands in 1..28.
        // Example: 18 days after the reference gives 18 + 11 = 29, which becomes 1.
        if (index > 28) {
            // One subtraction is enough, since the largest possible sum is 27 + 11 = 38, which
            // becomes 10.
            index = index - 28;
        } else if (index <= 0) {
            // Zero or below occurs only for dates before 1-1-1995. Eleven days before gives -11 %
            // 28 = -11, plus 11 = 0, so the result is 28. Sixteen days before gives -5, so 23. One
            // day before gives -1 + 11 = 10 and needs no wrap.
            index = index + 28;
        }

        // Always 1 to 28. If the date text fails to parse, daysBetween2Dates reports 0 days, and
        // the result is 11, the same value the reference date itself gives.
        return index;
    }

    /**
     * calculate different between 2 dates
     *
     * @param dateStart (String) date start with format dd-MM-yyyy :3-2-2017
     * @param dateStop  (String) date stop with format dd-MM-yyyy :3-2-2017
     * @return (long) different (numbers of days)
     */
    private long daysBetween2Dates(String dateStart, String dateStop) {
        // SimpleDateFormat is not thread-safe, so a new instance is created on each call instead
        // of being shared. Both dates are parsed in UTC, which has no daylight saving, so days are
        // whole.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d1, d2;
        // SimpleDateFormat is lenient unless told otherwise. Out-of-range fields such as 32-1-1995
        // roll into the next month instead of throwing. Only text that does not match the pattern
        // reaches the catch below.
        try {
            // dateStart is parsed first. If either parse throws, no difference is computed and the
            // method ends with 0.
            d1 = format.parse(dateStart);
            // Both dates fall on UTC midnight, so their difference is an exact multiple of a day.
            // The 10-second pad added next leaves such values unchanged under floor division: 0 +
            // 10,000 floors to 0, and -86,400,000 + 10,000 floors to -1. A difference a few
            // milliseconds short of whole days would still count them.
            d2 = format.parse(dateStop);

            // Get msec from each, and subtract.
            long diff = d2.getTime() - d1.getTime() + 10000;
            // 1000 * 60 * 60 * 24 = 86,400,000 ms per day. The division rounds down, so a date
            // before the reference gives a negative count of whole days.
            return Math.floorDiv(diff, 1000L * 60 * 60 * 24);
        } catch (ParseException e) {
            // Only the fixed message is logged, not the exception or the offending text. Control
            // then falls through to the final return.
            Log.e("Star28Info", "daysBetween2Dates error calculate ");
        }

        // Reached only after a ParseException. A count of 0 makes getIndexStar return indexOffset,
        // the same value as for 1-1-1995.
        return 0;
    }

    //-------------------khoi tao mang------------------

    // khoi tao mang sao
    private void initBinhSao() {
        // Position 0, star index 1, picked when the day count modulo 28 is 18 (e.g. 19-1-1995: 18
        // + 11 = 29, wrapped to 1). Each description has a blue header ending in Tốt or Xấu, then
        // three labels coloured by colorNen, colorKieng and colorNgoai in that order, separated by
        // br tags. This literal spans several source lines joined by +, yet it is one entry.
        arrayBinhSao.add("<font color='#0066CC'>Giác mộc Giao - Đặng Vũ: Tốt</font>." + "<em>(Bình Tú) Tướng tinh con Giao Long, chủ trị ngày thứ 5</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Tạo tác mọi việc đều đặng vinh xương, tấn lợi. Hôn nhân cưới gã sanh con quý. Công danh khoa cử cao thăng, đỗ đạt." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Chôn cất hoạn nạn 3 năm. Sửa chữa hay xây đắp mộ phần ắt có người chết. Sanh con nhằm ngày có Sao Giác khó nuôi, nên lấy tên Sao mà đặt tên cho nó mới an toàn. Dùng tên sao của năm hay của tháng cũng được." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Sao Giác trúng ngày Dần là Đăng Viên được ngôi cao cả, mọi sự tốt đẹp."+
                "Sao Giác trúng ngày Ngọ là Phục Đoạn Sát: rất Kỵ chôn cất, xuất hành, thừa kế, chia lãnh gia tài, khởi công lò nhuộm lò gốm. Nhưng nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại." +
                "Sao Giác trúng ngày Sóc là Diệt Một Nhật: Đại Kỵ đi thuyền, và cũng chẳng nên làm rượu, lập lò gốm lò nhuộm, vào làm hành chánh, thừa kế.");
        // Position 1, star index 2. Entry order must stay aligned with arrayBinhTho and with
        // indexOffset. Inserting or dropping an entry would shift every later star by one
        // position.
        arrayBinhSao.add("<font color='#0066CC'>Cang kim Long - Ngô Hán: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con Rồng , chủ trị ngày thứ 6</em>" + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Cắt may áo màn (sẽ có lộc ăn)." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Chôn cất bị Trùng tang. Cưới gã e phòng không giá lạnh. Tranh đấu kiện tụng lâm bại. Khởi dựng nhà cửa chết con đầu. 10 hoặc 100 ngày sau thì gặp họa, rồi lần lần tiêu hết ruộng đất, nếu làm quan bị cách chức. Sao Cang thuộc Thất Sát Tinh, sanh con nhằm ngày này ắt khó nuôi, nên lấy tên của Sao mà đặt cho nó thì yên lành" + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Sao Cang ở nhằm ngày Rằm là Diệt Một Nhật: Cử làm rượu, lập lò gốm lò nhuộm, vào làm hành chánh, thừa kế sự nghiệp, thứ nhất đi thuyền chẳng khỏi nguy hại ( vì Diệt Một có nghĩa là chìm mất )." +
                "Sao Cang tại Hợi, Mẹo, Mùi trăm việc đều tốt. Thứ nhất tại Mùi.");
        // Position 2, star index 3, reached after 20 days modulo 28, e.g. 21-1-1995: 20 + 11 = 31,
        // wrapped to 3.
        arrayBinhSao.add("<font color='#0066CC'>Đê thổ Lạc - Giả Phục: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con Lạc Đà, chủ trị ngày thứ 7</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Sao Đê Đại Hung , không cò việc chi hạp với nó" + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Khởi công xây dựng, chôn cất, cưới gã, xuất hành kỵ nhất là đường thủy, sanh con chẳng phải điềm lành nên làm Âm Đức cho nó. Đó chỉ là các việc Đại Kỵ, các việc khác vẫn kiêng cử." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Thân, Tý, Thìn trăm việc đều tốt, nhưng Thìn là tốt hơn hết vì Sao Đê Đăng Viên tại Thìn.");
        // Position 3, star index 4. The text is split across adjacent literals joined by +. Only
        // the add calls mark where entries begin and end, not the source lines.
        arrayBinhSao.add("<font color='#0066CC'>Phòng nhật Thố - Cảnh Yêm: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con Thỏ , chủ trị ngày Chủ nhật</em>." + "<br>" + "<font color='" + colorNen + "'>NÊN LÀM: </font> Khởi công tạo tác mọi việc đều tốt , thứ nhất là xây dựng nhà , chôn cất , cưới gã , xuất hành , đi thuyền , mưu sự , chặt cỏ phá đất , cắt áo."+
                  "<br>" + "<font color='" + colorKieng + "'>KIÊNG CỮ: </font> Sao Phòng là Đại Kiết Tinh, không kỵ việc chi cả."+
                    "<br>" + "<font color='" + colorNgoai + "'>NGOẠI LỆ: </font> Tại Đinh Sửu và Tân Sửu đều tốt, tại Dậu càng tốt hơn, vì Sao Phòng Đăng Viên tại Dậu.Trong 6 ngày Kỷ Tỵ, Đinh Tỵ, Kỷ Dậu, Quý Dậu, Đinh Sửu, Tân Sửu thì Sao Phòng vẫn tốt với các việc khác, ngoại trừ chôn cất là rất kỵ. "+
                    "Sao Phòng nhằm ngày Tỵ là Phục Đoạn Sát: chẳng nên chôn cất, xuất hành, các vụ thừa kế, chia lãnh gia tài, khởi công làm lò nhuộm lò gốm. Nhưng nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại.");
        // Position 4, star index 5, reached after 22 days modulo 28, e.g. 23-1-1995: 22 + 11 = 33,
        // wrapped to 5.
        arrayBinhSao.add("<font color='#0066CC'>Tâm nguyệt Hồ - Khấu Tuân: Xấu</font>." + "<em>( Hung tú ) Tướng tinh con chồn, chủ trị ngày thứ 2</em>." + "<br>" + "<font color='" + colorNen + "'>NÊN LÀM: </font> Tạo tác việc chi cũng không hạp với Hung tú này." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Khởi công tạo tác việc chi cũng không khỏi hại, thứ nhất là xây cất, cưới gã, chôn cất, đóng giường, lót giường, tranh tụng." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Ngày Dần Sao Tâm Đăng Viên, có thể dùng các việc nhỏ.");
        arrayBinhSao.add("<font color='#0066CC'> Vĩ hỏa Hổ - Sầm Bành: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con cọp, chủ trị ngày thứ 3</em>." + "<br>" + "<font color='" + colorNen + "'>NÊN LÀM: </font> Mọi việc đều tốt , tốt nhất là các vụ khởi tạo , chôn cất , cưới gã , xây cất , trổ cửa , đào ao giếng , khai mương rạch , các vụ thủy lợi , khai trương , chặt cỏ phá đất." + "<br>" + "<font color='" + colorKieng + "'>KIÊNG CỮ: </font> Đóng giường , lót giường, đi thuyền." + "<br>" + "<font color='" + colorNgoai + "'>NGOẠI LỆ: </font> Tại Hợi, Mẹo, Mùi Kỵ chôn cất. Tại Mùi là vị trí Hãm Địa của Sao Vỹ. Tại Kỷ Mẹo rất Hung, còn các ngày Mẹo khác có thể tạm dùng được.");
        arrayBinhSao.add("<font color='#0066CC'>Cơ thủy Báo - Phùng Dị: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con Beo , chủ trị ngày thứ 4</em>" + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi tạo trăm việc đều tốt, tốt nhất là chôn cất, tu bổ mồ mã, trổ cửa, khai trương, xuất hành, các vụ thủy lợi ( như tháo nước, đào kinh, khai thông mương rảnh...)." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Đóng giường, lót giường, đi thuyền." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Thân, Tý, Thìn trăm việc kỵ, duy tại Tý có thể tạm dùng. Ngày Thìn Sao Cơ Đăng Viên lẽ ra rất tốt nhưng lại phạm Phục Đoạn. Phạm Phục Đoạn thì kỵ chôn cất, xuất hành, các vụ thừa kế, chia lãnh gia tài, khởi công làm lò nhuộm lò gốm ; Nhưng nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại.");
        // Position 7, star index 8, which a date before the reference can produce: 29-12-1994 is
        // -3 days, and -3 + 11 = 8.
        arrayBinhSao.add("<font color='#0066CC'>Đẩu mộc Giải - Tống Hữu: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con cua , chủ trị ngày thứ 5</em>." + "<br><br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi tạo trăm việc đều tốt, tốt nhất là xây đắp hay sửa chữa phần mộ, trổ cửa, tháo nước, các vụ thủy lợi, chặt cỏ phá đất, may cắt áo mão, kinh doanh, giao dịch, mưu cầu công danh." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Rất kỵ đi thuyền. Con mới sanh đặt tên nó là Đẩu, Giải, Trại hoặc lấy tên Sao của năm hay tháng hiện tại mà đặt tên cho nó dễ nuôi." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Tỵ mất sức. Tại Dậu tốt. Ngày Sửu Đăng Viên rất tốt nhưng lại phạm Phục Đoạn. Phạm Phục Đoạn thì kỵ chôn cất, xuất hành, thừa kế, chia lãnh gia tài, khởi công làm lò nhuộm lò gốm ; Nhưng nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại.");
        // Position 8, star index 9, reached after 26 days modulo 28, e.g. 27-1-1995: 26 + 11 = 37,
        // wrapped to 9.
        arrayBinhSao.add("<font color='#0066CC'>Ngưu kim Ngưu - Sái Tuân: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con trâu , chủ trị ngày thứ 6</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Đi thuyền, cắt may áo mão." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Khởi công tạo tác việc chi cũng hung hại. Nhất là xây cất nhà, dựng trại, cưới gã, trổ cửa, làm thủy lợi, nuôi tằm, gieo cấy, khai khẩn, khai trương, xuất hành đường bộ." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Ngày Ngọ Đăng Viên rất tốt. Ngày Tuất yên lành. Ngày Dần là Tuyệt Nhật, chớ động tác việc chi, riêng ngày Nhâm Dần dùng được. Trúng ngày 14 ÂL là Diệt Một Sát, cử: làm rượu, lập lò nhuộm lò gốm, vào làm hành chánh, thừa kế sự nghiệp, kỵ nhất là đi thuyền chẳng khỏi rủi ro.Sao Ngưu là 1 trong Thất sát Tinh, sanh con khó nuôi, nên lấy tên Sao của năm, tháng hay ngày mà đặt tên cho trẻ và làm việc Âm Đức ngay trong tháng sanh nó mới mong nuôi khôn lớn được.");
        // Position 9, star index 10. This is the star for 31-12-1994, one day before the
        // reference: -1 + 11 = 10.
        arrayBinhSao.add("<font color='#0066CC'>Nữ thổ Bức - Cảnh Đan: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con dơi , chủ trị ngày thứ 7</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Kết màn, may áo." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Khởi công tạo tác trăm việc đều có hại, hung hại nhất là trổ cửa, khơi đường tháo nước, chôn cất, đầu đơn kiện cáo." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Hợi Mẹo Mùi đều gọi là đường cùng. Ngày Quý Hợi cùng cực đúng mức vì là ngày chót của 60 Hoa giáp. Ngày Hợi tuy Sao Nữ Đăng Viên song cũng chẳng nên dùng. Ngày Mẹo là Phục Đoạn Sát, rất kỵ chôn cất, xuất hành, thừa kế sự nghiệp, chia lãnh gia tài, khởi công làm lò nhuộm lò gốm ; Nhưng nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại.");
        // Position 10, star index 11. This is the entry for 1-1-1995 itself and for every date a
        // whole multiple of 28 days from it, e.g. 29-1-1995. It is also what a parse failure
        // yields.
        arrayBinhSao.add("<font color='#0066CC'>Hư nhật Thử - Cái Duyên: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con chuột , chủ trị ngày chủ nhật</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Hư có nghĩa là hư hoại, không có việc chi hợp với Sao Hư." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Khởi công tạo tác trăm việc đều không may, thứ nhất là xây cất nhà cửa, cưới gã, khai trương, trổ cửa, tháo nước, đào kinh rạch." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Gặp Thân, Tý, Thìn đều tốt, tại Thìn Đắc Địa tốt hơn hết. Hạp với 6 ngày Giáp Tý, Canh Tý, Mậu Thân, Canh Thân, Bính Thìn, Mậu Thìn có thể động sự. Trừ ngày Mậu Thìn ra, còn 5 ngày kia kỵ chôn cất." +
                  "Gặp ngày Tý thì Sao Hư Đăng Viên rất tốt, nhưng lại phạm Phục Đoạn Sát: Kỵ chôn cất, xuất hành, thừa kế, chia lãnh gia tài sự nghiệp, khởi công làm lò nhuộm lò gốm, Nhưng nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại." +
                  "Gặp Huyền Nhật là những ngày 7, 8 , 22, 23 ÂL thì Sao Hư phạm Diệt Một: Cử làm rượu, lập lò gốm lò nhuộm, vào làm hành chánh, thừa kế, thứ nhất là đi thuyền ắt chẳng khỏi rủi ro.");
        // Position 11, star index 12, the star for 2-1-1995, one day after the reference: 1 + 11 =
        // 12.
        arrayBinhSao.add("<font color='#0066CC'>Nguy nguyệt Yến - Kiên Đàm: Xấu</font>." + "<em>( Bình Tú ) Tướng tinh con chim én, chủ trị ngày thứ 2</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Chôn cất rất tốt, lót giường bình yên." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Dựng nhà, trổ cửa, gác đòn đông, tháo nước, đào mương rạch, đi thuyền." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Tỵ, Dậu, Sửu trăm việc đều tốt, tại Dậu tốt nhất. Ngày Sửu Sao Nguy Đăng Viên: tạo tác sự việc được quý hiển.");
        arrayBinhSao.add("<font color='#0066CC'>Thất hỏa Trư - Cảnh Thuần: Tốt</font>.( Kiết Tú ) Tướng tinh con heo , chủ trị ngày thứ 3</em>" + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công trăm việc đều tốt. Tốt nhất là xây cất nhà cửa, cưới gã, chôn cất, trổ cửa, tháo nước, các việc thủy lợi, đi thuyền, chặt cỏ phá đất." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Sao thất Đại Kiết không có việc chi phải cử." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Dần, Ngọ, Tuất nói chung đều tốt, ngày Ngọ Đăng viên rất hiển đạt.Ba ngày Bính Dần, Nhâm Dần, Giáp Ngọ rất nên xây dựng và chôn cất, song những ngày Dần khác không tốt. Vì sao Thất gặp ngày Dần là phạm Phục Đoạn Sát ( kiêng cữ như trên )."
                  );
        arrayBinhSao.add("<font color='#0066CC'>Bích thủy Du - Tang Cung: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con rái cá , chủ trị ngày thứ 4</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công tạo tác việc chi cũng tốt. Tốt nhất là xây cất nhà, cưới gã, chôn cất, trổ cửa, dựng cửa, tháo nước, các vụ thuỷ lợi, chặt cỏ phá đất, cắt áo thêu áo, khai trương, xuất hành, làm việc thiện ắt Thiện quả tới mau hơn." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Sao Bích toàn kiết, không có việc chi phải kiêng cử." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Hợi Mẹo Mùi trăm việc kỵ , thứ nhất trong Mùa Đông. Riêng ngày Hợi Sao Bích Đăng Viên nhưng phạm Phục Đọan Sát ( Kiêng cữ như trên )." );
        // Position 14, star index 15, reached after 4 days modulo 28, e.g. 5-1-1995.
        arrayBinhSao.add("<font color='#0066CC'>Khuê mộc Lang - Mã Vũ: Xấu</font>." + "<em>( Bình Tú ) Tướng tinh con chó sói, chủ trị ngày thứ 5</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Tạo dựng nhà phòng , nhập học , ra đi cầu công danh , cắt áo." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Chôn cất , khai trương , trổ cửa dựng cửa , khai thông đường nước , đào ao móc giếng , thưa kiện , đóng giường lót giường." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Sao Khuê là 1 trong Thất Sát Tinh, nếu đẻ con nhằm ngày này thì nên lấy tên Sao Khuê hay lấy tên Sao của năm tháng mà đặt cho trẻ dễ nuôi.Sao Khuê Hãm Địa tại Thân: Văn Khoa thất bại. Tại Ngọ là chỗ Tuyệt gặp Sanh, mưu sự đắc lợi, thứ nhất gặp Canh Ngọ. Tại Thìn tốt vừa vừa. Ngày Thân Sao Khuê Đăng Viên: Tiến thân danh."
                  );
        // Position 15, star index 16. This is the entry chosen for 3-2-2017 in the example traced
        // at getIndexStar (8069 days, remainder 5).
        arrayBinhSao.add("<font color='#0066CC'>Lâu kim Cẩu - Lưu Long: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con chó , chủ trị ngày thứ 6</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công mọi việc đều tốt . Tốt nhất là dựng cột, cất lầu, làm dàn gác, cưới gã, trổ cửa dựng cửa, tháo nước hay các vụ thủy lợi, cắt áo." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font>: Đóng giường , lót giường, đi đường thủy." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Ngày Dậu Đăng Viên : Tạo tác đại lợi. Tại Tỵ gọi là Nhập Trù rất tốt. Tại Sửu tốt vừa vừa. Gặp ngày cuối tháng thì Sao Lâu phạm Diệt Một: rất kỵ đi thuyền, cữ làm rượu, lập lò gốm lò nhuộm, vào làm hành chánh, thừa kế sự nghiệp.");
        arrayBinhSao.add("<font color='#0066CC'>Vị thổ Trĩ - Ô Thành: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con chim trĩ , củ trị ngày thứ 7</em>" + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công tạo tác việc chi cũng lợi. Tốt nhất là xây cất, cưới gã, chôn cất, chặt cỏ phá đất, gieo trồng, lấy giống." + "<br>" + "<font color='" + colorKieng + "'>KIÊNG CỮ: </font> Đi thuyền." + "<br>" + "<font color='" + colorNgoai + "'>NGOẠI LỆ: </font> Sao Vị mất chí khí tại Dần, thứ nhất tại Mậu Dần, rất là Hung, chẳng nên cưới gã, xây cất nhà cửa. Tại Tuất Sao Vị Đăng Viên nên mưu cầu công danh, nhưng cũng phạm Phục Đoạn ( kiêng cữ như các mục trên )."
                  );
        // Position 17, star index 18, reached after 7 days modulo 28, e.g. 8-1-1995.
        arrayBinhSao.add("<font color='#0066CC'>Mão nhật Kê - Vương Lương: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con gà , chủ trị ngày chủ nhật</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font>> Xây dựng , tạo tác." + "<br>" + "<font color='" + colorKieng + "'>KIÊNG CỮ: </font> Chôn Cất ( ĐẠI KỴ ), cưới gã, trổ cửa dựng cửa, khai ngòi phóng thủy, khai trương, xuất hành, đóng giường lót giường. Các việc khác cũng không hay." + "<br>" + "<font color='" + colorNgoai + "'>NGOẠI LỆ: </font> Tại Mùi mất chí khí. Tại Ất Mẹo và Đinh Mẹo tốt, Ngày Mẹo Đăng Viên cưới gã tốt, nhưng ngày Quý Mẹo tạo tác mất tiền của. Hạp với 8 ngày: Ất Mẹo, Đinh Mẹo, Tân Mẹo, Ất Mùi, Đinh Mùi, Tân Mùi, Ất Hợi, Tân Hợi."
                  );
        arrayBinhSao.add("<font color='#0066CC'>Tất nguyệt Ô - Trần Tuấn: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con quạ, chủ trị ngày thứ 2</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công tạo tác việc chi cũng tốt. Tốt nhất là chôn cất, cưới gã, trổ cửa dựng cửa, đào kinh, tháo nước, khai mương, móc giếng, chặt cỏ phá đất. Những việc khác cũng tốt như làm ruộng, nuôi tằm, khai trương, xuất hành, nhập học." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Đi thuyền." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Thân, Tý, Thìn đều tốt. Tại Thân hiệu là Nguyệt Quải Khôn Sơn, trăng treo đầu núi Tây Nam, rất là tốt. Lại thên Sao tất Đăng Viên ở ngày Thân, cưới gã và chôn cất là 2 điều ĐẠI KIẾT."
                  );
        arrayBinhSao.add("<font color='#0066CC'>Truỷ hỏa Hầu - Phó Tuấn: Xấu</font>" + "<em>( Hung Tú ) Tướng tinh con khỉ, chủ trị ngày thứ 3</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Không có sự việc chi hợp với Sao Chủy." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font>> Khởi công tạo tác việc chi cũng không tốt. KỴ NHẤT là chôn cất và các vụ thuộc về chết chôn như sửa đắp mồ mả, làm sanh phần (làm mồ mã để sẵn), đóng thọ đường (đóng hòm để sẵn)." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại tị bị đoạt khí, Hung càng thêm hung. Tại dậu rất tốt, vì Sao Chủy Đăng Viên ở Dậu, khởi động thăng tiến. Nhưng cũng phạm Phục Đoạn Sát. Tại Sửu là Đắc Địa, ắt nên. Rất hợp với ngày Đinh sửu và Tân Sửu, tạo tác Đại Lợi, chôn cất Phú Quý song toàn.");
        // Position 20, star index 21, reached after 10 days modulo 28, e.g. 11-1-1995.
        arrayBinhSao.add("<font color='#0066CC'>Sâm thủy Viên - Đỗ Mậu: Tốt</font>" + "<em>( Bình Tú ) Tướng tinh con vượn , chủ trị ngày thứ 4</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công tạo tác nhiều việc tốt như : xây cất nhà, dựng cửa trổ cửa, nhập học, đi thuyền, làm thủy lợi, tháo nước đào mương." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Cưới gã, chôn cất, đóng giường lót giường, kết bạn." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Ngày Tuất Sao sâm Đăng Viên, nên phó nhậm, cầu công danh hiển hách."
                  );
        arrayBinhSao.add("<font color='#0066CC'>Tỉnh mộc Hãn - Diêu Kỳ: Tốt</font>." + "<em>( Bình Tú ) Tướng tinh con dê trừu, chủ trị ngày thứ 5</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Tạo tác nhiều việc tốt như xây cất, trổ cửa dựng cửa, mở thông đường nước, đào mương móc giếng, nhậm chức, nhập học, đi thuyền." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Chôn cất, tu bổ phần mộ, làm sanh phần, đóng thọ đường." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Hợi, Mẹo, Mùi trăm việc tốt. Tại Mùi là Nhập Miếu, khởi động vinh quang.");
        // Position 22, star index 23, reached after 12 days modulo 28, e.g. 13-1-1995, or 16 days
        // before the reference modulo 28 (-16 + 11 = -5, wrapped to 23).
        arrayBinhSao.add("<font color='#0066CC'>Quỷ kim Dương - Vương Phách: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con dê , chủ trị ngày thứ 6</em>" + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Chôn cất, chặt cỏ phá đất, cắt áo." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font>Khởi tạo việc chi cũng hại. Hại nhất là xây cất nhà, cưới gã, trổ cửa dựng cửa, tháo nước, đào ao giếng, động đất, xây tường, dựng cột." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Ngày Tý Đăng Viên thừa kế tước phong tốt, phó nhiệm may mắn. Ngày Thân là Phục Đoạn Sát kỵ chôn cất, xuất hành, thừa kế, chia lãnh gia tài, khởi công lập lò gốm lò nhuộm; Nhưn nên dứt vú trẻ em, xây tường, lấp hang lỗ, làm cầu tiêu, kết dứt điều hung hại. Nhằm ngày 16 ÂL là ngày Diệt Một kỵ làm rượu, lập lò gốm lò nhuộm, vào làm hành chánh, kỵ nhất đi thuyền.");
        arrayBinhSao.add("<font color='#0066CC'>Liễu thổ Chương - Nhậm Quang: Xấu</font>." + "<em>( Hung tú ) Tướng tinh con gấu ngựa , chủ trị ngày thứ 7</em>. " + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Không có việc chi hạp với Sao Liễu." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Khởi công tạo tác việc chi cũng hung hại. Hung hại nhất là chôn cất, xây đắp, trổ cửa dựng cửa, tháo nước, đào ao lũy, làm thủy lợi." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Ngọ trăm việc tốt. Tại Tỵ Đăng Viên: thừa kế và lên quan lãnh chức là 2 điều tốt nhất. Tại Dần, Tuất rất kỵ xây cất và chôn cất : Rất suy vi."
                  );
        // Position 24, star index 25, reached after 14 days modulo 28, e.g. 15-1-1995.
        arrayBinhSao.add("<font color='#0066CC'>Tinh nhật Mã - Lý Trung: Xấu</font>." + "<em>( Bình Tú ) Tướng tinh con ngựa , chủ trị ngày chủ nhật</em>" + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Xây dựng phòng mới." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font>: Chôn cất, cưới gã, mở thông đường nước." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Sao Tinh là 1 trong Thất Sát Tinh, nếu sanh con nhằm ngày này nên lấy tên Sao đặt tên cho trẻ để dễ nuôi, có thể lấy tên sao của năm, hay sao của tháng cũng được. Tại Dần Ngọ Tuất đều tốt, tại Ngọ là Nhập Miếu, tạo tác được tôn trọng. Tại Thân là Đăng Giá ( lên xe ): xây cất tốt mà chôn cất nguy. Hạp với 7 ngày: Giáp Dần, Nhâm Dần, Giáp Ngọ, Bính Ngọ, Mậu Ngọ, Bính Tuất, Canh Tuất."
                  );
        arrayBinhSao.add("<font color='#0066CC'>Trương nguyệt Lộc - Vạn Tu: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con nai , chủ trị ngày thứ 2</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công tạo tác trăm việc tốt, tốt nhất là xây cất nhà, che mái dựng hiên, trổ cửa dựng cửa, cưới gã, chôn cất, làm ruộng, nuôi tằm, đặt táng kê gác, chặt cỏ phá đất, cắt áo, làm thuỷ lợi." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Sửa hoặc làm thuyền chèo, đẩy thuyền mới xuống nước." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Hợi, Mẹo, Mùi đều tốt. Tại Mùi Đăng viên rất tốt nhưng phạm Phục Đoạn."
                  );
        // Position 26, star index 27, reached after 16 days modulo 28, e.g. 17-1-1995.
        arrayBinhSao.add("<font color='#0066CC'>Dực hỏa Xà - Bi Đồng: Xấu</font>." + "<em>( Hung Tú ) Tướng tinh con rắn , chủ trị ngày thứ 3</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font>: Cắt áo sẽ đước tiền tài." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font>: Chôn cất, cưới gã, xây cất nhà, đặt táng kê gác, gác đòn dông, trổ cửa gắn cửa, các vụ thủy lợi." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font>: Tại Thân, Tý, Thìn mọi việc tốt. Tại Thìn Vượng Địa tốt hơn hết. Tại Tý Đăng Viên nên thừa kế sự nghiệp, lên quan lãnh chức."
                  );
        // Position 27, the last entry, star index 28. It is reached after 17 days modulo 28 (e.g.
        // 18-1-1995: 17 + 11 = 28, no wrap) and for 11 days before the reference, where the sum is
        // 0.
        arrayBinhSao.add("<font color='#0066CC'>Chẩn thủy Dẫn - Lưu Trực: Tốt</font>." + "<em>( Kiết Tú ) Tướng tinh con giun, chủ trị ngày thứ 4</em>." + "<br>" + "<font color='" + colorNen +"'>NÊN LÀM: </font> Khởi công tạo tác mọi việc tốt lành, tốt nhất là xây cất lầu gác, chôn cất, cưới gã. Các việc khác cũng tốt như dựng phòng, cất trại, xuất hành, chặt cỏ phá đất." + "<br>" + "<font color='" + colorKieng +"'>KIÊNG CỮ: </font> Đi thuyền." + "<br>" + "<font color='" + colorNgoai +"'>NGOẠI LỆ: </font> Tại Tỵ Dậu Sửu đều tốt. Tại Sửu Vượng Địa, tạo tác thịnh vượng. Tại Tỵ Đăng Viên là ngôi tôn đại, mưu động ắt thành danh."
                  );
    }

    // khoi tao mang tho
    private void initBinhTho() {
        // Position 0, the verse for star index 1, paired with the first description. Each verse is
        // eight lines with br tags between them. No colour field is used, so this method's timing
        // does not affect the text.
        arrayBinhTho.add("Giác tinh tọa tác chủ vinh xương,<br>" +
                "Ngoại tiến điền tài cập nữ lang,<br>" +
                "Giá thú hôn nhân sinh quý tử,<br>" +
                "Vănh nhân cập đệ kiến Quân vương.<br>" +
                "Duy hữu táng mai bất khả dụng,<br>" +
                "Tam niên chi hậu, chủ ôn đậu,<br>" +
                "Khởi công tu trúc phần mộ địa,<br>" +
                "Đường tiền lập kiến chủ nhân vong.");
        // Position 1, star index 2. Its first word, Cang, matches the header of the description at
        // the same position, as every verse's opening star name does.
        arrayBinhTho.add("Cang tinh tạo tác Trưởng phòng đường,<br>" +
                "Thập nhật chi trung chủ hữu ương,<br>" +
                "Điền địa tiêu ma, quan thất chức,<br>" +
                "Đầu quân định thị hổ lang thương.<br>" +
                "Giá thú, hôn nh0ân dụng thử nhật,<br>" +
                "Nhi tôn, Tân phụ chủ không phòng,<br>" +
                "Mai táng nhược hoàn phùng thử nhật,<br>" +
                "Đương thời tai họa, chủ trùng tang.");
        arrayBinhTho.add("Đê tinh tạo tác chủ tai hung,<br>" +
                "Phí tận điền viên, thương khố không,<br>" +
                "Mai táng bất khả dụng thử nhật,<br>" +
                "Huyền thằng, điếu khả, họa trùng trùng,<br>" +
                "Nhược thị hôn nhân ly biệt tán,<br>" +
                "Dạ chiêu lãng tử nhập phòng trung.<br>" +
                "Hành thuyền tắc định tạo hướng một,<br>" +
                "Cánh sinh lung ách, tử tôn cùng.");
        arrayBinhTho.add("Phòng tinh tạo tác điền viên tiến,<br>" +
                "Huyết tài ngưu mã biến sơn cương,<br>" +
                "Cánh chiêu ngoại xứ điền trang trạch,<br>" +
                "Vinh hoa cao quý, phúc thọ khang.<br>" +
                "Mai táng nhược nhiên phùng thử nhật,<br>" +
                "Cao quan tiến chức bái Quân vương.<br>" +
                "Giá thú: Thường nga quy Nguyệt điện,<br>" +
                "Tam niên bào tử chế triều đường.");
        arrayBinhTho.add("Tâm tinh tạo tác đại vi hung,<br>" +
                "Cánh tao hình tụng, ngục tù trung,<br>" +
                "Ngỗ nghịch quan phi, điền trạch thoái,<br>" +
                "Mai táng tốt bộc tử tương tòng.<br>" +
                "Hôn nhân nhược thị phùng thử nhật,<br>" +
                "Tử tử nhi vong tự mãn hung.<br>" +
                "Tam niên chi nội liên tạo họa,<br>" +
                "Sự sự giáo quân một thủy chung.");
        arrayBinhTho.add("Vĩ tinh tạo tác đắc thiên ân,<br>" +
                "Phú quý, vinh hoa, phúc thọ ninh,<br>" +
                "Chiêu tài tiến bảo, tiến điền địa,<br>" +
                "Hòa hợp hôn nhân, quý tử tôn.<br>" +
                "Mai táng nhược năng y thử nhật,<br>" +
                "Nam thanh, nữ chính, tử tôn hưng.<br>" +
                "Khai môn, phóng thủy, chiêu điền địa,<br>" +
                "Đại đại công hầu, viễn bá danh.");
        arrayBinhTho.add("Cơ tinh tạo tác chủ cao cường,<br>" +
                "Tuế tuế niên niên đại cát xương,<br>" +
                "Mai táng, tu phần đại cát lợi,<br>" +
                "Điền tàm, ngưu mã biến sơn cương.<br>" +
                "Khai môn, phóng thủy chiêu tài cốc,<br>" +
                "Khiếp mãn kim ngân, cốc mãn thương.<br>" +
                "Phúc ấm cao quan gia lộc vị,<br>" +
                "Lục thân phong lộc, phúc an khang.");
        arrayBinhTho.add("Đẩu tinh tạo tác chủ chiêu tài,<br>" +
                "Văn vũ quan viên vị đỉnh thai,<br>" +
                "Điền trạch tiền tài thiên vạn tiến,<br>" +
                "Phần doanh tu trúc, phú quý lai.<br>" +
                "Khai môn, phóng thủy, chiêu ngưu mã,<br>" +
                "Vượng tài nam nữ chủ hòa hài,<br>" +
                "Ngộ thử cát tinh lai chiến hộ,<br>" +
                "Thời chi phúc khánh, vĩnh vô tai.");
        // Position 8, star index 9, the verse that goes with 27-1-1995 under the day count traced
        // above.
        arrayBinhTho.add("Ngưu tinh tạo tác chủ tai nguy,<br>" +
                "Cửu hoành tam tai bất khả thôi,<br>" +
                "Gia trạch bất an, nhân khẩu thoái,<br>" +
                "Điền tàm bất lợi, chủ nhân suy.<br>" +
                "Giá thú, hôn nhân giai tự tổn,<br>" +
                "Kim ngân tài cốc tiệm vô chi.<br>" +
                "Nhược thị khai môn, tính phóng thủy,<br>" +
                "Ngưu trư dương mã diệc thương bi.");
        arrayBinhTho.add("Nữ tinh tạo tác tổn bà nương,<br>" +
                "Huynh đệ tương hiềm tựa hổ lang,<br>" +
                "Mai táng sinh tai phùng quỷ quái,<br>" +
                "Điên tà tật bệnh cánh ôn hoàng.<br>" +
                "Vi sự đáo quan, tài thất tán,<br>" +
                "Tả lị lưu liên bất khả đương.<br>" +
                "Khai môn, phóng thủy phùng thử nhật,<br>" +
                "Toàn gia tán bại, chủ ly hương.");
        // Position 10, star index 11, the verse paired with the reference-date description and
        // with the fallback when parsing fails.
        arrayBinhTho.add("Hư tinh tạo tác chủ tai ương,<br>" +
                "Nam nữ cô miên bất nhất song,<br>" +
                "Nội loạn phong thanh vô lễ tiết,<br>" +
                "Nhi tôn, tức phụ bạn nhân sàng,<br>" +
                "Khai môn, phóng thủy chiêu tai họa,<br>" +
                "Hổ giảo, xà thương cập tốt vong.<br>" +
                "Tam tam ngũ ngũ liên niên bệnh,<br>" +
                "Gia phá, nhân vong, bất khả đương.");
        arrayBinhTho.add("Nguy tinh bât khả tạo cao đường,<br>" +
                "Tự điếu, tao hình kiến huyết quang<br>" +
                "Tam tuế hài nhi tao thủy ách,<br>" +
                "Hậu sinh xuất ngoại bất hoàn lương.<br>" +
                "Mai táng nhược hoàn phùng thử nhật,<br>" +
                "Chu niên bách nhật ngọa cao sàng,<br>" +
                "Khai môn, phóng thủy tạo hình trượng,<br>" +
                "Tam niên ngũ tái diệc bi thương.");
        arrayBinhTho.add("Thất tinh tạo tác tiến điền ngưu,<br>" +
                "Nhi tôn đại đại cận quân hầu,<br>" +
                "Phú quý vinh hoa thiên thượng chỉ,<br>" +
                "Thọ như Bành tổ nhập thiên thu.<br>" +
                "Khai môn, phóng thủy chiêu tài bạch,<br>" +
                "Hòa hợp hôn nhân sinh quý nhi.<br>" +
                "Mai táng nhược năng y thử nhật,<br>" +
                "Môn đình hưng vượng, Phúc vô ưu!");
        arrayBinhTho.add("Bích tinh tạo ác tiến trang điền<br>" +
                "Ti tâm đại thục phúc thao thiên,<br>" +
                "Nô tỳ tự lai, nhân khẩu tiến,<br>" +
                "Khai môn, phóng thủy xuất anh hiền,<br>" +
                "Mai táng chiêu tài, quan phẩm tiến,<br>" +
                "Gia trung chủ sự lạc thao nhiên<br>" +
                "Hôn nhân cát lợi sinh quý tử,<br>" +
                "Tảo bá thanh danh khán tổ tiên.");
        arrayBinhTho.add("Khuê tinh tạo tác đắc trinh tường,<br>" +
                "Gia hạ vinh hòa đại cát xương,<br>" +
                "Nhược thị táng mai âm tốt tử,<br>" +
                "Đương niên định chủ lưỡng tam tang.<br>" +
                "Khán khán vận kim, hình thương đáo,<br>" +
                "Trùng trùng quan sự, chủ ôn hoàng.<br>" +
                "Khai môn phóng thủy chiêu tai họa,<br>" +
                "Tam niên lưỡng thứ tổn nhi lang.");
        // Position 15, star index 16, the verse selected alongside the description for 3-2-2017.
        arrayBinhTho.add("Lâu tinh thụ trụ, khởi môn đình,<br>" +
                "Tài vượng, gia hòa, sự sự hưng,<br>" +
                "Ngoại cảnh, tiền tài bách nhật tiến,<br>" +
                "Nhất gia huynh đệ bá thanh danh.<br>" +
                "Hôn nhân tiến ích, sinh quý tử,<br>" +
                "Ngọc bạch kim lang tương mãn doanh,<br>" +
                "Phóng thủy, khai môn giai cát lợi,<br>" +
                "Nam vinh, nữ quý, thọ khang ninh.");
        arrayBinhTho.add("Vị tinh tạo tác sự như hà,<br>" +
                "Phú quý, vinh hoa, hỷ khí đa,<br>" +
                "Mai táng tiến lâm quan lộc vị,<br>" +
                "Tam tai, cửu họa bất phùng tha.<br>" +
                "Hôn nhân ngộ thử gia phú quý,<br>" +
                "Phu phụ tề mi, vĩnh bảo hòa,<br>" +
                "Tòng thử môn đình sinh cát khánh,<br>" +
                "Nhi tôn đại đại bảo kim pha.");
        arrayBinhTho.add("Mão tinh tạo tác tiến điền ngưu,<br>" +
                "Mai táng quan tai bất đắc hưu,<br>" +
                "Trùng tang nhị nhật, tam nhân tử,<br>" +
                "Mại tận điền viên, bất năng lưu.<br>" +
                "Khai môn, phóng thủy chiêu tai họa,<br>" +
                "Tam tuế hài nhi bạch liễu đầu,<br>" +
                "Hôn nhân bất khả phùng nhật thử,<br>" +
                "Tử biệt sinh ly thật khả sầu.");
        // Position 18, star index 19, reached after 8 days modulo 28, e.g. 9-1-1995.
        arrayBinhTho.add("Tất tinh tạo tác chủ quang tiền,<br>" +
                "Mãi dắc điền viên hữu lật tiền<br>" +
                "Mai táng thử nhâtj thiêm quan chức,<br>" +
                "Điền tàm đại thực lai phong niên<br>" +
                "Khai môn phóng thủy đa cát lật,<br>" +
                "Hợp gia nhân khẩu đắc an nhiên,<br>" +
                "Hôn nhân nhược năng phùng thử nhật,<br>" +
                "Sinh đắc hài nhi phúc thọ toàn.");
        arrayBinhTho.add("Truỷ tinh tạo tác hữu đồ hình,<br>" +
                "Tam niên tất đinh chủ linh đinh,<br>" +
                "Mai táng tốt tử đa do thử,<br>" +
                "Thủ định Dần niên tiện sát nhân.<br>" +
                "Tam tang bất chỉ giai do thử,<br>" +
                "Nhất nhân dược độc nhị nhân thân.<br>" +
                "Gia môn điền địa giai thoán bại,<br>" +
                "Thương khố kim tiền hóa tác cần.");
        arrayBinhTho.add("Sâm tinh tạo tác vượng nhân gia,<br>" +
                "Văn tinh triều diệu, đại quang hoa,<br>" +
                "Chỉ nhân tạo tác điền tài vượng,<br>" +
                "Mai táng chiêu tật, táng hoàng sa.<br>" +
                "Khai môn, phóng thủy gia quan chức,<br>" +
                "Phòng phòng tôn tử kiến điền gia,<br>" +
                "Hôn nhân hứa định tao hình khắc,<br>" +
                "Nam nữ chiêu khai mộ lạc hoa.");
        arrayBinhTho.add("Tỉnh tinh tạo tác vượng tàm điền,<br>" +
                "Kim bảng đề danh đệ nhất tiên,<br>" +
                "Mai táng, tu phòng kinh tốt tử,<br>" +
                "Hốt phong tật nhập hoàng điên tuyền<br>" +
                "Khai môn, phóng thủy chiêu tài bạch,<br>" +
                "Ngưu mã trư dương vượng mạc cát,<br>" +
                "Quả phụ điền đường lai nhập trạch,<br>" +
                "Nhi tôn hưng vượng hữu dư tiền.");
        // Position 22, star index 23, shared by 13-1-1995 and by dates 16 days before the
        // reference modulo 28.
        arrayBinhTho.add("Quỷ tinh khởi tạo tất nhân vong,<br>" +
                "Đường tiền bất kiến chủ nhân lang,<br>" +
                "Mai táng thử nhật, quan lộc chí,<br>" +
                "Nhi tôn đại đại cận quân vương.<br>" +
                "Khai môn phóng thủy tu thương tử,<br>" +
                "Hôn nhân phu thê bất cửu trường.<br>" +
                "Tu thổ trúc tường thương sản nữ,<br>" +
                "Thủ phù song nữ lệ uông uông.");
        arrayBinhTho.add("Liễu tinh tạo tác chủ tao quan,<br>" +
                "Trú dạ thâu nhàn bất tạm an,<br>" +
                "Mai táng ôn hoàng đa bệnh tử,<br>" +
                "Điền viên thoái tận, thủ cô hàn,<br>" +
                "Khai môn phóng thủy chiêu lung hạt,<br>" +
                "Yêu đà bối khúc tự cung loan<br>" +
                "Cánh hữu bổng hình nghi cẩn thận,<br>" +
                "Phụ nhân tùy khách tẩu bất hoàn.");
        arrayBinhTho.add("Tinh tú nhật hảo tạo tân phòng,<br>" +
                "Tiến chức gia quan cận Đế vương,<br>" +
                "Bất khả mai táng tính phóng thủy,<br>" +
                "Hung tinh lâm vị nữ nhân vong.<br>" +
                "Sinh ly, tử biệt vô tâm luyến,<br>" +
                "Tự yếu quy hưu biệt giá lang.<br>" +
                "Khổng tử cửu khúc châu nan độ,<br>" +
                "Phóng thủy, khai câu, thiên mệnh thương.");
        arrayBinhTho.add("Trương tinh nhật hảo tạo long hiên,<br>" +
                "Niên niên tiện kiến tiến trang điền,<br>" +
                "Mai táng bất cửu thăng quan chức,<br>" +
                "Đại đại vi quan cận Đế tiền,<br>" +
                "Khai môn phóng thủy chiêu tài bạch,<br>" +
                "Hôn nhân hòa hợp, phúc miên miên.<br>" +
                "Điền tàm đại lợi, thương khố mãn,<br>" +
                "Bách ban lợi ý, tự an nhiên.");
        arrayBinhTho.add("Dực tinh bất lợi giá cao đường,<br>" +
                "Tam niên nhị tái kiến ôn hoàng,<br>" +
                "Mai táng nhược hoàn phùng thử nhật,<br>" +
                "Tử tôn bất định tẩu tha hương.<br>" +
                "Hôn nhân thử nhật nghi bất lợi,<br>" +
                "Quygia định thị bất tương đương.<br>" +
                "Khai môn phóng thủy gia tu phá,<br>" +
                "Thiếu nữ tham hoa luyến ngoại lang.");
        // Position 27, the last of 28 verses. After this add, both lists hold 28 entries, so every
        // index getIndexStar can return, minus one, is a valid position in either list.
        arrayBinhTho.add("Chẩn tinh lâm thủy tạo long cung,<br>" +
                "Đại đại vi quan thụ sắc phong,<br>" +
                "Phú quý vinh hoa tăng phúc thọ,<br>" +
                "Khố mãn thương doanh tự Xương:  long.<br>" +
                "Mai táng văn tinh lai chiếu trợ,<br>" +
                "Trạch xá an ninh, bất kiến hung.<br>" +
                "Cánh hữu vi quan, tiên đế sủng,<br>" +
                "Hôn nhân long tử xuất long cung.");
    }


    // get method

    public ArrayList<String> getArrayBinhSao() {
        // Returns the list held by this instance, so changes a caller makes to it alter what later
        // calls return. Position getIndexStar() - 1 holds the description for the current date.
        return arrayBinhSao;
    }

    /**
     * Returns the verse list held by this instance, parallel to getArrayBinhSao. Position
     * getIndexStar() - 1 holds the verse for the current date.
     */
    public ArrayList<String> getArrayBinhTho() {
        return arrayBinhTho;
    }

}
