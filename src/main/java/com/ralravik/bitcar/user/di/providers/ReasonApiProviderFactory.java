/*
 * Adapts AppModule.provideReasonApi to Dagger's Factory: get resolves a RetrofitFactory through
 * the held provider, and the static helper has the module build a ReasonApi from the main
 * Retrofit.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.service.reason.ReasonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReasonApiProviderFactory implements Factory<ReasonApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public ReasonApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Rejects a null from the module with NullPointerException and the message given.
   */
  public static ReasonApi provideReasonApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideReasonApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReasonApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new ReasonApiProviderFactory(module, provider);
  }

  @Override
  public ReasonApi get() {
    // The RetrofitFactory is looked up again on each call.
    return provideReasonApi(module, provider.get());
  }
}
