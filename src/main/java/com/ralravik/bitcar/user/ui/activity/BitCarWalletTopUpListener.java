package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls topUPWallet on BitCarWalletActivity, with debounced clicks.
 */
class BitCarWalletTopUpListener extends DebouncingOnClickListener {
  final BitCarWalletActivity_ViewBinding binding;
  final BitCarWalletActivity activity;

  BitCarWalletTopUpListener(BitCarWalletActivity_ViewBinding viewBinding,
      BitCarWalletActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.topUPWallet();
  }
}
