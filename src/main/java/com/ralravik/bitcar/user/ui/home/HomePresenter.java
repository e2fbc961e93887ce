package com.ralravik.bitcar.user.ui.home;

import android.content.Context;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.flow.config.ConfigFlow;
import com.ralravik.bitcar.user.flow.config.PairFlow;
import com.ralravik.bitcar.user.flow.item.AllItemsFlow;
import com.ralravik.bitcar.user.location2.CountryLookupTask;
import com.ralravik.bitcar.user.model3.GeoLocation;
import com.ralravik.bitcar.user.request.geo.LatLng2;

/**
 * Loads the home screen's data: the profile, the nearby cars around a point, the stored position
 * and the country, each handed to the view through its callback.
 */
public class HomePresenter extends BCPresenter<HomeView> {
    /**
     * All four are set through injectHome in createPresenter; every load method needs them set.
     */
    AllItemsFlow allItemsFlow;
    CountryLookupTask countryLookupTask;
    ConfigFlow configFlow;
    PairFlow pairFlow;

    HomePresenter(HomeView view) {
        super(view);
    }

    public void loadProfile() {
        execute(allItemsFlow, new UserInfoCallback(this));
    }

    public void loadNearbyCars(double latitude, double longitude) {
        // The shared flow's request is overwritten on each call, latitude first.
        pairFlow.setRequest(new LatLng2(latitude, longitude));
        execute(pairFlow, new RideListCallback(this));
    }

    /**
     * The context is set on each call: the lookup falls back to geocoding the stored position.
     */
    public void fetchCountry(Context context) {
        countryLookupTask.setContext(context);
        // The result reaches the view through StringCallback.
        execute(countryLookupTask, new StringCallback(this));
    }

    /**
     * The last stored position; either coordinate is null until one has been stored.
     */
    public GeoLocation getStoredLocation() {
        return configFlow.getCurrentLocation();
    }
}
