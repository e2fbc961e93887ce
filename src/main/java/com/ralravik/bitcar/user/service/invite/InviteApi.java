package com.ralravik.bitcar.user.service.invite;

import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;
import i.c.s;

public interface InviteApi {

    /**
     * The page is a query parameter and the key is the Authorization header value.
     */
    @f_2("invitations/referrals")
    h_2<PagedList> fetchReferrals(@s("page") String page, @i_2("Authorization") String key);

    @f_2("invitations/estimate-bonus")
    h_2<BonusInfo> fetchBonusEstimate(@i_2("Authorization") String key);

}
