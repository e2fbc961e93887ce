/*
 * Binds a TripFinishedDialog's six view fields to its inflated layout and attaches two click
 * listeners. The signup_left_back view gets a TripFinishedCloseListener and li_done gets a
 * TripFinishedDoneListener, each built with this binding and the dialog. Lookups throw through
 * ButterKnife's Utils if an id is missing or has the wrong type. unbind clears target first, so a
 * second call throws, then nulls the fields and detaches both listeners.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralravik.bitcar.user.R;

public class TripFinishedDialog_ViewBinding implements Unbinder {
  private TripFinishedDialog target;

  private View viewClose;

  private View viewDone;

  public TripFinishedDialog_ViewBinding(TripFinishedDialog target, View source) {
    this.target = target;

    View view;
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvDriverName'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    // The local view is reused for each clickable view, so each one is also saved in its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.signup_left_back, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new TripFinishedCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_done, "method 'done'");
    viewDone = view;
    view.setOnClickListener(new TripFinishedDoneListener(this, target));
  }

  @Override
  public void unbind() {
    TripFinishedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind call hits the check above and throws.
    this.target = null;

    target.ivDriver = null;
    target.tvDriverName = null;
    target.tvCarModel = null;
    target.tvLicencePlate = null;
    target.tvPrice = null;
    target.tvPaymentMethod = null;

    // Listeners are removed while the stored views are still reachable; nulling the fields first
    // would lose the only handle.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
