package com.ralravik.bitcar.user.location2;

import android.content.Context;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.info.InfoRepository;
import com.ralravik.bitcar.user.maps.MapsRepository;

import io.reactivex.Observable;

public class CountryLookupTask extends UseCase<String, Context> {
    private InfoRepository locationSource;
    MapsRepository settingsSource;

    public CountryLookupTask(MapsRepository settingsSource, InfoRepository locationSource) {
        this.settingsSource = settingsSource;
        this.locationSource = locationSource;
    }

    /**
     * The lookup first tries the app info source and geocodes only when that source reports
     * failure.
     */
    @Override protected Observable<String> createObservable(Context params) {
        return locationSource.getAppInfo().flatMap(new CountryLookupFunction(this));
    }

    /**
     * This must be called before the fallback path runs, because CountryLookupFunction reads
     * params as a Context.
     */
    public void setContext(Context context) {
        this.params = context;
    }
}
