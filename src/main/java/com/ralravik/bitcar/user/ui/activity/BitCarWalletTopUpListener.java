/*
 * Calls BitCarWalletActivity.topUPWallet on a click. The DebouncingOnClickListener base keeps a
 * fast double tap from reaching doClick a second time in quick succession.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BitCarWalletTopUpListener extends DebouncingOnClickListener {
  final BitCarWalletActivity_ViewBinding binding;
  final BitCarWalletActivity activity;

  BitCarWalletTopUpListener(BitCarWalletActivity_ViewBinding binding,
      BitCarWalletActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.topUPWallet();
  }
}
