/*
 * Turns the shared RetrofitFactory into typed API clients and exposes each repository under its
 * interface for the dependency graph. The provider factory classes call these methods. An API
 * method is given the RetrofitFactory, picks one of its Retrofit instances, and lets Retrofit
 * create a proxy of the interface. A bind method is given an implementation that was itself built
 * with such an API. Maps and Info use their own Retrofit instances, while every other API here
 * uses the main one. Because this class extends ProviderModule, one instance also serves the
 * invite and QR code bindings.
 */
package com.ralravik.bitcar.user.di.providers;

import com.ralravik.bitcar.user.api.RetrofitFactory;
import com.ralravik.bitcar.user.drivers.DriversApi;
import com.ralravik.bitcar.user.drivers.DriversRepository;
import com.ralravik.bitcar.user.drivers.DriversRepositoryImpl;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactApi;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepository;
import com.ralravik.bitcar.user.emergencycontacts.EmergencyContactRepositoryImpl;
import com.ralravik.bitcar.user.favourites.FavouritePlacesApi;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepository;
import com.ralravik.bitcar.user.favourites.FavouritePlacesRepositoryImpl;
import com.ralravik.bitcar.user.info.InfoApi;
import com.ralravik.bitcar.user.info.InfoRepository;
import com.ralravik.bitcar.user.info.InfoRepositoryImpl;
import com.ralravik.bitcar.user.maps.MapsApi;
import com.ralravik.bitcar.user.maps.MapsRepository;
import com.ralravik.bitcar.user.maps.MapsRepositoryImpl;
import com.ralravik.bitcar.user.service.notification.NotificationApi;
import com.ralravik.bitcar.user.service.notification.NotificationRepository;
import com.ralravik.bitcar.user.service.notification.NotificationRepositoryImpl;
import com.ralravik.bitcar.user.service.passenger.PassengerApi;
import com.ralravik.bitcar.user.service.passenger.PassengerRepository;
import com.ralravik.bitcar.user.service.passenger.PassengerRepositoryImpl;
import com.ralravik.bitcar.user.service.reason.ReasonApi;
import com.ralravik.bitcar.user.service.reason.ReasonRepository;
import com.ralravik.bitcar.user.service.reason.ReasonRepositoryImpl;
import com.ralravik.bitcar.user.support.SupportApi;
import com.ralravik.bitcar.user.support.SupportRepository;
import com.ralravik.bitcar.user.support.SupportRepositoryImpl;
import com.ralravik.bitcar.user.providers.ProviderModule;

/**
 * Creates each Retrofit API from the factory's Retrofit for its host and binds each repository
 * interface to its implementation; the invite and QR code ones come from ProviderModule.
 */
public class AppModule extends ProviderModule {
    /**
     * Retrofit.create returns a new proxy on every call, and its requests resolve against the main
     * Retrofit's base URL and converters.
     */
    public NotificationApi provideNotificationApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(NotificationApi.class);
    }

    /**
     * Returns its argument as is; the only work is widening it to the interface, so swapping the
     * implementation means changing this parameter type.
     */
    public NotificationRepository bindNotificationRepository(NotificationRepositoryImpl repository) {
        return repository;
    }
    public ReasonApi provideReasonApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(ReasonApi.class);
    }

    public ReasonRepository bindReasonRepository(ReasonRepositoryImpl repository) {
        return repository;
    }
    /**
     * Named provideEmergencyApi although it returns EmergencyContactApi;
     * EmergencyApiProviderFactory calls it by this name, so a rename must change both.
     */
    public EmergencyContactApi provideEmergencyApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(EmergencyContactApi.class);
    }

    public EmergencyContactRepository bindEmergencyContactRepository(EmergencyContactRepositoryImpl repository) {
        return repository;
    }
    public FavouritePlacesApi provideFavouritePlacesApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(FavouritePlacesApi.class);
    }

    public FavouritePlacesRepository bindFavouritePlacesRepository(FavouritePlacesRepositoryImpl repository) {
        return repository;
    }
    public PassengerApi providePassengerApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(PassengerApi.class);
    }

    public PassengerRepository bindPassengerRepository(PassengerRepositoryImpl repository) {
        return repository;
    }
    /**
     * The only API built from the maps Retrofit; moving it to getMainRetrofit would send its
     * relative paths to the main host.
     */
    public MapsApi provideMapsApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMapsRetrofit().create(MapsApi.class);
    }

    public MapsRepository bindMapsRepository(MapsRepositoryImpl repository) {
        return repository;
    }
    /**
     * InfoApi alone goes through the geo Retrofit, so its paths resolve against that instance's
     * base URL.
     */
    public InfoApi provideInfoApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getGeoRetrofit().create(InfoApi.class);
    }

    public InfoRepository bindInfoRepository(InfoRepositoryImpl repository) {
        return repository;
    }
    public DriversApi provideDriversApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(DriversApi.class);
    }

    public DriversRepository bindDriversRepository(DriversRepositoryImpl repository) {
        return repository;
    }
    public SupportApi provideSupportApi(RetrofitFactory retrofitFactory) {
        return retrofitFactory.getMainRetrofit().create(SupportApi.class);
    }

    /**
     * Like every bind method here, null in gives null out, and the matching provider factory then
     * rejects it.
     */
    public SupportRepository bindSupportRepository(SupportRepositoryImpl repository) {
        return repository;
    }
}
