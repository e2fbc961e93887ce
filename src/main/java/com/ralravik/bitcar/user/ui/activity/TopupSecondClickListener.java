/*
 * Forwards a debounced click to TopUpWalletActivity.selectTopup, passing the clicked view after
 * casting it to TextView. It holds the binding and the activity given at construction and uses
 * only the activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

class TopupSecondClickListener extends butterknife.internal.DebouncingOnClickListener {
  final TopUpWalletActivity_ViewBinding binding;

  final TopUpWalletActivity activity;

  TopupSecondClickListener(TopUpWalletActivity_ViewBinding binding, TopUpWalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectTopup(butterknife.internal.Utils.castParam(view, "doClick", 0, "selectTopup", 0, TextView.class));
  }
}
