/*
 * Turns the QR code API result into view calls: a failure shows the error, and a response with
 * success set shows its data as the QR code. A null or unsuccessful response shows nothing, and
 * setLoading only hides progress for any value of its flag.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.payment.ApiResult;

class QrCodeObserver extends ResponseCallback<ApiResult> {
  final MyQRCodePresenter presenter;

  QrCodeObserver(MyQRCodePresenter presenter) {
    this.presenter = presenter;
  }

  @Override protected void onFailure(ApiError error) {
    presenter.view.showError(error);
  }

  @Override protected void onSuccess(ApiResult response) {
    if (response != null && response.success) {
      presenter.view.showQrCode(response.data);
    }
  }

  @Override protected void setLoading(boolean loading) {
    presenter.view.hideProgress();
  }
}
