/*
 * Receives the result of loading the emergency contact list and hands it to the presenter's view.
 * A response goes to showContacts and an ApiError goes to showError.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.items.ItemListResponse;

class ContactsLoadObserver extends ResponseCallback<ItemListResponse> {
  final ListEmergencyContactPresenter presenter;

  ContactsLoadObserver(ListEmergencyContactPresenter presenter) {
    this.presenter = presenter;
  }

  @Override protected void onSuccess(ItemListResponse response) {
    presenter.view.showContacts(response);
  }

  @Override protected void onFailure(ApiError error) {
    presenter.view.showError(error);
  }

  /**
   * For any value of the flag, this only hides the progress that loadContacts showed.
   */
  @Override protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
