/*
 * Fills a ListEmergencyContactPresenter's two use-case fields from providers, the load use case
 * first and then the delete one. The static setters write the fields directly, so they can also be
 * called on their own for a single field.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import com.ralravik.bitcar.user.flow.model.ModelByStringFlow;
import com.ralravik.bitcar.user.flow.model.RangeFlow;

public final class ListEmergencyContactPresenterMembersInjector
    implements dagger.MembersInjector<ListEmergencyContactPresenter> {
  private final javax.inject.Provider<ModelByStringFlow> loadContactsUseCaseProvider;
  private final javax.inject.Provider<RangeFlow> deleteContactUseCaseProvider;

  public ListEmergencyContactPresenterMembersInjector(
      javax.inject.Provider<ModelByStringFlow> loadContactsUseCaseProvider,
      javax.inject.Provider<RangeFlow> deleteContactUseCaseProvider) {
    this.loadContactsUseCaseProvider = loadContactsUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
  }

  /**
   * Must run before loadContacts or deleteContact, since both call setRequest on these fields.
   */
  @Override
  public void injectMembers(ListEmergencyContactPresenter instance) {
    injectLoadContactsUseCase(instance, loadContactsUseCaseProvider.get());
    injectDeleteContactUseCase(instance, deleteContactUseCaseProvider.get());
  }

  public static void injectLoadContactsUseCase(ListEmergencyContactPresenter instance,
      ModelByStringFlow loadContactsUseCase) {
    instance.loadContactsUseCase = loadContactsUseCase;
  }

  public static void injectDeleteContactUseCase(ListEmergencyContactPresenter instance,
      RangeFlow deleteContactUseCase) {
    instance.deleteContactUseCase = deleteContactUseCase;
  }
}
