/*
 * Adapts AppModule.provideNotificationApi to Dagger's Factory: get resolves a RetrofitFactory
 * through the held provider, then the static helper has the module build a NotificationApi from
 * the main Retrofit and rejects null.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.service.notification.NotificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationApiProviderFactory implements Factory<NotificationApi> {
  private final AppModule module;

  private final Provider<RetrofitFactory> provider;

  public NotificationApiProviderFactory(AppModule module, Provider<RetrofitFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Callable without a factory instance; a null from the module throws NullPointerException with
   * the given message.
   */
  public static NotificationApi provideNotificationApi(AppModule instance, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.provideNotificationApi(retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationApiProviderFactory create(AppModule module, Provider<RetrofitFactory> provider) {
    return new NotificationApiProviderFactory(module, provider);
  }

  @Override
  public NotificationApi get() {
    // Resolves the RetrofitFactory on every call.
    return provideNotificationApi(module, provider.get());
  }
}
