/*
 * Binds RideDetailActivity's card field and attaches click listeners to the back, call and report
 * views, keeping each of those views in a field of this binding. Every listener is built from this
 * binding and the target activity. The required lookups throw when an id is missing from the
 * layout, and the description strings appear in that error message.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class RideDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RideDetailActivity target;

  private View backView;

  private View callView;

  private View reportView;

  public RideDetailActivity_ViewBinding(final RideDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new RideDetailBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.li_call, "method 'call'");
    callView = view;
    view.setOnClickListener(new RideDetailCallClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.container_report, "method 'onReportClick'");
    reportView = view;
    view.setOnClickListener(new RideDetailReportClickListener(this,target));
  }

}
