/*
 * Adapts AppModule.provideInfoApi to Dagger's Factory: get resolves a RetrofitFactory, and the
 * static helper asks the module for an InfoApi, which is built from the geo Retrofit rather than
 * the main one.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.info.InfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoApiProviderFactory implements Factory<InfoApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public InfoApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A null from the module throws NullPointerException with the message given.
   */
  public static InfoApi provideInfoApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideInfoApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InfoApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new InfoApiProviderFactory(module, provider);
  }

  @Override
  public InfoApi get() {
    return provideInfoApi(module, provider.get());
  }
}
