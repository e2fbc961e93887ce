/*
 * Fills PlaceSearchActivity's details and attribution views from the result of a place lookup by
 * id. The first place in the buffer supplies its name, id, address, phone and website to
 * formatDetails. Attributions are shown as rendered HTML when present and hidden otherwise. A
 * failed task surfaces as a runtime exception from getResult, which is logged before any view
 * changes.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;

class PlaceDetailsCallback implements OnCompleteListener<PlaceBufferResponse> {
  final PlaceSearchActivity activity;

  PlaceDetailsCallback(PlaceSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task<PlaceBufferResponse> task) {

    try {
      PlaceBufferResponse places = task.getResult();
      // getPlaceById is called with a single place id, so the first entry is the place that was
      // asked for.
      Place place = places.get(0);
      activity.placeDetails.setText(PlaceSearchActivity.formatDetails(this.activity.getResources(),
          place.getName(), place.getId(), place.getAddress(),
          place.getPhoneNumber(), place.getWebsiteUri()));
      CharSequence attributions = places.getAttributions();
      if (attributions == null)
        this.activity.placeAttribution.setVisibility(View.GONE);
      else {
          this.activity.placeAttribution.setVisibility(View.VISIBLE);
          this.activity.placeAttribution.setText(Html.fromHtml(attributions.toString()));
      }
      Log.i(PlaceSearchActivity.TAG, "Place details received: " + place.getName());
      // The buffer is released only on success. When the lookup fails, release is skipped.
      places.release();
    } catch (RuntimeRemoteException | RuntimeExecutionException e) {
        Log.e(PlaceSearchActivity.TAG, "Place query did not complete.", e);
    }
  }
}
