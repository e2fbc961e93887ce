/*
 * Debounced click handler that calls succedTopUp on the TopUpSucceedActivity it was built with,
 * and keeps its binding alongside.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

class TopUpSucceedClickListener extends butterknife.internal.DebouncingOnClickListener {
  final TopUpSucceedActivity_ViewBinding binding;

  final TopUpSucceedActivity activity;

  TopUpSucceedClickListener(TopUpSucceedActivity_ViewBinding binding,
      TopUpSucceedActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.succedTopUp();
  }
}
