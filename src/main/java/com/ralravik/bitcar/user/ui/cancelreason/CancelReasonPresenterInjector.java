/*
 * Dagger members injector that sets the presenter's two package-visible use-case fields from
 * providers. injectMembers asks each provider for an instance on every call, so whether instances
 * are shared depends on how each provider is scoped.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import com.ralravik.bitcar.user.flow.list.CancelUseCase;
import com.ralravik.bitcar.user.flow.list.ListFlow;

public final class CancelReasonPresenterInjector implements dagger.MembersInjector<CancelReasonPresenter> {
  private final javax.inject.Provider<ListFlow> reasonsUseCaseProvider;
  private final javax.inject.Provider<CancelUseCase> cancelUseCaseProvider;

  public CancelReasonPresenterInjector(javax.inject.Provider<ListFlow> reasonsUseCaseProvider,
      javax.inject.Provider<CancelUseCase> cancelUseCaseProvider) {
    this.reasonsUseCaseProvider = reasonsUseCaseProvider;
    this.cancelUseCaseProvider = cancelUseCaseProvider;
  }

  @Override
  public void injectMembers(CancelReasonPresenter instance) {
    injectReasonsUseCase(instance, reasonsUseCaseProvider.get());
    injectCancelUseCase(instance, cancelUseCaseProvider.get());
  }

  /**
   * The static setters let a caller inject a single field without building the injector.
   */
  public static void injectReasonsUseCase(CancelReasonPresenter instance,
      ListFlow reasonsUseCase) {
    instance.reasonsUseCase = reasonsUseCase;
  }

  public static void injectCancelUseCase(CancelReasonPresenter instance,
      CancelUseCase cancelUseCase) {
    instance.cancelUseCase = cancelUseCase;
  }
}
