/*
 * Fetches cancel reasons from the ReasonRepository as a PlaceListResponse stream. No request is
 * needed, so the Void argument is ignored and there is no setRequest.
 */
package com.ralravik.bitcar.user.flow.list;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.ride.place.PlaceListResponse;
import com.ralravik.bitcar.user.service.reason.ReasonRepository;

import io.reactivex.Observable;

public class CancelUseCase extends UseCase<PlaceListResponse, Void> {
  private ReasonRepository source;

  public CancelUseCase(ReasonRepository source) {
    this.source = source;
  }

  @Override protected Observable<PlaceListResponse> createObservable(Void request) {
    return source.getCancelReason();
  }
}
