/*
 * Binds a RateTripDialog's view fields to its inflated layout and puts a RateTripDoneListener,
 * built with this binding and the dialog, on the done view. Each lookup goes through ButterKnife's
 * Utils, which throw if an id is missing or has the wrong type, naming the field in the message.
 * unbind reverses everything: it clears target first so a second call throws, then nulls each
 * bound field and detaches the listener.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.utils.CustomRating;

public class RateTripDialog_ViewBinding implements Unbinder {
  private RateTripDialog target;

  private View viewDone;

  public RateTripDialog_ViewBinding(RateTripDialog target, View source) {
    this.target = target;

    View view;
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivDriver'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvDriverName'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.customRating = Utils.findRequiredViewAsType(source, R.id.rating_view, "field 'customRating'", CustomRating.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvRatingText = Utils.findRequiredViewAsType(source, R.id.tv_rating_text, "field 'tvRatingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_done, "method 'done'");
    // The done view is kept in a field only so that unbind can remove its listener later.
    viewDone = view;
    view.setOnClickListener(new RateTripDoneListener(this, target));
  }

  @Override
  public void unbind() {
    RateTripDialog target = this.target;
    // Clearing target before touching anything makes a repeated unbind fail at once instead of
    // nulling views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriver = null;
    target.tvDriverName = null;
    target.tvCarModel = null;
    target.tvLicencePlate = null;
    target.tvPrice = null;
    target.customRating = null;
    target.etMessage = null;
    target.tvRatingText = null;

    // The listener is detached before the field is nulled, because after that no handle would be
    // left to remove it.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
