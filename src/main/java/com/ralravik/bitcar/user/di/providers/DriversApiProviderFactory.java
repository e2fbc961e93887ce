/*
 * Adapts AppModule.provideDriversApi to Dagger's Factory interface: get resolves a RetrofitFactory
 * through the held provider, then runs the module method through the static helper, which refuses
 * a null result.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.drivers.DriversApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriversApiProviderFactory implements Factory<DriversApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public DriversApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Usable without an instance; a null from the module throws NullPointerException with the
   * message below.
   */
  public static DriversApi provideDriversApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideDriversApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DriversApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new DriversApiProviderFactory(module, provider);
  }

  @Override
  public DriversApi get() {
    // The RetrofitFactory is looked up on every get, not cached here.
    return provideDriversApi(module, provider.get());
  }
}
