/*
 * Supplies InfoRepository: each get fetches an InfoRepositoryImpl from the held provider and
 * returns it through AppModule.bindInfoRepository, typed as the interface.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.info.InfoRepository;
import com.ralravik.bitcar.user.info.InfoRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoRepositoryProviderFactory implements Factory<InfoRepository> {
  private final AppModule module;

  /**
   * Source of the concrete repository handed to the bind method.
   */
  private final Provider<InfoRepositoryImpl> provider;

  public InfoRepositoryProviderFactory(AppModule module, Provider<InfoRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InfoRepositoryProviderFactory create(AppModule module, Provider<InfoRepositoryImpl> provider) {
    return new InfoRepositoryProviderFactory(module, provider);
  }

  @Override
  public InfoRepository get() {
    // The implementation is fetched anew on each call; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.bindInfoRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
