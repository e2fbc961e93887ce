/*
 * Hostname check installed on the shared OkHttpClient; it hands each verification to the
 * platform's default HttpsURLConnection verifier and returns its answer unchanged.
 */
package com.ralravik.bitcar.user.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class StrictHostnameVerifier implements HostnameVerifier {

    final RetrofitFactory owner;

    StrictHostnameVerifier(RetrofitFactory owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
