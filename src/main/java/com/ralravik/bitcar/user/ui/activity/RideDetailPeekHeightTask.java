/*
 * Sets the ride detail bottom sheet's peek height from measured view heights and stores the value
 * in peekHeight, where RideDetailSheetCallback reads it. It must run after layout, because
 * getHeight() returns 0 before then.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.design.widget.BottomSheetBehavior;

import com.ralravik.bitcar.user.R;

class RideDetailPeekHeightTask implements Runnable {

	final RideDetailActivity rideDetailActivity;

	RideDetailPeekHeightTask(final RideDetailActivity rideDetailActivity) {

		this.rideDetailActivity = rideDetailActivity;
	}

	// The collapsed sheet shows the card without its rating container.
	@Override
	public void run() {

		// For example, a 600px card with a 200px rating container gives a 400px peek height.
		rideDetailActivity.peekHeight = rideDetailActivity.card.getHeight() - rideDetailActivity.findViewById(R.id.container_rating).getHeight();
		BottomSheetBehavior.from(rideDetailActivity.card).setPeekHeight(rideDetailActivity.peekHeight);
	}
}
