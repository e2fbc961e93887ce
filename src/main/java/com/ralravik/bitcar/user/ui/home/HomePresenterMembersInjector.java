package com.ralravik.bitcar.user.ui.home;

import com.ralravik.bitcar.user.location2.CountryLookupTask;
import com.ralravik.bitcar.user.flow.config.ConfigFlow;
import com.ralravik.bitcar.user.flow.config.PairFlow;
import com.ralravik.bitcar.user.flow.item.AllItemsFlow;

/**
 * Field injector for HomePresenter; each method writes one dependency straight into a presenter
 * field.
 */
public final class HomePresenterMembersInjector implements dagger.MembersInjector<HomePresenter> {

  public static void injectAllItemsFlow(HomePresenter presenter, AllItemsFlow allItemsFlow) {
    presenter.allItemsFlow = allItemsFlow;
  }

  /**
   * The method name says payment service, but it sets the country lookup task.
   */
  public static void injectPaymentService(HomePresenter presenter, CountryLookupTask countryLookupTask) {
    presenter.countryLookupTask = countryLookupTask;
  }

  /**
   * The method name says location service, but it sets the config flow.
   */
  public static void injectLocationService(HomePresenter presenter, ConfigFlow configFlow) {
    presenter.configFlow = configFlow;
  }

  /**
   * The method name says profile service, but it sets the pair flow.
   */
  public static void injectProfileService(HomePresenter presenter, PairFlow pairFlow) {
    presenter.pairFlow = pairFlow;
  }
}
