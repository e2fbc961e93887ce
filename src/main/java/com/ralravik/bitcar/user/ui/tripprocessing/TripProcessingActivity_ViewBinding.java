/*
 * Wires the activity's layout into its fields. Each required view is looked up by id in the source
 * view and assigned to the target activity, and the cancel-booking view and the emergency card
 * also get click listeners that call back into the activity. The superclass constructor runs
 * first, so the base activity's bindings are in place before these.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class TripProcessingActivity_ViewBinding extends BCActivity_ViewBinding {
  private TripProcessingActivity target;

  private View reCancelBookingView;

  private View cardEmergencyView;

  public TripProcessingActivity_ViewBinding(TripProcessingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method in that error message.
    reCancelBookingView = target.reCancelBooking = Utils.findRequiredView(source, R.id.re_cancel_booking, "field 'reCancelBooking' and method 'cancelBooking'");
    reCancelBookingView.setOnClickListener(new CancelBookingClickListener(this, target));
    target.viewFindingDriver = Utils.findRequiredView(source, R.id.card_finding, "field 'viewFindingDriver'");
    // The typed lookup also casts the view, and fails when the view in the layout is not of the
    // requested class.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfile'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPickUpPin = Utils.findRequiredViewAsType(source, R.id.iv_pickup_pin, "field 'ivPickUpPin'", AppCompatImageView.class);
    target.cardMeetAddress = Utils.findRequiredViewAsType(source, R.id.card_driver_meet_address, "field 'cardMeetAddress'", CardView.class);
    cardEmergencyView = target.cardEmergency = Utils.findRequiredView(source, R.id.card_emergency, "field 'cardEmergency' and method 'emergencyclick'");
    cardEmergencyView.setOnClickListener(new EmergencyClickListener(this, target));
    target.tvDriverMeetTitle = Utils.findRequiredViewAsType(source, R.id.tv_driver_meet_title, "field 'tvDriverMeetTitle'", TextView.class);
    target.tvDriverMeetAddress = Utils.findRequiredViewAsType(source, R.id.tv_driver_meet_address, "field 'tvDriverMeetAddress'", TextView.class);
  }
}
