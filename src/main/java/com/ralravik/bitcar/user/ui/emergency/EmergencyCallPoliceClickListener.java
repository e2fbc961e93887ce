/*
 * Forwards a tap on the police card to EmergencyActivity.callPolice(). Taps that arrive before
 * clicks are re-enabled do not send a second request or open a second dialer.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyCallPoliceClickListener extends DebouncingOnClickListener {
    final EmergencyActivity activity;
    final EmergencyActivity_ViewBinding binding;

    EmergencyCallPoliceClickListener(EmergencyActivity_ViewBinding binding, EmergencyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.callPolice();
    }
}
