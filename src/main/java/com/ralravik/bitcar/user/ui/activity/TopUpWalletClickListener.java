/*
 * Debouncing click listener for the wallet top-up screen that calls openWallet on the target
 * activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopUpWalletClickListener extends DebouncingOnClickListener {
    final TopUpWalletActivity_ViewBinding binding;
    final TopUpWalletActivity target;

    TopUpWalletClickListener(TopUpWalletActivity_ViewBinding binding, TopUpWalletActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.openWallet();
    }
}
