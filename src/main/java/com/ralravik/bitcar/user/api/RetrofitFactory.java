/*
 * Builds one OkHttpClient and three Retrofit instances on top of it: the main API, maps and geo.
 * Each base URL can be replaced through a system property, otherwise a fixed default is used. All
 * three share the same Gson converter and RxJava2 call adapter, so services built from them can
 * return Call or Rx types. The getters only return the instances built in the constructor.
 */
package com.ralravik.bitcar.user.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static final String BASE_URL = "https://api3.rideservice.example/v1/";

    private Retrofit mainRetrofit;

    private Retrofit mapsRetrofit;

    private Retrofit geoRetrofit;

    public Retrofit getMainRetrofit() {
        return this.mainRetrofit;
    }

    public Retrofit getMapsRetrofit() {
        return this.mapsRetrofit;
    }

    public Retrofit getGeoRetrofit() {
        return this.geoRetrofit;
    }

    public RetrofitFactory() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Each hostname check is deferred to StrictHostnameVerifier.
        builder.hostnameVerifier(new StrictHostnameVerifier(this));

        // Lets OkHttp retry silently when a connection attempt fails.
        builder.retryOnConnectionFailure(true);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The interceptor stays in the chain but at level NONE it logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        // Redirects are followed automatically.
        builder.followRedirects(true);

        // Connect, read and write each time out after 15 seconds.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = builder.build();

        // One converter and one adapter instance serve all three builders.
        GsonConverterFactory gsonFactory = GsonConverterFactory.create();

        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.create();

        Retrofit.Builder mainRetrofitBuilder = new Retrofit.Builder();

        // Retrofit requires a base URL ending in a slash, so an override set through
        // bitcar.api.url must end with one too.
        mainRetrofitBuilder.baseUrl(System.getProperty("bitcar.api.url", BASE_URL));

        mainRetrofitBuilder.addConverterFactory(gsonFactory);

        mainRetrofitBuilder.addCallAdapterFactory(rxAdapter);

        mainRetrofitBuilder.client(okHttpClient);

        this.mainRetrofit = mainRetrofitBuilder.build();

        Retrofit.Builder mapsRetrofitBuilder = new Retrofit.Builder();

        // Can be replaced with the bitcar.maps.url system property.
        mapsRetrofitBuilder.baseUrl(System.getProperty("bitcar.maps.url", "https://maps.googleapis.com/maps/"));

        mapsRetrofitBuilder.addConverterFactory(gsonFactory);

        mapsRetrofitBuilder.addCallAdapterFactory(rxAdapter);

        mapsRetrofitBuilder.client(okHttpClient);

        this.mapsRetrofit = mapsRetrofitBuilder.build();

        Retrofit.Builder geoRetrofitBuilder = new Retrofit.Builder();

        // Can be replaced with the bitcar.geo.url system property.
        geoRetrofitBuilder.baseUrl(System.getProperty("bitcar.geo.url", "http://ip-api.com/"));

        geoRetrofitBuilder.addConverterFactory(gsonFactory);

        geoRetrofitBuilder.addCallAdapterFactory(rxAdapter);

        geoRetrofitBuilder.client(okHttpClient);

        this.geoRetrofit = geoRetrofitBuilder.build();
    }
}
