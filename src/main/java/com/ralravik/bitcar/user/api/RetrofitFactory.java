package com.ralravik.bitcar.user.api;

import java.util.concurrent.TimeUnit;

public class RetrofitFactory {
    /**
     * The main API and maps use HTTPS. The geo service base URL is plain HTTP.
     */
    private static final String BASE_URL = "https://api3.rideservice.example/v1/";

    private i.x mainRetrofit;

    private i.x mapsRetrofit;

    private i.x geoRetrofit;

    public i.x getMainRetrofit() {
        return this.mainRetrofit;
    }

    public i.x getMapsRetrofit() {
        return this.mapsRetrofit;
    }

    public i.x getGeoRetrofit() {
        return this.geoRetrofit;
    }

    public RetrofitFactory() {
        f.F.a_2 builder = new f.F.a_2();

        builder.a(new StrictHostnameVerifier(this));

        // The client is built once and shared by all three Retrofit instances.
        builder.b(true);

        f.b.a_2 loggingInterceptor = new f.b.a_2();
        // Logging is set to NONE, so request and response bodies are not logged.
        loggingInterceptor.a(f.b.a_2.a_3.NONE);
        builder.a(loggingInterceptor);

        builder.a(true);

        // Connect, read and write each time out after 15 seconds.
        builder.a(15L, TimeUnit.SECONDS);
        builder.b(15L, TimeUnit.SECONDS);
        builder.c(15L, TimeUnit.SECONDS);

        f.F okHttpClient = builder.a();

        i.b.a.a_2 gsonFactory = i.b.a.a_2.a();

        i.a.a.h_2 rxAdapter = i.a.a.h_2.a();

        i.x.a_2 retrofitBuilder = new i.x.a_2();

        retrofitBuilder.a(BASE_URL);

        retrofitBuilder.a(gsonFactory);

        retrofitBuilder.a(rxAdapter);

        retrofitBuilder.a(okHttpClient);

        this.mainRetrofit = retrofitBuilder.a();

        i.x.a_2 retrofitBuilder_2 = new i.x.a_2();

        retrofitBuilder_2.a("https://maps.googleapis.com/maps/");

        retrofitBuilder_2.a(gsonFactory);

        retrofitBuilder_2.a(rxAdapter);

        retrofitBuilder_2.a(okHttpClient);

        this.mapsRetrofit = retrofitBuilder_2.a();

        i.x.a_2 retrofitBuilder_3 = new i.x.a_2();

        retrofitBuilder_3.a("http://ip-api.com/");

        retrofitBuilder_3.a(gsonFactory);

        retrofitBuilder_3.a(rxAdapter);

        retrofitBuilder_3.a(okHttpClient);

        this.geoRetrofit = retrofitBuilder_3.a();
    }
}
