package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.flow.invite.InviteUseCase;

/**
 * Writes the use case straight into the presenter field, which loadInviteCode needs.
 */
public final class InviteAndEarnPresenterMembersInjector implements dagger.MembersInjector<InviteAndEarnPresenter> {

  public static void injectInviteUseCase(InviteAndEarnPresenter presenter, InviteUseCase inviteUseCase) {
    presenter.inviteUseCase = inviteUseCase;
  }
}
