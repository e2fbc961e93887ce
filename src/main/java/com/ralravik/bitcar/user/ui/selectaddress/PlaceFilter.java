/*
 * The Android Filter behind the suggestion list. performFiltering queries the adapter's
 * autocomplete source off the UI thread; publishResults then rebuilds adapter.predictions on the
 * UI thread, falling back to the adapter's default list when the query yields nothing usable.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.text.TextUtils;
import android.widget.Filter;

import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

class PlaceFilter extends Filter {

   final PlaceAutocompleteAdapter adapter;

   PlaceFilter(PlaceAutocompleteAdapter adapter) {
      this.adapter = adapter;
   }

   @Override public CharSequence convertResultToString(Object resultValue) {
      if (resultValue instanceof AutocompletePrediction) {
         // Passing null as the style returns the full text with no span formatting.
         return ((AutocompletePrediction) resultValue).getFullText(null);
      } else {
         return super.convertResultToString(resultValue);
      }
   }

   @Override protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      // Skip the autocomplete query if no constraints are given.
      if (!TextUtils.isEmpty(constraint)) {
         // Query the autocomplete API for the (constraint) search string.
         results.values = adapter.queryPredictions(constraint);
      } else {
         // Null values make publishResults show allPredictions, for example after the field has
         // been emptied.
         results.values = null;
      }
      return results;
   }

   @Override protected void publishResults(CharSequence constraint, FilterResults results) {
      if (results != null) {
         // The list is cleared first so that old and new results are never mixed.
         adapter.predictions.clear();

         if (results.values != null) {
            List<PlacePrediction> list = new ArrayList<>();
            List<AutocompletePrediction> predictions =
                (ArrayList<AutocompletePrediction>) results.values;
            for (AutocompletePrediction prediction : predictions) {
               // Null entries are skipped; the bold span passed in is dropped again by toString,
               // so only plain text is stored.
               if (prediction != null) {
                  PlacePrediction placePrediction = new PlacePrediction(
                      prediction.getPrimaryText(PlaceAutocompleteAdapter.BOLD_STYLE_SPAN).toString(),
                      prediction.getSecondaryText(PlaceAutocompleteAdapter.BOLD_STYLE_SPAN).toString(),
                      prediction.getPlaceId());
                  list.add(placePrediction);
               }
            }
            // For example, three predictions of which one is null give two entries; if every entry
            // is null, the list falls back to allPredictions instead of showing nothing.
            if (!list.isEmpty()) {
               adapter.predictions.addAll(list);
            } else {
               adapter.predictions.addAll(adapter.allPredictions);
            }
         } else {
            adapter.predictions.addAll(adapter.allPredictions);
         }

         adapter.notifyDataSetChanged();
      } else {
         adapter.notifyDataSetInvalidated();
      }
   }
}
