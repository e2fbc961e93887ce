/*
 * Forwards a click on the booking confirmation screen to ConfirmBookingActivity.back(), after
 * butterknife's DebouncingOnClickListener has filtered it.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingBackClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingBackClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * Runs only for clicks the base class lets through. Quick repeat taps are dropped until the
	 * base class re-enables clicks on its next posted pass.
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.back();
	}
}
