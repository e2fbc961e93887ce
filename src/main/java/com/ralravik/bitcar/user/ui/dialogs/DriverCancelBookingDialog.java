/*
 * Shows the driver's cancellation reason in a dialog made non-cancelable. The OK button is the way
 * out: its close() dismisses the dialog and then notifies an optional CancelBookingListener set by
 * the host.
 */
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
 * شاشة عرض عندما يقوم السائق بإلغاء الحجز.
 * تعرض سبب الإلغاء فقط.
 */
public class DriverCancelBookingDialog extends DialogFragment {
    TextView tvDriverCancelReason;

    /**
     * Stays null unless setCancelListener is called; close() then only dismisses.
     */
    private CancelBookingListener cancelListener;

    public static DriverCancelBookingDialog newInstance(String reason) {
        Bundle args = new Bundle();
        DriverCancelBookingDialog fragment = new DriverCancelBookingDialog();
        args.putString("extra_key_driver_cancel_reason", reason);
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
        View view = inflater.inflate(R.layout.dialog_driver_cancel_booking, container, false);
        ButterKnife.bind(this, view);
        // Set after binding so the back key and outside touches cannot cancel the dialog, leaving
        // close() as the exit.
        getDialog().setCancelable(false);

        // Bundle also returns this default when a null reason was stored, so a null reason shows
        // as empty text.
        String reason = getArguments().getString("extra_key_driver_cancel_reason", "");
        tvDriverCancelReason.setText(reason);
        return view;
    }

    void close() {
        // Dismisses before notifying, so the listener runs after the dismissal has been requested.
        dismiss();

        if (cancelListener != null)
            cancelListener.onCancelConfirmed();
    }

    public void setCancelListener(CancelBookingListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelBookingListener {
        void onCancelConfirmed();
    }
}
