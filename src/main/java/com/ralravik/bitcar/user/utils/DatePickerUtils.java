package com.ralravik.bitcar.user.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerUtils {

    /**
     * Picks a day from today on. The picked day goes into the view as text in the given format
     * and as a Calendar in its tag, where the caller later sets the time.
     */
    public static void show(Activity activity, final TextView textView, final SimpleDateFormat format) {
        // Reopens on the day picked last time, read back from the tag, or on today when there is
        // none.
        Calendar current = textView.getTag() instanceof Calendar ? (Calendar) textView.getTag() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Only the date changes. The time of day stays the current one until the caller
                // sets it. The month is 0-based, as in Calendar.
                picked.set(year, month, dayOfMonth);
                textView.setTag(picked);
                textView.setText(format.format(picked.getTime()));
            }
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        // Days before today are disabled; today stays selectable.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }
}
