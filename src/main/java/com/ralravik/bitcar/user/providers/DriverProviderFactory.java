package com.ralravik.bitcar.user.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.service.invite.InviteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverProviderFactory implements Factory<InviteApi> {
  private final ProviderModule module;

  private final Provider<RetrofitFactory> provider;

  public DriverProviderFactory(ProviderModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The InviteApi is built by the module from the shared RetrofitFactory; a null result throws
   * instead of being injected.
   */
  public static InviteApi provideInviteApi(ProviderModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideInviteApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DriverProviderFactory create(ProviderModule module, Provider<RetrofitFactory> provider) {
    return new DriverProviderFactory(module, provider);
  }

  @Override
  public InviteApi get() {
    // The RetrofitFactory is resolved on every call, so this factory adds no caching of its own.
    return provideInviteApi(module, provider.get());
  }
}
