/*
 * Supplies SupportRepository by taking a SupportRepositoryImpl from its provider on each get and
 * returning it through AppModule.bindSupportRepository as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.support.SupportRepository;
import com.ralravik.bitcar.user.support.SupportRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SupportRepositoryProviderFactory implements Factory<SupportRepository> {
  private final AppModule module;

  /**
   * Source of the implementation handed to the bind method.
   */
  private final Provider<SupportRepositoryImpl> provider;

  public SupportRepositoryProviderFactory(AppModule module, Provider<SupportRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SupportRepositoryProviderFactory create(AppModule module, Provider<SupportRepositoryImpl> provider) {
    return new SupportRepositoryProviderFactory(module, provider);
  }

  @Override
  public SupportRepository get() {
    // Sharing follows the provider passed to create, since nothing is cached; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.bindSupportRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
