package com.ralravik.bitcar.user.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.service.qrcode.QrCodeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripSettingsProviderFactory implements Factory<QrCodeApi> {
  private final ProviderModule module;

  private final Provider<RetrofitFactory> provider;

  public TripSettingsProviderFactory(ProviderModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The module builds the QrCodeApi from the RetrofitFactory; a null return is turned into an
   * exception by Preconditions.
   */
  public static QrCodeApi provideQrCodeApi(ProviderModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideQrCodeApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TripSettingsProviderFactory create(ProviderModule module, Provider<RetrofitFactory>
      provider) {
    return new TripSettingsProviderFactory(module, provider);
  }

  @Override
  public QrCodeApi get() {
    // A fresh RetrofitFactory lookup happens on each get(); sharing depends on how that provider
    // is scoped.
    return provideQrCodeApi(module, provider.get());
  }
}
