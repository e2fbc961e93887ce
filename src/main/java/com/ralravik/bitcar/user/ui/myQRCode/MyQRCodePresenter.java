/*
 * Asks the injected trip loader for the QR code text, showing progress first. QrCodeObserver hides
 * the progress and passes the text to the view.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import javax.inject.Inject;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.loaders.trip.TripLoader;

public class MyQRCodePresenter extends BCPresenter<MyQRCodeView> {

  @Inject TripLoader qrCodeUseCase;

  public MyQRCodePresenter(MyQRCodeView view) {
    super(view);
  }

  public void loadQrCode() {
    view.showProgress();
    execute(qrCodeUseCase, new QrCodeObserver(this));
  }
}
