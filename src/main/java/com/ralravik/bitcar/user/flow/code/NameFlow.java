/*
 * Turns a String request into the SupportRepository's getCountry stream of SupportResponse.
 * setRequest only stores the String in the inherited params field, while createObservable uses
 * just the argument it is handed.
 */
package com.ralravik.bitcar.user.flow.code;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.help.SupportResponse;
import com.ralravik.bitcar.user.support.SupportRepository;

import io.reactivex.Observable;

public class NameFlow extends UseCase<SupportResponse, String> {
    private SupportRepository source;

    public NameFlow(SupportRepository source) {
        this.source = source;
    }

    @Override protected Observable<SupportResponse> createObservable(String request) {
        return source.getCountry(request);
    }

    public void setRequest(String request) {
        this.params = request;
    }
}
