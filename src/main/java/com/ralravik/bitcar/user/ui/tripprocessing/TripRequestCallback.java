/*
 * Handles the API reply when the current trip loads. Every outcome hides progress. A failure
 * closes the activity, and an error closes it after a toast. A successful reply stores the ride,
 * then refreshes the pickup, updates the trip status, starts location updates and starts trip
 * tracking, in that order.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.model.trip.TripResponse;

import retrofit2.Response;

class TripRequestCallback implements ApiCallback {


    final TripProcessingActivity activity;

    TripRequestCallback(TripProcessingActivity tripProcessingActivity) {
        this.activity = tripProcessingActivity;
    }

    @Override
    public void onFailure(Object body) {
        activity.hideProgress();
        activity.finish();
    }

    @Override
    public void onResponse(Object body, Response response) {
        activity.hideProgress();

        // A null response body skips ride display.
        TripResponse tripResponse = (TripResponse) response.body();
        if (tripResponse != null) {
            activity.currentRide = tripResponse.getData();
            // If the reply's data is null, the activity stays open with nothing shown and no
            // updates or tracking started.
            if (activity.currentRide != null) {
                activity.refreshPickup(activity.currentRide);
                // resumeFromPush (a chat push) is passed before being cleared, so only the first
                // successful load opens the chat.
                activity.updateTripStatus(activity.currentRide, activity.resumeFromPush, false);
                activity.resumeFromPush = false;
                // These start only after currentRide is set, so the location and tracking code
                // always has a ride to work from.
                activity.startLocationUpdates();
                activity.startTripTracking();
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.hideProgress();
        activity.showToast(errorMessage);
        activity.finish();
    }
}
