/*
 * Logs each reconnecting event; it reads args[0], so the event must carry at least one argument.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

final class SocketReconnectingLogger implements io.socket.emitter.Emitter.Listener {
    SocketReconnectingLogger() {
    }

    @Override
    public void call(Object... args) {
        Logger.log("EVENT_RECONNECTING  " + args[0]);
    }
}
