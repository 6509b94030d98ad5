package ctv.com.lichviet.base;

import java.util.Calendar;

/**
 * Solar (Gregorian) <-> Vietnamese lunar dates. New moons and the sun's apparent longitude come
 * from the formulas of J. Meeus, Astronomical Algorithms (ch. 49 and 25). The rules: a lunar
 * month starts on the local day of a new moon; month 11 is the month holding the winter solstice;
 * when 13 months lie between two months 11, the first one in which the sun enters no new 30°
 * sign (no major term) is the leap month and takes the number of the month before it.
 */
public class ConvertDate {
    /**
     * Vietnam, UTC+7, in hours.
     */
    private static final double TIME_ZONE = 7.0;
    private static final double SYNODIC_MONTH = 29.530588861;
    /**
     * Julian day of the mean new moon k = 0 (6 January 2000).
     */
    private static final double NEW_MOON_EPOCH = 2451550.09766;

    /**
     * Julian day number of a date, Gregorian from 15/10/1582, Julian before.
     */
    public static int jdFromDate(int dd, int mm, int yy) {
        int a = (14 - mm) / 12;
        int y = yy + 4800 - a;
        int m = mm + 12 * a - 3;
        int jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        if (jd < 2299161) {
            jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
        }
        return jd;
    }

    /**
     * Date {day, month, year} of a Julian day number.
     */
    public static int[] jdToDate(int jd) {
        int b, c;
        if (jd > 2299160) {
            int a = jd + 32044;
            b = (4 * a + 3) / 146097;
            c = a - (b * 146097) / 4;
        } else {
            b = 0;
            c = jd + 32082;
        }
        int d = (4 * c + 3) / 1461;
        int e = c - (1461 * d) / 4;
        int m = (5 * e + 2) / 153;
        int day = e - (153 * m + 2) / 5 + 1;
        int month = m + 3 - 12 * (m / 10);
        int year = b * 100 + d - 4800 + m / 10;
        return new int[]{day, month, year};
    }

    /**
     * Lunar date {day, month, year, leap 0/1} of a solar date, in Vietnam's time zone.
     */
    public static int[] convertSolar2Lunar(int dd, int mm, int yy) {
        return convertSolar2Lunar(dd, mm, yy, TIME_ZONE);
    }

