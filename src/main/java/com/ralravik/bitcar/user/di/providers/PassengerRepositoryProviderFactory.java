/*
 * Supplies PassengerRepository by taking a PassengerRepositoryImpl from its provider on each get
 * and returning it through AppModule.bindPassengerRepository as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.service.passenger.PassengerRepository;
import com.ralravik.bitcar.user.service.passenger.PassengerRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PassengerRepositoryProviderFactory implements Factory<PassengerRepository> {
  private final AppModule module;

  /**
   * Source of the implementation handed to the bind method.
   */
  private final Provider<PassengerRepositoryImpl> provider;

  public PassengerRepositoryProviderFactory(AppModule module, Provider<PassengerRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PassengerRepositoryProviderFactory create(AppModule module, Provider<PassengerRepositoryImpl> provider) {
    return new PassengerRepositoryProviderFactory(module, provider);
  }

  @Override
  public PassengerRepository get() {
    // No caching happens here, so sharing follows the given provider; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindPassengerRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
