/*
 * Retrofit interface for two GET endpoints under invitations. One returns a referral list for the
 * page given as a query parameter, and the other returns a bonus estimate. Both send an
 * Authorization header and emit their result as an RxJava Observable.
 */
package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface InviteApi {

    @GET("invitations/referrals")
    Observable<PagedList> fetchReferrals(@Query("page") String page, @Header("Authorization") String key);

    @GET("invitations/estimate-bonus")
    Observable<BonusInfo> fetchBonusEstimate(@Header("Authorization") String key);

}
