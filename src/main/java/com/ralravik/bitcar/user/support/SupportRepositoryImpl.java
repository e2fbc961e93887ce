/*
 * Forwards help-article and country requests to the support API, adding the session key read from
 * user preferences to each. Results are returned unchanged.
 */
package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.SupportResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class SupportRepositoryImpl implements SupportRepository {

    private SupportApi api;
    private UserPreferences session;

    public SupportRepositoryImpl(SupportApi api, UserPreferences session) {
        this.api = api;
        this.session = session;
    }

    @Override
    public Observable<ArticleListResponse> getHelpSupport(String lastId) {
        // Retrofit leaves out a query parameter whose value is null, so a null lastId sends the
        // request with no last_id.
        return api.getHelpSupport(session.getSessionKey(), lastId);
    }

    @Override
    public Observable<SupportResponse> getCountry(String countryCode) {
        return api.getCountry(session.getSessionKey(), countryCode);
    }
}
