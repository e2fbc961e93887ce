/*
 * Sends a LanguageRequest unchanged to PassengerRepository.updateLanguage and returns its
 * BaseResponse stream. setRequest stores the request in the inherited params field, and
 * createObservable reads only its own argument.
 */
package com.ralravik.bitcar.user.flow.item;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;

import io.reactivex.Observable;

public class ItemByQueryFlow extends UseCase<BaseResponse, LanguageRequest> {
  private PassengerRepository source;

  public ItemByQueryFlow(PassengerRepository source) {
    this.source = source;
  }

  @Override protected Observable<BaseResponse> createObservable(LanguageRequest request) {
    return source.updateLanguage(request);
  }

  public void setRequest(LanguageRequest request) {
    this.params = request;
  }
}
