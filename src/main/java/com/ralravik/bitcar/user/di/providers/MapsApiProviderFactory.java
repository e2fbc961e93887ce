/*
 * Adapts AppModule.provideMapsApi to Dagger's Factory: get resolves a RetrofitFactory through the
 * held provider, and the static helper asks the module for a MapsApi, which it builds from the
 * maps Retrofit.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.maps.MapsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapsApiProviderFactory implements Factory<MapsApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public MapsApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Rejects a null from the module with NullPointerException and the message shown.
   */
  public static MapsApi provideMapsApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideMapsApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapsApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new MapsApiProviderFactory(module, provider);
  }

  @Override
  public MapsApi get() {
    // The RetrofitFactory is resolved again on each get.
    return provideMapsApi(module, provider.get());
  }
}
