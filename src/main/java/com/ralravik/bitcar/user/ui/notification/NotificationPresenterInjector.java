/*
 * Acts as a Dagger members injector for NotificationPresenter. It holds providers for the
 * repository and the user preferences; injectMembers takes one instance from each and writes it
 * into the presenter's package-visible fields through the static helpers. Those helpers can also
 * be called on their own to set a single dependency.
 */
package com.ralravik.bitcar.user.ui.notification;

import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.loaders.search.NotificationRepository;

public final class NotificationPresenterInjector
  implements dagger.MembersInjector<NotificationPresenter>
{
  private final javax.inject.Provider<NotificationRepository> repositoryProvider;
  private final javax.inject.Provider<UserPreferences> preferencesProvider;

  public NotificationPresenterInjector(javax.inject.Provider<NotificationRepository> repositoryProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider)
  {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(NotificationPresenter instance)
  {
    // Each provider is asked once per call, the repository before the preferences.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(NotificationPresenter presenter, UserPreferences preferences)
  {
    presenter.preferences = preferences;
  }

  public static void injectRepository(NotificationPresenter presenter, NotificationRepository repository)
  {
    presenter.repository = repository;
  }
}
