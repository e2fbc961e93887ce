package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;

import d.c.h_2;

public interface InviteRepository {

    /**
     * The page is passed as a String and goes into the request as text with no parsing.
     */
    h_2<PagedList> fetchReferrals(String page);

    h_2<BonusInfo> fetchBonusEstimate();

}
