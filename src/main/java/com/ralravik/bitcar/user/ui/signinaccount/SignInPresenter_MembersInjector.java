package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.flow.item.ItemByCodeFlow;
import com.ralravik.bitcar.user.flow.item.ItemByIdFlow;
import com.ralravik.bitcar.user.flow.item.ItemByNameFlow;

public final class SignInPresenter_MembersInjector implements dagger.MembersInjector<SignInPresenter> {
  public static void injectEmailLoginUseCase(SignInPresenter instance,
      ItemByIdFlow emailLoginUseCase) {
    instance.emailLoginUseCase = emailLoginUseCase;
  }

  public static void injectGoogleLoginUseCase(SignInPresenter instance,
      ItemByNameFlow googleLoginUseCase) {
    instance.googleLoginUseCase = googleLoginUseCase;
  }

  public static void injectAccountKitLoginUseCase(SignInPresenter instance,
      ItemByCodeFlow accountKitLoginUseCase) {
    instance.accountKitLoginUseCase = accountKitLoginUseCase;
  }
}
