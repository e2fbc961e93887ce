/*
 * Offers help-article and country lookups and leaves the Authorization value to the
 * implementation.
 */
package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.SupportResponse;

import io.reactivex.Observable;

public interface SupportRepository {
    Observable<ArticleListResponse> getHelpSupport(String lastId);
    Observable<SupportResponse> getCountry(String countryCode);
}
