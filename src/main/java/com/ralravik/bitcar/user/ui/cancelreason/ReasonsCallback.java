/*
 * Delivers the result of the reason-list use case: a list goes straight to showReasons and an
 * error goes to showError.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.ride.place.PlacePayload;

import java.util.List;

class ReasonsCallback extends ResponseCallback<List<PlacePayload>> {
    final CancelReasonPresenter presenter;

    ReasonsCallback(CancelReasonPresenter cancelReasonPresenter) {
        this.presenter = cancelReasonPresenter;
    }

    @Override
    protected void onFailure(ApiError errorResponse) {
        presenter.view.showError(errorResponse);
    }

    @Override
    protected void onSuccess(List<PlacePayload> response) {
        // The list is passed on unchanged with no null or empty check, so the view gets whatever
        // the use case returned.
        presenter.view.showReasons(response);
    }

    @Override
    protected void setLoading(boolean isLoading) {
        // With !isLoading, the cancel request (and its spinner) starts once loading reports done,
        // i.e. isLoading is false.
        presenter.requestCancel(!isLoading);
    }
}
