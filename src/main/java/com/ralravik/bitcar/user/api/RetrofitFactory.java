package com.ralravik.bitcar.user.api;

import java.util.concurrent.TimeUnit;

public class RetrofitFactory {
    /**
     * The main API and maps use HTTPS. The geo service base URL is plain HTTP.
     */
    private static final String BASE_URL = "https://api3.rideservice.example/v1/";

    private retrofit2.Retrofit mainRetrofit;

    private retrofit2.Retrofit mapsRetrofit;

    private retrofit2.Retrofit geoRetrofit;

    public retrofit2.Retrofit getMainRetrofit() {
        return this.mainRetrofit;
    }

    public retrofit2.Retrofit getMapsRetrofit() {
        return this.mapsRetrofit;
    }

    public retrofit2.Retrofit getGeoRetrofit() {
        return this.geoRetrofit;
    }

    public RetrofitFactory() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        builder.hostnameVerifier(new StrictHostnameVerifier(this));

        // The client is built once and shared by all three Retrofit instances.
        builder.retryOnConnectionFailure(true);

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Logging is set to NONE, so request and response bodies are not logged.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);

        builder.followRedirects(true);

        // Connect, read and write each time out after 15 seconds.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);

        okhttp3.OkHttpClient okHttpClient = builder.build();

        retrofit2.converter.gson.GsonConverterFactory gsonFactory = retrofit2.converter.gson.GsonConverterFactory.create();

        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxAdapter = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();

        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();

        retrofitBuilder.baseUrl(System.getProperty("bitcar.api.url", BASE_URL));

        retrofitBuilder.addConverterFactory(gsonFactory);

        retrofitBuilder.addCallAdapterFactory(rxAdapter);

        retrofitBuilder.client(okHttpClient);

        this.mainRetrofit = retrofitBuilder.build();

        retrofit2.Retrofit.Builder retrofitBuilder_2 = new retrofit2.Retrofit.Builder();

        retrofitBuilder_2.baseUrl(System.getProperty("bitcar.maps.url", "https://maps.googleapis.com/maps/"));

        retrofitBuilder_2.addConverterFactory(gsonFactory);

        retrofitBuilder_2.addCallAdapterFactory(rxAdapter);

        retrofitBuilder_2.client(okHttpClient);

        this.mapsRetrofit = retrofitBuilder_2.build();

        retrofit2.Retrofit.Builder retrofitBuilder_3 = new retrofit2.Retrofit.Builder();

        retrofitBuilder_3.baseUrl(System.getProperty("bitcar.geo.url", "http://ip-api.com/"));

        retrofitBuilder_3.addConverterFactory(gsonFactory);

        retrofitBuilder_3.addCallAdapterFactory(rxAdapter);

        retrofitBuilder_3.client(okHttpClient);

        this.geoRetrofit = retrofitBuilder_3.build();
    }
}
