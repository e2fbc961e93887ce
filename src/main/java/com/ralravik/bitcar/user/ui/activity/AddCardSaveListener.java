/*
 * Calls AddCardActivity.saveCard when clicked. It extends ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks before doClick runs.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCardSaveListener extends DebouncingOnClickListener {
  final AddCardActivity_ViewBinding binding;
  final AddCardActivity activity;

  AddCardSaveListener(AddCardActivity_ViewBinding binding,
      AddCardActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.saveCard();
  }
}
