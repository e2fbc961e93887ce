/*
 * Declares a Retrofit GET with no parameters on the relative path json that returns an IpInfo.
 */
package com.ralravik.bitcar.user.info;

import com.ralravik.bitcar.user.geoip.IpInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface InfoApi {

    @GET("json")
    Observable<IpInfo> getAppInfo();

}
