/*
 * Runs the load and delete requests for the emergency contact screen. Each method shows progress,
 * sets the request on its use case, then executes it with an observer that reports back to the
 * view. Both use-case fields stay null until ListEmergencyContactPresenterMembersInjector fills
 * them.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.request.trip.StringPair;
import com.ralravik.bitcar.user.flow.model.ModelByStringFlow;
import com.ralravik.bitcar.user.flow.model.RangeFlow;
import com.ralravik.bitcar.user.items.DeleteContactResponse;

public class ListEmergencyContactPresenter
    extends BCPresenter<ListEmergencyContactView> {

  ModelByStringFlow loadContactsUseCase;

  RangeFlow deleteContactUseCase;

  public ListEmergencyContactPresenter(ListEmergencyContactView view) {
    super(view);
  }

  public void deleteContact(int position, DeleteContactResponse contact, String passengerId) {
    view.showProgress();

    // The delete request pairs the passenger id first with the contact's id second.
    deleteContactUseCase.setRequest(new StringPair(passengerId, contact.getId()));

    // The observer keeps the position and contact so a failed delete can be undone in the list.
    execute(deleteContactUseCase, new ContactDeleteObserver(this, position, contact));
  }

  public void loadContacts(String passengerId) {
    view.showProgress();

    loadContactsUseCase.setRequest(passengerId);

    execute(loadContactsUseCase, new ContactsLoadObserver(this));
  }
}
