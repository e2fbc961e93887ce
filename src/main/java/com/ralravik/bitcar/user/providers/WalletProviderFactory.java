/*
 * Supplies QrCodeRepository the same way: each get() takes a QrCodeRepositoryImpl from the
 * provider, runs it through the module's bind method, and returns it after a null check.
 */
package com.ralravik.bitcar.user.providers;

import com.ralravik.bitcar.user.service.qrcode.QrCodeRepository;
import com.ralravik.bitcar.user.service.qrcode.QrCodeRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WalletProviderFactory implements Factory<QrCodeRepository> {
  private final ProviderModule module;

  private final Provider<QrCodeRepositoryImpl> provider;

  public WalletProviderFactory(ProviderModule module, Provider<QrCodeRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null implementation throws instead of being returned.
   */
  public static QrCodeRepository bindQrCodeRepository(ProviderModule instance, QrCodeRepositoryImpl
      qrCodeRepositoryImpl) {
    instance.bindQrCodeRepository(qrCodeRepositoryImpl);
    return Preconditions.checkNotNull(qrCodeRepositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WalletProviderFactory create(ProviderModule module,
      Provider<QrCodeRepositoryImpl> provider) {
    return new WalletProviderFactory(module, provider);
  }

  @Override
  public QrCodeRepository get() {
    // No instance is kept here, so whether repeated calls share one implementation depends only on
    // how the injected provider is scoped.
    return bindQrCodeRepository(module, provider.get());
  }
}
