package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

final class SocketReconnectingLogger implements b.d.a.b.a_2.a_3 {
    SocketReconnectingLogger() {
    }

    @Override
    public void a(Object... objects) {
        // Logs only the first argument and throws if none is given.
        Logger.log("EVENT_RECONNECTING  " + objects[0]);
    }
}
