package com.ralravik.bitcar.user.ui.emergency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the emergency contact list; debounced against double taps.
 */
class EmergencyContactClickListener extends DebouncingOnClickListener {
    final EmergencyActivity activity;
    final EmergencyActivity_ViewBinding binding;

    EmergencyContactClickListener(EmergencyActivity_ViewBinding b, EmergencyActivity emergency) {
        this.binding = b;
        this.activity = emergency;
    }

    @Override
    public void doClick(View view) {
        this.activity.emergencyContact();
    }
}
