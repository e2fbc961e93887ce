/*
 * ButterKnife-style binding that finds the referral screen's required text views and list in the
 * source view and assigns them to the activity's fields. It also attaches a debounced back
 * listener. A required lookup fails with a message naming the field if an id is missing or has the
 * wrong type.
 */
package com.ralravik.bitcar.user.ui.invite;

import butterknife.internal.Utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class ReferralListActivity_ViewBinding extends BCActivity_ViewBinding {

  private ReferralListActivity activity;

  private View backView;

  public ReferralListActivity_ViewBinding(ReferralListActivity target, View source) {
    super(target, source);
    activity = target;
    target.mInviteNum = Utils.findRequiredViewAsType(source, R.id.invite_num, "field 'mInviteNum'", TextView.class);
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'mTimeStart'", TextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'mTimeEnd'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_referral_list, "field 'recyclerView'", RecyclerView.class);
    // The back view is kept only as a plain view for its click listener.
    backView = Utils.findRequiredView(source, R.id.signup_left_back, "method 'backClick'");
    backView.setOnClickListener(new ReferralBackClick(this, target));
  }
}
