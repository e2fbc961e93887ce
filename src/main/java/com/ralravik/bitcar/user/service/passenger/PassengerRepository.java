package com.ralravik.bitcar.user.service.passenger;

import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model.Session;

import io.reactivex.Observable;

/**
 * Passenger account operations. Each one returns an Observable wrapping the server response, and the
 * login methods take a single credential string.
 */
public interface PassengerRepository {
    Observable<ProfileEnvelope> getProfile();

    Observable<BaseResponse> updateLanguage(LanguageRequest languageRequest);

    Observable<Session> loginByPhone(String phoneNumber);

    Observable<LoginResponse> loginByGoogle(String token);

    Observable<Session> loginByFacebook(String fbid);
}
