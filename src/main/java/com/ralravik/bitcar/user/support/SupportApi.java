package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.SupportResponse;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;
import i.c.r;
import i.c.s;

public interface SupportApi {

    /**
     * The last id is sent as a query value; the session key goes in the Authorization header.
     */
    @f_2("help_support")
    h_2<ArticleListResponse> getHelpSupport(
            @i_2("Authorization") String auth,
            @s("last_id") String last_id);

    /**
     * The country code is placed in the path, so it must not be empty.
     */
    @f_2("countries/{country_code}")
    h_2<SupportResponse> getCountry(
            @i_2("Authorization") String auth,
            @r("country_code") String country_code);
}
