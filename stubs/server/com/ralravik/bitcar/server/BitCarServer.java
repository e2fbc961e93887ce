/*
 * Stand-in for the app's backend, run on loopback by the start command and by tests. One program
 * answers the REST API under /v1/ (Rest), its socket.io server (Realtime), Google's directions and
 * geocoding answers and ip-api's /json, keeping every record in memory. The driver's side is a plain
 * stand-in that the caller moves on (moveTrip, driverLocation, driverMessage, transfer). Card top-up
 * is billing: it answers unpaid until a test's own call sets setTopupPaid(true).
 */
package com.ralravik.bitcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.ralravik.bitcar.server.Json.*;

/**
 * Every record lives in the maps and lists below, keyed by ids from newId, and the public seeding
 * and driver-side methods are synchronized on this server, apart from vehicleTypes. A ride goes
 * estimate, then quote, then createTrip, which stores the trip as processing and ties a driver to
 * it in tripDriver. moveTrip then checks each step against NEXT, and setStatus applies its
 * effects, settles wallet fares once and pushes the trip through Realtime. Use start rather than
 * the constructor, because moveTrip, driverLocation, driverMessage, transfer and addTrip push
 * through realtime, which only start sets.
 */
public class BitCarServer {
    /** Trip statuses the app knows, and the moves the driver's side may make from each. */
    static final List<String> ACTIVE = Arrays.asList("processing", "accepted", "driver_arrived", "on_the_trip", "wait_for_payment");
    /**
     * Maps a status to a space-separated list of the statuses allowed next. completed,
     * driver_canceled and no_drivers_available have no entry, so they are final and moveTrip
     * throws on any move out of them.
     */
    private static final Map<String, String> NEXT = new HashMap<>();

    static {
        NEXT.put("processing", "accepted no_drivers_available driver_canceled");
        NEXT.put("accepted", "driver_arrived on_the_trip driver_canceled");
        NEXT.put("driver_arrived", "on_the_trip driver_canceled");
        // A trip may skip wait_for_payment and go straight to completed; settle runs on either
        // path but charges only once.
        NEXT.put("on_the_trip", "wait_for_payment completed");
        NEXT.put("wait_for_payment", "completed");
    }

    /**
     * Copied into each passenger, driver and notification when it is created, so changing it later
     * leaves existing records as they are.
     */
    String country = "ID";
    /**
     * Copied into wallets, vehicle price details, estimates and quotes when they are built;
     * setCountry does not change it.
     */
    String currency = "IDR";
    boolean topupPaid;
    double referralBonus = 10000;
    boolean verbose;

    /**
     * Counter behind newId. Ids from all record kinds share it, so they are unique across kinds
     * and rise in creation order.
     */
    private long seq;
    /**
     * Insertion order matters here: byPhone and notifications for everyone go through passengers
     * in the order they were created.
     */
    final Map<String, JsonObject> passengers = new LinkedHashMap<>();
    /**
     * Access token to passenger id. Each session call adds an entry and nothing in this class
     * removes one, so earlier tokens keep working.
     */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> cards = new LinkedHashMap<>();
    final Map<String, JsonObject> wallets = new LinkedHashMap<>();
    final Map<String, JsonObject> drivers = new LinkedHashMap<>();
    /**
     * estimates are keyed by their token and quotes by their own id; quote and createTrip read the
     * stored objects back.
     */
    final Map<String, JsonObject> estimates = new HashMap<>();
    final Map<String, JsonObject> quotes = new HashMap<>();
    final Map<String, JsonObject> trips = new LinkedHashMap<>();
    /**
     * Trip id to driver id while the trip is live. setStatus removes the entry on a final status,
     * and createTrip reads the values to skip busy drivers.
     */
    final Map<String, String> tripDriver = new HashMap<>();
    final Map<String, JsonObject> promos = new HashMap<>();
    /**
     * Promotion code to the passengers who booked with it. It is filled at booking in createTrip,
     * not at estimate or quote.
     */
    final Map<String, Set<String>> promoUsed = new HashMap<>();
    final Map<String, JsonObject> countries = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> devices = new ArrayList<>(), contacts = new ArrayList<>(), favourites = new ArrayList<>(),
            notifications = new ArrayList<>(), articles = new ArrayList<>(), messages = new ArrayList<>(),
            transactions = new ArrayList<>(), invitations = new ArrayList<>(), emergencies = new ArrayList<>(),
            reasons = new ArrayList<>(), vehicles = new ArrayList<>();
    /**
     * Holds full paths such as "v1/messages", as failNext stores them.
     */
    final Set<String> failNext = new HashSet<>();

    /**
     * Both are set only by start; on an object from the bare constructor they stay null.
     */
    private Rest rest;
    private Realtime realtime;

