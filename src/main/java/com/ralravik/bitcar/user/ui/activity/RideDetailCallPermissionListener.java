/*
 * Dexter callback for a single permission request. Once the permission is granted, it starts an
 * ACTION_CALL intent that dials the activity's driverPhone directly.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class RideDetailCallPermissionListener implements PermissionListener {

	final RideDetailActivity rideDetailActivity;

	RideDetailCallPermissionListener(final RideDetailActivity rideDetailActivity) {

		this.rideDetailActivity = rideDetailActivity;
	}

	/**
	 * A denial is ignored: no call is placed and the user is shown nothing.
	 */
	@Override
	public void onPermissionDenied(final PermissionDeniedResponse response) {

	}

	@Override
	public void onPermissionGranted(final PermissionGrantedResponse response) {

		// TextUtils.isEmpty is true for both null and an empty string, so in either case nothing
		// happens.
		if (!TextUtils.isEmpty(rideDetailActivity.driverPhone)) {
			final Intent intent = new Intent(Intent.ACTION_CALL);
			// For example, driverPhone "123" becomes the URI tel:123.
			intent.setData(Uri.parse("tel:" + rideDetailActivity.driverPhone));
			rideDetailActivity.startActivity(intent);
		}
	}

	@Override
	public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {

		// Continues the request without showing a rationale, so Dexter goes straight on to the
		// system permission prompt.
		token.continuePermissionRequest();
	}
}
