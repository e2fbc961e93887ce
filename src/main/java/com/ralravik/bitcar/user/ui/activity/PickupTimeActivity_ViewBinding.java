/*
 * Looks up the pickup time screen's views after the base bindings and assigns the date, hour and
 * minute text views to the activity. It attaches a listener object to each of the five tappable
 * views, whose lookup descriptions name selectTime, selectDate, cancel and continueT. Each of the
 * five views is also kept in a private field of this binding.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class PickupTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickupTimeActivity target;

  private View viewHour;

  private View viewMin;

  private View viewDate;

  private View viewCancel;

  private View viewContinue;

  public PickupTimeActivity_ViewBinding(PickupTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView then
    // checks the type. The same view object is kept and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'selectTime'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    viewHour = view;
    view.setOnClickListener(new PickupTimeSelectTimeListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_min, "field 'tvMin' and method 'selectTime'");
    target.tvMin = Utils.castView(view, R.id.tv_min, "field 'tvMin'", TextView.class);
    viewMin = view;
    view.setOnClickListener(new PickupTimeSelectTimeAltListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'selectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    view.setOnClickListener(new PickupTimeSelectDateListener(this, target));
    // The cancel and continue views only receive listeners, and the activity gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new PickupTimeCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_continue, "method 'continueT'");
    viewContinue = view;
    view.setOnClickListener(new PickupTimeContinueListener(this, target));
  }
}
