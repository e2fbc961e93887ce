/*
 * Adapts AppModule.provideFavouritePlacesApi to Dagger's Factory: get resolves a RetrofitFactory
 * through the held provider and passes it to the static helper, which builds the API from the main
 * Retrofit and rejects a null result.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.favourites.FavouritePlacesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavouritePlacesApiProviderFactory implements Factory<FavouritePlacesApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public FavouritePlacesApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Callable without a factory instance, by code that already holds the module and a
   * RetrofitFactory.
   */
  public static FavouritePlacesApi provideFavouritePlacesApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideFavouritePlacesApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FavouritePlacesApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new FavouritePlacesApiProviderFactory(module, provider);
  }

  @Override
  public FavouritePlacesApi get() {
    // Nothing is cached; each get builds through the module again.
    return provideFavouritePlacesApi(module, provider.get());
  }
}
