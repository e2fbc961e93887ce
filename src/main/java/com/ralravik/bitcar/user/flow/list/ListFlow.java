/*
 * Loads reasons from the ReasonRepository and emits the list only when it has entries.
 * NonEmptyListMapper turns an empty list into an error.
 */
package com.ralravik.bitcar.user.flow.list;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.ride.place.PlacePayload;
import com.ralravik.bitcar.user.service.reason.ReasonRepository;

import io.reactivex.Observable;

import java.util.List;

public class ListFlow extends UseCase<List<PlacePayload>, Void> {
  private ReasonRepository source;

  public ListFlow(ReasonRepository source) {
    this.source = source;
  }

  /**
   * Overrides the base build to subscribe on the main thread, with no observeOn.
   */
  @Override public Observable<List<PlacePayload>> buildObservable() {
    // Passes the inherited params field, which createObservable ignores. With no observeOn,
    // downstream callbacks run on whichever thread the repository stream emits on.
    return createObservable(this.params).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override protected Observable<List<PlacePayload>> createObservable(Void request) {
    // Example: three reasons are emitted once as the same list, while zero reasons end the stream
    // with onError.
    return source.getReasons().flatMap(new NonEmptyListMapper(this));
  }
}
