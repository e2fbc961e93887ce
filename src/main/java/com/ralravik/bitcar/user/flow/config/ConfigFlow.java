/*
 * Exposes the drivers repository's current GeoLocation as a plain synchronous read rather than
 * through the reactive UseCase path, which this class leaves without an observable.
 */
package com.ralravik.bitcar.user.flow.config;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model3.GeoLocation;
import com.ralravik.bitcar.user.drivers.DriversRepository;

import io.reactivex.Observable;

public class ConfigFlow extends UseCase<GeoLocation, Void> {
    private DriversRepository source;

    public ConfigFlow(DriversRepository source) {
        this.source = source;
    }

    // No observable; the value is read synchronously through getCurrentLocation().
    @Override protected Observable<GeoLocation> createObservable(Void request) {
        return null;
    }

    /**
     * Delegates to the repository on every call; nothing is cached in this class.
     */
    public GeoLocation getCurrentLocation() {
        return source.getCurrentLocation();
    }
}
