/*
 * Socket listener for the unauthorized event: it logs the first argument if there is one, clears
 * SocketManager's connected flag, then tells the weakly held ConnectionListener that it is
 * disconnected.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.utils.Logger;

import java.lang.ref.WeakReference;

final class UnauthorizedListener implements io.socket.emitter.Emitter.Listener {

    final WeakReference listenerRef;

    UnauthorizedListener(WeakReference listenerRef) {
        this.listenerRef = listenerRef;
    }

    @Override
    public void call(Object... args) {
        Logger.log("unauthorized " + (args.length > 0 ? args[0] : ""));
        // Cleared before notifying, so the listener already sees the flag as false.
        SocketManager.connected = false;
        if (this.listenerRef != null && this.listenerRef.get() != null) {
            ((SocketManager.ConnectionListener)this.listenerRef.get()).onDisconnected();
        }
    }
}
