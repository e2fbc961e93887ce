/*
 * Binds PickLocationActivity's views by id and wires the confirm and current-location views to
 * debounced listeners that call back into the activity.
 */
package com.ralravik.bitcar.user.ui.picklocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class PickLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickLocationActivity target;

  private View viewConfirm;

  private View viewCurrentLocation;

  public PickLocationActivity_ViewBinding(final PickLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at once, with an error naming the quoted field or method, if the id is
    // absent or the view has another type, so a layout mismatch shows up when the screen starts.
    target.tvPickTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_title, "field 'tvPickTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_address, "field 'tvAddress'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_map_address_name, "field 'tvAddressName'", TextView.class);
    target.ivPickup = Utils.findRequiredViewAsType(source, R.id.ic_map_pickup, "field 'ivPickup'", ImageView.class);
    target.ivDestination = Utils.findRequiredViewAsType(source, R.id.ic_map_destination, "field 'ivDestination'", ImageView.class);
    // These two views are held only in this binding and are not assigned to the activity; their
    // listeners reach the activity through target.
    view = Utils.findRequiredView(source, R.id.re_confirm, "method 'confirmLocation'");
    viewConfirm = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'currentLocation'");
    viewCurrentLocation = view;
    view.setOnClickListener(new CurrentLocationClickListener(this, target));
  }
}
