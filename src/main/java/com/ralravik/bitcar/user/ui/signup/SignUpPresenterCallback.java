/*
 * Turns the country lookup outcome into view calls: success passes the code to onCountryChanged,
 * and failure calls onCountryUnknown.
 */
package com.ralravik.bitcar.user.ui.signup;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;

class SignUpPresenterCallback extends ResponseCallback<String> {
    final SignUpPresenter presenter;

    SignUpPresenterCallback(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onFailure(ApiError error) {
        presenter.view.onCountryUnknown();
    }

    @Override
    protected void onSuccess(String countryCode) {
        presenter.view.onCountryChanged(countryCode);
    }

    @Override
    protected void setLoading(boolean state) {
        presenter.view.hideProgress();
    }
}
