package com.ralravik.bitcar.user.ui.notification;

import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.g.h.NotificationRepository;

/**
 * Writes the injected fields straight onto the presenter; the presenter uses both fields, so they
 * must be set before it fetches or reads the count.
 */
public final class NotificationPresenterInjector
  implements dagger.MembersInjector<NotificationPresenter>
{
  public static void injectPreferences(NotificationPresenter presenter, UserPreferences preferences)
  {
    presenter.preferences = preferences;
  }

  public static void injectRepository(NotificationPresenter presenter, NotificationRepository repository)
  {
    presenter.repository = repository;
  }
}
