/*
 * Forwards a tap on the notify row to EmergencyActivity.notifyContact(). Taps that arrive before
 * clicks are re-enabled do not trigger a second contact load.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyNotifyContactClickListener extends DebouncingOnClickListener {
    final EmergencyActivity activity;
    final EmergencyActivity_ViewBinding binding;

    EmergencyNotifyContactClickListener(EmergencyActivity_ViewBinding binding, EmergencyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.notifyContact();
    }
}
