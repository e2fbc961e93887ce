package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.flow.qrcode.QrCodeUseCase;

public final class MyQRCodePresenterMembersInjector implements dagger.MembersInjector<MyQRCodePresenter> {

  /**
   * Sets the use case loadQrCode runs.
   */
  public static void injectQrCodeUseCase(MyQRCodePresenter instance, QrCodeUseCase qrCodeUseCase) {
    instance.qrCodeUseCase = qrCodeUseCase;
  }
}
