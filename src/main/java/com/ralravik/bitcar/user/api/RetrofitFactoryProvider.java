/*
 * Dagger factory singleton whose get builds a new RetrofitFactory on every call, so every caller
 * gets its own HTTP clients.
 */
package com.ralravik.bitcar.user.api;

public final class RetrofitFactoryProvider implements dagger.internal.Factory<RetrofitFactory> {
    private static final RetrofitFactoryProvider INSTANCE = new RetrofitFactoryProvider();

    @Override
    public RetrofitFactory get() {
        return new RetrofitFactory();
    }

    public static RetrofitFactoryProvider getInstance() {
        return INSTANCE;
    }
}
