/*
 * Dexter callback for a permission request. On grant it dials the driver of the fragment's current
 * trip, on denial it does nothing, and on a rationale prompt it continues the request.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class CallPermissionListener implements PermissionListener {
    final DriverArrivedFragment fragment;

    CallPermissionListener(DriverArrivedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Trip data or its driver may not be set yet; if either is null the grant is ignored and
        // no call is made.
        if ((fragment.tripData != null) && (fragment.tripData.getDriver() != null)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL with a tel: URI places the call directly instead of opening the dialer.
            intent.setData(Uri.parse("tel:" + fragment.tripData.getDriver().getPhoneNumber()));
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request so the system prompt is shown without an explanation first.
        token.continuePermissionRequest();
    }
}
