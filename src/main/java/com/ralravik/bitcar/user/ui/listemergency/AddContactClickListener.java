/*
 * Click handler for the add-contact button that forwards each click to
 * ListEmergencyContactActivity.addEmergencyContact. The DebouncingOnClickListener base filters out
 * rapid repeat clicks.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddContactClickListener extends DebouncingOnClickListener {
  final ListEmergencyContactActivity_ViewBinding binding;
  final ListEmergencyContactActivity activity;

  AddContactClickListener(ListEmergencyContactActivity_ViewBinding binding,
      ListEmergencyContactActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.addEmergencyContact();
  }
}
