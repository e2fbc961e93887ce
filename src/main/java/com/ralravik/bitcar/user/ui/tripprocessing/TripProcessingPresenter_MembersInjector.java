/*
 * Dagger members injector that gets a ValidatedFlow from the provider on injectMembers and stores
 * it in the presenter's package-visible tripRepository field.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.flow.validate.ValidatedFlow;

public final class TripProcessingPresenter_MembersInjector implements dagger.MembersInjector<TripProcessingPresenter> {
  private final javax.inject.Provider<ValidatedFlow> tripRepositoryProvider;

  public TripProcessingPresenter_MembersInjector(javax.inject.Provider<ValidatedFlow> tripRepositoryProvider) {
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public void injectMembers(TripProcessingPresenter instance) {
    // get is called on each injection, so whether presenters share one flow depends on the
    // provider's scope.
    injectTripRepository(instance, tripRepositoryProvider.get());
  }

  public static void injectTripRepository(TripProcessingPresenter instance, ValidatedFlow tripRepository) {
    instance.tripRepository = tripRepository;
  }
}
