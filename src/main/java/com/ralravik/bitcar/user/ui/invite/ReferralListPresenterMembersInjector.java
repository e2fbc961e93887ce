/*
 * Fills the two use-case fields of a ReferralListPresenter from injected providers. The
 * constructor keeps one provider per field, and injectMembers calls get() on each, balance first
 * and then invite. It passes each result to a static setter that writes the presenter's field
 * directly, so those fields must stay visible to this package.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.loaders.payment.BalanceUseCase;
import com.ralravik.bitcar.user.loaders.payment.InviteUseCase;

public final class ReferralListPresenterMembersInjector implements dagger.MembersInjector<ReferralListPresenter> {
  private final javax.inject.Provider<BalanceUseCase> balanceUseCaseProvider;
  private final javax.inject.Provider<InviteUseCase> inviteUseCaseProvider;

  public ReferralListPresenterMembersInjector(javax.inject.Provider<BalanceUseCase> balanceUseCaseProvider,
      javax.inject.Provider<InviteUseCase> inviteUseCaseProvider) {
    this.balanceUseCaseProvider = balanceUseCaseProvider;
    this.inviteUseCaseProvider = inviteUseCaseProvider;
  }

  /**
   * Each injection asks the providers again, so whether presenters share one use case depends on
   * how the providers are bound.
   */
  @Override
  public void injectMembers(ReferralListPresenter instance) {
    injectBalanceUseCase(instance, balanceUseCaseProvider.get());
    injectInviteUseCase(instance, inviteUseCaseProvider.get());
  }

  public static void injectBalanceUseCase(ReferralListPresenter instance, BalanceUseCase balanceUseCase) {
    instance.balanceUseCase = balanceUseCase;
  }

  public static void injectInviteUseCase(
      ReferralListPresenter instance, InviteUseCase inviteUseCase) {
    instance.inviteUseCase = inviteUseCase;
  }
}
