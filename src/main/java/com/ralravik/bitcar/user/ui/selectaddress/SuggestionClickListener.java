/*
 * Toggles a suggestion row using the view's selected flag. A selected view is deselected and its
 * place id removed from favourites; otherwise the view is selected and the place details are
 * fetched.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {

  final PlaceAutocompleteAdapter adapter;
  final PlacePrediction item;

  SuggestionClickListener(PlaceAutocompleteAdapter adapter, PlacePrediction item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View v) {
    if (v.isSelected()) {
      v.setSelected(false);
      adapter.removeFavourite(item.getPlaceId());
      return;
    }

    v.setSelected(true);
    adapter.fetchPlaceDetails(item);
  }
}
