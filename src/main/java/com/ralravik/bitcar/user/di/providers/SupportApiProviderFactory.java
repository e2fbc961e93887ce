/*
 * Adapts AppModule.provideSupportApi to Dagger's Factory: get resolves a RetrofitFactory through
 * the held provider, then the static helper has the module build a SupportApi from the main
 * Retrofit.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.support.SupportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportApiProviderFactory implements Factory<SupportApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public SupportApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from the module throws NullPointerException with the message shown.
   */
  public static SupportApi provideSupportApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideSupportApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SupportApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new SupportApiProviderFactory(module, provider);
  }

  @Override
  public SupportApi get() {
    // Resolves the RetrofitFactory on every call, with no caching here.
    return provideSupportApi(module, provider.get());
  }
}
