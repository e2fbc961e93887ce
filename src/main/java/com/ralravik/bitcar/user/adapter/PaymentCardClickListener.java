/*
 * Forwards a tap on a payment-card row to the holder's click method. ButterKnife's debouncing base
 * drops further taps until it re-enables clicking.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentCardClickListener extends DebouncingOnClickListener {
    final PaymentCardsAdapter$PaymentCardsViewHolder_ViewBinding binding;
    final PaymentCardsAdapter.PaymentCardsViewHolder holder;

    PaymentCardClickListener(PaymentCardsAdapter$PaymentCardsViewHolder_ViewBinding binding, PaymentCardsAdapter.PaymentCardsViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        this.holder.click();
    }
}
