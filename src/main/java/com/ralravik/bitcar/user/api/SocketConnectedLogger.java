package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

import java.util.Arrays;

/**
 * Logs the arguments of the socket connected event.
 */
final class SocketConnectedLogger implements b.d.a.b.a_2.a_3 {
    SocketConnectedLogger() {
    }

    @Override
    public void a(Object... objects) {
        Logger.log("Socket_connected  " + Arrays.toString(objects));
    }
}
