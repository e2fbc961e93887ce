/*
 * Bottom sheet callback that reads the activity's card, peekHeight and map fields to set the map's
 * bottom padding. Only the settled expanded and collapsed states change anything.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class RideDetailSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

	final RideDetailActivity rideDetailActivity;

	RideDetailSheetCallback(final RideDetailActivity rideDetailActivity) {

		this.rideDetailActivity = rideDetailActivity;
	}

	/**
	 * Slide offsets are ignored, so the padding changes only once the sheet settles.
	 */
	@Override
	public void onSlide(View bottomSheet, float slideOffset) {

	}

	// Keeps the map's bottom padding in line with the visible part of the sheet.
	@Override
	public void onStateChanged(View bottomSheet, int newState) {
		int paddingBottom;
		if (newState == BottomSheetBehavior.STATE_EXPANDED) {
			// If the map is not ready yet, this state change applies no padding.
			if (rideDetailActivity.map == null) return;
			paddingBottom = rideDetailActivity.card.getHeight();
		} else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
			if (rideDetailActivity.map == null) return;
			// Uses the value stored by RideDetailPeekHeightTask. Until that task runs, peekHeight
			// holds whatever the activity set.
			paddingBottom = rideDetailActivity.peekHeight;
		} else return;
		// For example, an expanded 600px card gives 600px of bottom padding.
		rideDetailActivity.map.setPadding(0, 0, 0, paddingBottom);
	}
}
