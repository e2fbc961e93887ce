/*
 * Lets the user pick a pickup date and time and returns them as a timestamp. The binding wires
 * taps on the date, hour, minute, cancel and continue views. continueT expects the date view's tag
 * to hold a Calendar and the hour and minute tags to hold ints, all set by the pickers. It merges
 * them and returns the result with RESULT_OK in the "time" extra.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.DatePickerUtils;
import com.ralravik.bitcar.user.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PickupTimeActivity extends BaseActivity {

    TextView tvDate;

    TextView tvHour;

    TextView tvMin;

    /**
     * This only seeds the time picker's starting hour and minute with the time the activity was
     * created. continueT works on the date tag's Calendar, not this one.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_time);
        bindViews();

        setupHeader();
    }

    /**
     * Goes through onBackPressed so that the cancel button gets the same slide-out exit as the
     * back key.
     */
    void cancel() {
        onBackPressed();
    }

    public void setupHeader() {
        TextView title = findViewById(R.id.cards_all);
        title.setText(R.string.pick_time);
        title.setTextColor(getResources().getColor(R.color.black));
        AppCompatImageView close = findViewById(R.id.signup_left_back);
        close.setImageDrawable(getResources().getDrawable(R.drawable.vc_close_black_24dp));
    }

    void continueT() {
        // The checks run in order: a missing date tag shows the date prompt first, then empty hour
        // text shows the time prompt.
        if (tvDate.getTag() == null) {
            showToast(getString(R.string.select_date));
            return;
        } else if (TextUtils.isEmpty(tvHour.getText().toString())) {
            showToast(getString(R.string.please_select_time));
            return;
        } else {
            // This is the tag's own Calendar object, changed in place rather than copied. Its
            // seconds and milliseconds stay whatever it already held.
            Calendar calendar = (Calendar) tvDate.getTag();
            calendar.set(Calendar.HOUR_OF_DAY, (int) tvHour.getTag());
            calendar.set(Calendar.MINUTE, (int) tvMin.getTag());
            // Z writes the zone offset without a colon. For example, hour 14 and minute 30 in a
            // +05:30 zone, with zero seconds and milliseconds, give a time part of
            // T14:30:00.000+0530.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
            String formatted = sdf.format(calendar.getTime());
            Logger.log(formatted);
            Intent intent = new Intent();
            intent.putExtra("time", formatted);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    void selectTime() {
        // false selects the 12-hour picker, which opens at the hour and minute held in the
        // activity's calendar field.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerListener(this), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    void selectDate(TextView tvDate) {
        // Day/month/year with English digits is the format handed to DatePickerUtils for showing
        // the picked date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        DatePickerUtils.show(this, tvDate, sdf);
    }

    @Override
    public void onBackPressed() {
        // The first argument, 0, means no enter animation for the screen behind, and slide_out
        // plays for this one.
        overridePendingTransition(0, R.anim.slide_out);
        super.onBackPressed();
    }
}
