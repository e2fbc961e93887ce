/*
 * Passes the IpInfo request straight to the API, without adding headers or changing the result.
 */
package com.ralravik.bitcar.user.info;

import com.ralravik.bitcar.user.geoip.IpInfo;

import io.reactivex.Observable;

public class InfoRepositoryImpl implements InfoRepository {

    private InfoApi api;

    public InfoRepositoryImpl(InfoApi api) {
        this.api = api;
    }

    @Override
    public Observable<IpInfo> getAppInfo() {
        return api.getAppInfo();
    }
}
