/*
 * Handles a tap on a suggestion: starts a place lookup answered by the activity's
 * placeResultCallback, writes the primary text into the active field and clears the shown
 * suggestions.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.PlaceBufferResponse;

class SuggestionClickListener2 implements AdapterView.OnItemClickListener {
    final SelectDestinationActivity activity;

    SuggestionClickListener2(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read before clearPredictions below empties the list this position indexes.
        final PlacePrediction prediction = activity.adapter.getItem(position);
        final String placeId = prediction.getPlaceId();
        final CharSequence primaryText = prediction.getPrimaryText();
        final Task<PlaceBufferResponse> placeResult = activity.geoDataClient
                    .getPlaceById(placeId);
        placeResult.addOnCompleteListener(activity.placeResultCallback);
        // Cleared before setText so the field's text watcher starts no search; focusing a field
        // sets it again.
        activity.fieldTouched = false;
        EditText field = activity.activeField == 2? activity.etDestinationAddress:activity.etStartAddress;
        field.setText(primaryText.toString());
        activity.adapter.clearPredictions();
    }
}
