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
  private final javax.inject.Provider<AllItemsFlow> allItemsFlowProvider;
  private final javax.inject.Provider<CountryLookupTask> countryLookupTaskProvider;
  private final javax.inject.Provider<ConfigFlow> configFlowProvider;
  private final javax.inject.Provider<PairFlow> pairFlowProvider;

  public HomePresenterMembersInjector(javax.inject.Provider<AllItemsFlow> allItemsFlowProvider,
      javax.inject.Provider<CountryLookupTask> countryLookupTaskProvider,
      javax.inject.Provider<ConfigFlow> configFlowProvider, javax.inject.Provider<PairFlow> pairFlowProvider) {
    this.allItemsFlowProvider = allItemsFlowProvider;
    this.countryLookupTaskProvider = countryLookupTaskProvider;
    this.configFlowProvider = configFlowProvider;
    this.pairFlowProvider = pairFlowProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectAllItemsFlow(instance, allItemsFlowProvider.get());
    injectPaymentService(instance, countryLookupTaskProvider.get());
    injectLocationService(instance, configFlowProvider.get());
    injectProfileService(instance, pairFlowProvider.get());
  }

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
