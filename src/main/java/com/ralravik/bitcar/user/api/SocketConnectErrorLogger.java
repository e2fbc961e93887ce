/*
 * Logs every socket connect error event together with all of its arguments.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

import java.util.Arrays;

final class SocketConnectErrorLogger implements io.socket.emitter.Emitter.Listener {
    SocketConnectErrorLogger() {
    }

    @Override
    public void call(Object... args) {
        Logger.log("EVENT_CONNECT_ERROR  " + Arrays.toString(args));
    }
}
