/*
 * Adapts AppModule.provideEmergencyApi to Dagger's Factory and yields an EmergencyContactApi: get
 * resolves the RetrofitFactory from its provider and calls the static helper, which passes it to
 * the module and rejects null.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmergencyApiProviderFactory implements Factory<EmergencyContactApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public EmergencyApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Keeps the module's method name, provideEmergencyApi, though the type is EmergencyContactApi; a
   * null result throws NullPointerException.
   */
  public static EmergencyContactApi provideEmergencyApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideEmergencyApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmergencyApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new EmergencyApiProviderFactory(module, provider);
  }

  @Override
  public EmergencyContactApi get() {
    // Looks up the RetrofitFactory again on every call.
    return provideEmergencyApi(module, provider.get());
  }
}
