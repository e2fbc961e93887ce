/*
 * Stand-in for the app's backend (see BitCarServer): the JDK HTTP server on loopback with the REST
 * routes under /v1/ that ApiService and the *Api interfaces call, Google's directions and geocoding
 * (/maps/api/...) computed from the coordinates, ip-api's /json, and the uploaded images.
 * Errors answer an HTTP status with {code, message}; 2053 (401) when the Authorization is unknown.
 */
package com.ralravik.bitcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.ralravik.bitcar.server.BitCarServer.brand;
import static com.ralravik.bitcar.server.BitCarServer.digits;
import static com.ralravik.bitcar.server.BitCarServer.mine;
import static com.ralravik.bitcar.server.Json.*;

/**
 * Serves the app's REST calls on the JDK HTTP server bound to 127.0.0.1. Each request is read into
 * a Req, then, while holding the lock on the shared BitCarServer, matched against the routes in
 * the order they were added, by method and segment count, with {name} segments captured as path
 * variables. Routes added with on() sit under v1/ and need an Authorization that passengerOf maps
 * to a passenger, else 401 with code 2053; a path found in failNext is removed from it and
 * answered 503. Handlers return JSON or a byte array sent as image/jpeg, or throw Fail, whose
 * status and body go out; argument and JSON parse errors give 400, other exceptions 500.
 */
final class Rest {
    interface Handler {
        Object on(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler h;

        Route(String method, String path, boolean open, Handler h) {
            this.method = method;
            this.segs = path.split("/");
            this.open = open;
            this.h = h;
        }
    }

