/*
 * Passes a debounced click on the booking confirmation screen to ConfirmBookingActivity.confirm().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingConfirmClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingConfirmClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * Reached only after the butterknife debounce. A second tap landing before clicks are
	 * re-enabled is ignored, so confirm() is not called twice for it.
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.confirm();
	}
}
