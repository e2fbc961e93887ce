package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls wallet on AllCardsActivity, with debounced clicks.
 */
class AllCardsWalletListener extends DebouncingOnClickListener {
  final AllCardsActivity_ViewBinding binding;
  final AllCardsActivity activity;

  AllCardsWalletListener(AllCardsActivity_ViewBinding viewBinding,
      AllCardsActivity targets) {
    this.binding = viewBinding;
    this.activity = targets;
  }

  @Override
  public void doClick(View paramView) {
    this.activity.wallet();
  }
}
