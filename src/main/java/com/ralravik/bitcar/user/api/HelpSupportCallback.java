/*
 * Forwards help-article replies to ApiClient.handleResponse under the tag "help_support", and
 * failures to onError. Both happen only while the weakly held view still exists, so a view that
 * has been collected gets nothing.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.help.HelpArticleResponse;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HelpSupportCallback implements Callback<HelpArticleResponse> {
    final ApiClient owner;
    final WeakReference<ApiCallback> viewRef;

    HelpSupportCallback(ApiClient apiClient, WeakReference<ApiCallback> weakReference) {
        this.owner = apiClient;
        this.viewRef = weakReference;
    }

    @Override
    public void onResponse(Call<HelpArticleResponse> call, Response<HelpArticleResponse> response) {
        if (this.viewRef.get() != null) {
            ApiClient.handleResponse(this.owner, response, "help_support", this.viewRef.get());
        }
    }

    @Override
    public void onFailure(Call<HelpArticleResponse> call, Throwable t) {
        // A null failure message reaches the view as the text "null", because of the ""
        // concatenation.
        if (this.viewRef.get() != null) {
            this.viewRef.get().onError("" + t.getMessage());
        }
    }
}
