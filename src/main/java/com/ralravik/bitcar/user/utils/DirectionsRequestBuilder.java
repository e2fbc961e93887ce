package com.ralravik.bitcar.user.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralravik.bitcar.user.model2.DirectionsRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared Gson, and the query map of a directions request.
 */
public class DirectionsRequestBuilder {

    /**
     * Gson instances are thread-safe, so one is shared by every caller of getGson.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Each serialized field of the request becomes one query parameter, for example
     * origin=1.5,2.25, destination, key, mode=driving, units=metric, sensor=false.
     */
    public static Map<String, String> toQueryMap(DirectionsRequest request) {
        Map<String, String> map = new HashMap<>();
        // Gson leaves out null fields by default, so a null field adds no parameter.
        JsonObject json = gson.toJsonTree(request).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Every serialized field must be a string or a primitive: getAsString throws on a
            // nested object or array.
            map.put(entry.getKey(), entry.getValue().getAsString());
        }
        return map;
    }

    public static Map<String, String> build(DirectionsRequest request) {
        return toQueryMap(request);
    }
}
