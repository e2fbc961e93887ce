/*
 * Declares passenger endpoints as Retrofit methods that return RxJava Observables. The login calls
 * send one form field and no Authorization header, while the language update and the profile fetch
 * pass the session key in that header.
 */
package com.ralravik.bitcar.user.service.passenger;

import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model.Session;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;

public interface PassengerApi {
    @FormUrlEncoded
    @POST("passengers/login/phone")
    Observable<Session> loginByPhone(@Field("phone_number") String phoneNumber);

    /**
     * The language request is sent as the request body, serialized by the Retrofit instance's
     * converter.
     */
    @PATCH("passengers/language")
    Observable<BaseResponse> updateLanguage(
            @Header("Authorization") String sessionKey,
            @Body LanguageRequest requestBody
    );

    /**
     * Unlike phone and Facebook login, this reply is typed as LoginResponse rather than Session.
     */
    @FormUrlEncoded
    @POST("passengers/login/google")
    Observable<LoginResponse> loginByGoogle(
            @Field("id_token") String token
    );

    @FormUrlEncoded
    @POST("passengers/login/facebook")
    Observable<Session> loginByFacebook(
            @Field("fbid") String fbid
    );

    @GET("passengers/me")
    Observable<ProfileEnvelope> getProfile(@Header("Authorization") String sessionKey);

}
