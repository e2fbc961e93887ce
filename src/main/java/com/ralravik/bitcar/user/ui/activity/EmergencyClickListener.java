package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced emergency button; rapid repeat taps call emergencyclick() only once.
 */
class EmergencyClickListener extends DebouncingOnClickListener {
  final FindingNearByActivity_ViewBinding binding;
  final FindingNearByActivity activity;

  EmergencyClickListener(FindingNearByActivity_ViewBinding binding, FindingNearByActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.emergencyclick();
  }
}
