/*
 * Routes a debounced click on the booking confirmation screen to
 * ConfirmBookingActivity.selectTime().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingTimeClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingTimeClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * Runs only for clicks the butterknife base class lets through. Taps that arrive before it
	 * re-enables clicks are dropped.
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.selectTime();
	}
}
