/*
 * Fills three package-visible fields of an EmergencyPresenter from Dagger providers. The
 * constructor stores one provider per field. injectMembers calls get on each provider and passes
 * the result to a static setter, which writes it straight into the presenter field. The static
 * setters can also be called on their own to set a single field.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.flow.model.ModelByRequestAltFlow;
import com.ralravik.bitcar.user.flow.model.ModelByRequestFlow;
import com.ralravik.bitcar.user.flow.model.ModelByStringFlow;

public final class EmergencyPresenterInjector implements dagger.MembersInjector<EmergencyPresenter> {
  private final javax.inject.Provider<ModelByRequestAltFlow> callPoliceUseCaseProvider;
  private final javax.inject.Provider<ModelByStringFlow> contactsUseCaseProvider;
  private final javax.inject.Provider<ModelByRequestFlow> notifyContactUseCaseProvider;

  public EmergencyPresenterInjector(javax.inject.Provider<ModelByRequestAltFlow> callPoliceUseCaseProvider,
      javax.inject.Provider<ModelByStringFlow> contactsUseCaseProvider,
      javax.inject.Provider<ModelByRequestFlow> notifyContactUseCaseProvider) {
    this.callPoliceUseCaseProvider = callPoliceUseCaseProvider;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
    this.notifyContactUseCaseProvider = notifyContactUseCaseProvider;
  }

  @Override
  public void injectMembers(EmergencyPresenter instance) {
    injectCallPoliceUseCase(instance, callPoliceUseCaseProvider.get());
    injectContactsUseCase(instance, contactsUseCaseProvider.get());
    injectNotifyContactUseCase(instance, notifyContactUseCaseProvider.get());
  }

  public static void injectCallPoliceUseCase(EmergencyPresenter instance, ModelByRequestAltFlow callPoliceUseCase) {
	  instance.callPoliceUseCase = callPoliceUseCase;
  }

  public static void injectContactsUseCase(EmergencyPresenter instance, ModelByStringFlow contactsUseCase) {
	  instance.contactsUseCase = contactsUseCase;
  }

  public static void injectNotifyContactUseCase(EmergencyPresenter instance, ModelByRequestFlow notifyContactUseCase) {
	  instance.notifyContactUseCase = notifyContactUseCase;
  }

}
