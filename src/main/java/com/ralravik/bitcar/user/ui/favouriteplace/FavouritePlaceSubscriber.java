/*
 * Response callback that passes a favourite-place result from the presenter's flow back to its
 * view: a failure becomes showError and a non-null response becomes showPlaces.
 */
package com.ralravik.bitcar.user.ui.favouriteplace;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.place.SavedPlaceResponse;

class FavouritePlaceSubscriber extends ResponseCallback<SavedPlaceResponse> {

    final FavouritePlacePresenter presenter;

    FavouritePlaceSubscriber(FavouritePlacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(ApiError error) {
        presenter.view.showError(error);
    }

    @Override
    protected void onSuccess(SavedPlaceResponse response) {
        // A null response is dropped, so the view gets neither places nor an error.
        if (response != null) {
            presenter.view.showPlaces(response);
        }
    }

    @Override
    protected void setLoading(boolean loading) {
        presenter.view.hideProgress();
    }
}
