/*
 * Implements InviteRepository by forwarding each call to InviteApi. The session key read from
 * UserPreferences is passed as the Authorization value.
 */
package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.Observable;

public class InviteRepositoryImpl implements InviteRepository {

    private InviteApi api;
    private UserPreferences preferences;

    public InviteRepositoryImpl(InviteApi api, UserPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    public Observable<PagedList> fetchReferrals(String page) {
        // The key is read on every call rather than stored in a field. A key saved or cleared
        // after construction is therefore used by the next request.
        return api.fetchReferrals(page, preferences.getSessionKey());
    }

    @Override
    public Observable<BonusInfo> fetchBonusEstimate() {
        return api.fetchBonusEstimate(preferences.getSessionKey());
    }
}
