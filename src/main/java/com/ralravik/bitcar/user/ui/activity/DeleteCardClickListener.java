/*
 * Forwards a debounced click on the card screen to DeleteCardActivity.clickDelete().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteCardClickListener extends DebouncingOnClickListener {

	final DeleteCardActivity_ViewBinding binding;
	final DeleteCardActivity deleteCardActivity;

	DeleteCardClickListener(final DeleteCardActivity_ViewBinding binding, final DeleteCardActivity deleteCardActivity) {

		this.binding = binding;
		this.deleteCardActivity = deleteCardActivity;
	}

	/**
	 * The base class invokes this only for clicks that pass its debounce. Rapid repeat taps before
	 * clicks are re-enabled are ignored.
	 */
	@Override
	public void doClick(final View view) {

		deleteCardActivity.clickDelete();
	}
}
