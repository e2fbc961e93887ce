/*
 * Sends a click to AllCardsActivity.wallet. It goes through ButterKnife's debounced click
 * listener, which filters out rapid repeat clicks before doClick is reached.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllCardsWalletListener extends DebouncingOnClickListener {
  final AllCardsActivity_ViewBinding binding;
  final AllCardsActivity activity;

  AllCardsWalletListener(AllCardsActivity_ViewBinding binding,
      AllCardsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.wallet();
  }
}
