/*
 * Sets MyQRCodePresenter's one @Inject loader field from a provider. It must run before
 * loadQrCode, which executes that field, and the static setter writes the field directly.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.loaders.trip.TripLoader;

public final class MyQRCodePresenterMembersInjector implements dagger.MembersInjector<MyQRCodePresenter> {
  private final javax.inject.Provider<TripLoader> qrCodeUseCaseProvider;

  public MyQRCodePresenterMembersInjector(javax.inject.Provider<TripLoader> qrCodeUseCaseProvider) {
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
  }

  @Override
  public void injectMembers(MyQRCodePresenter instance) {
    injectQrCodeUseCase(instance, qrCodeUseCaseProvider.get());
  }

  public static void injectQrCodeUseCase(MyQRCodePresenter instance, TripLoader qrCodeUseCase) {
    instance.qrCodeUseCase = qrCodeUseCase;
  }
}
