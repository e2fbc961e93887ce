/*
 * Hooks a DriverCancelBookingDialog to its layout: the constructor assigns the required reason
 * text view and sends debounced taps on the OK view to close(), and unbind() removes that listener
 * and releases the stored references.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class DriverCancelBookingDialog_ViewBinding implements Unbinder {
  private DriverCancelBookingDialog target;

  private View viewOk;

  @UiThread
  public DriverCancelBookingDialog_ViewBinding(final DriverCancelBookingDialog target,
      View source) {
    this.target = target;

    View view;
    // The field is set here, during ButterKnife.bind, so onCreateView can fill in the reason right
    // after binding.
    target.tvDriverCancelReason = Utils.findRequiredViewAsType(source, R.id.tvDriverCancelReason, "field 'tvDriverCancelReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_ok, "method 'close'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings already cleared, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

  }
}
