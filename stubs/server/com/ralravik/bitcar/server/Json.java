/*
 * Stand-in for the app's backend (see BitCarServer): small JSON helpers over Gson's tree model and
 * the error that a handler throws to answer {code, message} with an HTTP status.
 */
package com.ralravik.bitcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collection;

final class Json {
    private Json() {
    }

    /** An object from key, value pairs; values are strings, numbers, booleans, JSON or lists. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject j, String k) {
        String v = s(j, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static JsonObject obj(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** Money kept to two decimals. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** ISO 8601 in UTC, which Gson's default date adapter reads. */
    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Fail fail(int status, int code, String message) {
        return new Fail(status, o("success", false, "code", code, "message", message));
    }

    /** Thrown by a handler: the body goes out with the HTTP status. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            super(s(body, "message"));
            this.status = status;
            this.body = body;
        }
    }
}
