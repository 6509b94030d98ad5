package ctv.com.lichviet.listener;

/**
 * Receives the day chosen in PopupEventSettingDay, always as a solar date: day of month, month
 * 1..12 and year.
 */
public interface SelectEventDayListener {
    void OnChoiseDate(int day, int month, int year);
}
