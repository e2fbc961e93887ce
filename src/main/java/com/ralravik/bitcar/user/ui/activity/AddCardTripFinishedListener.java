package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls myTripFinished on AddCardActivity, with debounced clicks.
 */
class AddCardTripFinishedListener extends DebouncingOnClickListener {
  final AddCardActivity_ViewBinding binding;
  final AddCardActivity activity;

  AddCardTripFinishedListener(AddCardActivity_ViewBinding viewBinding,
      AddCardActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
      this.activity.myTripFinished();
  }
}
