/*
 * Stand-in for the app's backend (see BitCarServer): its socket.io side on netty-socketio. A client
 * emits "authenticate" {token} and is answered "authenticated" or "unauthorized"; it may "join"
 * "trip_<id>" for its own trips. Trip events go to the trip's room and to the passenger's sockets.
 */
package com.ralravik.bitcar.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Realtime {
    final int port;
    private final SocketIOServer io;
    private final ObjectMapper mapper = new ObjectMapper();

    Realtime(final BitCarServer s, int port) {
        this.port = port;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        io = new SocketIOServer(c);
        io.addEventListener("authenticate", Object.class, (client, data, ack) -> {
            Object token = data instanceof Map ? ((Map<?, ?>) data).get("token") : data;
            String pid = token == null ? null : s.socketPassenger(String.valueOf(token));
            if (pid == null) {
                client.sendEvent("unauthorized", Collections.singletonMap("message", "Invalid token"));
                return;
            }
            client.set("pid", pid);
            client.joinRoom("passenger_" + pid);
            client.sendEvent("authenticated");
        });
        io.addEventListener("join", String.class, (client, room, ack) -> {
            String pid = client.get("pid");
            if (pid != null && room.startsWith("trip_") && s.ownsTrip(pid, room.substring(5))) client.joinRoom(room);
        });
        io.start();
    }

    void stop() {
        io.stop();
    }

    void toPassenger(String pid, String event, JsonElement data) {
        send(event, data, "passenger_" + pid);
    }

    void toTrip(String tripId, String pid, String event, JsonElement data) {
        send(event, data, "trip_" + tripId, "passenger_" + pid);
    }

    /** Each client in any of the rooms gets the event once, with the JSON as an object. */
    private void send(String event, JsonElement data, String... rooms) {
        Map<UUID, SocketIOClient> to = new LinkedHashMap<>();
        for (String room : rooms) {
            for (SocketIOClient c : io.getRoomOperations(room).getClients()) to.put(c.getSessionId(), c);
        }
        try {
            Object payload = mapper.readTree(data.toString());
            for (SocketIOClient c : to.values()) c.sendEvent(event, payload);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
