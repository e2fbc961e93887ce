/*
 * Emits a country code by fetching app info from InfoRepository and handing it to
 * CountryLookupFunction, which may call back into mapsRepository for the geocoding fallback.
 */
package com.ralravik.bitcar.user.location2;

import android.content.Context;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.info.InfoRepository;
import com.ralravik.bitcar.user.maps.MapsRepository;

import io.reactivex.Observable;

public class CountryLookupTask extends UseCase<String, Context> {
    private InfoRepository infoRepository;
    MapsRepository mapsRepository;

    public CountryLookupTask(MapsRepository mapsRepository, InfoRepository infoRepository) {
        this.mapsRepository = mapsRepository;
        this.infoRepository = infoRepository;
    }

    /**
     * The argument is not used here. The fallback reads the inherited params field, and setContext
     * is what assigns that field in this class.
     */
    @Override protected Observable<String> createObservable(Context params) {
        return infoRepository.getAppInfo().flatMap(new CountryLookupFunction(this));
    }

    public void setContext(Context context) {
        this.params = context;
    }
}
