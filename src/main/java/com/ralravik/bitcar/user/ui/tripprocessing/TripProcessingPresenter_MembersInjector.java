package com.ralravik.bitcar.user.ui.tripprocessing;

import com.ralravik.bitcar.user.flow.validate.ValidatedFlow;

/**
 * Sets the repository field from outside the presenter, so it is null until injection runs.
 */
public final class TripProcessingPresenter_MembersInjector implements dagger.MembersInjector<TripProcessingPresenter> {

  public static void injectTripRepository(TripProcessingPresenter instance, ValidatedFlow tripRepository) {
    instance.tripRepository = tripRepository;
  }
}
