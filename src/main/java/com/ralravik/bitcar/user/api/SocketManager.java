package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.storage.RealmManager;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one shared socket for the whole app; every method here is static and works on the same
 * instance, so a second connect closes and replaces the socket the first one built.
 */
public class SocketManager {
    private static io.socket.client.Socket socket;
    static boolean connected = false;

    public interface ConnectionListener {
        void onConnected();
        void onDisconnected();
    }

    private static final String socketUrl = "https://realtime.example/";


    /**
     * Does nothing when connect has never run; otherwise the socket stays assigned, so getSocket
     * and isConnected still work on it afterwards.
     */
    public static void disconnect() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket.close();
        }
    }
    public static void connect(final ConnectionListener listener) {
        // Held weakly so the socket session does not keep the caller alive; the auth listeners get
        // this reference, not the caller.
        WeakReference<ConnectionListener> listenerRef = new WeakReference<>(listener);
        disconnect();

        try {
            io.socket.client.IO.Options opt = new io.socket.client.IO.Options();
            opt.transports = new String[]{"websocket"};
            // Needs a saved session with its passenger; without one this line throws before any
            // socket is built.
            opt.query = "token=" + RealmManager.getInstance().findSession().getPassenger().getId();
            socket = io.socket.client.IO.socket(System.getProperty("bitcar.socket.url", socketUrl), opt);
            final io.socket.client.Manager manager = socket.io();
            // 10 * 60 * 1000 ms is 600000 ms, ten minutes.
            manager.timeout(10 * 60 * 1000L);
            manager.reconnection(true);
            manager.reconnectionDelay(100L);

            socket.on("connect", new SocketConnectedLogger());
            socket.on("connect_error", new SocketConnectErrorLogger());
            socket.on("error", new SocketErrorLogger());
            socket.on("reconnecting", new SocketReconnectingLogger());

            // Handlers are registered before connecting so early connect or error events are not
            // missed.
            socket.connect();
            // The authenticate emit is sent right after connect is started, without waiting for
            // the connect event.
            authenticate(listenerRef);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    private static void authenticate(final WeakReference<ConnectionListener> listenerRef) {
        final JSONObject token = new JSONObject();
        try {
            // Sends the same id that went into the connect query string.
            token.put("token", RealmManager.getInstance().findSession().getPassenger().getId());
            socket.emit("authenticate", token);
            // These listeners are added on every connect, so repeated connects on one socket would
            // stack handlers.
            socket.on("authenticated", new AuthenticatedListener(listenerRef));
            socket.on("unauthorized", new UnauthorizedListener(listenerRef));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnects on demand when the socket is not open; fails if connect never ran, since socket
     * is then null.
     */
    public static io.socket.client.Socket getSocket() {
        if (!socket.connected()) {
            socket.connect();
        }
        return socket;
    }

    /**
     * True only when a socket exists, its transport reports open and the connected flag is set;
     * connected starts false.
     */
    public static boolean isConnected() {
        return socket != null && socket.connected() && connected;
    }
}
