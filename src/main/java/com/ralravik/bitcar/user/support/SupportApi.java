/*
 * Declares Retrofit requests for help articles, which take a last_id query value, and for a
 * country record looked up by code. Each request is authorised with a header value.
 */
package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.SupportResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SupportApi {

    @GET("help_support")
    Observable<ArticleListResponse> getHelpSupport(
            @Header("Authorization") String auth,
            @Query("last_id") String lastId);

    /**
     * The country code is placed in the URL path.
     */
    @GET("countries/{country_code}")
    Observable<SupportResponse> getCountry(
            @Header("Authorization") String auth,
            @Path("country_code") String countryCode);
}
