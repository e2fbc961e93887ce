/*
 * Writes a time picked in a TimePickerDialog into the PickupTimeActivity's shared calendar and its
 * hour and minute views.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    final PickupTimeActivity activity;

    TimePickerListener(PickupTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);
        // The hh pattern gives 12-hour text, so 13:05 displays as "01" and "05".
        String time = new SimpleDateFormat("hh:mm", Locale.ENGLISH).format(activity.calendar.getTime());

        activity.tvHour.setText(time.split(":")[0]);
        activity.tvMin.setText(time.split(":")[1]);

        // Tags keep the 24-hour values, 13 and 5 in that example, because the displayed hour alone
        // cannot tell morning from afternoon.
        activity.tvHour.setTag(hourOfDay);
        activity.tvMin.setTag(minute);
    }

}
