package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that picks the referral wallet as the top-up source.
 */
class WalletClickListener extends DebouncingOnClickListener {
    final TopUpWalletActivity_ViewBinding binding;
    final TopUpWalletActivity target;

    WalletClickListener(TopUpWalletActivity_ViewBinding binding, TopUpWalletActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener ignores a repeat click until its re-enable has run on the main
        // thread, so a fast double tap calls clickWallet only once.
        this.target.clickWallet();
    }
}
