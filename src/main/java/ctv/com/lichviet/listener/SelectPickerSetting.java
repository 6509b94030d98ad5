package ctv.com.lichviet.listener;

/**
 * Receives what PopupEventSetting picked: a time (hour 0..23, minute 0..59 and the kind the popup
 * was opened with, AddEventActivity.START_DAY or END_DAY), or the chosen text of R.array.array_repeat
 * or R.array.array_notice.
 */
public interface SelectPickerSetting {
    void onClickOkTime(int hour, int minute, int kind);

    void onClickOkRepeat(String repeat);

    void onClickOkNotice(String notice);
}
