package ctv.com.lichviet.base;

import android.content.Context;
import android.util.Log;

import ctv.com.lichviet.R;
import ctv.com.lichviet.utils.Constants;

import java.util.Calendar;

public class LunarDate {
	/**
	 * Each table holds the five values of lunarYear % 60 that share one chi. The values in a table
	 * are 12 apart, and together the twelve tables cover 0..59 exactly once. For example, 4 % 12 =
	 * 4 and (4 + 8) % 12 = 0, so the TY table maps to index 0.
	 */
	private final int[] TY = { 4, 16, 28, 40, 52 };
	private final int[] SUU = { 5, 17, 29, 41, 53 };
	private final int[] DAN = { 54, 6, 18, 30, 42 };
	private final int[] MAO = { 55, 7, 19, 31, 43 };
	private final int[] THIN = { 44, 56, 8, 20, 32 };
	private final int[] TI = { 45, 57, 9, 21, 33 };
	private final int[] NGO = { 34, 46, 58, 10, 22 };
	private final int[] MUI = { 35, 47, 59, 11, 23 };
	private final int[] THAN = { 24, 36, 48, 0, 12 };
	private final int[] DAU = { 25, 37, 49, 1, 13 };
	private final int[] TUAT = { 14, 26, 38, 50, 2 };
	private final int[] HOI = { 15, 27, 39, 51, 3 };

	public static final int GOOD_DAY = 1;
	public static final int BAD_DAY = 2;
	public static final int NORMAL_DAY = 3;

	private Context mContext;
	private String[] arrayCan;
	private String[] arrayChi;

	public LunarDate(Context context) {
		mContext = context;
		arrayCan = context.getResources().getStringArray(R.array.array_can);
		arrayChi = context.getResources().getStringArray(R.array.array_chi);
	}

	/**
	 * lay ra ten nam cua ngay
	 * 
	 * @param lunarYear
	 *            nam am lich
	 * @return [0]-can cua nam [1]-chi cua nam
	 */
	public String[] getYearName(int lunarYear) {
		// Assumes a non-negative year. A negative remainder would index outside arrayCan.
		int canIndex = lunarYear % 10;
		int chiIndex = lunarYear % 60;
		return new String[] { arrayCan[canIndex], getChiOfYear(chiIndex) };
	}

	/**
	 * lay can chi thang cua thang lich
	 * 
	 * @param lunarYM
	 *            thang
	 * @param lunarYY
	 *            nam
	 * @return [0]-can cua thang [1]-chi cua thang
	 */
	public String[] getMonthName(int lunarYM, int lunarYY) {
		// Expects lunarYM in 1..12. strMonthChi[lunarYM - 1] has no other guard.
		int lunarYYCanIndex = lunarYY % 10;
		String lunarYYCan = arrayCan[lunarYYCanIndex];
		String[] strMonthChi = mContext.getResources().getStringArray(
				R.array.array_month_chi);

		// The can of month 1 depends only on the year can, and years whose can indexes are 5 apart
		// share one offset.
		int temp = 0;
		switch (lunarYYCanIndex) {
		case 0:
		case 5:
			temp = 8;
			break;
		case 1:
		case 6:
			temp = 0;
			break;
		case 2:
		case 7:
			temp = 2;
			break;
		case 3:
		case 8:
			temp = 4;
			break;
		case 4:
		case 9:
			temp = 6;
			break;
		}

		// Reduces the index into 0..9. For example, year can 0 and month 3 gives 8 + 3 - 1 = 10,
		// which becomes 0.
		int monthCanIndex = temp + lunarYM - 1;
		while (monthCanIndex >= 10) {
			monthCanIndex -= 10;
		}

		return new String[] { arrayCan[monthCanIndex],
				strMonthChi[lunarYM - 1] };
	}

