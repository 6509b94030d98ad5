/*
 * Lets the user create, view, edit or delete one calendar event, keeping a start and an end
 * Calendar in step with the on-screen date and time fields. onCreate picks a mode from the intent:
 * with an EventObject extra the fields are filled read-only (view mode), otherwise a new event is
 * seeded from day/month/year extras (create mode). Popups report back through the
 * SelectPickerSetting and SelectCategoryListener callbacks and the SelectEventDayListener built in
 * showPicker; each callback updates the calendars, the visible text and eventObject. Saving reads
 * the text fields back, writes them through EventData between open() and close(), and then
 * schedules a notification through setAlarm.
 */
package ctv.com.lichviet;

import ads.utils.ViewUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctv.com.lichviet.base.ConvertDate;
import ctv.com.lichviet.base.LunarDate;
import ctv.com.lichviet.data.EventData;
import ctv.com.lichviet.listener.SelectCategoryListener;
import ctv.com.lichviet.listener.SelectEventDayListener;
import ctv.com.lichviet.listener.SelectPickerSetting;
import ctv.com.lichviet.object.EventObject;
import ctv.com.lichviet.utils.Constants;
import ctv.com.lichviet.utils.NotificationUtils;
import ctv.com.lichviet.utils.ScheduleNotification;
import ctv.com.lichviet.utils.Utils;
import ctv.com.lichviet.view.PopupEventSetting;
import ctv.com.lichviet.view.PopupEventSettingDay;
import ctv.com.lichviet.view.PopupTypeEvent;
import ctv.com.lichviet.view.TextViewWithFontPink;

import java.util.Calendar;

