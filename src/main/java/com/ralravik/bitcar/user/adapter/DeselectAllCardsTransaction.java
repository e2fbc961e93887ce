/*
 * Realm write transaction that clears the selected flag on every card the payment-card adapter
 * holds, then refreshes the list unless it was created silent.
 */
package com.ralravik.bitcar.user.adapter;

import com.ralravik.bitcar.user.model.PaymentCard;

import io.realm.Realm;

class DeselectAllCardsTransaction implements Realm.Transaction {
    final PaymentCardsAdapter adapter;
    final boolean silent;

    DeselectAllCardsTransaction(PaymentCardsAdapter adapter, boolean silent) {
        this.adapter = adapter;
        this.silent = silent;
    }

    @Override
    public void execute(Realm realm) {
        for (PaymentCard card : this.adapter.cards) {
            card.setSelected(false);
        }
        // In silent mode the caller is left to refresh the list.
        if (!this.silent) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
