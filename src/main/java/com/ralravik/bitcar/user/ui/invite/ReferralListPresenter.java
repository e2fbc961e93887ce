/*
 * Presenter for the referral screen. It runs the injected BalanceUseCase and InviteUseCase,
 * showing progress first, and answers through ReferralBalanceCallback and ReferralListCallback.
 * Both use cases must be injected before these methods run.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.loaders.payment.BalanceUseCase;
import com.ralravik.bitcar.user.loaders.payment.InviteUseCase;
import com.ralravik.bitcar.user.model2.PageQuery;

public class ReferralListPresenter extends BCPresenter<ReferralListView> {

  InviteUseCase inviteUseCase;
  BalanceUseCase balanceUseCase;

  ReferralListPresenter(ReferralListView referralView) {
    super(referralView);
  }

  public void loadBalance() {
    view.showProgress();
    execute(balanceUseCase, new ReferralBalanceCallback(this));
  }

  public void requestInviteList(PageQuery pagedQuery) {
    view.showProgress();
    // The page query is set on the use case before it executes, so the request uses this page.
    inviteUseCase.setPageQuery(pagedQuery);
    execute(inviteUseCase, new ReferralListCallback(this));
  }
}
