/*
 * Binds a DriverFoundDialog to its layout: the constructor assigns the six required display views
 * (photo, name, car model, plate, EVP value, rating bar) and sends debounced taps on the close
 * icon to close(); unbind() detaches that listener and drops the stored references, throwing if
 * called twice.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class DriverFoundDialog_ViewBinding implements Unbinder {
  private DriverFoundDialog target;

  private View viewClose;

  @UiThread
  public DriverFoundDialog_ViewBinding(final DriverFoundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or of another type, quoting the field name
    // in the message, so a layout change fails at bind time.
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvDriverName'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
    target.tvEVPValue = Utils.findRequiredViewAsType(source, R.id.tvEVPValue, "field 'tvEVPValue'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;

  }
}
