/*
 * A debounced click handler for the confirm view, wired up by PickLocationActivity_ViewBinding;
 * each click it accepts calls confirmLocation, which decides whether a result is returned.
 */
package com.ralravik.bitcar.user.ui.picklocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {

   final PickLocationActivity_ViewBinding binding;
   final PickLocationActivity activity;

   ConfirmClickListener(PickLocationActivity_ViewBinding binding, PickLocationActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override public void doClick(View view) {
      activity.confirmLocation();
   }
}
