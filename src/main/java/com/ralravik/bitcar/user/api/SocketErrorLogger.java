/*
 * Logs socket error events; it reads args[0], so an event needs at least one argument.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

final class SocketErrorLogger implements io.socket.emitter.Emitter.Listener {
    SocketErrorLogger() {
    }

    @Override
    public void call(Object... args) {
        Logger.log("ERROR  " + args[0]);
    }
}
