/*
 * Supplies UserPreferences from EventModule: get pulls a Context from its provider and passes it
 * to provideUserPreferences, which returns UserPreferences.getInstance for that context.
 */
package com.ralravik.bitcar.user.di.providers;

import android.content.Context;

import com.ralravik.bitcar.user.storage.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventBusProviderFactory implements Factory<UserPreferences> {
  private final EventModule module;

  private final Provider<Context> contextProvider;

  public EventBusProviderFactory(EventModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static EventBusProviderFactory create(EventModule module, Provider<Context> contextProvider) {
    return new EventBusProviderFactory(module, contextProvider);
  }

  @Override
  public UserPreferences get() {
    // The Context is resolved on every get; a null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideUserPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
