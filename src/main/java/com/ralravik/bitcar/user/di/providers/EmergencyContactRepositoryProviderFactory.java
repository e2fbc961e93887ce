/*
 * Supplies EmergencyContactRepository: each get takes an EmergencyContactRepositoryImpl from the
 * held provider and returns it through AppModule.bindEmergencyContactRepository as the interface
 * type.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepository;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmergencyContactRepositoryProviderFactory implements Factory<EmergencyContactRepository> {
  private final AppModule module;

  private final Provider<EmergencyContactRepositoryImpl> provider;

  public EmergencyContactRepositoryProviderFactory(AppModule module, Provider<EmergencyContactRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static EmergencyContactRepositoryProviderFactory create(AppModule module, Provider<EmergencyContactRepositoryImpl> provider) {
    return new EmergencyContactRepositoryProviderFactory(module, provider);
  }

  @Override
  public EmergencyContactRepository get() {
    // Whether callers share one repository depends only on the provider passed to create, since
    // nothing is cached here; a null bind result throws NullPointerException.
    return Preconditions.checkNotNull(module.bindEmergencyContactRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
