/*
 * Receives the result of one contact-delete request and routes it to the presenter's view. It
 * carries the list position and the contact that were swiped away, so that on failure the view can
 * put that contact back at the same index; on success it only shows a confirmation.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.items.DeleteContactResponse;

class ContactDeleteObserver extends ResponseCallback<DeleteContactResponse> {
  final ListEmergencyContactPresenter presenter;
  final DeleteContactResponse contact;
  final int position;

  ContactDeleteObserver(ListEmergencyContactPresenter presenter, int position,
      DeleteContactResponse contact) {
    this.presenter = presenter;
    this.position = position;
    this.contact = contact;
  }

  @Override protected void onSuccess(DeleteContactResponse response) {
    presenter.view.showDeleteSuccess();
  }

  @Override protected void onFailure(ApiError error) {
    presenter.view.showDeleteError(error, position, contact);
  }

  /**
   * For any value of the flag, this only hides the progress that deleteContact showed before
   * starting the request.
   */
  @Override protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
