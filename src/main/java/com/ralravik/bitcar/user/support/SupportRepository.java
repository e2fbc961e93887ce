package com.ralravik.bitcar.user.support;

import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.SupportResponse;

import d.c.h_2;

public interface SupportRepository {
    /**
     * The last id marks where the next page of articles begins.
     */
    h_2<ArticleListResponse> getHelpSupport(String last_id);
    /**
     * The country code fills a path segment.
     */
    h_2<SupportResponse> getCountry(String country_code);
}