    /**
     * Seeding order fixes the first ids: the two vehicle types take 1 and 2 and the four reasons
     * take 3 to 6, so the first passenger gets id 7. addTrip always books vehicles.get(0), the
     * "BitCar" type.
     */
    BitCarServer() {
        addVehicleType("BitCar", "Car, up to 4 passengers", 12000, 4000, 300);
        addVehicleType("BitCar XL", "Car, up to 6 passengers", 18000, 6000, 400);
        for (String r : new String[]{"Driver is taking too long", "Changed my mind", "Booked by mistake", "Other"}) {
            // Only the "Other" reason gets is_other true.
            reasons.add(o("id", newId(), "country", null, "type", 1, "name", r, "is_other", r.equals("Other")));
        }
        setCountryInfo("ID", "110", 10000);
        setCountryInfo("MY", "999", 10);
    }

    /** Starts on free loopback ports. */
    public static BitCarServer start() throws IOException {
        return start(0, 0);
    }

    public static BitCarServer start(int httpPort, int socketPort) throws IOException {
        BitCarServer s = new BitCarServer();
        s.rest = new Rest(s, httpPort);
        // A socket port of 0 is replaced by a free port here, while httpPort goes to Rest
        // unchanged.
        s.realtime = new Realtime(s, socketPort != 0 ? socketPort : freePort());
        return s;
    }

    public void stop() {
        rest.stop();
        realtime.stop();
    }

    public String baseUrl() {
        // All three HTTP URLs share rest.url(): the API under v1/, the maps answers under maps/,
        // and geolocation at the root.
        return rest.url() + "v1/";
    }

    public String mapsUrl() {
        return rest.url() + "maps/";
    }

    public String geoUrl() {
        return rest.url();
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + realtime.port + "/";
    }

    /** Sets the system properties the app reads its URLs from, pointing it here. */
    public BitCarServer pointApp() {
        // These are JVM-wide system properties, so they reach only code in the same process that
        // reads them after this call.
        System.setProperty("bitcar.api.url", baseUrl());
        System.setProperty("bitcar.maps.url", mapsUrl());
        System.setProperty("bitcar.geo.url", geoUrl());
        System.setProperty("bitcar.socket.url", socketUrl());
        return this;
    }

    // ---- settings ----

    /** The country that ip-api and geocoding answer, and that new passengers get (default "ID"). */
    public synchronized void setCountry(String code) {
        // Upper-cased, so "my" and "MY" give the same country. The currency stays as it was.
        country = code.toUpperCase();
    }

    /** Billing stand-in: card top-ups answer unpaid until a test sets this. */
    public synchronized void setTopupPaid(boolean paid) {
        topupPaid = paid;
    }

    /** The next request to this REST path (under /v1/, e.g. "messages") fails once, as a passing outage would. */
    public synchronized void failNext(String path) {
        // failNext is a set, so asking twice for the same path before it is hit still gives one
        // failure, not two.
        failNext.add("v1/" + path);
    }

    public synchronized void setReferralBonus(double amount) {
        referralBonus = amount;
    }

    /** GET countries/{code}: police number and top-up token price. */
    public synchronized void setCountryInfo(String code, String policePhone, double tokenPrice) {
        // The key is upper-cased, so calling again for the same code in any case replaces the
        // earlier entry. support_phone_number is always null and the email is fixed.
        countries.put(code.toUpperCase(), o("code", code.toUpperCase(), "police_phone_number", policePhone,
                "token_price", tokenPrice, "support_phone_number", null, "support_email", "support@helpdesk.example"));
    }

    // ---- seeding ----

    public synchronized String addPassenger(String phone, String firstName, String lastName) {
        // No check for an existing phone: a second passenger with the same number is added, and
        // byPhone then finds the one created first.
        return s(newPassenger(phone, name(firstName, lastName)), "id");
    }

    /** Sets one profile field, e.g. "google_id", "fbid", "email", "referral_code". */
    public synchronized void setPassengerField(String passengerId, String field, String value) {
        // Stores the value as a JSON string, replacing any value already there; an unknown id
        // throws IllegalArgumentException through need.
        need(passengers.get(passengerId), "passenger").addProperty(field, value);
    }

    /** A fresh login for the passenger, as the app's Session JSON (what the login calls answer). */
    public synchronized String sessionJson(String passengerId) {
        // Each call mints a new access token and keeps the earlier ones mapped in tokens.
        return session(passengerId, 0).toString();
    }

    /** The Authorization header value of a fresh login: "<token_type> <access_token>". */
    public synchronized String authorization(String passengerId) {
        // token_type is always "Bearer", so the result is the form passengerOf accepts.
        JsonObject t = obj(session(passengerId, 0), "tokens");
        return s(t, "token_type") + " " + s(t, "access_token");
    }

    /** Balance of the passenger's wallet of type "1" (top-up) or "2" (referral). */
    public synchronized double balance(String passengerId, String type) {
        // Only "1" and "2" exist; any other type throws from wallet.
        return d(wallet(passengerId, type), "balance");
    }

