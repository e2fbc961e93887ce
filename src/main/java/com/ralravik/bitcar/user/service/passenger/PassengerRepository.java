package com.ralravik.bitcar.user.service.passenger;

import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model.Session;

import d.c.h_2;

/**
 * Passenger account operations. Each one returns an h_2 wrapping the server response, and the
 * login methods take a single credential string.
 */
public interface PassengerRepository {
    h_2<ProfileEnvelope> getProfile();

    h_2<BaseResponse> updateLanguage(LanguageRequest languageRequest);

    h_2<Session> loginByPhone(String str);

    h_2<LoginResponse> loginByGoogle(String str);

    h_2<Session> loginByFacebook(String str);
}
