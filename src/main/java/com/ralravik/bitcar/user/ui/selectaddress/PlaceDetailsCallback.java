/*
 * Receives the result of a place-details request for one suggestion. It passes the first returned
 * Place, together with that suggestion, to the adapter for saving.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;

class PlaceDetailsCallback implements OnCompleteListener<PlaceBufferResponse> {

  final PlaceAutocompleteAdapter adapter;
  final PlacePrediction item;

  PlaceDetailsCallback(PlaceAutocompleteAdapter adapter, PlacePrediction item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onComplete(Task<PlaceBufferResponse> task) {
    try {
      // getResult throws if the task failed or hit a remote error; those exceptions are caught
      // below and only logged, so nothing is saved.
      PlaceBufferResponse places = task.getResult();

      // Get the Place object from the buffer.
      Place place = places.get(0);

      adapter.saveSelectedPlace(item, place);

      // The buffer is released after saveSelectedPlace has run, so any data needed from place must
      // be copied out before this point.
      places.release();
    } catch (com.google.android.gms.maps.model.RuntimeRemoteException | com.google.android.gms.tasks.RuntimeExecutionException e) {
      // Request did not complete successfully
      Log.e("PLACE", "Place query did not complete.", e);
    }
  }
}
