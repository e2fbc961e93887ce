package com.ralravik.bitcar.user.info;

import com.ralravik.bitcar.user.geoip.IpInfo;

import d.c.h_2;

public interface InfoRepository {
    h_2<IpInfo> getAppInfo();
}
