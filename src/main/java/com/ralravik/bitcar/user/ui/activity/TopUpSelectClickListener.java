/*
 * Debouncing click listener for the wallet top-up screen that passes the tapped view to
 * selectTopup as a TextView.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class TopUpSelectClickListener extends DebouncingOnClickListener {
    final TopUpWalletActivity_ViewBinding binding;
    final TopUpWalletActivity target;

    TopUpSelectClickListener(TopUpWalletActivity_ViewBinding binding, TopUpWalletActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // castParam throws an exception naming doClick and selectTopup if the clicked view is not
        // a TextView, so this listener must only be attached to text views.
        this.target.selectTopup(Utils.castParam(view, "doClick", 0, "selectTopup", 0, TextView.class));
    }
}
