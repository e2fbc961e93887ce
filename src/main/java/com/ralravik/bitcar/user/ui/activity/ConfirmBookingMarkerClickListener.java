/*
 * Handles taps on booking map markers by handing each marker's tag, cast to Integer, to
 * openSelectDestination.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class ConfirmBookingMarkerClickListener implements GoogleMap.OnMarkerClickListener {

	final ConfirmBookingActivity confirmBookingActivity;

	ConfirmBookingMarkerClickListener(final ConfirmBookingActivity confirmBookingActivity) {

		this.confirmBookingActivity = confirmBookingActivity;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {

		// The marker's tag must have been set to an Integer. A tag of any other type throws
		// ClassCastException here.
		confirmBookingActivity.openSelectDestination((Integer) marker.getTag());
		// Returning false also lets the map apply its default marker behaviour.
		return false;
	}
}
