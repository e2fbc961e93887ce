/*
 * Contract for the referral list view: one call shows the bonus details and the other shows a page
 * of referrals, on top of BaseView.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;

interface ReferralListView extends BaseView {
  void showBonusInfo(BonusInfo bonusInfo);

  void showReferralSummary(PagedList referrals);
}
