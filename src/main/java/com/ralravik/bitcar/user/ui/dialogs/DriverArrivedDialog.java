package com.ralravik.bitcar.user.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;

/*
 * شاشة عرض عند وصول السائق إلى موقع الراكب.
 * تعرض وقت الانتظار بالدقائق.
 */
public class DriverArrivedDialog extends DialogFragment {
    TextView tvWaitingTime;

    /**
     * The time comes in seconds, as the ride's estimate_time does, and is kept in milliseconds; a
     * ride without one keeps the default wait.
     */
    public static DriverArrivedDialog newInstance(Long time) {
        Bundle args = new Bundle();
        if (time != null) args.putLong("time", time * 1000);
        DriverArrivedDialog fragment = new DriverArrivedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_background)));
        View view = inflater.inflate(R.layout.dialog_driver_arrived, container, false);
        ButterKnife.bind(this, view);

        // Falls back to 5 minutes (300000 ms) when "time" is absent.
        long waitingMillis = getArguments().getLong("time", 5 * 60 * 1000);
        // Integer division rounds down to whole minutes: 300000 / 60000 = 5, and 90000 ms shows as
        // 1.
        tvWaitingTime.setText(getString(R.string.waiting_for, String.valueOf(waitingMillis / 60000)));

        return view;
    }

    void close() {
        dismiss();
    }
}
