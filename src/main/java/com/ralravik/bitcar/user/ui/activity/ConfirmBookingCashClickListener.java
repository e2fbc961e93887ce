/*
 * Sends a debounced click on the booking confirmation screen to ConfirmBookingActivity.cash().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingCashClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingCashClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * Called by the butterknife base class only when the click passes its debounce. Repeats that
	 * arrive before it re-enables itself never reach cash().
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.cash();
	}
}
