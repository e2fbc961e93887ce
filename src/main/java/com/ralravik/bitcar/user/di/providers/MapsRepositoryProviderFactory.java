/*
 * Supplies MapsRepository by taking a MapsRepositoryImpl from its provider on each get and
 * returning it through AppModule.bindMapsRepository as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.maps.MapsRepository;
import com.ralravik.bitcar.user.maps.MapsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapsRepositoryProviderFactory implements Factory<MapsRepository> {
  private final AppModule module;

  /**
   * Source of the implementation passed to the bind method.
   */
  private final Provider<MapsRepositoryImpl> provider;

  public MapsRepositoryProviderFactory(AppModule module, Provider<MapsRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MapsRepositoryProviderFactory create(AppModule module, Provider<MapsRepositoryImpl> provider) {
    return new MapsRepositoryProviderFactory(module, provider);
  }

  @Override
  public MapsRepository get() {
    // Nothing is cached here; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindMapsRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
