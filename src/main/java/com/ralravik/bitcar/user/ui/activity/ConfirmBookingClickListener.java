/*
 * Sends a debounced click on the booking confirmation screen to ConfirmBookingActivity.click().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * The base class invokes this only when no earlier click is still pending re-enable, so rapid
	 * double taps call click() just once.
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.click();
	}
}
