/*
 * Dagger members injector that sets InviteAndEarnPresenter.inviteUseCase from its provider. It
 * asks the provider again on every injectMembers call, and the static setter can also be called on
 * its own.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.loaders.payment.InviteUseCase;

public final class InviteAndEarnPresenterMembersInjector implements dagger.MembersInjector<InviteAndEarnPresenter> {
  private final javax.inject.Provider<InviteUseCase> inviteUseCaseProvider;

  public InviteAndEarnPresenterMembersInjector(javax.inject.Provider<InviteUseCase> inviteUseCaseProvider) {
    this.inviteUseCaseProvider = inviteUseCaseProvider;
  }

  @Override
  public void injectMembers(InviteAndEarnPresenter instance) {
    injectInviteUseCase(instance, inviteUseCaseProvider.get());
  }

  public static void injectInviteUseCase(InviteAndEarnPresenter presenter, InviteUseCase inviteUseCase) {
    presenter.inviteUseCase = inviteUseCase;
  }
}
