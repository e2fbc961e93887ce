package com.ralravik.bitcar.user.service.passenger;

import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model.Session;

import d.c.h_2;

import i.c.f_2;
import i.c.m;
import i.c.n;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;

/**
 * Retrofit endpoints for passengers. The login endpoints send form fields, while language and
 * profile send the session key as the Authorization header.
 */
public interface PassengerApi {
    @FormUrlEncoded
    @n("passengers/login/phone")
    h_2<Session> loginByPhone(@Field("phone_number") String phoneNumber);

    @m("passengers/language")
    h_2<BaseResponse> updateLanguage(
            @Header("Authorization") String sessionKey,
            @Body LanguageRequest requestBody
    );

    @FormUrlEncoded
    @n("passengers/login/google")
    h_2<LoginResponse> loginByGoogle(
            @Field("id_token") String token
    );

    @FormUrlEncoded
    @n("passengers/login/facebook")
    h_2<Session> loginByFacebook(
            @Field("fbid") String facebook
    );

    @f_2("passengers/me")
    h_2<ProfileEnvelope> getProfile(@Header("Authorization") String sessionKey);

}