	/**
	 * lay ra can chi cua ngay
	 * 
	 * @param solarDD
	 *            ngay duong lich
	 * @param solarMM
	 *            thang duong lich
	 * @param solarYY
	 *            nam duong lich
	 * @return [0]-can cua ngay [1]-chi cua ngay
	 */
	public String[] getDayName(int solarDD, int solarMM, int solarYY) {
		// The day can and chi come straight from the Julian day number. For example, jd 2451545
		// gives can (2451554 % 10) = 4 and chi (2451546 % 12) = 6.
		int solarCurrentDate = ConvertDate.jdFromDate(solarDD, solarMM, solarYY);

		int canIndex = (solarCurrentDate + 9) % 10;
		String[] arrayDayCan = mContext.getResources().getStringArray(
				R.array.array_day_can);

		int chiIndex = (solarCurrentDate + 1) % 12; // lay chi cua ngay
		return new String[] { arrayDayCan[canIndex], arrayChi[chiIndex] };
	}

	/**
	 * lay chi cua nam
	 * 
	 * @param yearIndex
	 *            nam am lich chia lay du cho 60
	 * @return chi cua nam
	 */
	private String getChiOfYear(int yearIndex) {
		// Input must be in 0..59. A value that is in no table falls back to index 0.
		int index = 0;
		if (isThisChi(TY, yearIndex)) {
			index = 0;
		} else if (isThisChi(SUU, yearIndex)) {
			index = 1;
		} else if (isThisChi(DAN, yearIndex)) {
			index = 2;
		} else if (isThisChi(MAO, yearIndex)) {
			index = 3;
		} else if (isThisChi(THIN, yearIndex)) {
			index = 4;
		} else if (isThisChi(TI, yearIndex)) {
			index = 5;
		} else if (isThisChi(NGO, yearIndex)) {
			index = 6;
		} else if (isThisChi(MUI, yearIndex)) {
			index = 7;
		} else if (isThisChi(THAN, yearIndex)) {
			index = 8;
		} else if (isThisChi(DAU, yearIndex)) {
			index = 9;
		} else if (isThisChi(TUAT, yearIndex)) {
			index = 10;
		} else if (isThisChi(HOI, yearIndex)) {
			index = 11;
		}

		return arrayChi[index];
	}

