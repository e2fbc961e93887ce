/*
 * ButterKnife-style binding that finds the invite screen's required views in the source view and
 * assigns them to the activity's fields. It also attaches debounced click listeners that call
 * referralList, share, copyCode and backClick. A required lookup fails with a message naming the
 * field or method if an id is missing or has the wrong type.
 */
package com.ralravik.bitcar.user.ui.invite;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class InviteAndEarnActivity_ViewBinding extends BCActivity_ViewBinding {

  private InviteAndEarnActivity activity;

  private View inviteListView;
  private View shareView;
  private View copyCodeView;
  private View backView;

  public InviteAndEarnActivity_ViewBinding(InviteAndEarnActivity target, View source) {
    super(target, source);
    activity = target;
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.invite_earn_referral_code, "field 'etInvite'", TextView.class);
    target.mInviteTitle = Utils.findRequiredViewAsType(source, R.id.invite_title, "field 'mInviteTitle'", TextView.class);
    // The invite list is both a field and a click target. It is found once, then cast for the
    // field, and the raw view is kept for the listener.
    View listView = Utils.findRequiredView(source, R.id.invite_list, "field 'lnInviteList' and method 'referralList'");
    target.lnInviteList = Utils.castView(listView, R.id.invite_list, "field 'lnInviteList'", LinearLayout.class);
    inviteListView = listView;
    inviteListView.setOnClickListener(new ReferralListClick(this, target));
    // The remaining click targets are kept only as plain views, since no field of the activity
    // needs them.
    shareView = Utils.findRequiredView(source, R.id.li_share, "method 'share'");
    shareView.setOnClickListener(new ShareClick(this, target));
    copyCodeView = Utils.findRequiredView(source, R.id.invite_earn_copy_code, "method 'copyCode'");
    copyCodeView.setOnClickListener(new CopyCodeClick(this, target));
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView.setOnClickListener(new BackClick(this, target));
  }
}
