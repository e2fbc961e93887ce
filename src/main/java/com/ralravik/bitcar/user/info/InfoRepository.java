/*
 * Exposes the IpInfo lookup, which needs no session key or arguments.
 */
package com.ralravik.bitcar.user.info;

import com.ralravik.bitcar.user.geoip.IpInfo;

import io.reactivex.Observable;

public interface InfoRepository {
    Observable<IpInfo> getAppInfo();
}
