/*
 * Clears PlaceSearchActivity's searchInput when clicked. As a plain View.OnClickListener it has no
 * debouncing, so every click runs.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

class PlaceSearchClearListener implements View.OnClickListener {
  final PlaceSearchActivity activity;

  PlaceSearchClearListener(PlaceSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.searchInput.setText("");
  }
}
