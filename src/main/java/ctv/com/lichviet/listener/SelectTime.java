package ctv.com.lichviet.listener;

/**
 * Receives the solar date chosen in PopupPicker: day of month, month 1..12 and year.
 */
public interface SelectTime {
    void onClickOK(int day, int month, int year);
}