	private boolean isThisChi(int[] years, int yearIndex) {
		for (int i = 0; i < years.length; i++) {
			if (yearIndex == years[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * xem ngay tot hay xau
	 * 
	 * @param lunarDate
	 *            ngay am lich [0]-ngay,[1]-thang,[2]-nam,[3]-nhuan
	 * @return 1-ngay tot, 2-ngay xau, 3-ngay binh thuong
	 */
	public int getTypeOfDay(int[] lunarDate) {
		return getTypeOfDay(lunarDate[0], lunarDate[1], lunarDate[2],
				lunarDate[3]);
	}

	/**
	 * xem ngay tot hay xau
	 * 
	 * @param day
	 *            day
	 * @param month
	 *            month
	 * @param year
	 *            year
	 * @param leap
	 *            leap flag
	 * @return 1-ngay tot, 2-ngay xau, 3-ngay binh thuong
	 */
	public int getTypeOfDay(int day, int month, int year, int leap) {
		// The solar date is needed only to get the Julian day for the day chi.
		int[] arrayDate = ConvertDate.convertLunar2Solar(day, month, year, leap,
				Constants.Timezone);
		int DD = arrayDate[0];
		int MM = arrayDate[1];
		int YY = arrayDate[2];

		int chi = (ConvertDate.jdFromDate(DD, MM, YY) + 1) % 12;

		// The rule depends only on the month number, so a leap month uses the same table as its
		// regular month. Months outside 1..12 fall through to NORMAL_DAY.
		switch (month) {
		case 1:
		case 7:
			if (chi == 0 || chi == 1 || chi == 5 || chi == 7) {
				return GOOD_DAY;
			} else if (chi == 6 || chi == 3 || chi == 11 || chi == 9) {
				return BAD_DAY; // xau
			}
			break;
		case 2:
		case 8:
			if (chi == 2 || chi == 3 || chi == 7 || chi == 9) {
				return GOOD_DAY;
			} else if (chi == 8 || chi == 5 || chi == 11 || chi == 1) {
				return BAD_DAY; // xau
			}
			break;
		case 3:
		case 9:
			if (chi == 4 || chi == 5 || chi == 9 || chi == 11) {
				return GOOD_DAY;
			} else if (chi == 10 || chi == 7 || chi == 3 || chi == 1) {
				return BAD_DAY; // xau
			}
			break;
		case 4:
		case 10:
			if (chi == 6 || chi == 7 || chi == 11 || chi == 1) {
				return GOOD_DAY;
			} else if (chi == 0 || chi == 9 || chi == 3 || chi == 5) {
				return BAD_DAY; // xau
			}
			break;
		case 5:
		case 11:
			if (chi == 8 || chi == 9 || chi == 1 || chi == 3) {
				return GOOD_DAY;
			} else if (chi == 2 || chi == 11 || chi == 5 || chi == 7) {
				return BAD_DAY; // xau
			}
			break;
		case 6:
		case 12:
			if (chi == 10 || chi == 11 || chi == 3 || chi == 5) {
				return GOOD_DAY;
			} else if (chi == 4 || chi == 1 || chi == 7 || chi == 9) {
				return BAD_DAY; // xau
			}
			break;
		}

		return NORMAL_DAY;
	}

	/**
	 * xem gio hoang dao
	 * 
	 * @param chi
	 *            chi cua ngay [0-11]
	 * @return cac gio hoang dao, null neu chi khong hop le
	 */
	public String[] getEcliptricHour(int chi) {
		// 0-ti, 1-suu, 2-dan, 3-mao, 4-thin, 5-ty
		switch (chi) {
		// Chi values 6 apart share the same list of six hours.
		case 0:
		case 6: // tI, ngo
			return new String[] { "T\u00fd (23h - 1h)", "S\u1eedu (1h - 3h)",
					"M\u00e3o (5h - 7h)", "Ng\u1ecd (11h - 13h)", "Th\u00e2n (15h - 17h)",
					"D\u1eadu (17h - 19h)" };
		case 1:
		case 7:// suu, mui
			return new String[] { "D\u1ea7n (3h - 5h)", "M\u00e3o (5h - 7h)",
					"T\u1ef5 (9h - 11h)", "Th\u00e2n (15h - 17h)", "Tu\u1ea5t (19h - 21h)",
					"H\u1ee3i (21h - 23h)" };
		case 2:
		case 8:// dan, than
			return new String[] { "T\u00fd (23h - 1h)", "S\u1eedu (1h - 3h)",
					"Th\u00ecn (7h - 9h)", "T\u1ef5 (9h - 11h)", "M\u00f9i (13h - 15h)",
					"Tu\u1ea5t (19h - 21h)" };
		case 3:
		case 9:// mao, du
			return new String[] { "T\u00fd (23h - 1h)", "D\u1ea7n (3h - 5h)",
					"M\u00e3o (5h - 7h)", "Ng\u1ecd (11h - 13h)", "M\u00f9i (13h - 15h)",
					"D\u1eadu (17h - 19h)" };
		case 4:
		case 10:// thin, tuat
			return new String[] { "D\u1ea7n (3h - 5h)", "Th\u00ecn (7h - 9h)",
					"T\u1ef5 (9h - 11h)", "Th\u00e2n (15h - 17h)", "D\u1eadu (17h - 19h)",
					"H\u1ee3i (21h - 23h)" };
		case 5:
		case 11:// ty, hoi
			return new String[] { "S\u1eedu (1h - 3h)", "Th\u00ecn (7h - 9h)",
					"Ng\u1ecd (11h - 13h)", "M\u00f9i (13h - 15h)", "Tu\u1ea5t (19h - 21h)",
					"H\u1ee3i (21h - 23h)" };
		}

		// Reached only when chi is outside 0..11.
		return null;
	}

	public int getIndexOfCan(String can) {
		String arrayCan[] = mContext.getResources().getStringArray(
				R.array.array_day_can);

		for (int i = 0; i < arrayCan.length; i++) {
			if (can.equalsIgnoreCase(arrayCan[i])) {
				return i;
			}
		}

		// Callers must handle -1. getLunarHour uses the result directly as a switch key.
		Log.e(getClass().getName(), "get index fail, not have CAN " + can);
		return -1;
	}

	public int getIndexOfChi(String chi) {
		for (int i = 0; i < arrayChi.length; i++) {
			if (chi.equalsIgnoreCase(arrayChi[i])) {
				return i;
			}
		}

		Log.e(getClass().getName(), "get index fail, not have CHI " + chi);
		return -1;
	}

	/**
	 * get lunar hour
	 * 
	 * @param date
	 *            thoi diem can xem
	 * @return can chi cua gio
	 */
	public String getLunarHour(Calendar date) {
		int currentHour = date.get(Calendar.HOUR_OF_DAY);
		int currentDate = date.get(Calendar.DATE);
		// Calendar.MONTH is zero-based, while getDayName expects 1..12.
		int currentMonth = date.get(Calendar.MONTH) + 1;
		int currentYear = date.get(Calendar.YEAR);

		String[] canChiNgay = getDayName(currentDate, currentMonth,
				currentYear);
		// This lookup succeeds only if getDayName's first element is an entry of array_day_can,
		// since both read the same resource.
		int can = getIndexOfCan(canChiNgay[0]);

		// do lech can cua gio Ty theo can cua ngay
		int temp = 0;
		// This is the can offset of the Tý hour for the day's can. Day cans 5 apart share the same
		// offset.
		switch (can) {
		case 0:
		case 5:
			temp = 0;
			break;
		case 1:
		case 6:
			temp = 2;
			break;
		case 2:
		case 7:
			temp = 4;
			break;
		case 3:
		case 8:
			temp = 6;
			break;
		case 4:
		case 9:
			temp = 8;
			break;
		}
		String[] canArray = mContext.getResources().getStringArray(
				R.array.array_day_can);
		// lay ra chi cua gio
		String chiGioh = getChiHour(currentHour);
		// getChiHour's literal must equal an entry of array_chi (ignoring case). Otherwise the
		// added -1 shifts the result or makes the index negative.
		int index = temp + getIndexOfChi(chiGioh);
		// The largest sum is 8 + 11 = 19, so one subtraction keeps the index in 0..9. For example,
		// day can 1 at 2h (Sửu, index 1) gives 2 + 1 = 3.
		if (index > 9)
			index -= 10;

		String canGioh = canArray[index];
		return canGioh + " " + chiGioh;
	}

	/**
	 * 0:tý 1:suu 2:dan 3:mao 4:thin 5:ty 6:ngo 7:mui 8:than 9:dau 10:tuat
	 * 11:hoi
	 * 
	 * @param hour
	 *            [0-23]
	 * @return chi cua gio
	 */
	public String getChiHour(int hour) {
		String chi = "";
		// 23h already belongs to Tý, so Tý spans midnight. Any hour of 23 or more, or below 1,
		// maps here.
		if (hour >= 23 || hour < 1) {
			chi = "Tý";
		} else {
			if (hour >= 1 && hour < 3) {
				chi = "Sửu";
			} else if (hour >= 3 && hour < 5) {
				chi = "Dần";
			} else if (hour >= 5 && hour < 7) {
				chi = "Mão";
			} else if (hour >= 7 && hour < 9) {
				chi = "Thìn";
			} else if (hour >= 9 && hour < 11) {
				chi = "Tỵ";
			} else if (hour >= 11 && hour < 13) {
				chi = "Ngọ";
			} else if (hour >= 13 && hour < 15) {
				chi = "Mùi";
			} else if (hour >= 15 && hour < 17) {
				chi = "Thân";
			} else if (hour >= 17 && hour < 19) {
				chi = "Dậu";
			} else if (hour >= 19 && hour < 21) {
				chi = "Tuất";
			} else if (hour >= 21 && hour < 23) {
				chi = "Hợi";
			}
		}
		return chi;
	}
}
