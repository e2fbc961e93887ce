/*
 * Supplies ReasonRepository: each get fetches a ReasonRepositoryImpl from the held provider and
 * returns it through AppModule.bindReasonRepository, typed as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.service.reason.ReasonRepository;
import com.ralravik.bitcar.user.service.reason.ReasonRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReasonRepositoryProviderFactory implements Factory<ReasonRepository> {
  private final AppModule module;

  /**
   * Source of the implementation handed to the bind method.
   */
  private final Provider<ReasonRepositoryImpl> provider;

  public ReasonRepositoryProviderFactory(AppModule module, Provider<ReasonRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ReasonRepositoryProviderFactory create(AppModule module, Provider<ReasonRepositoryImpl> provider) {
    return new ReasonRepositoryProviderFactory(module, provider);
  }

  @Override
  public ReasonRepository get() {
    // Nothing is cached here; a null from the bind method throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.bindReasonRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
