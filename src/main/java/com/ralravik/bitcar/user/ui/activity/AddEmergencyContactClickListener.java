/*
 * Debounced click handler that calls onAddEmergencyContact on the EmergencyContactActivity it was
 * built with, and also holds the binding that created it.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

class AddEmergencyContactClickListener extends butterknife.internal.DebouncingOnClickListener {
  final EmergencyContactActivity_ViewBinding binding;

  final EmergencyContactActivity activity;

  AddEmergencyContactClickListener(EmergencyContactActivity_ViewBinding binding,
      EmergencyContactActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddEmergencyContact();
  }
}
