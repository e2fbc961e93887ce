/*
 * Fills the presenter's package-private codeFlow and nameFlow fields, taking a new get() from each
 * provider on every injectMembers call.
 */
package com.ralravik.bitcar.user.ui.helpandsupport;

import com.ralravik.bitcar.user.flow.code.CodeFlow;
import com.ralravik.bitcar.user.flow.code.NameFlow;

/**
 * Sets the article and support-contact use cases on the presenter.
 */
public final class HelpCenterPresenterMembersInjector implements dagger.MembersInjector<HelpCenterPresenter> {
  private final javax.inject.Provider<CodeFlow> codeFlowProvider;
  private final javax.inject.Provider<NameFlow> nameFlowProvider;

  public HelpCenterPresenterMembersInjector(javax.inject.Provider<CodeFlow> codeFlowProvider,
      javax.inject.Provider<NameFlow> nameFlowProvider) {
    this.codeFlowProvider = codeFlowProvider;
    this.nameFlowProvider = nameFlowProvider;
  }

  @Override
  public void injectMembers(HelpCenterPresenter instance) {
    // Each provider is asked once per call, and the instance must not be null because both setters
    // write to its fields.
    injectCodeFlow(instance, codeFlowProvider.get());
    injectNameFlow(instance, nameFlowProvider.get());
  }

  public static void injectCodeFlow(HelpCenterPresenter instance, CodeFlow codeFlow) {
    instance.codeFlow = codeFlow;
  }

  public static void injectNameFlow(HelpCenterPresenter instance, NameFlow nameFlow) {
    instance.nameFlow = nameFlow;
  }
}
