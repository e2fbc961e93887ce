package com.ralravik.bitcar.user.ui.picklocation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirm-button clicks to confirmLocation; the debouncing base drops rapid repeat taps.
 */
class ConfirmClickListener extends DebouncingOnClickListener {

   final PickLocationActivity_ViewBinding binding;
   final PickLocationActivity act;

   ConfirmClickListener(PickLocationActivity_ViewBinding binding, PickLocationActivity act) {
      this.binding = binding;
      this.act = act;
   }

   @Override public void doClick(View view) {
      act.confirmLocation();
   }
}
