package com.ralravik.bitcar.user.flow.list;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.ride.place.PlacePayload;
import com.ralravik.bitcar.user.service.reason.ReasonRepository;

import d.c.h_2;

import java.util.List;

/**
 * Use case emitting the reason list, failing when the list is empty.
 */
public class ListFlow extends UseCase<List<PlacePayload>, Void> {
  private ReasonRepository source;

  public ListFlow(ReasonRepository source) {
    this.source = source;
  }

  /**
   * Overrides the base build to apply a scheduler through b(...) on the created observable.
   */
  @Override public h_2<List<PlacePayload>> buildObservable() {
    return createObservable(this.params).b(d.c.a.b.b_2.a());
  }

  @Override protected h_2<List<PlacePayload>> createObservable(Void request) {
    // Each emitted list passes through NonEmptyListMapper, so an empty result turns into an error.
    return source.getReasons().a(new NonEmptyListMapper(this));
  }
}
