/*
 * Handles debounced clicks on a payment row's main view. Each accepted click calls the view
 * holder's click, which selects that row and then notifies the card action listener.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentCardsClickListener extends DebouncingOnClickListener
{

    final PaymentMethodAdapter$PaymentCardsViewHolder_ViewBinding binding;
    final PaymentMethodAdapter.PaymentCardsViewHolder holder;


    PaymentCardsClickListener(PaymentMethodAdapter$PaymentCardsViewHolder_ViewBinding binding, PaymentMethodAdapter.PaymentCardsViewHolder holder)
    {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view)
    {
        holder.click();
    }
}
