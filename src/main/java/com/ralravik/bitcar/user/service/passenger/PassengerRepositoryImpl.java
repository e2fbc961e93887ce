/*
 * Implements PassengerRepository by delegating each call to PassengerApi. Authenticated calls read
 * the session key from UserPreferences every time they run, so a key stored after login is used
 * without rebuilding the repository. Login calls forward their single argument unchanged.
 */
package com.ralravik.bitcar.user.service.passenger;

import com.ralravik.bitcar.user.request.language.LanguageRequest;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.LoginResponse;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class PassengerRepositoryImpl implements PassengerRepository {
    private UserPreferences preferences;

    private PassengerApi service;

    public PassengerRepositoryImpl(PassengerApi service, UserPreferences preferences) {
        this.service = service;
        this.preferences = preferences;
    }

    @Override
    public Observable<ProfileEnvelope> getProfile() {
        // The key is passed as the whole Authorization header value, with no prefix added here.
        return service.getProfile(preferences.getSessionKey());
    }

    @Override
    public Observable<BaseResponse> updateLanguage(LanguageRequest requestBody) {
        return service.updateLanguage(preferences.getSessionKey(), requestBody);
    }

    /**
     * The login methods need no session key and hand their credential straight to the API.
     */
    @Override
    public Observable<Session> loginByPhone(String phoneNumber) {
        return service.loginByPhone(phoneNumber);
    }

    @Override
    public Observable<LoginResponse> loginByGoogle(String token) {
        return service.loginByGoogle(token);
    }

    @Override
    public Observable<Session> loginByFacebook(String fbid) {
        return service.loginByFacebook(fbid);
    }
}
