/*
 * Adapts AppModule.providePassengerApi to Dagger's Factory: get resolves a RetrofitFactory through
 * the held provider, then the static helper has the module build a PassengerApi from the main
 * Retrofit.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.service.passenger.PassengerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PassengerApiProviderFactory implements Factory<PassengerApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public PassengerApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from the module throws NullPointerException carrying the message shown, before any
   * caller sees it.
   */
  public static PassengerApi providePassengerApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.providePassengerApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PassengerApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new PassengerApiProviderFactory(module, provider);
  }

  @Override
  public PassengerApi get() {
    // Resolves the RetrofitFactory anew each time.
    return providePassengerApi(module, provider.get());
  }
}
