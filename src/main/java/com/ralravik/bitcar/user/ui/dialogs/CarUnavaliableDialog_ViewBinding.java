/*
 * Wires a CarUnavaliableDialog to its inflated view: the constructor looks up the required cancel
 * view and routes debounced clicks to confirm(), and unbind() detaches that listener and drops
 * both references.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class CarUnavaliableDialog_ViewBinding implements Unbinder {
  private CarUnavaliableDialog target;

  private View viewCancel;

  @UiThread
  public CarUnavaliableDialog_ViewBinding(CarUnavaliableDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_cancel, "method 'confirm'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding already cleared, so a second unbind() throws instead of
    // touching the released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;

  }
}
