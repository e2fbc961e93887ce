/*
 * Supplies FavouritePlacesRepository by taking a FavouritePlacesRepositoryImpl from its provider
 * on each get and returning it through AppModule.bindFavouritePlacesRepository as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.favourites.FavouritePlacesRepository;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavouritePlacesRepositoryProviderFactory implements Factory<FavouritePlacesRepository> {
  private final AppModule module;

  private final Provider<FavouritePlacesRepositoryImpl> provider;

  public FavouritePlacesRepositoryProviderFactory(AppModule module, Provider<FavouritePlacesRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FavouritePlacesRepositoryProviderFactory create(AppModule module, Provider<FavouritePlacesRepositoryImpl> provider) {
    return new FavouritePlacesRepositoryProviderFactory(module, provider);
  }

  @Override
  public FavouritePlacesRepository get() {
    // No caching happens here, so sharing follows the provider passed to create; a null from the
    // bind method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.bindFavouritePlacesRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
