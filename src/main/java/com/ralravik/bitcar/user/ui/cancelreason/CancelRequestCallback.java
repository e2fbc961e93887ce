/*
 * Handles the reply of the cancel use case that requestCancel starts. It stores the reasons as
 * Place2 entities and passes the raw payloads to the view. Errors go to the view's showError.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.ride.place.PlaceListResponse;
import com.ralravik.bitcar.user.ride.place.Place2;
import com.ralravik.bitcar.user.storage.RealmManager;

class CancelRequestCallback extends ResponseCallback<PlaceListResponse> {
    final CancelReasonPresenter presenter;
    final boolean showLoading;

    CancelRequestCallback(CancelReasonPresenter cancelReasonPresenter, boolean showLoading) {
        this.presenter = cancelReasonPresenter;
        this.showLoading = showLoading;
    }

    // Replaces the stored reasons with the received ones before showing them
    @Override
    protected void onSuccess(PlaceListResponse response) {
        // A null response, a response not marked successful, or one with null data changes nothing
        // and shows nothing.
        if (response != null && response.isSuccess() && response.getData() != null) {

            // The delete is issued before the async save, and showReasons runs without waiting for
            // the save to finish.
            RealmManager.getInstance().deleteAllOf(Place2.class);
            RealmManager.getInstance().saveListAsync(presenter.toReasonEntities(response.getData()));
            presenter.view.showReasons(response.getData());
        }
    }

    @Override
    protected void onFailure(ApiError errorResponse) {
        presenter.view.showError(errorResponse);
    }

    @Override
    protected void setLoading(boolean busy) {
        // The spinner is hidden only for requests that showed it in requestCancel.
        if (showLoading)
            presenter.view.hideProgress();
    }
}
