package com.ralravik.bitcar.user.ui.cancelreason;

import com.ralravik.bitcar.user.flow.list.CancelUseCase;
import com.ralravik.bitcar.user.flow.list.ListFlow;

/**
 * Fills the presenter's two use-case fields during injection.
 */
public final class CancelReasonPresenterInjector implements dagger.MembersInjector<CancelReasonPresenter> {
  public static void injectReasonsUseCase(CancelReasonPresenter instance,
      ListFlow reasonsUseCase) {
    instance.reasonsUseCase = reasonsUseCase;
  }

  public static void injectCancelUseCase(CancelReasonPresenter instance,
      CancelUseCase cancelUseCase) {
    instance.cancelUseCase = cancelUseCase;
  }
}