    /** Credits a wallet as a referral bonus ("2") or a paid top-up ("1"). */
    public synchronized void addBalance(String passengerId, String type, double amount) {
        // "2" is recorded as transaction type 2 with method 3; any other string is recorded as
        // type 1 with method 2. The wallet is still looked up by the string given, so "3" throws.
        credit(wallet(passengerId, type), amount, type.equals("2") ? 2 : 1, type.equals("2") ? 3 : 2, "Seeded");
    }

    public synchronized String addCard(String passengerId, String lastNumber, String month, String year) {
        // A passenger's first card becomes primary (is_primary 1) and later ones get 0. supplier
        // comes from brand, so "4111" gives "visa". The expiry is stored without any check.
        JsonObject c = o("id", newId(), "name", null, "last_number", lastNumber, "payment_gateway", "stand-in",
                "supplier", brand(lastNumber), "is_primary", mine(cards.values(), "owner", passengerId).isEmpty() ? 1 : 0,
                "status", 1, "owner_type", 1, "owner", passengerId, "exp_date", o("month", month, "year", year));
        cards.put(s(c, "id"), c);
        return s(c, "id");
    }

    public synchronized String addDriver(String firstName, String lastName, String phone, double lat, double lng) {
        int n = drivers.size() + 1;
        JsonObject v = o("id", newId(), "license_plate", "B " + (1000 + n) + " BC", "color", "Silver", "model", "Toyota Avanza", "capacity", 4);
        JsonObject d = o("id", newId(), "name", name(firstName, lastName), "email", "driver" + n + "@drivers.example",
                "phone_number", phone, "picture", null, "avg_rate", 5.0, "rate_count", 0, "evp", null,
                "documents", o("vehicle", v), "vehicle", v, "latitude", lat, "longitude", lng, "country", country);
        drivers.put(s(d, "id"), d);
        return s(d, "id");
    }

    /** A notification for one passenger, or for every passenger there is when passengerId is null. */
    public synchronized String addNotification(String passengerId, String title, String shortDescription, String content) {
        // One notification object is shared by every per-passenger record built below.
        JsonObject n = o("id", newId(), "title", title, "short_description", shortDescription, "content", content,
                "user_id", passengerId, "push_notification", true, "scheduled_push_time", null,
                "notification_text", shortDescription, "target", passengerId == null ? 0 : 1, "country", country);
        // A null passengerId takes a snapshot of the passengers present now; passengers added
        // later do not get this notification.
        for (String p : passengerId == null ? new ArrayList<>(passengers.keySet()) : Arrays.asList(passengerId)) {
            notifications.add(o("id", newId(), "notification", n, "read", false, "passenger", p));
        }
        return s(n, "id");
    }

    /** A help article; a null country shows it to every passenger. */
    public synchronized String addArticle(String title, String content, String articleCountry) {
        JsonObject a = o("id", newId(), "title", title, "content", content, "country", articleCountry);
        articles.add(a);
        return s(a, "id");
    }

    /** A promotion code taking percentOff of the fare, once per passenger. */
    public synchronized void addPromoCode(String code, double percentOff) {
        // The code is upper-cased. Adding an existing code again replaces its percent, but
        // promoUsed is keyed by code, so earlier uses still count.
        promos.put(code.toUpperCase(), o("code", code.toUpperCase(), "percent", percentOff));
    }

    public synchronized String addVehicleType(String name, String description, int minimum, int perKm, int perMinute) {
        // Price details use the currency in force now and a fixed 1 km free distance, which
        // estimate subtracts before charging per km.
        JsonObject v = o("id", newId(), "name", name, "description", description,
                "price_details", o("currency_code", currency, "distance_free", 1, "cost_per_minute", perMinute,
                        "distance_unit", "km", "cost_per_distance", perKm, "minimum", minimum),
                "selected_image", null, "unselected_image", null);
        vehicles.add(v);
        return s(v, "id");
    }

    /** The vehicle types GET vehicletypes and estimates answer, for a test to empty (an area not served) and refill. */
    public List<JsonObject> vehicleTypes() {
        // Returns the live list, not a copy, so a test's edits are what later estimates see.
        // addTrip reads element 0 and throws IndexOutOfBoundsException while the list is empty.
        return vehicles;
    }

    public synchronized String addFavourite(String passengerId, String name, String detail, double lat, double lng) {
        JsonObject f = o("id", newId(), "name", name, "name_detail", detail, "latitude", lat, "longitude", lng,
                "place_id", null, "passenger", passengerId);
        favourites.add(f);
        return s(f, "id");
    }

    public synchronized String addContact(String passengerId, String name, String phone) {
        JsonObject c = o("id", newId(), "name", name, "phone_number", phone, "passenger", passengerId);
        contacts.add(c);
        return s(c, "id");
    }