    public static int[] convert2Lunar(Calendar calendar) {
        return convertSolar2Lunar(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR));
    }

    private static int[] convertSolar2Lunar(int dd, int mm, int yy, double timeZone) {
        int dayNumber = jdFromDate(dd, mm, yy);
        int k = (int) Math.floor((dayNumber - NEW_MOON_EPOCH) / SYNODIC_MONTH) + 1;
        int monthStart = getNewMoonDay(k, timeZone);
        while (monthStart > dayNumber) {
            k--;
            monthStart = getNewMoonDay(k, timeZone);
        }
        int a11 = getLunarMonth11(yy, timeZone);
        int b11;
        int lunarYear;
        if (a11 > monthStart) {
            lunarYear = yy;
            b11 = a11;
            a11 = getLunarMonth11(yy - 1, timeZone);
        } else {
            lunarYear = yy + 1;
            b11 = getLunarMonth11(yy + 1, timeZone);
        }
        int lunarDay = dayNumber - monthStart + 1;
        // whole months since month 11 (months last 29 or 30 days)
        int diff = (monthStart - a11) / 29;
        int lunarLeap = 0;
        int lunarMonth = diff + 11;
        if (b11 - a11 > 365) {
            int leapMonthDiff = getLeapMonthOffset(a11, timeZone);
            if (diff >= leapMonthDiff) {
                lunarMonth = diff + 10;
                if (diff == leapMonthDiff) {
                    lunarLeap = 1;
                }
            }
        }
        if (lunarMonth > 12) {
            lunarMonth -= 12;
        }
        if (lunarMonth >= 11 && diff < 4) {
            lunarYear -= 1;
        }
        return new int[]{lunarDay, lunarMonth, lunarYear, lunarLeap};
    }

    /**
     * Solar date {day, month, year} of a lunar date; {0, 0, 0} when leap is set but that month is
     * not the year's leap month.
     */
    public static int[] convertLunar2Solar(int lunarDay, int lunarMonth, int lunarYear, int lunarLeap,
                                           double timeZone) {
        int a11, b11;
        if (lunarMonth < 11) {
            a11 = getLunarMonth11(lunarYear - 1, timeZone);
            b11 = getLunarMonth11(lunarYear, timeZone);
        } else {
            a11 = getLunarMonth11(lunarYear, timeZone);
            b11 = getLunarMonth11(lunarYear + 1, timeZone);
        }
        int k = (int) Math.round((a11 - NEW_MOON_EPOCH) / SYNODIC_MONTH);
        int off = lunarMonth - 11;
        if (off < 0) {
            off += 12;
        }
        if (b11 - a11 > 365) {
            int leapOff = getLeapMonthOffset(a11, timeZone);
            int leapMonth = leapOff - 2;
            if (leapMonth < 0) {
                leapMonth += 12;
            }
            if (lunarLeap != 0 && lunarMonth != leapMonth) {
                return new int[]{0, 0, 0};
            } else if (lunarLeap != 0 || off >= leapOff) {
                off += 1;
            }
        }
        int monthStart = getNewMoonDay(k + off, timeZone);
        return jdToDate(monthStart + lunarDay - 1);
    }

    /**
     * The sun's apparent longitude on a day, in whole degrees 0..359: on the day the sun reaches a
     * solar term (a multiple of 15°) exactly that multiple, on other days the longitude at the
     * day's start rounded down, moved on by one where that would give the term's value again.
     */
    public static int getMinorSolarTermsLongitude(int dd, int mm, int yy) {
        int dayNumber = jdFromDate(dd, mm, yy);
        double start = getSunLongitude(dayNumber, TIME_ZONE);
        double end = getSunLongitude(dayNumber + 1, TIME_ZONE);
        int startTerm = (int) Math.floor(start / 15);
        int endTerm = (int) Math.floor(end / 15);
        if (startTerm != endTerm) {
            return (endTerm * 15) % 360;
        }
        int degree = (int) Math.floor(start);
        if (degree % 15 == 0) {
            degree += 1;
        }
        return degree;
    }

    /**
     * Local day (Julian day number) of the k-th new moon counted from January 2000.
     */
    private static int getNewMoonDay(int k, double timeZone) {
        return (int) Math.floor(newMoon(k) + 0.5 + timeZone / 24);
    }

    /**
     * Sun's apparent longitude in degrees [0, 360) at the local start of a day.
     */
    private static double getSunLongitude(int dayNumber, double timeZone) {
        return sunLongitude(dayNumber - 0.5 - timeZone / 24);
    }

    /**
     * Start day of lunar month 11 (the month of the winter solstice) of a solar year.
     */
    private static int getLunarMonth11(int yy, double timeZone) {
        int lastDay = jdFromDate(31, 12, yy);
        int k = (int) Math.floor((lastDay - NEW_MOON_EPOCH) / SYNODIC_MONTH) + 1;
        int nm = getNewMoonDay(k, timeZone);
        while (nm > lastDay) {
            k--;
            nm = getNewMoonDay(k, timeZone);
        }
        // the solstice (270°) already passed when that month began: month 11 is the one before
        if (getSunLongitude(nm, timeZone) >= 270) {
            nm = getNewMoonDay(k - 1, timeZone);
        }
        return nm;
    }

    /**
     * Position (1..13) after month 11 starting on a11 of the first month without a major term.
     */
    private static int getLeapMonthOffset(int a11, double timeZone) {
        int k = (int) Math.round((a11 - NEW_MOON_EPOCH) / SYNODIC_MONTH);
        int i = 1;
        int sign = (int) Math.floor(getSunLongitude(getNewMoonDay(k + i, timeZone), timeZone) / 30);
        int last;
        do {
            last = sign;
            i++;
            sign = (int) Math.floor(getSunLongitude(getNewMoonDay(k + i, timeZone), timeZone) / 30);
        } while (sign != last && i < 14);
        return i - 1;
    }

    /**
     * Julian day (UT) of the true new moon k (Meeus, ch. 49).
     */
    private static double newMoon(int k) {
        double t = k / 1236.85;
        double t2 = t * t;
        double t3 = t2 * t;
        double t4 = t3 * t;
        double jde = NEW_MOON_EPOCH + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.000000150 * t3
                + 0.00000000073 * t4;
        double e = 1 - 0.002516 * t - 0.0000074 * t2;
        double m = Math.toRadians(2.5534 + 29.10535670 * k - 0.0000014 * t2 - 0.00000011 * t3);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t3
                - 0.000000058 * t4);
        double f = Math.toRadians(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t3
                + 0.000000011 * t4);
        double omega = Math.toRadians(124.7746 - 1.56375588 * k + 0.0020672 * t2 + 0.00000215 * t3);

        double c = -0.40720 * Math.sin(mp)
                + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f)
                + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f)
                - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m)
                - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m)
                - 0.00017 * Math.sin(omega)
                - 0.00007 * Math.sin(mp + 2 * m)
                + 0.00004 * Math.sin(2 * mp - 2 * f)
                + 0.00004 * Math.sin(3 * m)
                + 0.00003 * Math.sin(mp + m - 2 * f)
                + 0.00003 * Math.sin(2 * mp + 2 * f)
                - 0.00003 * Math.sin(mp + m + 2 * f)
                + 0.00003 * Math.sin(mp - m + 2 * f)
                - 0.00002 * Math.sin(mp - m - 2 * f)
                - 0.00002 * Math.sin(3 * mp + m)
                + 0.00002 * Math.sin(4 * mp);

        // planetary arguments
        double[][] planetary = {
                {299.77, 0.107408, 0.000325}, {251.88, 0.016321, 0.000165},
                {251.83, 26.651886, 0.000164}, {349.42, 36.412478, 0.000126},
                {84.66, 18.206239, 0.000110}, {141.74, 53.303771, 0.000062},
                {207.14, 2.453732, 0.000060}, {154.84, 7.306860, 0.000056},
                {34.52, 27.261239, 0.000047}, {207.19, 0.121824, 0.000042},
                {291.34, 1.844379, 0.000040}, {161.72, 24.198154, 0.000037},
                {239.56, 25.513099, 0.000035}, {331.55, 3.592518, 0.000023}};
        for (int i = 0; i < planetary.length; i++) {
            double a = planetary[i][0] + planetary[i][1] * k - (i == 0 ? 0.009173 * t2 : 0);
            c += planetary[i][2] * Math.sin(Math.toRadians(a));
        }
        jde += c;
        return jde - deltaT(jde) / 86400;
    }

    /**
     * Sun's apparent longitude in degrees [0, 360) at a Julian day in UT (Meeus, ch. 25).
     */
    private static double sunLongitude(double jd) {
        double jde = jd + deltaT(jd) / 86400;
        double t = (jde - 2451545.0) / 36525;
        double t2 = t * t;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t2;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t2);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t2) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
        lambda = lambda % 360;
        if (lambda < 0) {
            lambda += 360;
        }
        return lambda;
    }

    /**
     * TT - UT in seconds near a Julian day (polynomials of Espenak and Meeus).
     */
    private static double deltaT(double jd) {
        double y = 2000 + (jd - 2451544.5) / 365.2425;
        double t;
        if (y < 1900) {
            double u = (y - 1820) / 100;
            return -20 + 32 * u * u;
        } else if (y < 1920) {
            t = y - 1900;
            return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * t * t * t
                    - 0.000197 * t * t * t * t;
        } else if (y < 1941) {
            t = y - 1920;
            return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * t * t * t;
        } else if (y < 1961) {
            t = y - 1950;
            return 29.07 + 0.407 * t - t * t / 233 + t * t * t / 2547;
        } else if (y < 1986) {
            t = y - 1975;
            return 45.45 + 1.067 * t - t * t / 260 - t * t * t / 718;
        } else if (y < 2005) {
            t = y - 2000;
            return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t
                    + 0.000651814 * t * t * t * t + 0.00002373599 * t * t * t * t * t;
        } else if (y < 2050) {
            t = y - 2000;
            return 62.92 + 0.32217 * t + 0.005589 * t * t;
        } else if (y < 2150) {
            double u = (y - 1820) / 100;
            return -20 + 32 * u * u - 0.5628 * (2150 - y);
        }
        double u = (y - 1820) / 100;
        return -20 + 32 * u * u;
    }
}
