/*
 * Dagger members injector that takes a RouteFlow from its provider and writes it into the
 * presenter's placesRepository field. The static setter does the same write for a caller that
 * already holds a flow. Injection must happen before loadFavouritePlaces, which uses that field.
 */
package com.ralravik.bitcar.user.ui.favouriteplace;

import com.ralravik.bitcar.user.flow.route.RouteFlow;

public final class FavouritePlacePresenterInjector implements dagger.MembersInjector<FavouritePlacePresenter> {
  private final javax.inject.Provider<RouteFlow> placesRepositoryProvider;

  public FavouritePlacePresenterInjector(javax.inject.Provider<RouteFlow> placesRepositoryProvider) {
	  this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public void injectMembers(FavouritePlacePresenter instance) {
	  injectPlacesRepository(instance, placesRepositoryProvider.get());
  }

  public static void injectPlacesRepository(FavouritePlacePresenter instance, RouteFlow placesRepository) {
	  instance.placesRepository = placesRepository;
  }

}
