/*
 * Supplies InviteRepository by taking an InviteRepositoryImpl from its provider, passing it to the
 * module's bind method, and returning that same instance after a null check.
 */
package com.ralravik.bitcar.user.providers;

import com.ralravik.bitcar.user.service.invite.InviteRepository;
import com.ralravik.bitcar.user.service.invite.InviteRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyProviderFactory implements Factory<InviteRepository> {
  private final ProviderModule module;

  private final Provider<InviteRepositoryImpl> provider;

  public JourneyProviderFactory(ProviderModule module, Provider<InviteRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The module's bind method is called only for its effect. The result is the implementation
   * passed in, and a null one throws with the message shown.
   */
  public static InviteRepository bindInviteRepository(ProviderModule instance, InviteRepositoryImpl inviteRepository) {
    instance.bindInviteRepository(inviteRepository);
    return Preconditions.checkNotNull(inviteRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static JourneyProviderFactory create(ProviderModule module, Provider<InviteRepositoryImpl> provider) {
    return new JourneyProviderFactory(module, provider);
  }

  @Override
  public InviteRepository get() {
    return bindInviteRepository(module, provider.get());
  }
}
