/*
 * Dagger members injector that fills four package-visible fields of an already constructed
 * HomePresenter from javax.inject providers. injectMembers takes one instance from each provider,
 * in a fixed order, and passes it to the matching static setter. Generated components can also
 * call a static setter on its own to set a single field. Whether each get() returns a new or a
 * shared object depends on how the providers were bound.
 */
package com.ralravik.bitcar.user.ui.home;

import com.ralravik.bitcar.user.location2.CountryLookupTask;
import com.ralravik.bitcar.user.flow.config.ConfigFlow;
import com.ralravik.bitcar.user.flow.config.PairFlow;
import com.ralravik.bitcar.user.flow.item.AllItemsFlow;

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

  /**
   * Every provider is asked again on each call, so injecting the same presenter twice may replace
   * its fields with different instances.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectAllItemsFlow(instance, allItemsFlowProvider.get());
    injectCountryLookupTask(instance, countryLookupTaskProvider.get());
    injectConfigFlow(instance, configFlowProvider.get());
    injectPairFlow(instance, pairFlowProvider.get());
  }

  /**
   * Plain field assignment with no null check; passing null leaves the field null.
   */
  public static void injectAllItemsFlow(HomePresenter presenter, AllItemsFlow allItemsFlow) {
    presenter.allItemsFlow = allItemsFlow;
  }

  public static void injectCountryLookupTask(HomePresenter presenter, CountryLookupTask countryLookupTask) {
    presenter.countryLookupTask = countryLookupTask;
  }

  public static void injectConfigFlow(HomePresenter presenter, ConfigFlow configFlow) {
    presenter.configFlow = configFlow;
  }

  public static void injectPairFlow(HomePresenter presenter, PairFlow pairFlow) {
    presenter.pairFlow = pairFlow;
  }
}
