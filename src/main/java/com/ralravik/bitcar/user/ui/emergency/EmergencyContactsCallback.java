/*
 * Delivers the contacts response for EmergencyPresenter.loadContacts. A success goes to the view's
 * onContactsLoaded, which decides whether to start or cancel the countdown; a failure goes to
 * showError.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.items.ItemListResponse;

class EmergencyContactsCallback extends ResponseCallback<ItemListResponse> {
    final EmergencyPresenter presenter;

    EmergencyContactsCallback(EmergencyPresenter emergencyPresenter) {
        this.presenter = emergencyPresenter;
    }

    @Override
    protected void onSuccess(ItemListResponse data) {
        this.presenter.view.onContactsLoaded(data);
    }

    @Override
    protected void onFailure(ApiError error) {
        this.presenter.view.showError(error);
    }

    /**
     * Hides progress whatever the isLoading value is.
     */
    @Override
    protected void setLoading(boolean isLoading) {
        this.presenter.view.hideProgress();
    }
}
