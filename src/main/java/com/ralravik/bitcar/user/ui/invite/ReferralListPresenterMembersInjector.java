package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.flow.referral.BalanceUseCase;
import com.ralravik.bitcar.user.flow.referral.InviteUseCase;

public final class ReferralListPresenterMembersInjector implements dagger.MembersInjector<ReferralListPresenter> {

  /**
   * The parameter named referralUseCase is stored in balanceUseCase; the names differ but the
   * assignment is what the presenter reads.
   */
  public static void injectReferralUseCase(ReferralListPresenter instance, BalanceUseCase referralUseCase) {
    instance.balanceUseCase = referralUseCase;
  }

  public static void injectReferralListUseCase(
      ReferralListPresenter instance, InviteUseCase referralListUseCase) {
    instance.inviteUseCase = referralListUseCase;
  }
}
