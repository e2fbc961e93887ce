/*
 * Dagger member injector that fills SignInPresenter's three login use cases from providers
 * supplied at construction. injectMembers fetches a fresh value from each provider for every
 * presenter it injects, then assigns it through the static setters, which write the presenter's
 * package-private fields directly. The static setters can also be called alone to set a single use
 * case.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import com.ralravik.bitcar.user.flow.item.ItemByCodeFlow;
import com.ralravik.bitcar.user.flow.item.ItemByIdFlow;
import com.ralravik.bitcar.user.flow.item.ItemByNameFlow;

public final class SignInPresenter_MembersInjector implements dagger.MembersInjector<SignInPresenter> {
  private final javax.inject.Provider<ItemByIdFlow> emailLoginUseCaseProvider;

  private final javax.inject.Provider<ItemByNameFlow> googleLoginUseCaseProvider;

  private final javax.inject.Provider<ItemByCodeFlow> accountKitLoginUseCaseProvider;

  public SignInPresenter_MembersInjector(javax.inject.Provider<ItemByIdFlow> emailLoginUseCaseProvider,
      javax.inject.Provider<ItemByNameFlow> googleLoginUseCaseProvider,
      javax.inject.Provider<ItemByCodeFlow> accountKitLoginUseCaseProvider) {
    this.emailLoginUseCaseProvider = emailLoginUseCaseProvider;
    this.googleLoginUseCaseProvider = googleLoginUseCaseProvider;
    this.accountKitLoginUseCaseProvider = accountKitLoginUseCaseProvider;
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // Each provider is asked once per injection, so scoping of the provided use case decides
    // whether presenters share one.
    injectEmailLoginUseCase(instance, emailLoginUseCaseProvider.get());
    injectGoogleLoginUseCase(instance, googleLoginUseCaseProvider.get());
    injectAccountKitLoginUseCase(instance, accountKitLoginUseCaseProvider.get());
  }

  /**
   * Public and static so other generated code can set this field without building an injector.
   */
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
