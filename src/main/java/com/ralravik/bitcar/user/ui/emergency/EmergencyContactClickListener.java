/*
 * Forwards a tap on the emergency contact row to EmergencyActivity.emergencyContact(). Taps that
 * arrive before clicks are re-enabled do not open the contact list a second time.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmergencyContactClickListener extends DebouncingOnClickListener {
    final EmergencyActivity activity;
    final EmergencyActivity_ViewBinding binding;

    EmergencyContactClickListener(EmergencyActivity_ViewBinding binding, EmergencyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.emergencyContact();
    }
}
