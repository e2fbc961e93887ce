/*
 * A debounced click handler for the current-location view, wired up by
 * PickLocationActivity_ViewBinding; each click it accepts asks the activity to recentre the map on
 * the stored user position.
 */
package com.ralravik.bitcar.user.ui.picklocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurrentLocationClickListener extends DebouncingOnClickListener {

   final PickLocationActivity_ViewBinding binding;
   final PickLocationActivity activity;

   CurrentLocationClickListener(PickLocationActivity_ViewBinding binding, PickLocationActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override public void doClick(View view) {
      activity.currentLocation();
   }
}
