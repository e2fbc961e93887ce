/*
 * Forwards a click to AddCardActivity.myTripFinished. The DebouncingOnClickListener base
 * suppresses rapid repeat clicks, so doClick only sees clicks that pass that filter.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCardTripFinishedListener extends DebouncingOnClickListener {
  final AddCardActivity_ViewBinding binding;
  final AddCardActivity activity;

  AddCardTripFinishedListener(AddCardActivity_ViewBinding binding,
      AddCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      this.activity.myTripFinished();
  }
}
