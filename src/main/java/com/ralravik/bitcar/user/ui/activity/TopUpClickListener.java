/*
 * Routes a debounced click to the wallet top-up activity's topup() and keeps the view binding that
 * created it alongside.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopUpClickListener extends DebouncingOnClickListener {
  final TopUpWalletActivity_ViewBinding binding;
  final TopUpWalletActivity activity;

  TopUpClickListener(TopUpWalletActivity_ViewBinding binding, TopUpWalletActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.topup();
  }
}
