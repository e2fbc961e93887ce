package com.ralravik.bitcar.user.ui.tripprocessing;

import android.text.TextUtils;

import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.model.trip.TripResponse;

import retrofit2.Response;

class TripRequestCallback implements ApiCallback {


    final TripProcessingActivity activity;

    TripRequestCallback(TripProcessingActivity tripProcessingActivity) {
        this.activity = tripProcessingActivity;
    }

    /**
     * Any error with a body ends the screen, since there is no ride to show.
     */
    @Override
    public void onError(Object body) {
        activity.hideProgress();
        activity.finish();
    }

    @Override
    public void onSuccess(Object body, Response response) {
        activity.hideProgress();

        // A null response body skips ride display but still reaches the pending-action check
        // below.
        TripResponse tripResponse = (TripResponse) response.body();
        if (tripResponse != null) {
            activity.ride = tripResponse.getData();
            if (activity.ride != null) {
                activity.showRide(activity.ride);
                // firstLoad is passed before being cleared, so only the first successful load is
                // treated as initial.
                activity.showRideDetails(activity.ride, activity.firstLoad, false);
                activity.firstLoad = false;
                // Location updates and tracking start only once a ride exists.
                activity.startLocationUpdates();
                activity.startTripTracking();
            }
        }
        // A pending action is handled after the ride loads, except in ride mode 1.
        if (activity.rideMode != 1 && !TextUtils.isEmpty(activity.pendingAction)) {
            activity.handlePendingAction(activity.pendingAction);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.hideProgress();
        activity.showToast(errorMessage);
        activity.finish();
    }
}
