/*
 * Opens Android's date dialog preset to the given day and reports the confirmed day to the
 * listener. The listener is read only when the user confirms, so one set after show still receives
 * the result.
 */
package modules.calendar.core.picker.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

import modules.calendar.core.date.CalendarDate;

/**
 * Picks a day with Android's date picker and hands it to the listener.
 */
public class DatePickerHelper {

    public interface OnDateSelectedListener {
        void onDateSelected(CalendarDate date);
    }

    private OnDateSelectedListener listener;

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, CalendarDate date) {
        // The dialog counts months from 0. Show subtracts 1 and the callback adds 1 back, so May
        // (5) opens as 4 and returns as 5.
        new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) {
                listener.onDateSelected(new CalendarDate(year, month + 1, day));
            }
        }, date.getYear(), date.getMonth() - 1, date.getDay()).show();
    }
}
