/*
 * Hands a debounced click on the booking confirmation screen to
 * ConfirmBookingActivity.setCurrentLocation().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingLocationClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingLocationClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * Invoked by the butterknife base class only when the click survives debouncing. Repeated taps
	 * before clicks are re-enabled do not reach setCurrentLocation().
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.setCurrentLocation();
	}
}
