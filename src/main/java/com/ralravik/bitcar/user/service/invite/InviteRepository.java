/*
 * Repository contract for invitation data. Unlike InviteApi, its methods take no Authorization
 * value, which leaves supplying the key to implementations.
 */
package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;

import io.reactivex.Observable;

public interface InviteRepository {

    Observable<PagedList> fetchReferrals(String page);

    Observable<BonusInfo> fetchBonusEstimate();

}