    /** One request: query, form and path values, JSON body, and the signed-in passenger (me). */
    static final class Req {
        final String method, path, auth, type, remote;
        final Map<String, String> q = new HashMap<>(), form = new HashMap<>(), vars = new HashMap<>();
        final byte[] raw;
        JsonObject body = new JsonObject();
        String me;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            remote = ex.getRemoteAddress().getAddress().getHostAddress();
            parse(ex.getRequestURI().getRawQuery(), q);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            raw = out.toByteArray();
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.trim().isEmpty()) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } else if (type.contains("x-www-form-urlencoded")) {
                parse(text, form);
            }
        }
    }

    private final BitCarServer s;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();

    Rest(BitCarServer s, int port) throws IOException {
        this.s = s;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        routes();
        http.start();
    }

    String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Object res;
            synchronized (s) {
                res = dispatch(r);
            }
            if (res instanceof byte[]) type = "image/jpeg";
            out = res instanceof byte[] ? (byte[]) res : res.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            status = f.status;
            out = f.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | JsonParseException e) {
            status = 400;
            out = fail(400, 400, String.valueOf(e.getMessage())).body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, 500, String.valueOf(e)).body.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        String[] segs = r.path.split("/");
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            int i = 0;
            for (; i < segs.length; i++) {
                String want = rt.segs[i], got = dec(segs[i]);
                if (want.startsWith("{")) vars.put(want.substring(1, want.length() - 1), got);
                else if (!want.equals(got)) break;
            }
            if (i < segs.length) continue;
            r.vars.putAll(vars);
            if (!rt.open && (r.me = s.passengerOf(r.auth)) == null) throw fail(401, 2053, "Access denied");
            if (s.failNext.remove(r.path)) throw fail(503, 503, "Service unavailable");
            return rt.h.on(r);
        }
        throw fail(404, 404, "No route for " + r.method + " /" + r.path);
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, "v1/" + path, false, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void routes() {
        // Sign-in and registration: no Authorization.
        open("POST", "v1/passengers/login/phone", r -> {
            JsonObject p = s.byPhone(r.form.get("phone_number"));
            if (p == null) throw fail(404, 1001, "Phone number is not registered");
            return s.session(s(p, "id"), 0);
        });
        open("POST", "v1/passengers/login/google", r -> {
            String token = required(r.form.get("id_token"), "id_token");
            JsonObject p = find(s.passengers.values(), "google_id", token);
            if (p == null) {
                // The app opens a pre-filled sign-up from this 404's data (ProfileResponse): the
                // ID token's claims (a JWT "<header>.<payload>.<signature>"; no signature check here).
                JsonObject c;
                try {
                    c = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw fail(401, 401, "id_token is not a Google ID token");
                }
                Fail f = fail(404, 1002, "Google account is not registered");
                f.body.add("data", o("google_id", token, "email", s(c, "email"),
                        "name", BitCarServer.name(s(c, "given_name"), s(c, "family_name"))));
                throw f;
            }
            return data(s.session(s(p, "id"), 0));
        });
        open("POST", "v1/passengers/login/facebook", r -> {
            JsonObject p = find(s.passengers.values(), "fbid", required(r.form.get("fbid"), "fbid"));
            if (p == null) throw fail(404, 1004, "Facebook account is not registered");
            return s.session(s(p, "id"), 0);
        });
        open("POST", "v1/passengers", this::register);

        on("GET", "passengers/me", r -> data(s.passengers.get(r.me)));
        on("PUT", "passengers/me", this::updateProfile);
        on("PATCH", "passengers/language", r -> {
            s.passengers.get(r.me).addProperty("lang", required(s(r.body, "langCode"), "langCode"));
            return o("success", true);
        });
        on("GET", "passengers/me/qrcode", r -> data(BitCarServer.QR + r.me));
        on("POST", "upload/image", this::upload);
        open("GET", "uploads/{file}", r -> {
            byte[] b = s.uploads.get(r.vars.get("file"));
            if (b == null) throw fail(404, 404, "No such image");
            return b;
        });
        on("POST", "devices", r -> {
            String token = required(s(r.body, "device_token"), "device_token");
            s.devices.removeIf(x -> token.equals(s(x, "device_token")));
            JsonObject dv = o("id", s.newId(), "user", r.me, "device_token", token, "platform", (int) d(r.body, "platform"));
            s.devices.add(dv);
            return data(dv);
        });
        on("DELETE", "devices", r -> {
            String platform = r.q.get("platform");
            s.devices.removeIf(x -> r.me.equals(s(x, "user")) && (platform == null || platform.equals(s(x, "platform"))));
            return o("success", true);
        });

        // Emergency.
        on("GET", "passengers/{pid}/emergencyContacts", r -> data(mine(s.contacts, "passenger", self(r))));
        on("POST", "passengers/{pid}/emergencyContacts", r -> {
            String me = self(r), phone = required(s(r.body, "phone_number"), "phone_number");
            String name = required(s(r.body, "name"), "name");
            for (JsonObject c : mine(s.contacts, "passenger", me)) {
                if (digits(phone).equals(digits(s(c, "phone_number")))) throw fail(409, 409, "This contact is already saved");
            }
            s.contacts.add(o("id", s.newId(), "name", name, "phone_number", phone, "passenger", me));
            return data(mine(s.contacts, "passenger", me));
        });
        on("DELETE", "passengers/{pid}/emergencyContacts/{cid}", r -> {
            JsonObject c = owned(s.contacts, r.vars.get("cid"), "passenger", self(r), "Contact");
            s.contacts.remove(c);
            JsonObject res = c.deepCopy();
            res.addProperty("success", true);
            return res;
        });
        on("POST", "emergency_contacts/call_police", r -> alert(r, "police"));
        on("POST", "emergency_contacts/sms", r -> alert(r, "sms"));

        // Cards and wallets.
        on("GET", "cards", r -> data(mine(s.cards.values(), "owner", r.me)));
        on("POST", "cards", this::addCard);
        on("PATCH", "cards/{id}", r -> data(primary(r.me, owned(s.cards.values(), r.vars.get("id"), "owner", r.me, "Card"))));
        on("DELETE", "cards/{id}", r -> {
            JsonObject c = owned(s.cards.values(), r.vars.get("id"), "owner", r.me, "Card");
            s.cards.remove(s(c, "id"));
            List<JsonObject> left = mine(s.cards.values(), "owner", r.me);
            if (d(c, "is_primary") == 1 && !left.isEmpty()) primary(r.me, left.get(0));
            return data(c);
        });
        on("GET", "wallets", r -> data(mine(s.wallets.values(), "owner", r.me)));
        on("GET", "transactions", r -> {
            JsonObject w = owned(s.wallets.values(), r.q.get("wallet"), "owner", r.me, "Wallet");
            JsonObject res = page(mine(s.transactions, "wallet_id", s(w, "id")), r.q.get("last_id"), 20);
            res.add("wallet", w);
            return res;
        });
        on("POST", "wallets/transfer", r -> {
            JsonObject from = owned(s.wallets.values(), s(r.body, "sourceWalletId"), "owner", r.me, "Wallet");
            JsonObject to = s.wallets.get(s(r.body, "destinyWalletId"));
            double amount = amount(r.body);
            if (to == null || to == from) throw fail(404, 404, "Destination wallet not found");
            if (d(from, "balance") < amount) throw fail(400, 400, "Insufficient balance");
            s.credit(from, -amount, 4, 3, "Transfer to wallet " + s(to, "id"));
            return data(record(s.credit(to, amount, 3, 3, "Transfer from wallet " + s(from, "id")), to, null, "Transfer successful"));
        });
        on("POST", "wallets/{id}/topup", r -> {
            JsonObject w = owned(s.wallets.values(), r.vars.get("id"), "owner", r.me, "Wallet");
            JsonObject card = owned(s.cards.values(), s(r.body, "cardId"), "owner", r.me, "Card");
            double amount = amount(r.body);
            if (!"1".equals(s(w, "type"))) throw fail(400, 400, "Only the top-up wallet can be topped up");
            // Billing stand-in: unpaid unless a test has called setTopupPaid(true).
            if (!s.topupPaid) throw fail(402, 402, "The card payment was not completed");
            return data(record(s.credit(w, amount, 1, 2, "Top-up from card " + s(card, "last_number")), w, card, "Top-up successful"));
        });

        // Booking.
        on("GET", "vehicletypes", r -> el(s.vehicles));
        on("GET", "estimates", r -> {
            String[] k = {"start_latitude", "start_longitude", "end_latitude", "end_longitude"};
            double[] c = new double[4];
            for (int i = 0; i < 4; i++) c[i] = Double.parseDouble(required(r.q.get(k[i]), k[i]));
            String method = r.q.get("payment_method");
            int m = empty(method) ? 1 : Integer.parseInt(method);
            if (m < 1 || m > 3) throw fail(400, 400, "Unknown payment method");
            if (m == 2) owned(s.cards.values(), r.q.get("card_id"), "owner", r.me, "Card");
            JsonArray a = new JsonArray();
            for (JsonObject v : s.vehicles) {
                a.add(s.estimate(r.me, v, c[0], c[1], c[2], c[3], m, m == 2 ? r.q.get("card_id") : null, r.q.get("coupon")));
            }
            return a;
        });
        on("POST", "estimates", r -> s.quote(estimate(r, s(r.body, "token")), obj(r.body, "pickup"), obj(r.body, "destination"),
                s(r.body, "note"), s(r.body, "pickup_time"), s(r.body, "coupon")));
        on("GET", "promotion_codes/validate", r -> o("success", true, "message", "Promotion code applied",
                "new_price", s.discounted(required(r.q.get("code"), "code"), r.me, d(estimate(r, r.q.get("token")), "base"))));
        on("GET", "drivers/get_nearby_drivers", r -> {
            double lat = Double.parseDouble(required(r.q.get("latitude"), "latitude"));
            double lng = Double.parseDouble(required(r.q.get("longitude"), "longitude"));
            JsonArray a = new JsonArray();
            for (JsonObject x : s.drivers.values()) {
                if (!s.tripDriver.containsValue(s(x, "id")) && km(lat, lng, d(x, "latitude"), d(x, "longitude")) <= 5) {
                    a.add(o("location", o("type", "Point", "coordinates", Arrays.asList(d(x, "longitude"), d(x, "latitude")))));
                }
            }
            return data(a);
        });
        on("GET", "favourite_places", r -> {
            String p = r.q.get("passenger");
            if (!empty(p) && !p.equals(r.me)) throw fail(403, 403, "Not your account");
            return page(mine(s.favourites, "passenger", r.me), r.q.get("last_id"), 10);
        });
        on("POST", "favourite_places", r -> {
            JsonObject b = r.body;
            String placeId = s(b, "place_id");
            if (s(b, "latitude") == null || s(b, "longitude") == null) throw fail(400, 400, "latitude and longitude are required");
            for (JsonObject f : mine(s.favourites, "passenger", r.me)) if (!empty(placeId) && placeId.equals(s(f, "place_id"))) return data(f);
            JsonObject f = o("id", s.newId(), "name", required(s(b, "name"), "name"), "name_detail", s(b, "name_detail"),
                    "latitude", d(b, "latitude"), "longitude", d(b, "longitude"), "place_id", placeId, "passenger", r.me);
            s.favourites.add(f);
            return data(f);
        });
        // The app passes the two ids in either order; either may be the place id or the stored id.
        on("DELETE", "favourite_places/{a}/{b}", r -> {
            for (JsonObject f : mine(s.favourites, "passenger", r.me)) {
                for (String v : new String[]{r.vars.get("a"), r.vars.get("b")}) {
                    if (v.equals(s(f, "id")) || v.equals(s(f, "place_id"))) {
                        s.favourites.remove(f);
                        return data(f);
                    }
                }
            }
            throw fail(404, 404, "Favourite place not found");
        });

        // Trips.
        on("POST", "trips", r -> {
            JsonObject q = s.quotes.get(r.form.get("estimate_id"));
            if (q == null || !r.me.equals(s(q, "passenger"))) throw fail(400, 400, "The quote has expired, please book again");
            if (s.activeTrip(r.me) != null) throw fail(409, 409, "You already have a trip in progress");
            s.quotes.remove(s(q, "id"));
            return s.createTrip(r.me, q);
        });
        on("GET", "trips/current", r -> {
            JsonObject t = s.activeTrip(r.me);
            if (t == null) throw fail(404, 404, "No trip in progress");
            return t;
        });
        on("GET", "trips/history", r -> {
            List<JsonObject> done = new ArrayList<>();
            double fare = 0, secs = 0;
            for (JsonObject t : mine(s.trips.values(), "created_by", r.me)) {
                if (!Arrays.asList("completed", "passenger_canceled", "driver_canceled").contains(s(t, "status"))
                        || obj(t, "driver") == null) continue;
                done.add(t);
                if (!"completed".equals(s(t, "status"))) continue;
                fare += d(obj(t, "fare"), "value");
                secs += s(t, "pickup_at") == null ? d(t, "estimate_time")
                        : Duration.between(Instant.parse(s(t, "pickup_at")), Instant.parse(s(t, "dropoff_at"))).getSeconds();
            }
            String per = r.q.get("per_page");
            JsonObject res = page(done, r.q.get("last_id"), empty(per) ? 10 : Integer.parseInt(per));
            res.add("analyst", o("trip_count", done.size(), "total_fare", money(fare), "total_driving_time_second", secs));
            return res;
        });
        on("GET", "trips/upcoming", r -> {
            List<JsonObject> ahead = new ArrayList<>();
            for (JsonObject t : mine(s.trips.values(), "created_by", r.me)) {
                if (BitCarServer.ACTIVE.contains(s(t, "status")) && obj(t, "driver") != null && instant(s(t, "pickup_time")).isAfter(Instant.now())) ahead.add(t);
            }
            ahead.sort((a, b) -> instant(s(a, "pickup_time")).compareTo(instant(s(b, "pickup_time"))));
            return o("success", true, "data", ahead, "load_more", false);
        });
        on("GET", "trips/{id}", r -> data(trip(r, r.vars.get("id"))));
        on("PATCH", "trips/{id}/cancel", r -> {
            JsonObject t = trip(r, r.vars.get("id"));
            if (!Arrays.asList("processing", "accepted", "driver_arrived").contains(s(t, "status"))) {
                throw fail(400, 400, "This trip can no longer be canceled");
            }
            String reason = r.form.get("cancellation_reason_id"), notes = r.form.get("cancellation_reason_notes");
            if (!empty(reason)) {
                JsonObject rs = find(s.reasons, "id", reason);
                if (rs == null) throw fail(400, 400, "Unknown cancellation reason");
                if (rs.get("is_other").getAsBoolean() && empty(notes)) throw fail(400, 400, "Please tell us why you cancel");
            }
            t.addProperty("cancellation_reason_id", reason);
            t.addProperty("cancellation_reason_notes", notes);
            s.setStatus(t, "passenger_canceled");
            return t;
        });
        on("PATCH", "trips/{id}/finish", r -> {
            JsonObject t = trip(r, r.vars.get("id"));
            if (!Arrays.asList("on_the_trip", "wait_for_payment").contains(s(t, "status"))) {
                throw fail(400, 400, "This trip cannot be finished now");
            }
            s.setStatus(t, "completed");
            return t;
        });
        on("GET", "cancel_reason", r -> data(s.reasons));
        on("POST", "rates", r -> {
            JsonObject t = trip(r, s(r.body, "trip_id"));
            int point = (int) d(r.body, "point");
            if (!"completed".equals(s(t, "status"))) throw fail(400, 400, "Only a completed trip can be rated");
            if (t.get("passenger_rated").getAsBoolean()) throw fail(409, 409, "This trip is already rated");
            if (point < 1 || point > 5) throw fail(400, 400, "point must be from 1 to 5");
            JsonObject driver = s.drivers.get(s(obj(t, "driver"), "id"));
            JsonObject rating = o("id", s.newId(), "point", String.valueOf(point), "trip_id", s(t, "id"), "type", "driver",
                    "rated_user", s(driver, "id"), "message", s(r.body, "message"));
            t.add("rating", rating);
            t.addProperty("passenger_rated", true);
            if (driver != null) {
                double n = d(driver, "rate_count");
                driver.addProperty("avg_rate", money((d(driver, "avg_rate") * n + point) / (n + 1)));
                driver.addProperty("rate_count", n + 1);
            }
            return data(rating);
        });
        on("GET", "messages", r -> page(mine(s.messages, "trip", s(trip(r, r.q.get("trip_id")), "id")), r.q.get("last_id"), 20));
        on("POST", "messages", r -> {
            JsonObject t = trip(r, s(r.body, "trip"));
            if (!BitCarServer.ACTIVE.contains(s(t, "status"))) throw fail(400, 400, "This trip has ended");
            return data(s.message(t, r.me, required(s(r.body, "content"), "content")));
        });

        // Notifications, help, country, invitations.
        on("GET", "notifications", r -> {
            List<JsonObject> l = mine(s.notifications, "passenger", r.me);
            int unread = 0;
            for (JsonObject n : l) if (!n.get("read").getAsBoolean()) unread++;
            JsonObject res = page(l, r.q.get("last_id"), 10);
            res.addProperty("un_read", unread);
            return res;
        });
        on("GET", "notifications/{id}", r -> {
            String id = r.vars.get("id");
            for (JsonObject n : mine(s.notifications, "passenger", r.me)) {
                if (id.equals(s(n, "id")) || id.equals(s(obj(n, "notification"), "id"))) {
                    n.addProperty("read", true);
                    return data(n);
                }
            }
            throw fail(404, 404, "Notification not found");
        });
        on("GET", "help_support", r -> {
            String cc = s(s.passengers.get(r.me), "country_code");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : s.articles) if (s(a, "country") == null || s(a, "country").equalsIgnoreCase(cc)) l.add(a);
            return page(l, r.q.get("last_id"), 10);
        });
        on("GET", "help_support/{id}", r -> {
            JsonObject a = find(s.articles, "id", r.vars.get("id"));
            if (a == null) throw fail(404, 404, "Article not found");
            return data(a);
        });
        on("GET", "countries/{code}", r -> {
            JsonObject c = s.countries.get(r.vars.get("code").toUpperCase());
            if (c == null) throw fail(404, 404, "Country is not served");
            return data(c);
        });
        on("GET", "invitations/referrals", r -> {
            List<JsonObject> l = mine(s.invitations, "inviter", r.me);
            Collections.reverse(l);
            String p = r.q.get("page");
            int page = Math.max(1, empty(p) ? 1 : Integer.parseInt(p)), per = 10;
            return o("current_page", page, "total_items", l.size(), "last_page", Math.max(1, (l.size() + per - 1) / per),
                    "data", l.subList(Math.min(l.size(), (page - 1) * per), Math.min(l.size(), page * per)));
        });
        // The referral bonus earned this month.
        on("GET", "invitations/estimate-bonus", r -> {
            YearMonth month = YearMonth.now(ZoneOffset.UTC);
            Instant from = month.atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC);
            Instant to = month.plusMonths(1).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC);
            double bonus = 0;
            for (JsonObject tx : mine(s.transactions, "passenger_id", r.me)) {
                if (d(tx, "type") == 2 && !Instant.parse(s(tx, "created_at")).isBefore(from)) bonus += d(tx, "amount");
            }
            return o("success", true, "bonus", money(bonus), "currencyCode", s.currency,
                    "start_time", from.toString(), "end_time", to.minusMillis(1).toString());
        });

        // Google's directions and geocoding, and ip-api, from the coordinates and the country setting.
        open("GET", "maps/api/directions/json", r -> {
            double[] a = point(r.q.get("origin")), b = point(r.q.get("destination"));
            if (a == null || b == null) return o("status", "INVALID_REQUEST", "routes", new JsonArray());
            // Unlike Google's Directions API, which routes over roads, the distance here is the
            // straight great-circle one between origin and destination, and the time assumes 30
            // km/h. For example, 15 km gives 1800 seconds, shown as "30 mins" after rounding up to
            // whole minutes.
            double km = km(a[0], a[1], b[0], b[1]);
            long secs = Math.round(km / 30 * 3600);
            int n = 4;
            JsonArray steps = new JsonArray();
            // Google splits a leg into turn-by-turn steps; here the straight line is cut into four
            // equal steps, each with a quarter of the rounded distance and of the seconds. The
            // steps' sums can miss the leg's totals by rounding: 10.001 km gives 2500 m steps
            // against a 10001 m leg, and 1801 seconds gives 450-second steps.
            for (int i = 0; i < n; i++) {
                steps.add(o("start_location", between(a, b, i / (double) n), "end_location", between(a, b, (i + 1) / (double) n),
                        "distance", o("value", Math.round(km * 1000 / n)), "duration", o("value", secs / n), "travel_mode", "DRIVING"));
            }
            JsonObject leg = o("start_location", between(a, b, 0), "end_location", between(a, b, 1),
                    "start_address", address(a), "end_address", address(b),
                    "distance", o("text", String.format(Locale.US, "%.1f km", km), "value", Math.round(km * 1000)),
                    "duration", o("text", (secs + 59) / 60 + " mins", "value", secs), "steps", steps);
            // One route with one leg, summary "Direct", and no polyline, bounds or other route
            // fields that Google's answer carries.
            return o("status", "OK", "routes", Arrays.asList(o("summary", "Direct", "legs", Arrays.asList(leg))));
        });
        open("GET", "maps/api/geocode/json", r -> {
            double[] p = point(r.q.get("latlng"));
            if (p == null) return o("status", "INVALID_REQUEST", "results", new JsonArray());
            // Where Google's reverse geocoding names the street and place at the point, this
            // answers the coordinates themselves as route name and formatted address, and the
            // country comes from the server's country setting wherever the point lies.
            String street = String.format(Locale.US, "%.5f, %.5f", p[0], p[1]);
            return o("status", "OK", "results", Arrays.asList(o("formatted_address", address(p), "types", Arrays.asList("street_address"),
                    "geometry", o("location", o("lat", p[0], "lng", p[1])),
                    "address_components", Arrays.asList(o("long_name", street, "short_name", street, "types", Arrays.asList("route")),
                            o("long_name", countryName(), "short_name", s.country, "types", Arrays.asList("country", "political"))))));
        });
        // ip-api locates the caller by IP address; here the country is the server's setting, and
        // region, city, zip, timezone, isp, org and as are null, while query echoes the remote
        // address as ip-api does.
        open("GET", "json", r -> o("status", "success", "country", countryName(), "countryCode", s.country,
                "region", null, "regionName", null, "city", null, "zip", null, "timezone", null,
                "isp", null, "org", null, "as", null, "query", r.remote));
    }

    private Object register(Req r) {
        JsonObject b = r.body;
        String phone = required(s(b, "phone_number"), "phone_number"), google = s(b, "id_token"), fb = s(b, "fbid");
        JsonObject p = s.byPhone(phone);
        if (p != null) {
            // The number is taken: a Google or Facebook sign-up is linked to it (2012); a plain
            // one is sent back to sign in (2014).
            if (empty(google) && empty(fb)) {
                return o("success", false, "message", "Phone number is already registered", "data", o("success", false, "code", 2014));
            }
            if (!empty(google)) p.addProperty("google_id", google);
            if (!empty(fb)) p.addProperty("fbid", fb);
            return data(s.session(s(p, "id"), 2012));
        }
        if (!empty(google) && find(s.passengers.values(), "google_id", google) != null
                || !empty(fb) && find(s.passengers.values(), "fbid", fb) != null) {
            throw fail(409, 409, "This account is already registered");
        }
        JsonObject referrer = referrer(s(b, "referral_code"), null);
        JsonObject n = obj(b, "name");
        p = s.newPassenger(phone, BitCarServer.name(s(n, "first_name"), s(n, "last_name")));
        p.addProperty("google_id", empty(google) ? null : google);
        copy(b, p, "email", "id_number", "province", "city", "gender", "fbid");
        if (referrer != null) refer(p, referrer);
        return data(s.session(s(p, "id"), 0));
    }

    private Object updateProfile(Req r) {
        JsonObject b = r.body, p = s.passengers.get(r.me);
        String phone = s(b, "phone_number"), fb = s(b, "fbid"), email = s(b, "email");
        if (!empty(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, 400, "Email is not valid");
        JsonObject other = empty(phone) ? null : s.byPhone(phone);
        if (other != null && other != p) throw fail(409, 409, "This phone number is used by another account");
        other = empty(fb) ? null : find(s.passengers.values(), "fbid", fb);
        if (other != null && other != p) throw fail(409, 409, "This Facebook account is linked to another account");
        JsonObject referrer = empty(s(p, "referral_code")) ? referrer(s(b, "referral_code"), r.me) : null;
        copy(b, p, "phone_number", "email", "id_number", "province", "city", "gender", "lang", "picture", "fbid", "id_pictures");
        JsonObject n = obj(b, "name"), old = obj(p, "name");
        if (n != null) {
            p.add("name", BitCarServer.name(s(n, "first_name") != null ? s(n, "first_name") : s(old, "first_name"),
                    s(n, "last_name") != null ? s(n, "last_name") : s(old, "last_name")));
        }
        if (referrer != null) refer(p, referrer);
        return data(p);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
    }

    private JsonObject referrer(String code, String self) {
        if (empty(code)) return null;
        JsonObject p = find(s.passengers.values(), "invite_code", code.trim().toUpperCase());
        if (p == null || s(p, "id").equals(self)) throw fail(400, 400, "Referral code is not valid");
        return p;
    }

    /** The new passenger came with the referrer's invite code: the referrer's wallet "2" gets the bonus. */
    private void refer(JsonObject p, JsonObject referrer) {
        String who = s(obj(p, "name"), "full_name");
        p.addProperty("referral_code", s(referrer, "invite_code"));
        s.credit(s.wallet(s(referrer, "id"), "2"), s.referralBonus, 2, 3, "Referral bonus: " + who);
        s.invitations.add(o("id", s.newId(), "invitee", who, "date", now(), "inviter", s(referrer, "id")));
    }

    private Object alert(Req r, String kind) {
        JsonObject loc = obj(r.body, "location");
        JsonElement c = loc == null ? null : loc.get("coordinates");
        if (c == null || !c.isJsonArray() || c.getAsJsonArray().size() < 2) throw fail(400, 400, "location is required");
        String trip = s(r.body, "trip_id");
        if (!empty(trip)) trip(r, trip);
        List<JsonObject> to = mine(s.contacts, "passenger", r.me);
        if (kind.equals("sms") && to.isEmpty()) throw fail(400, 400, "Add an emergency contact first");
        s.emergencies.add(o("id", s.newId(), "kind", kind, "passenger", r.me, "trip_id", empty(trip) ? null : trip,
                "latitude", c.getAsJsonArray().get(1).getAsDouble(), "longitude", c.getAsJsonArray().get(0).getAsDouble(),
                "police_phone_number", s(s.countries.get(s(s.passengers.get(r.me), "country_code")), "police_phone_number"),
                "contacts", kind.equals("sms") ? to : null, "created_at", now()));
        return o("success", true);
    }

    private Object addCard(Req r) {
        JsonObject b = r.body, exp = obj(b, "exp_date");
        String num = digits(s(b, "cc_number")), cvv = digits(s(b, "cc_cvv"));
        if (!luhn(num)) throw fail(400, 400, "Card number is not valid");
        if (cvv.length() < 3 || cvv.length() > 4) throw fail(400, 400, "CVV is not valid");
        int m = (int) d(exp, "month"), y = (int) d(exp, "year");
        if (y < 100) y += 2000;
        if (m < 1 || m > 12 || YearMonth.of(y, m).isBefore(YearMonth.now())) throw fail(400, 400, "Expiry date is not valid");
        boolean first = mine(s.cards.values(), "owner", r.me).isEmpty();
        JsonObject c = o("id", s.newId(), "name", s(b, "name"), "last_number", num.substring(num.length() - 4),
                "payment_gateway", "stand-in", "supplier", brand(num), "is_primary", 0, "status", 1, "owner_type", 1,
                "owner", r.me, "exp_date", o("month", String.format("%02d", m), "year", String.valueOf(y)));
        s.cards.put(s(c, "id"), c);
        if (first || d(b, "is_primary") == 1) primary(r.me, c);
        return data(c);
    }

    static boolean luhn(String n) {
        if (n.length() < 12 || n.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int x = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) x = x * 2 > 9 ? x * 2 - 9 : x * 2;
            sum += x;
        }
        return sum % 10 == 0;
    }

    private JsonObject primary(String me, JsonObject card) {
        for (JsonObject x : mine(s.cards.values(), "owner", me)) x.addProperty("is_primary", x == card ? 1 : 0);
        return card;
    }

    private static double amount(JsonObject b) {
        double a = d(b, "amount");
        if (!(a > 0)) throw fail(400, 400, "amount must be more than 0");
        return money(a);
    }

    /** PaymentRecord of a credited transaction. */
    private JsonObject record(JsonObject tx, JsonObject w, JsonObject card, String msg) {
        return o("status", 1, "transaction_id", s(tx, "id"), "order_id", s.newId(), "amount_paid", Math.round(d(tx, "amount")),
                "msg", msg, "hash", null, "balance", Math.round(d(w, "balance")), "transaction", tx, "card", card);
    }

    private Object upload(Req r) {
        int at = r.type.indexOf("boundary=");
        if (at < 0) throw fail(400, 400, "A multipart body is expected");
        String boundary = "\r\n--" + r.type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        int part = body.indexOf("name=\"image\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : body.indexOf(boundary, start);
        if (end < 0) throw fail(400, 400, "The image part is missing");
        String file = s.newId() + ".jpg";
        s.uploads.put(file, Arrays.copyOfRange(r.raw, start + 4, end));
        return o("success", true, "url", url() + "uploads/" + file);
    }

    private JsonObject estimate(Req r, String token) {
        JsonObject e = s.estimates.get(token);
        if (e == null || !r.me.equals(s(e, "passenger"))) throw fail(400, 400, "The estimate has expired, please try again");
        return e;
    }

    private JsonObject trip(Req r, String id) {
        return owned(s.trips.values(), id, "created_by", r.me, "Trip");
    }

    /** The path's passenger id must be the signed-in one. */
    private static String self(Req r) {
        String pid = r.vars.get("pid");
        if (!pid.equals(r.me) && !pid.equals("me")) throw fail(403, 403, "Not your account");
        return r.me;
    }

    private static JsonObject owned(Iterable<JsonObject> all, String id, String field, String owner, String what) {
        for (JsonObject j : all) if (id != null && id.equals(s(j, "id")) && owner.equals(s(j, field))) return j;
        throw fail(404, 404, what + " not found");
    }

    private static JsonObject find(Iterable<JsonObject> all, String field, String value) {
        for (JsonObject j : all) if (value != null && value.equals(s(j, field))) return j;
        return null;
    }

    private static String required(String v, String name) {
        if (empty(v)) throw fail(400, 400, name + " is required");
        return v.trim();
    }

    private static JsonObject data(Object v) {
        return o("success", true, "data", v);
    }

    /** Newest first, the n items after last_id (ids grow with time), and whether more follow. */
    /** A time as the app sends it (2026-12-14T09:15:00.000+0700) or as the server writes it (ISO instant). */
    static Instant instant(String v) {
        try {
            return Instant.parse(v);
        } catch (DateTimeParseException e) {
            return OffsetDateTime.parse(v, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toInstant();
        }
    }

    static JsonObject page(List<JsonObject> items, String lastId, int n) {
        List<JsonObject> l = new ArrayList<>(items);
        l.sort((a, b) -> s(b, "id").compareTo(s(a, "id")));
        JsonArray out = new JsonArray();
        boolean more = false;
        for (JsonObject j : l) {
            if (!empty(lastId) && s(j, "id").compareTo(lastId) >= 0) continue;
            if (out.size() == n) {
                more = true;
                break;
            }
            out.add(j);
        }
        return o("success", true, "data", out, "load_more", more);
    }

    private static double[] point(String v) {
        try {
            String[] p = v.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject between(double[] a, double[] b, double f) {
        return o("lat", a[0] + (b[0] - a[0]) * f, "lng", a[1] + (b[1] - a[1]) * f);
    }

    private String countryName() {
        return new Locale("", s.country).getDisplayCountry(Locale.ENGLISH);
    }

    private String address(double[] p) {
        return String.format(Locale.US, "%.5f, %.5f, %s", p[0], p[1], countryName());
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null) return;
        for (String kv : text.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) into.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
