/*
 * Forwards a click on the ride detail screen to RideDetailActivity.back(), after butterknife's
 * DebouncingOnClickListener has filtered it.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideDetailBackClickListener extends DebouncingOnClickListener {

	final RideDetailActivity_ViewBinding binding;
	final RideDetailActivity rideDetailActivity;

	RideDetailBackClickListener(final RideDetailActivity_ViewBinding binding, final RideDetailActivity rideDetailActivity) {

		this.binding = binding;
		this.rideDetailActivity = rideDetailActivity;
	}

	/**
	 * Only clicks that pass the base class debounce get here. Repeat taps before clicks are
	 * re-enabled are dropped.
	 */
	@Override
	public void doClick(final View view) {

		rideDetailActivity.back();
	}
}