    /** A cash trip on the first vehicle type, moved through the driver's side up to status. */
    public synchronized String addTrip(String passengerId, String status, double pickupLat, double pickupLng, double dropLat, double dropLng) {
        // A cash estimate (method 1) with no card and no coupon, turned into a quote with fixed
        // addresses and booked, which assigns a driver.
        JsonObject e = estimate(passengerId, vehicles.get(0), pickupLat, pickupLng, dropLat, dropLng, 1, null, null);
        JsonObject t = createTrip(passengerId, quote(e, o("address", "Pickup"), o("address", "Destination"), null, null, null));
        List<String> path = Arrays.asList("accepted", "driver_arrived", "on_the_trip", "wait_for_payment", "completed");
        // A status on the normal path is reached by every step up to it: "on_the_trip" applies
        // accepted, driver_arrived, then on_the_trip. Any other status is applied alone from
        // processing. A move NEXT does not allow throws after the trip is already stored.
        for (String st : path.contains(status) ? path.subList(0, path.indexOf(status) + 1) : Arrays.asList(status)) {
            // "processing" is skipped because the trip is created in that status.
            if (!st.equals("processing")) moveTrip(s(t, "id"), st);
        }
        return s(t, "id");
    }

    /** Sets one text field of a trip, such as its pickup_time. */
    public synchronized void setTripField(String tripId, String field, String value) {
        need(trips.get(tripId), "trip").addProperty(field, value);
    }

    // ---- the driver's side ----

    /** The passenger's trip in progress, or null. */
    public synchronized String currentTrip(String passengerId) {
        // The first active trip in creation order, since activeTrip walks trips in insertion
        // order.
        JsonObject t = activeTrip(passengerId);
        return t == null ? null : s(t, "id");
    }

    public synchronized JsonObject trip(String tripId) {
        // A deep copy, so a test that edits the result leaves the stored trip unchanged.
        return need(trips.get(tripId), "trip").deepCopy();
    }

    public synchronized JsonObject passenger(String passengerId) {
        return need(passengers.get(passengerId), "passenger").deepCopy();
    }

