/*
 * Logs the socket connected event together with all of its arguments.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

import java.util.Arrays;

final class SocketConnectedLogger implements io.socket.emitter.Emitter.Listener {
    SocketConnectedLogger() {
    }

    @Override
    public void call(Object... args) {
        Logger.log("Socket_connected  " + Arrays.toString(args));
    }
}
