/*
 * Looks up the booking confirmation screen's three fare and coupon text views and eight clickable
 * views in the inflated layout, and hands the text views to the activity. Each clickable view gets
 * a debouncing-style listener object built from this binding and the activity. The superclass
 * constructor runs first so the shared base views are bound before these. Each lookup is a
 * required one, so the layout must contain every listed id or construction stops with an exception
 * that names the missing member.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class ConfirmBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in.
   */
  private ConfirmBookingActivity target;

  /**
   * References to the clickable views are kept in fields for the life of the binding, one per
   * registered listener.
   */
  private View backView;

  private View confirmView;

  private View cashView;

  private View nowView;

  private View couponView;

  private View moreView;

  private View currentLocationView;

  private View detailView;

  public ConfirmBookingActivity_ViewBinding(final ConfirmBookingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text appears only in the exception message when the id is absent or the view is
    // not a TextView.
    target.tvOldFare = Utils.findRequiredViewAsType(source, R.id.tv_old_fare, "field 'tvOldFare'", TextView.class);
    target.tvApplyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_apply_coupon, "field 'tvApplyCoupon'", TextView.class);
    // The fare field is bound from the id spelled tv_fair in the layout, so a rename must change
    // both.
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fair, "field 'tvFare'", TextView.class);
    // The same local variable is reused for each clickable view: look it up, store it in its
    // field, then attach a listener that takes both this binding and the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new ConfirmBookingBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.re_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new ConfirmBookingConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_cash, "method 'cash'");
    cashView = view;
    view.setOnClickListener(new ConfirmBookingCashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_now, "method 'selectTime'");
    nowView = view;
    view.setOnClickListener(new ConfirmBookingTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_coupon, "method 'clickCoupon'");
    couponView = view;
    view.setOnClickListener(new ConfirmBookingCouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_more, "method 'more'");
    moreView = view;
    view.setOnClickListener(new ConfirmBookingMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_current_location, "method 'setCurrentLocation'");
    currentLocationView = view;
    view.setOnClickListener(new ConfirmBookingLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.li_detail, "method 'click'");
    detailView = view;
    view.setOnClickListener(new ConfirmBookingClickListener(this, target));
  }
}
