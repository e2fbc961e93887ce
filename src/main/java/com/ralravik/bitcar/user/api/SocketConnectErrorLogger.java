package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

import java.util.Arrays;

/**
 * Logs the arguments of a socket connect error.
 */
final class SocketConnectErrorLogger implements b.d.a.b.a_2.a_3 {
    SocketConnectErrorLogger() {
    }

    @Override
    public void a(Object... objects) {
        Logger.log("EVENT_CONNECT_ERROR  " + Arrays.toString(objects));
    }
}