public class AddEventActivity extends BaseActivity implements View.OnClickListener, SelectPickerSetting,
        SelectCategoryListener {
    /**
     * Date kinds held in type, passed to the day picker and stored with the event; they also
     * decide whether the day fields show solar or lunar text.
     */
    public static final int TYPE_SOLAR = 0;
    public static final int TYPE_LUNAR = 1;

    /**
     * Kinds passed to the time popups and to showPicker; the callbacks compare against them to
     * know which calendar to change.
     */
    public static final int END_DAY = 1;
    public static final int START_DAY = 0;

    /**
     * Values of mode, which onClick uses to decide whether the right header button deletes (view)
     * or saves (edit).
     */
    public static final int MODE_CREATE = 0;
    public static final int MODE_VIEW = 1;
    public static final int MODE_EDIT = 2;

    /**
     * Category codes matching the switch in setEventCategoryIcon; any other value leaves the icon
     * unchanged.
     */
    public static final int CATEGORY_INDIVIDUAL = 1;
    public static final int CATEGORY_FAMILY = 0;
    public static final int CATEGORY_WORK = 2;

    TextView solarBox;
    TextView lunarBox;

    TextView eventCategory;

    TextView startTime;
    TextView endTime;

    TextView startDay;
    TextView endDay;

    CheckBox checkBoxFullDay;

    EditText eventName;

    LinearLayout llRepeat;

    LinearLayout llNotice;

    /**
     * Stays visible in view mode and is hidden only in create mode and after the edit button is
     * tapped.
     */
    LinearLayout disableTouch;

    EventData eventData;

    /**
     * Current date kind; showPicker passes it to the day picker and the save methods store it.
     */
    int type;

    TextViewWithFontPink btnAddEvent;
    TextViewWithFontPink btnEditEvent;

    ImageView btnBack;
    ImageView btnRight;

    // EventObject data info
    EventObject eventObject;

    /**
     * Taken from the intent extra in create mode, from the event in view mode, and replaced by
     * onChoiseCategory.
     */
    int category;

    /**
     * The start and end calendars are kept in order: every callback that moves one past the other
     * replaces the other with a clone of it.
     */
    Calendar startCalendar;

    Calendar endCalendar;

    /**
     * Row id returned by EventData.insert; addEvent narrows it to int for eventObject.
     */
    long idEvent = 0;

    /**
     * Starts as MODE_CREATE or MODE_VIEW in onCreate and only becomes MODE_EDIT when the edit
     * button is tapped.
     */
    int mode;

    TextView titleHeader;

    LunarDate lunarDate;

    /**
     * Unpadded solar and lunar date strings for saving, rebuilt by setupTextDb each time a date
     * changes.
     */
    String lunarTextStart;

    String solarTextStart;

    String lunarTextEnd;

    String solarTextEnd;

    /**
     * The mode branch must run before setEventCategoryIcon and setupTextDb, because it is what
     * sets category, startCalendar and endCalendar for them to read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);

        titleHeader = findViewById(R.id.titleHeader);
        eventCategory = findViewById(R.id.eventCategory);
        btnBack = findViewById(R.id.btnLeft);
        btnAddEvent = findViewById(R.id.btnAddEvent);
        btnEditEvent = findViewById(R.id.btnEdit);
        btnRight = findViewById(R.id.btnRight);

        eventName = findViewById(R.id.eventName);

        solarBox = findViewById(R.id.solarBox);

        lunarBox = findViewById(R.id.lunarBox);

        checkBoxFullDay = findViewById(R.id.checkBoxFullDay);

        startDay = findViewById(R.id.startDay);
        startTime = findViewById(R.id.startTime);

        endDay = findViewById(R.id.endDay);
        endTime = findViewById(R.id.endTime);

        llRepeat = findViewById(R.id.repeatSetting);

        llNotice = findViewById(R.id.noticceSetting);

        disableTouch = findViewById(R.id.disableTouch);

        eventCategory.setOnClickListener(this);
        btnAddEvent.setOnClickListener(this);

        solarBox.setOnClickListener(this);
        lunarBox.setOnClickListener(this);

        startDay.setOnClickListener(this);
        startTime.setOnClickListener(this);

        endDay.setOnClickListener(this);
        endTime.setOnClickListener(this);

        llRepeat.setOnClickListener(this);

        llNotice.setOnClickListener(this);
        btnEditEvent.setOnClickListener(this);

        eventData = new EventData(this);

        lunarDate = new LunarDate(this);

        setupBackButtonNoClick(this);
        // View mode turns the right header button into a delete action and hides the add button;
        // disableTouch is left visible.
        if (getIntent().hasExtra(Constants.EVENT_OBJECT)) {
            fillDataEventObject();
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setImageResource(R.drawable.btn_delete);
            TextView textRight = findViewById(R.id.textbtnRight);
            textRight.setText("Xóa sự kiện");
            mode = MODE_VIEW;
            findViewById(R.id.llbtnRight).setVisibility(View.VISIBLE);
            findViewById(R.id.llbtnRight).setOnClickListener(this);
            btnAddEvent.setVisibility(View.GONE);
        } else {
            setTitle("Thêm sự kiện");
            eventObject = new EventObject();
            getDayExtra();
            // getExtras() is read directly here, so create mode expects the launching intent to
            // carry extras.
            category = getIntent().getExtras().getInt("FIELD_CATEGORY");
            mode = MODE_CREATE;
            disableTouch.setVisibility(View.GONE);
            // The keyboard is asked for straight away so the user can type the name of the new
            // event.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            );
        }

        setEventCategoryIcon();
        setupTextDb();

        // A shown event keeps the type fillDataEventObject read, so an edit saves it unchanged.
        if (mode == MODE_CREATE)
            type = TYPE_SOLAR;
        // The listener is registered after fillDataEventObject has called setChecked, so loading
        // the event does not trigger it; that method already set the time visibility by hand.
        checkBoxListener();
    }

    /**
     * When the keyboard is up it is hidden first and finish() waits 200 ms; with no keyboard the
     * activity finishes at once.
     */
    private void finishThis() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(eventName.getWindowToken(), 0);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AddEventActivity.this.finish();
                }
            }, 200);
        } else AddEventActivity.this.finish();

    }

    /**
     * start initiate data from event object
     * <p/>
     * adjust ui for data
     */
    private void fillDataEventObject() {
        // The event is unpacked from the parcel extra and every field is filled from it;
        // afterwards the name and category rows are hidden until edit mode shows them again.
        eventObject = getIntent().getParcelableExtra(Constants.EVENT_OBJECT);
        setTitle(eventObject.getName());

        eventName.setText(eventObject.getName());
        // get category type

        category = eventObject.getCategory();

        type = eventObject.getType();

        if (type == TYPE_SOLAR) {
            solarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
            lunarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check, 0, 0, 0);
        } else {
            solarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check, 0, 0, 0);
            lunarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
        }

        // get full day setting
        if (eventObject.getFullday() == 1) {
            checkBoxFullDay.setChecked(true);
            startTime.setVisibility(View.INVISIBLE);
            endTime.setVisibility(View.INVISIBLE);
        } else {
            checkBoxFullDay.setChecked(false);
            startTime.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
        }

        // get day first, day end format basic
        int bonusday = getIntent().getIntExtra(Constants.EVENT_BONUS_DAY, 0);
        System.out.println("/.///////////////// EVENT_BONUS_DAY bonusDay " + bonusday);
        startCalendar = eventObject.getCalendar();
        endCalendar = eventObject.getEndCalendar();
        // A positive bonus shifts both ends by the same number of days, so an event from the 10th
        // to the 11th with bonus 3 is shown from the 13th to the 14th and its length stays the
        // same.
        if (bonusday > 0) {
            startCalendar.add(Calendar.DAY_OF_MONTH, bonusday);
            endCalendar.add(Calendar.DAY_OF_MONTH, bonusday);
        }

        // Fills the solar text and time first; changeTextByTypeDate then rewrites the day fields
        // as lunar text when the event is lunar.
        fillDateFromCalendar();

        changeTextByTypeDate(type);

        TextView rRepeat = findViewById(R.id.tvRepeat);
        rRepeat.setText(eventObject.getRepeat());

        TextView rNotice = findViewById(R.id.tvNotice);
        rNotice.setText(eventObject.getNotice());

        EditText place = findViewById(R.id.place);
        place.setText(eventObject.getPlace());

        EditText note = findViewById(R.id.note);
        note.setText(eventObject.getNote());
        eventName.setVisibility(View.GONE);
        eventCategory.setVisibility(View.GONE);
        findViewById(R.id.indicatorCategory).setVisibility(View.GONE);
        findViewById(R.id.indicatorName).setVisibility(View.GONE);
    }

    /**
     * Change icon by category code define
     */
    private void setEventCategoryIcon() {
        // Sets only the left drawable of the category field.
        switch (category) {
            case CATEGORY_FAMILY:
                eventCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_family, 0,
                        0, 0);
                break;
            case CATEGORY_INDIVIDUAL:

                eventCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_event_individual, 0, 0, 0);
                break;
            case CATEGORY_WORK:

                eventCategory.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_work, 0, 0,
                        0);
                break;

            default:

                break;
        }
    }

    /**
     * The calendar starts as the current instant and then receives the day, month and year extras;
     * the end is a clone, so changing one never changes the other.
     */
    private void getDayExtra() {
        startCalendar = Calendar.getInstance();

        int day = getIntent().getExtras().getInt("FIELD_DAY");
        int month = getIntent().getExtras().getInt("FIELD_MONTH");
        int year = getIntent().getExtras().getInt("FIELD_YEAR");

        startCalendar = Utils.setCalendarDate(startCalendar, day, month, year);
        endCalendar = (Calendar) startCalendar.clone();

        fillDateFromCalendar();
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1: day 5 with MONTH 2 is shown as "05/03/" and
     * the year, and 9 h 7 min as "09:07".
     */
    private void fillDateFromCalendar() {

        // set day start info data
        int dayFirst = startCalendar.get(Calendar.DAY_OF_MONTH);
        int monthFirst = startCalendar.get(Calendar.MONTH) + 1;
        int yearFirst = startCalendar.get(Calendar.YEAR);
        int hourFirst = startCalendar.get(Calendar.HOUR_OF_DAY);
        int minuteFirst = startCalendar.get(Calendar.MINUTE);

        startDay.setText(String.format("%02d", dayFirst) + "/" + String.format("%02d", monthFirst)
                + "/" + yearFirst);

        startTime.setText(String.format("%02d", hourFirst) + ":"
                + String.format("%02d", minuteFirst));

        // The padded time text is copied into eventObject so it matches what the time fields show.
        eventObject.setStartTime(startTime.getText().toString());

        // set day end info data
        int dayEnd = endCalendar.get(Calendar.DAY_OF_MONTH);
        int monthEnd = endCalendar.get(Calendar.MONTH) + 1;
        int yearEnd = endCalendar.get(Calendar.YEAR);
        int hourEnd = endCalendar.get(Calendar.HOUR_OF_DAY);
        int minuteEnd = endCalendar.get(Calendar.MINUTE);

        endDay.setText(String.format("%02d", dayEnd) + "/" + String.format("%02d", monthEnd) + "/"
                + yearEnd);
        endTime.setText(String.format("%02d", hourEnd) + ":" + String.format("%02d", minuteEnd));
        eventObject.setEndTime(endTime.getText().toString());
    }

    /**
     * While the soft keyboard is open a tap only closes it and goes no further, so the user must
     * tap again to act.
     */
    @Override
    public void onClick(View v) {

        if (ViewUtils.isKeyboardShowing(this)) {
            ViewUtils.hideKeyboard(this);
            return;
        }
        switch (v.getId()) {
            case R.id.llbtnLeft:
                finishThis();
                break;
            case R.id.llbtnRight:
                if (mode == MODE_VIEW) {
                    deleteEvent();
                } else if (mode == MODE_EDIT) {
                    // Edit saves are refused with a toast while the trimmed name is empty, so a
                    // name of spaces only counts as empty.
                    if (eventName.getText().toString().trim().isEmpty()) {
                        Toast.makeText(this, "Điền tên sự kiện", Toast.LENGTH_SHORT).show();
                    } else {
                        updateEvent();
                        Toast.makeText(this, "Đã lưu sự kiện", Toast.LENGTH_SHORT).show();
                        finishThis();
                    }

                }
                break;
            case R.id.eventCategory:
                PopupTypeEvent cV = new PopupTypeEvent(this, this);
                cV.show();
                break;

            case R.id.solarBox:
                solarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
                lunarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check, 0, 0, 0);
                type = TYPE_SOLAR;
                changeTextByTypeDate(TYPE_SOLAR);
                break;
            case R.id.lunarBox:
                solarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_check, 0, 0, 0);
                lunarBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
                type = TYPE_LUNAR;
                changeTextByTypeDate(TYPE_LUNAR);
                break;
            case R.id.startDay:
                showPicker(startCalendar, START_DAY);
                break;
            case R.id.startTime:
                // The time popup receives the current "HH:mm" text as its starting value and
                // answers through onClickOkTime.
                PopupEventSetting sT = new PopupEventSetting(this, START_DAY, this, ((TextView) v)
                        .getText().toString());
                sT.show();
                break;
            case R.id.endDay:
                showPicker(endCalendar, END_DAY);
                break;
            case R.id.endTime:
                PopupEventSetting eT = new PopupEventSetting(this, END_DAY, this, ((TextView) v)
                        .getText().toString());
                eT.show();
                break;

            case R.id.repeatSetting:
                // The repeat and notice popups receive their current label text and answer through
                // onClickOkRepeat and onClickOkNotice.
                PopupEventSetting repeat = new PopupEventSetting(this, PopupEventSetting.TYPE_REPEAT, this,
                        ((TextView) findViewById(R.id.tvRepeat)).getText().toString());
                repeat.show();
                break;

            case R.id.noticceSetting:
                PopupEventSetting notice = new PopupEventSetting(this, PopupEventSetting.TYPE_NOTICE, this,
                        ((TextView) findViewById(R.id.tvNotice)).getText().toString());
                notice.show();
                break;

            case R.id.btnAddEvent:
                // Same empty-name check as edit mode; addEvent saves and schedules before the
                // activity closes.
                if (eventName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Điền tên sự kiện", Toast.LENGTH_SHORT).show();
                } else {
                    addEvent();
                    finishThis();
                }

                break;

            case R.id.btnEdit:
                // Entering edit mode unblocks the form, changes the right header button to save,
                // shows the name and category rows again and focuses the name with its text
                // selected.
                disableTouch.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setImageResource(R.drawable.btn_save);

                TextView textRight = findViewById(R.id.textbtnRight);
                textRight.setText("Lưu sự kiện");

                btnAddEvent.setVisibility(View.GONE);

                mode = MODE_EDIT;

                eventName.setVisibility(View.VISIBLE);
                eventCategory.setVisibility(View.VISIBLE);
                findViewById(R.id.indicatorCategory).setVisibility(View.VISIBLE);
                findViewById(R.id.indicatorName).setVisibility(View.VISIBLE);

                eventName.setSelectAllOnFocus(true);
                eventName.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(eventName, InputMethodManager.SHOW_IMPLICIT);

                break;

            default:
                break;
        }
    }

    /**
     * Same padded "dd/MM/yyyy" form that fillDateFromCalendar shows.
     */
    private String calendarToStringSolarDate(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        return String.format("%02d", day) + "/" + String.format("%02d", month) + "/" + year;

    }

    /**
     * The solar date is converted with ConvertDate.convertSolar2Lunar, whose result is read as
     * day, month and year in that order; the year number is replaced by the two strings from
     * getYearName joined by a space.
     */
    private String calendarToStringLunarDate(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int[] lunar = ConvertDate.convertSolar2Lunar(day, month, year);
        LunarDate lunarDate = new LunarDate(AddEventActivity.this);
        String[] name = lunarDate.getYearName(lunar[2]);
        return String.format("%02d", lunar[0]) + "/"
                + String.format("%02d", lunar[1]) + "/" + name[0] + " " + name[1];

    }

    /**
     * Only the day fields are rewritten; the time fields and the calendars are left as they are.
     */
    private void changeTextByTypeDate(int type) {
        if (type == TYPE_SOLAR) {
            startDay.setText(calendarToStringSolarDate(startCalendar));
            endDay.setText(calendarToStringSolarDate(endCalendar));
        } else {
            startDay.setText(calendarToStringLunarDate(startCalendar));
            endDay.setText(calendarToStringLunarDate(endCalendar));
        }
    }

    /**
     * addToDB must run first, because the id set on eventObject comes from that insert; setAlarm
     * then reads the id and notice from eventObject.
     */
    private void addEvent() {

        TextView rNotice = findViewById(R.id.tvNotice);
        String sttNotice = rNotice.getText().toString();

        addToDB();
        eventObject.setId((int) idEvent); // set id for use on setAlarm and send
        // data for set Alarm
        eventObject.setNotice(sttNotice); // set content notice for use on
        // setAlarm and send data for set
        // Alarm

        setAlarm();
    }

    /**
     * Reads every field from the screen, as addToDB does, but writes to the existing row chosen by
     * eventObject.getId(); the date strings come from the fields that setupTextDb keeps up to
     * date.
     */
    private void updateEvent() {
        eventData.open();
        String name = eventName.getText().toString();
        String start = ((TextView) findViewById(R.id.startTime)).getText().toString();
        String end = ((TextView) findViewById(R.id.endTime)).getText().toString();
        String repeat = ((TextView) findViewById(R.id.tvRepeat)).getText().toString();
        String notice = ((TextView) findViewById(R.id.tvNotice)).getText().toString();
        String place = ((EditText) findViewById(R.id.place)).getText().toString();
        String note = ((EditText) findViewById(R.id.note)).getText().toString();

        int checkFullDay = checkBoxFullDay.isChecked() ? 1 : 0;

        eventData.updateEvent(eventObject.getId(), category, name, lunarTextStart, solarTextStart,
                lunarTextEnd,
                solarTextEnd, type, start, end, repeat, notice, place, note, checkFullDay);
        eventData.close();

        // eventObject is brought up to date before setAlarm, which schedules from its values.
        eventObject.setName(name);
        eventObject.setStartTime(start);
        eventObject.setEndTime(end);
        eventObject.setRepeat(repeat);
        eventObject.setNotice(notice);
        eventObject.setPlace(place);
        eventObject.setNote(note);

        setAlarm();
    }

    /**
     * Nothing is deleted until OK is pressed; the OK path removes the row by id, shows a toast and
     * closes the activity.
     */
    private void deleteEvent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Xác nhận xóa")
                .setMessage("Bạn có muốn xóa sự kiện không?")
                .setPositiveButton("OK", (dialog, id) -> {
                    MyApplication.getInstance().trackScreen("Xóa sự kiện");
                    eventData.open();
                    eventData.delete(eventObject.getId());
                    eventData.close();
                    eventObject.setBonusDay(-1);
                    NotificationUtils.setNotificationEvent(this, eventObject);
                    Toast.makeText(this, "Đã xóa sự kiện", Toast.LENGTH_SHORT).show();
                    finishThis();
                }).setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
        // Once set, back presses and outside taps no longer close the dialog, so only OK or Cancel
        // can end it.
        dialog.setCancelable(false);

    }

    // add notice

    private void setAlarm() {
        // Seconds are cleared from the current time, and scheduling happens only when the event
        // start is still ahead: now 10:00:45 becomes 10:00:00, an event at 10:30 gives a duration
        // of minus 30 minutes and is scheduled, while an event at 09:30 is skipped.
        Calendar current = Calendar.getInstance();
        current.set(Calendar.SECOND, 0);
        long duration = current.getTimeInMillis()
                - eventObject.getCalendar().getTimeInMillis();
        if (duration < 0) {

            // Full-day events go through ScheduleNotification; timed events first set their bonus
            // day from the notice text through NotificationUtils and are then scheduled there.
            if (checkBoxFullDay.isChecked())
                ScheduleNotification.scheduleEvent(this, eventObject, checkBoxFullDay.isChecked());
            else {
                eventObject.setBonusDay(NotificationUtils.getNoticeDay(
                        eventObject.getNotice(), this));
                NotificationUtils.setNotificationEvent(this, eventObject);
            }
        }

    }

    /**
     * Values are read from the views, not from eventObject, so what is saved always matches the
     * screen; only the name is also copied to eventObject here.
     */
    private void addToDB() {

        eventData.open();
        String name = eventName.getText().toString();
        String start = ((TextView) findViewById(R.id.startTime)).getText().toString();
        String end = ((TextView) findViewById(R.id.endTime)).getText().toString();
        String repeat = ((TextView) findViewById(R.id.tvRepeat)).getText().toString();
        String notice = ((TextView) findViewById(R.id.tvNotice)).getText().toString();
        String place = ((EditText) findViewById(R.id.place)).getText().toString();
        String note = ((EditText) findViewById(R.id.note)).getText().toString();

        int checkFullDay = checkBoxFullDay.isChecked() ? 1 : 0;

        eventObject.setName(name);
        idEvent = eventData
                .insert(category, name, lunarTextStart, solarTextStart, lunarTextEnd, solarTextEnd,
                        type, start,
                        end, repeat, notice, place, note, checkFullDay);

        eventData.close();
    }

    /**
     * Unlike the screen text these strings are not zero-padded, so day 5 of month 3 is stored as
     * "5/3/" plus the year; the lunar strings come from convertSolar2Lunar in day, month, year
     * order.
     */
    private void setupTextDb() {

        int day = startCalendar.get(Calendar.DAY_OF_MONTH);
        int month = startCalendar.get(Calendar.MONTH) + 1;
        int year = startCalendar.get(Calendar.YEAR);

        solarTextStart = day + "/" + month + "/" + year;

        int[] tmpLunarDate = ConvertDate.convertSolar2Lunar(day, month, year);

        lunarTextStart = tmpLunarDate[0] + "/" + tmpLunarDate[1] + "/" + tmpLunarDate[2];

        eventObject.setSolarDateStart(solarTextStart);
        eventObject.setLunarDateStart(lunarTextStart);

        day = endCalendar.get(Calendar.DAY_OF_MONTH);
        month = endCalendar.get(Calendar.MONTH) + 1;
        year = endCalendar.get(Calendar.YEAR);

        solarTextEnd = day + "/" + month + "/" + year;

        tmpLunarDate = ConvertDate.convertSolar2Lunar(day, month, year);

        lunarTextEnd = tmpLunarDate[0] + "/" + tmpLunarDate[1] + "/" + tmpLunarDate[2];

        eventObject.setSolarDateEnd(solarTextEnd);
        eventObject.setLunarDateEnd(lunarTextEnd);

    }

    /**
     * The listener updates the chosen calendar, pushes the other one along if the order breaks,
     * then restores the times from the time fields and rebuilds the saved date strings.
     */
    private void showPicker(Calendar initialCalendar, final int kindDay) {
        final SelectEventDayListener mListener = new SelectEventDayListener() {

            @Override
            public void OnChoiseDate(int day, int month, int year) {
                if (kindDay == START_DAY) {
                    // Choosing a start after the end makes the end a clone of the start: start the
                    // 10th and end the 12th, then start picked as the 15th, gives an end on the
                    // 15th as well.
                    startCalendar = Utils.setCalendarDate(startCalendar, day, month, year);
                    if (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis() < 0)
                        endCalendar = (Calendar) startCalendar.clone();
                    changeTextByTypeDate(type);
                } else if (kindDay == END_DAY) {
                    endCalendar = Utils.setCalendarDate(endCalendar, day, month, year);
                    if (endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis() < 0)
                        startCalendar = (Calendar) endCalendar.clone();
                    changeTextByTypeDate(type);

                }
                // change TextTime
                setTextTime(kindDay);
                setupTextDb();
            }
        };

        PopupEventSettingDay pV = new PopupEventSettingDay(this, type, mListener,
                initialCalendar);
        pV.show();

    }

    private Calendar convertDay(boolean isSolar2Lunar) {
        Calendar calendar = (Calendar) startCalendar.clone();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        int[] output;
        if (isSolar2Lunar)
            output = ConvertDate.convertSolar2Lunar(day, month, year);
        else
            output = ConvertDate.convertLunar2Solar(day, month, year, 0, Constants.Timezone);

        return Utils.setCalendarDate(calendar, output[0], output[1], output[2]);
    }

    /**
     * Applies the picked hour and minute to one calendar; if the start then lies after the end,
     * the other calendar becomes a clone, so both time fields are rewritten from the calendars.
     */
    @Override
    public void onClickOkTime(int hour, int minute, int kindDay) {
        if (kindDay == AddEventActivity.START_DAY) {
            startCalendar.set(Calendar.HOUR_OF_DAY, hour);
            startCalendar.set(Calendar.MINUTE, minute);
            if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis())
                endCalendar = (Calendar) startCalendar.clone();
        } else if (kindDay == AddEventActivity.END_DAY) {
            endCalendar.set(Calendar.HOUR_OF_DAY, hour);
            endCalendar.set(Calendar.MINUTE, minute);
            if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis())
                startCalendar = (Calendar) endCalendar.clone();
        }

        startTime.setText(String.format("%02d", startCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + String.format("%02d", startCalendar.get(Calendar.MINUTE)));
        endTime.setText(String.format("%02d", endCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + String.format("%02d", endCalendar.get(Calendar.MINUTE)));

        // Stored unpadded, so 9 h 5 min is kept in eventObject as "9:5", while the time field
        // shows "09:05".
        eventObject.setStartTime(startCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                + startCalendar.get(Calendar.MINUTE));

    }

    /**
     * Depends on the time fields holding "HH:mm", which this class always writes with %02d; any
     * other text would make Integer.parseInt throw.
     */
    private void setTextTime(int kindDay) {

        String start = ((TextView) findViewById(R.id.startTime)).getText().toString();
        String end = ((TextView) findViewById(R.id.endTime)).getText().toString();

        String arrSt[] = start.split(":");
        String arrEnd[] = end.split(":");
        startCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arrSt[0]));
        startCalendar.set(Calendar.MINUTE, Integer.parseInt(arrSt[1]));
        endCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arrEnd[0]));
        endCalendar.set(Calendar.MINUTE, Integer.parseInt(arrEnd[1]));

        // If the start time is 14:00 and the end is the same day at 09:00, a start change makes
        // the end a clone at 14:00, while an end change makes the start a clone at 09:00.
        if (kindDay == AddEventActivity.START_DAY) {
            if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis())
                endCalendar = (Calendar) startCalendar.clone();
        } else if (kindDay == AddEventActivity.END_DAY) {
            if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis())
                startCalendar = (Calendar) endCalendar.clone();
        }

        startTime.setText(String.format("%02d", startCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + String.format("%02d", startCalendar.get(Calendar.MINUTE)));
        endTime.setText(String.format("%02d", endCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + String.format("%02d", endCalendar.get(Calendar.MINUTE)));

        eventObject.setStartTime(startCalendar.get(Calendar.HOUR_OF_DAY) + ":"
                + startCalendar.get(Calendar.MINUTE));
    }

    /**
     * The label is what addToDB and updateEvent later save; eventObject is updated as well for
     * setAlarm.
     */
    @Override
    public void onClickOkRepeat(String time) {
        TextView repeat = findViewById(R.id.tvRepeat);
        repeat.setText(time);
        eventObject.setRepeat(time);
    }

    /**
     * setAlarm reads eventObject's notice text to find the bonus day, so both the label and
     * eventObject get the new value.
     */
    @Override
    public void onClickOkNotice(String time) {

        TextView repeat = findViewById(R.id.tvNotice);
        repeat.setText(time);
        eventObject.setNotice(time);
    }

    /**
     * The index from PopupTypeEvent is used as the category code without checking; values outside
     * the three constants keep the old icon.
     */
    @Override
    public void onChoiseCategory(int index) {
        category = index;
        setEventCategoryIcon();
    }

    /**
     * INVISIBLE keeps the space of the time fields, so the layout does not move; their text is
     * still saved when hidden.
     */
    private void checkBoxListener() {
        checkBoxFullDay
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            startTime.setVisibility(View.INVISIBLE);
                            endTime.setVisibility(View.INVISIBLE);
                        } else {
                            startTime.setVisibility(View.VISIBLE);
                            endTime.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
