package com.ralravik.bitcar.user.info;

import com.ralravik.bitcar.user.geoip.IpInfo;

import d.c.h_2;

import i.c.f_2;

public interface InfoApi {

    /**
     * The relative path "json" takes no parameters and no Authorization header.
     */
    @f_2("json")
    h_2<IpInfo> getAppInfo();

}
