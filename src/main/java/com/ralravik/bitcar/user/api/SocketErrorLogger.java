package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

final class SocketErrorLogger implements b.d.a.b.a_2.a_3 {
    SocketErrorLogger() {
    }

    @Override
    public void a(Object... objects) {
        // Assumes at least one argument; an empty array throws.
        Logger.log("ERROR  " + objects[0]);
    }
}
