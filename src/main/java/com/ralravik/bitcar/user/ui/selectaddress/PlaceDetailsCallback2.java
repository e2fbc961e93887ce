/*
 * Applies a place-details result to the address form: the place's coordinates go to the active
 * field's location, focus moves to the other field if it is still empty, and the booking
 * confirmation opens once both locations are set.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;

class PlaceDetailsCallback2 implements OnCompleteListener<PlaceBufferResponse> {
    final SelectDestinationActivity activity;

    PlaceDetailsCallback2(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<PlaceBufferResponse> task) {
        try {
            PlaceBufferResponse places = task.getResult();
            // A failed task or empty result throws here and is caught below, leaving the form
            // unchanged.
            Place place = places.get(0);
            // 2 marks the destination field as the active one
            if (activity.activeField == 2) {
                activity.destinationLocation = place.getLatLng();
                if (TextUtils.isEmpty(activity.etStartAddress.getText()))
                {
                    activity.etStartAddress.requestFocus();
                }
            } else {
                if (TextUtils.isEmpty(activity.etDestinationAddress.getText()))
                {
                    activity.etDestinationAddress.requestFocus();
                }
                activity.startLocation = place.getLatLng();
            }
            if (activity.startLocation != null && activity.destinationLocation != null) {
                activity.openConfirmBooking();
            }

            places.release();
        } catch (Exception e) {

        }
    }
}