    /** Alerts sent through emergency_contacts/call_police and /sms. */
    public synchronized List<JsonObject> emergencies() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : emergencies) l.add(e.deepCopy());
        return l;
    }

    /**
     * Moves a trip on as its driver would: accepted, driver_arrived, on_the_trip, wait_for_payment,
     * completed, driver_canceled or no_drivers_available; pushed as update_trip_status.
     */
    public synchronized void moveTrip(String tripId, String status) {
        JsonObject t = need(trips.get(tripId), "trip");
        String allowed = NEXT.get(s(t, "status"));
        // Padding both sides with spaces makes this a whole-word match, so a status cannot match
        // part of a longer name. Example: from "processing", "accepted" is found in " accepted
        // no_drivers_available driver_canceled ".
        if (allowed == null || !(" " + allowed + " ").contains(" " + status + " ")) {
            throw new IllegalStateException("trip " + tripId + " cannot go from " + s(t, "status") + " to " + status);
        }
        setStatus(t, status);
    }

    /** The trip's driver is at lat, lng: pushed as driver_location. */
    public synchronized void driverLocation(String tripId, double lat, double lng) {
        JsonObject t = need(trips.get(tripId), "trip");
        // The driver comes from tripDriver, which is emptied on a final status, so after
        // completion or cancellation this throws IllegalArgumentException.
        JsonObject d = need(drivers.get(tripDriver.get(tripId)), "driver on this trip");
        place(d, lat, lng);
        realtime.toTrip(tripId, s(t, "created_by"), "driver_location", o("latitude", lat, "longitude", lng, "trip_id", tripId));
    }

    /** A chat message from the trip's driver: kept and pushed as message. */
    public synchronized String driverMessage(String tripId, String text) {
        JsonObject t = need(trips.get(tripId), "trip");
        // Once tripDriver has dropped the trip, this falls back to the driver set on the trip when
        // it was accepted.
        String driver = tripDriver.containsKey(tripId) ? tripDriver.get(tripId) : s(obj(t, "driver"), "id");
        return s(message(t, need(driver, "driver on this trip"), text), "id");
    }

    /**
     * A driver pays the passenger through the QR code (the passenger id or the QR text): the
     * top-up wallet is credited and "transfer" is pushed. Answers the TopupResult JSON.
     */
    public synchronized String transfer(String passengerOrQr, double amount) {
        // The QR form is the passenger id after the prefix: "bitcar:passenger:" followed by the id
        // gives the id.
        String pid = passengerOrQr.startsWith(QR) ? passengerOrQr.substring(QR.length()) : passengerOrQr;
        JsonObject p = need(passengers.get(pid), "passenger");
        // Checked after the passenger lookup, so an unknown passenger is reported before a bad
        // amount.
        if (amount <= 0) throw new IllegalArgumentException("amount must be positive");
        if (drivers.isEmpty()) addDriver("Driver", "One", "+620000000001", 0, 0);
        // The paying driver is the first one in creation order, not a trip's driver; one is made
        // above if none exists.
        JsonObject d = drivers.values().iterator().next();
        // Credited as type 3 (transfer in) with method 3, and the answer repeats the transaction's
        // id and time.
        JsonObject w = wallet(pid, "1"), tx = credit(w, amount, 3, 3, "Transfer from driver " + s(d, "id"));
        JsonObject res = o("message", 1, "topup_wallet", w, "driver", d,
                "txReceived", o("id", s(tx, "id"), "created_at", s(tx, "created_at"), "driver_id", s(d, "id"),
                        "driver_country", s(d, "country"), "passenger_id", pid, "passenger_country", s(p, "country_code"),
                        "amount", money(amount), "is_success", 1, "method", 3, "type", 3));
        realtime.toPassenger(pid, "transfer", res);
        return res.toString();
    }

    // ---- shared by the REST handlers ----

    static final String QR = "bitcar:passenger:";

    String newId() {
        // The counter as 24 lower-case hex digits: the 7th id is twenty-three zeros followed by
        // "7".
        return String.format("%024x", ++seq);
    }

    static <T> T need(T v, String what) {
        if (v == null) throw new IllegalArgumentException("no such " + what);
        return v;
    }

    static JsonObject name(String first, String last) {
        // Missing parts count as empty and the full name is trimmed, so ("Ann", null) gives "Ann".
        return o("first_name", first, "last_name", last, "full_name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
    }

    static String digits(String v) {
        // Keeps digits only: "+62 812-3" gives "628123", and null gives "".
        return v == null ? "" : v.replaceAll("[^0-9]", "");
    }

    static String brand(String number) {
        // Chosen by the first character: 4 visa, 5 or 2 mastercard, 3 amex, anything else "card".
        // An empty string gives "card".
        return number.startsWith("4") ? "visa" : number.startsWith("5") || number.startsWith("2") ? "mastercard"
                : number.startsWith("3") ? "amex" : "card";
    }

    static List<JsonObject> mine(Iterable<JsonObject> all, String field, String owner) {
        List<JsonObject> l = new ArrayList<>();
        // A null owner matches nothing, so the list is empty.
        for (JsonObject j : all) if (owner != null && owner.equals(s(j, field))) l.add(j);
        return l;
    }

    void log(String line) {
        if (verbose) System.out.println(line);
    }

    JsonObject newPassenger(String phone, JsonObject name) {
        String id = newId();
        // invite_code is "BC" plus the last six hex digits of the id, upper-cased: id 7 gives
        // "BC000007".
        JsonObject p = o("id", id, "blocked", false, "role", "passenger", "phone_verified", true, "rating", 5.0,
                "phone_number", phone, "email", null, "id_number", null, "id_pictures", o("front", null, "back", null),
                "invite_code", "BC" + id.substring(18).toUpperCase(), "referral_code", null, "name", name,
                "city", null, "gender", null, "fbid", null, "google_id", null, "province", null,
                "country_code", country, "picture", null, "lang", "en");
        passengers.put(id, p);
        // Every passenger gets wallet "1" (top-up) and "2" (referral) at zero, with the two ids
        // right after the passenger's.
        for (String type : new String[]{"1", "2"}) {
            JsonObject w = o("id", newId(), "balance", 0.0, "locking_balance", 0, "currency_code", currency, "type", type, "owner", id);
            wallets.put(s(w, "id"), w);
        }
        log("passenger " + id + " " + phone);
        return p;
    }

    JsonObject byPhone(String phone) {
        for (JsonObject p : passengers.values()) {
            // Compared on digits only, so "+62 811" matches "62811". A phone with no digits never
            // matches; without that check "" would equal any stored number with no digits.
            if (!digits(phone).isEmpty() && digits(phone).equals(digits(s(p, "phone_number")))) return p;
        }
        return null;
    }

    JsonObject session(String passengerId, int code) {
        JsonObject p = need(passengers.get(passengerId), "passenger");
        // A random 32-hex-character token. expires_in is sent, but nothing here checks expiry.
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, passengerId);
        // The passenger is deep-copied, so later edits to the stored record do not show in a
        // session already built.
        return o("success", true, "code", code, "passenger", p.deepCopy(), "tokens", o("access_token", access,
                "token_type", "Bearer", "expires_in", 86400, "refresh_token", UUID.randomUUID().toString().replace("-", "")));
    }

    /** The passenger an Authorization header "<token_type> <access_token>" belongs to, or null. */
    String passengerOf(String authorization) {
        // Only the exact prefix "Bearer " is accepted; 7 is its length, so what follows is the
        // token looked up.
        return authorization != null && authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7)) : null;
    }

    /** The socket's token: the passenger id, the access token or the Authorization value. */
    synchronized String socketPassenger(String token) {
        // Tried in order: a passenger id, then a bare access token, then the full Authorization
        // form. A match on none gives null.
        if (passengers.containsKey(token)) return token;
        return tokens.containsKey(token) ? tokens.get(token) : passengerOf(token);
    }

    synchronized boolean ownsTrip(String passengerId, String tripId) {
        return trips.containsKey(tripId) && passengerId.equals(s(trips.get(tripId), "created_by"));
    }

    JsonObject wallet(String passengerId, String type) {
        // Throws IllegalArgumentException when the passenger has no wallet of that type, which
        // covers unknown passengers too.
        for (JsonObject w : mine(wallets.values(), "owner", passengerId)) if (type.equals(s(w, "type"))) return w;
        throw new IllegalArgumentException("no wallet " + type + " for passenger " + passengerId);
    }

    /**
     * Adds signed amount to the wallet and records it. Types: 1 top-up, 2 referral bonus,
     * 3 transfer in, 4 transfer out, 5 trip payment; methods as payment_method: 1 cash, 2 card, 3 wallet.
     */
    JsonObject credit(JsonObject w, double amount, int type, int method, String notes) {
        // The balance moves by the signed amount, but the record keeps its absolute value, so only
        // type shows the direction. Example: balance 50000 and amount -20000 give 30000 and a
        // transaction of 20000. Nothing here stops the balance going below zero; settle checks
        // first.
        w.addProperty("balance", money(d(w, "balance") + amount));
        JsonObject tx = o("id", newId(), "wallet_id", s(w, "id"), "amount", money(Math.abs(amount)), "type", type,
                "method", method, "is_success", 1, "passenger_id", s(w, "owner"), "notes", notes, "created_at", now());
        transactions.add(tx);
        return tx;
    }

    /** The fare after a promotion code, or a 400 when the code is unknown or used. */
    double discounted(String code, String passengerId, double price) {
        // The code is trimmed and upper-cased to match addPromoCode's key, so " save10 " finds
        // "SAVE10".
        JsonObject p = promos.get(code.trim().toUpperCase());
        if (p == null) throw fail(400, 400, "Promotion code is not valid");
        Set<String> used = promoUsed.get(s(p, "code"));
        if (used != null && used.contains(passengerId)) throw fail(400, 400, "Promotion code has already been used");
        // Example: a fare of 20000 at 25 percent gives 15000.
        return money(price * (1 - d(p, "percent") / 100));
    }

    /** A priced estimate for one vehicle type; duration at 30 km/h, fare from its rates. */
    JsonObject estimate(String pid, JsonObject vehicle, double lat1, double lng1, double lat2, double lng2, int method, String cardId, String coupon) {
        double km = km(lat1, lng1, lat2, lng2);
        // The trip time at 30 km/h: 6 km gives 720 seconds.
        int secs = (int) Math.round(km / 30 * 3600);
        JsonObject r = obj(vehicle, "price_details");
        // For BitCar over 6 km: (6 - 1 free) * 4000 + 12 minutes * 300 = 23600, above the 12000
        // minimum, so base is 23600. Short trips are raised to the minimum.
        double base = Math.round(Math.max(d(r, "minimum"),
                Math.max(0, km - d(r, "distance_free")) * d(r, "cost_per_distance") + secs / 60.0 * d(r, "cost_per_minute")));
        double fare = base;
        if (!empty(coupon)) {
            try {
                fare = discounted(coupon, pid, base);
            } catch (Fail ignored) {
                // an estimate shows the plain fare; the booking itself checks the code
            }
        }
        // estimate_minutes rounds up: 720 seconds gives (720 + 59) / 60 = 12, and 721 gives 13.
        JsonObject e = o("token", newId(), "vehicle_type_id", s(vehicle, "id"), "display_name", s(vehicle, "name"),
                "currency_code", currency, "peak_hour_message", null, "estimate_minutes", (secs + 59) / 60,
                "distance_unit", "km", "distance", money(km), "duration", secs, "estimate", fare, "base", base,
                "passenger", pid, "start", o("latitude", lat1, "longitude", lng1), "end", o("latitude", lat2, "longitude", lng2),
                "payment_method", method, "card_id", cardId);
        // Kept by token so the booking can look the estimate up again.
        estimates.put(s(e, "token"), e);
        return e;
    }

    /** The RideQuote for an estimate and the booking's addresses. */
    JsonObject quote(JsonObject e, JsonObject pickup, JsonObject dest, String note, String time, String coupon) {
        // The code is checked again here and, unlike in estimate, a bad or used code throws the
        // 400.
        double fare = empty(coupon) ? d(e, "base") : discounted(coupon, s(e, "passenger"), d(e, "base"));
        // The breakdown shows the undiscounted base and the discount as base minus fare. The quote
        // expires ten minutes from now.
        JsonObject q = o("id", newId(), "token", s(e, "token"), "passenger", s(e, "passenger"),
                "pickup", at(pickup, obj(e, "start")), "destination", at(dest, obj(e, "end")),
                "vehicle_type", s(e, "vehicle_type_id"), "fare", o("currency_code", currency, "value", fare,
                        "breakdown", Arrays.asList(o("name", "fare", "value", d(e, "base")), o("name", "discount", "value", money(d(e, "base") - fare)))),
                "distance_estimate", d(e, "distance"), "duration_estimate", d(e, "duration"), "distance_unit", "km",
                "payment_method", s(e, "payment_method"), "card_id", s(e, "card_id"), "note", note,
                "pickup_time", empty(time) ? null : time, "expires_at", Instant.now().plusSeconds(600).toString(),
                "coupon", empty(coupon) ? null : coupon.trim().toUpperCase());
        quotes.put(s(q, "id"), q);
        return q;
    }

    private static JsonObject at(JsonObject place, JsonObject point) {
        // Alias and address come from the booking, but the coordinates come from the estimate's
        // points.
        return o("alias", s(place, "alias"), "address", s(place, "address"), "latitude", d(point, "latitude"), "longitude", d(point, "longitude"));
    }

    JsonObject activeTrip(String passengerId) {
        for (JsonObject t : mine(trips.values(), "created_by", passengerId)) if (ACTIVE.contains(s(t, "status"))) return t;
        return null;
    }

    /** Books the quote: status "processing", and the nearest free driver (or a new one) is assigned. */
    JsonObject createTrip(String pid, JsonObject q) {
        JsonObject p = obj(q, "pickup"), vehicle = null;
        // Finds the booked type by id; with no match vehicle stays null and the trip carries no
        // vehicle type.
        for (JsonObject v : vehicles) if (s(v, "id").equals(s(q, "vehicle_type"))) vehicle = v;
        String id = newId();
        JsonObject t = o("id", id, "status", "processing", "pickup", p, "destination", obj(q, "destination"),
                "distance", d(q, "distance_estimate"), "distance_unit", "km", "estimate_time", (long) d(q, "duration_estimate"),
                "fare", obj(q, "fare"), "payment_method", Integer.parseInt(s(q, "payment_method")), "card_id", s(q, "card_id"),
                "pickup_time", s(q, "pickup_time") == null ? now() : s(q, "pickup_time"), "rating", null,
                "vehicle_type", vehicle, "passenger_rated", false, "created_by", pid, "dropoff_at", null, "note", s(q, "note"),
                "pickup_at", null, "rejection_reasons", new JsonArray(), "rider", o("id", pid, "name", obj(passengers.get(pid), "name")),
                "status_changes", Arrays.asList(o("status", "processing", "created_at", now())), "vehicle", null, "coupon", s(q, "coupon"));
        trips.put(id, t);
        // The code is marked as used at booking, so this passenger's next quote with the same code
        // fails with 400.
        if (s(q, "coupon") != null) {
            if (!promoUsed.containsKey(s(q, "coupon"))) promoUsed.put(s(q, "coupon"), new HashSet<String>());
            promoUsed.get(s(q, "coupon")).add(pid);
        }
        JsonObject driver = null;
        // Only drivers under 10 km from the pickup are taken (the comparison is strict), and
        // drivers tied to a live trip are skipped; the nearest one wins.
        double best = 10;
        for (JsonObject d : drivers.values()) {
            double k = km(d(d, "latitude"), d(d, "longitude"), d(p, "latitude"), d(p, "longitude"));
            if (!tripDriver.containsValue(s(d, "id")) && k < best) {
                best = k;
                driver = d;
            }
        }
        // With no free driver in range, a new one is made 0.009 degrees of latitude (about 1 km)
        // north of the pickup, with a phone built from the driver count.
        String driverId = driver != null ? s(driver, "id")
                : addDriver("Driver", String.valueOf(drivers.size() + 1), "+6281" + (10000000 + drivers.size()), d(p, "latitude") + 0.009, d(p, "longitude"));
        tripDriver.put(id, driverId);
        log("trip " + id + " requested by passenger " + pid + ", driver " + driverId);
        return t;
    }

    /** Applies a status, its effects on driver and payment, and pushes the ride. */
    void setStatus(JsonObject t, String status) {
        String id = s(t, "id");
        // Read before any change, while tripDriver still holds the trip, because the final-status
        // branch below removes that entry.
        JsonObject d = drivers.get(tripDriver.get(id));
        t.addProperty("status", status);
        t.getAsJsonArray("status_changes").add(o("status", status, "created_at", now()));
        if (status.equals("accepted")) {
            // The live driver record is attached, so later driver moves show in trips pushed after
            // this.
            t.add("driver", d);
            t.add("vehicle", obj(d, "vehicle"));
        } else if (status.equals("driver_arrived")) {
            // Arrival places the driver at the pickup point.
            place(d, d(obj(t, "pickup"), "latitude"), d(obj(t, "pickup"), "longitude"));
        } else if (status.equals("on_the_trip")) {
            t.addProperty("pickup_at", now());
        } else if (status.equals("wait_for_payment")) {
            settle(t);
        } else {
            // This branch takes completed, driver_canceled and no_drivers_available. Only
            // completed sets dropoff_at, moves the driver to the destination and settles, but all
            // three free the driver by removing the tripDriver entry.
            if (status.equals("completed")) {
                t.addProperty("dropoff_at", now());
                place(d, d(obj(t, "destination"), "latitude"), d(obj(t, "destination"), "longitude"));
                settle(t);
            }
            tripDriver.remove(id);
        }
        // The whole trip is pushed after each change, so the passenger sees the status and its
        // effects together.
        realtime.toTrip(id, s(t, "created_by"), "update_trip_status", t);
        log("trip " + id + " " + status);
    }

    private static void place(JsonObject driver, double lat, double lng) {
        driver.addProperty("latitude", lat);
        driver.addProperty("longitude", lng);
    }

    /** Wallet trips pay from the top-up wallet; without the balance they become cash trips. */
    private void settle(JsonObject t) {
        // The paid flag is set on the first call whatever the method, so wait_for_payment followed
        // by completed charges at most once.
        if (t.has("paid")) return;
        t.addProperty("paid", true);
        // Only wallet trips (method 3) are charged; cash and card trips return here.
        if (d(t, "payment_method") != 3) return;
        double fare = d(obj(t, "fare"), "value");
        JsonObject w = wallet(s(t, "created_by"), "1");
        // No partial charge: with a fare of 23600 and a balance of 20000 the trip becomes cash and
        // change_payment_method is pushed.
        if (d(w, "balance") >= fare) {
            credit(w, -fare, 5, 3, "Trip " + s(t, "id"));
        } else {
            t.addProperty("payment_method", 1);
            realtime.toTrip(s(t, "id"), s(t, "created_by"), "change_payment_method", o("trip_id", s(t, "id"), "payment_method", 1));
        }
    }

    JsonObject message(JsonObject t, String sender, String text) {
        // The sender is stored as given (a driver id from driverMessage), and the message is kept
        // and pushed to the trip.
        JsonObject m = o("id", newId(), "trip", s(t, "id"), "sender", sender, "content", text, "created_at", now());
        messages.add(m);
        realtime.toTrip(s(t, "id"), s(t, "created_by"), "message", m);
        return m;
    }

    static int freePort() throws IOException {
        // Binds port 0 on loopback to get a free port, then closes the socket and returns the
        // number.
        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return ss.getLocalPort();
        }
    }

    /** Starts on loopback ([httpPort [socketPort]], default free ports) and reads driver commands from stdin. */
    public static void main(String[] args) throws Exception {
        // Optional arguments are the HTTP port, then the socket port; either left out means 0.
        BitCarServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        s.verbose = true;
        System.out.println("BitCar stand-in server on loopback; point the app at it with:");
        System.out.println("  -Dbitcar.api.url=" + s.baseUrl() + " -Dbitcar.maps.url=" + s.mapsUrl()
                + " -Dbitcar.geo.url=" + s.geoUrl() + " -Dbitcar.socket.url=" + s.socketUrl());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                // Split into at most four words, so the last word keeps the rest of the line:
                // "message T hi there you" gives "hi" and "there you". A line with too few words
                // throws inside command and is printed as an error; an empty line prints HELP.
                System.out.println(s.command(line.trim().split("\\s+", 4)));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static final String HELP = "commands: move <trip> <status> | location <trip> <lat> <lng> | message <trip> <text>"
            + " | transfer <passenger> <amount> | paid true|false | country <CC> | passenger <phone> <first> <last>"
            + " | driver <first> <lat> <lng> | promo <code> <percent>";

    private String command(String[] w) {
        switch (w[0]) {
            case "move":
                moveTrip(w[1], w[2]);
                return "ok";
            case "location":
                driverLocation(w[1], Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                return "ok";
            case "message":
                return driverMessage(w[1], w[2] + (w.length > 3 ? " " + w[3] : ""));
            case "transfer":
                return transfer(w[1], Double.parseDouble(w[2]));
            case "paid":
                setTopupPaid(Boolean.parseBoolean(w[1]));
                return "ok";
            case "country":
                setCountry(w[1]);
                return "ok";
            case "passenger":
                // The last name is the rest of the line after the first name.
                return addPassenger(w[1], w[2], w[3]);
            case "driver":
                // Commands give a driver an empty last name and one fixed phone number.
                return addDriver(w[1], "", "+6281200000000", Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "promo":
                addPromoCode(w[1], Double.parseDouble(w[2]));
                return "ok";
            default:
                return HELP;
        }
    }
}
