package com.ralravik.bitcar.user.ui.activity;

import android.app.Activity;

import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.storage.RealmManager;

import io.realm.Realm;

import java.util.List;

/**
 * Realm transaction that rewrites the primary flag of every stored PaymentCard, comparing each
 * card's id with the activity's cardId, and then marks the activity result as RESULT_OK.
 */
class DeleteCardRealmTransaction implements Realm.Transaction {

	final DeleteCardActivity deleteCardActivity;

	DeleteCardRealmTransaction(final DeleteCardActivity deleteCardActivity) {

		this.deleteCardActivity = deleteCardActivity;
	}

	@Override
	public void execute(final Realm realm) {

		// Only the selected card stays flagged as primary.
		for (final PaymentCard paymentCard : (List<PaymentCard>) RealmManager.getInstance().findAll(PaymentCard.class)) {
			// For cards with ids A and B and cardId B, A gets 0 and B gets 1. If cardId matches no
			// card, every card ends up 0.
			paymentCard.setPrimary(paymentCard.getId().equals(deleteCardActivity.cardId) ? 1 : 0);
		}

		// The result is set inside execute, after all flags have been rewritten.
		deleteCardActivity.setResult(Activity.RESULT_OK);
	}
}
