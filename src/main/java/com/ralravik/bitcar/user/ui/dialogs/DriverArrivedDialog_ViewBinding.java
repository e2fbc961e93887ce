/*
 * Binds a DriverArrivedDialog to its layout by assigning the required waiting-time text view and
 * sending debounced clicks on the close icon to close(); unbind() detaches that listener and
 * clears the references.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class DriverArrivedDialog_ViewBinding implements Unbinder {
  private DriverArrivedDialog target;

  private View viewClose;

  @UiThread
  public DriverArrivedDialog_ViewBinding(final DriverArrivedDialog target, View source) {
    this.target = target;

    View view;
    target.tvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'tvWaitingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A cleared target means the binding was already undone, so a repeated unbind() fails fast
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

  }
}
