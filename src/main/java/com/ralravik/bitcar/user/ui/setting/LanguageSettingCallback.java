/*
 * Turns the result of the language request into calls on the presenter's view. A confirmed success
 * triggers onLanguageSaved, a failure goes to showError, and any loading change hides the progress
 * that changeLanguage showed.
 */
package com.ralravik.bitcar.user.ui.setting;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.BaseResponse;

class LanguageSettingCallback extends ResponseCallback<BaseResponse> {

    final LanguageSettingPresenter presenter;

    LanguageSettingCallback(LanguageSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse data) {
        // A null or unsuccessful response is not applied and shows no error.
        if (data != null && data.isSuccess()) {
            presenter.view.onLanguageSaved();
        }
    }

    @Override
    protected void onFailure(ApiError error) {
        // showError also reads the chosen code back from LocaleManager, so a later tap on the same
        // language is not skipped.
        presenter.view.showError(error);
    }

    @Override
    protected void setLoading(boolean loading) {
        presenter.view.hideProgress();
    }

}
