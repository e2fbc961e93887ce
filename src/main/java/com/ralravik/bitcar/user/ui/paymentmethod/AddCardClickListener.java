/*
 * Handles debounced clicks on the add-card view that the payment method view binding wires up;
 * each accepted click opens the card entry screen through the activity's addCard.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCardClickListener extends DebouncingOnClickListener {
    final SelectPaymentMethodActivity_ViewBinding binding;
    final SelectPaymentMethodActivity activity;


    AddCardClickListener(SelectPaymentMethodActivity_ViewBinding binding, SelectPaymentMethodActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addCard();
    }
}
