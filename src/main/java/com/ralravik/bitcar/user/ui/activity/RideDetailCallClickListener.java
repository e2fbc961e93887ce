/*
 * Forwards a debounced click on the ride detail screen to RideDetailActivity.call().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideDetailCallClickListener extends DebouncingOnClickListener {

	final RideDetailActivity_ViewBinding binding;
	final RideDetailActivity rideDetailActivity;

	RideDetailCallClickListener(final RideDetailActivity_ViewBinding binding, final RideDetailActivity rideDetailActivity) {

		this.binding = binding;
		this.rideDetailActivity = rideDetailActivity;
	}

	/**
	 * The butterknife base class calls this only for clicks that pass its debounce. Quick repeats
	 * before clicks are re-enabled never reach call().
	 */
	@Override
	public void doClick(final View view) {

		rideDetailActivity.call();
	}
}
