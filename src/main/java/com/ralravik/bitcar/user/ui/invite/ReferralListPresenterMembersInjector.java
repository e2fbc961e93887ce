package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.loaders.payment.BalanceUseCase;
import com.ralravik.bitcar.user.loaders.payment.InviteUseCase;

public final class ReferralListPresenterMembersInjector implements dagger.MembersInjector<ReferralListPresenter> {
  private final javax.inject.Provider<BalanceUseCase> referralUseCaseProvider;
  private final javax.inject.Provider<InviteUseCase> referralListUseCaseProvider;

  public ReferralListPresenterMembersInjector(javax.inject.Provider<BalanceUseCase> referralUseCaseProvider,
      javax.inject.Provider<InviteUseCase> referralListUseCaseProvider) {
    this.referralUseCaseProvider = referralUseCaseProvider;
    this.referralListUseCaseProvider = referralListUseCaseProvider;
  }

  @Override
  public void injectMembers(ReferralListPresenter instance) {
    injectReferralUseCase(instance, referralUseCaseProvider.get());
    injectReferralListUseCase(instance, referralListUseCaseProvider.get());
  }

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
