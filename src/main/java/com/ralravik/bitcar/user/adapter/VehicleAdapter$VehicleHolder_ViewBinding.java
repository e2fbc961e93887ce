/*
 * Attaches a debounced click listener to a vehicle row's li_main view that calls the holder's
 * click. unbind removes the listener and clears the target, and throws if called again.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class VehicleAdapter$VehicleHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.VehicleHolder target;

  private View mainView;

  public VehicleAdapter$VehicleHolder_ViewBinding(final VehicleAdapter.VehicleHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the row layout lacks li_main.
    view = Utils.findRequiredView(source, R.id.li_main, "method 'click'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mainView.setOnClickListener(null);
    mainView = null;
  }
}
