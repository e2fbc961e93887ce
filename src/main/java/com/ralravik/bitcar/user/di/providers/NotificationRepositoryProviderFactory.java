/*
 * Supplies NotificationRepository: each get takes a NotificationRepositoryImpl from the held
 * provider and returns it through AppModule.bindNotificationRepository, typed as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.service.notification.NotificationRepository;
import com.ralravik.bitcar.user.service.notification.NotificationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationRepositoryProviderFactory implements Factory<NotificationRepository> {
  private final AppModule module;

  /**
   * Source of the implementation handed to the bind method.
   */
  private final Provider<NotificationRepositoryImpl> provider;

  public NotificationRepositoryProviderFactory(AppModule module, Provider<NotificationRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NotificationRepositoryProviderFactory create(AppModule module, Provider<NotificationRepositoryImpl> provider) {
    return new NotificationRepositoryProviderFactory(module, provider);
  }

  @Override
  public NotificationRepository get() {
    // Because nothing is cached here, sharing follows the provider passed to create; a null from
    // the bind method throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindNotificationRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
