/*
 * When an autocomplete row is tapped, takes the prediction at that position and requests full
 * details for its place id. The request completes asynchronously in activity.placeResultCallback.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralravik.bitcar.user.ui.selectaddress.PlacePrediction;

class PlaceSearchItemClickListener implements AdapterView.OnItemClickListener {
  final PlaceSearchActivity activity;

  PlaceSearchItemClickListener(PlaceSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    PlacePrediction prediction = activity.adapter.getItem(position);
    String placeId = prediction.getPlaceId();
    String description = prediction.getDescription();
    Log.i(PlaceSearchActivity.TAG, "Autocomplete item selected: " + description);
    // This only starts the lookup. The log line below therefore runs before any place details have
    // arrived.
    activity.geoDataClient.getPlaceById(placeId)
            .addOnCompleteListener(activity.placeResultCallback);
    Log.i(PlaceSearchActivity.TAG,
            "Called getPlaceById to get Place details for " + placeId);
  }
}
