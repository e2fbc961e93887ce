package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.flow.model.ModelByRequestAltFlow;
import com.ralravik.bitcar.user.flow.model.ModelByRequestFlow;
import com.ralravik.bitcar.user.flow.model.ModelByStringFlow;

/**
 * Static setters that fill the presenter's package-private use-case fields; each must run before
 * the presenter issues its first request.
 */
public final class EmergencyPresenterInjector implements dagger.MembersInjector<EmergencyPresenter> {
  public static void injectCallPoliceUseCase(EmergencyPresenter instance, ModelByRequestFlow callPoliceUseCase) {
	  instance.callPoliceUseCase = callPoliceUseCase;
  }

  public static void injectContactsUseCase(EmergencyPresenter instance, ModelByStringFlow contactsUseCase) {
	  instance.contactsUseCase = contactsUseCase;
  }

  public static void injectNotifyContactUseCase(EmergencyPresenter instance, ModelByRequestAltFlow notifyContactUseCase) {
	  instance.notifyContactUseCase = notifyContactUseCase;
  }

}
