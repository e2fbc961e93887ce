/*
 * Reports the notify-contacts result. A success shows the view's confirmation through
 * onNotifySent, and a failure goes to showError.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.BaseResponse;

class EmergencyPresenterCallback extends ResponseCallback<BaseResponse> {
    final EmergencyPresenter presenter;

    EmergencyPresenterCallback(EmergencyPresenter emergencyPresenter) {
        this.presenter = emergencyPresenter;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
        this.presenter.view.onNotifySent(data);
    }

    @Override
    protected void onFailure(ApiError error) {
        this.presenter.view.showError(error);
    }

    /**
     * Hides the progress that notifyContacts showed, whatever the isLoading value is.
     */
    @Override
    protected void setLoading(boolean isLoading) {
        this.presenter.view.hideProgress();
    }
}
