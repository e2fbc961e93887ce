/*
 * Realm write transaction that marks the payment card at one position as selected and refreshes
 * the whole list; it leaves the other cards' flags unchanged.
 */
package com.ralravik.bitcar.user.adapter;

import io.realm.Realm;

class SelectCardTransaction implements Realm.Transaction {
    final PaymentCardsAdapter adapter;
    final int position;

    SelectCardTransaction(PaymentCardsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void execute(Realm realm) {
        this.adapter.cards.get(this.position).setSelected(true);
        this.adapter.notifyDataSetChanged();
    }
}
