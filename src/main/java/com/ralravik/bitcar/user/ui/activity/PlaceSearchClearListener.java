package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

/**
 * Clears the search input. It is not debounced.
 */
class PlaceSearchClearListener implements View.OnClickListener {
  final PlaceSearchActivity activity;

  PlaceSearchClearListener(PlaceSearchActivity targets) {
    this.activity = targets;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.searchInput.setText("");
  }
}
