package ctv.com.lichviet.listener;

/**
 * Receives the solar date of a tapped DayOfMonth / DayOfWeek cell: day of month, month 1..12 and
 * year.
 */
public interface SelectDayListener {
    void OnSelectDate(int day, int month, int year);
}
