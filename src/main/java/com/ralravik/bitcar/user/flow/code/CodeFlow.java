/*
 * Wraps a single repository call: given a String request, createObservable returns the
 * SupportRepository's getHelpSupport stream of ArticleListResponse. setRequest only stores the
 * String in the inherited params field.
 */
package com.ralravik.bitcar.user.flow.code;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.support.SupportRepository;

import io.reactivex.Observable;

public class CodeFlow extends UseCase<ArticleListResponse, String> {
    private SupportRepository source;

    public CodeFlow(SupportRepository source) {
        this.source = source;
    }

    @Override protected Observable<ArticleListResponse> createObservable(String request) {
        return source.getHelpSupport(request);
    }

    public void setRequest(String request) {
        this.params = request;
    }
}
