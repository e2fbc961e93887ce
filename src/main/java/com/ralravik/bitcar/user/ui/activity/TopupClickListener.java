/*
 * A debounced click handler that passes the clicked view, cast to TextView, to
 * TopUpWalletActivity.selectTopup. The binding reference is stored but not used when handling a
 * click.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

class TopupClickListener extends butterknife.internal.DebouncingOnClickListener {
  final TopUpWalletActivity_ViewBinding binding;

  final TopUpWalletActivity activity;

  TopupClickListener(TopUpWalletActivity_ViewBinding binding, TopUpWalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectTopup(butterknife.internal.Utils.castParam(view, "doClick", 0, "selectTopup", 0, TextView.class));
  }
}
