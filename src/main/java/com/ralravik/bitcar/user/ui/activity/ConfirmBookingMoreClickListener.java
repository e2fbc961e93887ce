/*
 * Routes a debounced click on the booking confirmation screen to ConfirmBookingActivity.more().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmBookingMoreClickListener extends DebouncingOnClickListener {

	final ConfirmBookingActivity_ViewBinding binding;
	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingMoreClickListener(final ConfirmBookingActivity_ViewBinding binding, final ConfirmBookingActivity confirmBookingActivity) {

		this.binding = binding;
		this.confirmBookingActivity = confirmBookingActivity;
	}

	/**
	 * The base class calls this only for clicks that pass its debounce. Quick repeats before
	 * clicks are re-enabled never reach more().
	 */
	@Override
	public void doClick(final View view) {

		confirmBookingActivity.more();
	}
}
