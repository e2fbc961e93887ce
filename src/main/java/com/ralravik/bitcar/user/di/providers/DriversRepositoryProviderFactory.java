/*
 * Supplies DriversRepository by fetching a DriversRepositoryImpl from its provider on each get and
 * passing it through AppModule.bindDriversRepository, which returns it typed as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.drivers.DriversRepository;
import com.ralravik.bitcar.user.drivers.DriversRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriversRepositoryProviderFactory implements Factory<DriversRepository> {
  private final AppModule module;

  private final Provider<DriversRepositoryImpl> provider;

  public DriversRepositoryProviderFactory(AppModule module, Provider<DriversRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DriversRepositoryProviderFactory create(AppModule module, Provider<DriversRepositoryImpl> provider) {
    return new DriversRepositoryProviderFactory(module, provider);
  }

  @Override
  public DriversRepository get() {
    // The implementation's lifetime follows the given provider; a null from the bind method throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindDriversRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
