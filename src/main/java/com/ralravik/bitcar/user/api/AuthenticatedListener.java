/*
 * Socket listener for the authenticated event: it logs the first argument if there is one, marks
 * SocketManager as connected, then tells the weakly held ConnectionListener, if it is still alive.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

import java.lang.ref.WeakReference;

final class AuthenticatedListener implements io.socket.emitter.Emitter.Listener {

    final WeakReference listenerRef;

    AuthenticatedListener(WeakReference listenerRef) {
        this.listenerRef = listenerRef;
    }

    @Override
    public void call(Object... args) {
        Logger.log("authenticated " + (args.length > 0 ? args[0] : ""));
        // The flag is set before notifying, so the listener already sees connected as true.
        SocketManager.connected = true;
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            ((SocketManager.ConnectionListener)this.listenerRef.get()).onConnected();
        }
    }
}
