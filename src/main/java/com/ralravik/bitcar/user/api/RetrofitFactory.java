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

        builder.a(new StrictHostnameVerifier(this));

        // The client is built once and shared by all three Retrofit instances.
        builder.b(true);

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Logging is set to NONE, so request and response bodies are not logged.
        loggingInterceptor.a(okhttp3.logging.HttpLoggingInterceptor.a_3.NONE);
        builder.a(loggingInterceptor);

        builder.a(true);

        // Connect, read and write each time out after 15 seconds.
        builder.a(15L, TimeUnit.SECONDS);
        builder.b(15L, TimeUnit.SECONDS);
        builder.c(15L, TimeUnit.SECONDS);

        okhttp3.OkHttpClient okHttpClient = builder.a();

        retrofit2.converter.gson.GsonConverterFactory gsonFactory = retrofit2.converter.gson.GsonConverterFactory.a();

        retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxAdapter = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.a();

        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();

        retrofitBuilder.a(BASE_URL);

        retrofitBuilder.a(gsonFactory);

        retrofitBuilder.a(rxAdapter);

        retrofitBuilder.a(okHttpClient);

        this.mainRetrofit = retrofitBuilder.a();

        retrofit2.Retrofit.Builder retrofitBuilder_2 = new retrofit2.Retrofit.Builder();

        retrofitBuilder_2.a("https://maps.googleapis.com/maps/");

        retrofitBuilder_2.a(gsonFactory);

        retrofitBuilder_2.a(rxAdapter);

        retrofitBuilder_2.a(okHttpClient);

        this.mapsRetrofit = retrofitBuilder_2.a();

        retrofit2.Retrofit.Builder retrofitBuilder_3 = new retrofit2.Retrofit.Builder();

        retrofitBuilder_3.a("http://ip-api.com/");

        retrofitBuilder_3.a(gsonFactory);

        retrofitBuilder_3.a(rxAdapter);

        retrofitBuilder_3.a(okHttpClient);

        this.geoRetrofit = retrofitBuilder_3.a();
    }
}
