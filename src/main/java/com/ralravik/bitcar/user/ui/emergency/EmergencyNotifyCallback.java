/*
 * Callback for the police-call request. The success and failure bodies are empty, so the screen
 * shows nothing about the result.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.BaseResponse;

class EmergencyNotifyCallback extends ResponseCallback<BaseResponse> {
    final EmergencyPresenter presenter;

    EmergencyNotifyCallback(EmergencyPresenter emergencyPresenter) {
        this.presenter = emergencyPresenter;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
    }

    @Override
    protected void onFailure(ApiError error) {
    }

    /**
     * Runs hideProgress whatever the isLoading value is; callPolice never shows progress first.
     */
    @Override
    protected void setLoading(boolean isLoading) {
        this.presenter.view.hideProgress();
    }
}
