/*
 * Binds a referral row's tv_invitee and tv_invitee_date into the holder's fields, throwing if
 * either is missing or is not a TextView. No listeners are set, so unbind only clears the two
 * fields; a second call throws.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class ReferralListAdapter$ReferralListViewHolder_ViewBinding implements Unbinder {
  private ReferralListAdapter.ReferralListViewHolder target;

  public ReferralListAdapter$ReferralListViewHolder_ViewBinding(
      ReferralListAdapter.ReferralListViewHolder target, View source) {
    this.target = target;

    target.tvInvitee = Utils.findRequiredViewAsType(source, R.id.tv_invitee, "field 'tvInvitee'", TextView.class);
    target.tvInviteeDate = Utils.findRequiredViewAsType(source, R.id.tv_invitee_date, "field 'tvInviteeDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local because this.target is nulled first, yet the holder's fields still need
    // clearing through it.
    ReferralListAdapter.ReferralListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvitee = null;
    target.tvInviteeDate = null;
  }
}
