/*
 * ButterKnife debouncing click handler that calls BaseActivity.back; BaseActivity_ViewBinding
 * attaches it to the back view.
 */
package com.ralravik.bitcar.user.ui;

import android.view.View;

class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
  final BaseActivity_ViewBinding binding;

  final BaseActivity activity;

  BackClickListener(BaseActivity_ViewBinding binding, BaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
