/*
 * Maps a directions reply into nested arrays: routes hold legs, legs hold steps, and each step has
 * a start point and an end point. A caller walks getRoutes, then getLegs and getSteps, and reads
 * lat and lng at each step. The start and end points use two separate classes that have the same
 * lat and lng fields. The status string is parsed but has no getter.
 */
package com.ralravik.bitcar.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DirectionsResponse {
    @SerializedName("routes")
    @Expose
    private Route[] routes;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Returns the parsed array itself, which is null when routes is missing.
     */
    public Route[] getRoutes() {
        return routes;
    }

    public static final class Leg {
        @SerializedName("steps")
        @Expose
        private Step[] steps;


        public Step[] getSteps() {
            return steps;
        }

        /**
         * One step of a leg; its start point is a LatLng2 and its end point is a Coordinates.
         */
        public static final class Step {
            @SerializedName("end_location")
            @Expose
            private Coordinates endLocation;
            @Expose
            @SerializedName("start_location")
            private LatLng2 startLocation;

            public Coordinates getEndLocation() {
                return endLocation;
            }

            public LatLng2 getStartLocation() {
                return startLocation;
            }
        }

        public static final class LatLng2 {

            @Expose
            @SerializedName("lat")
            private double lat;
            @SerializedName("lng")
            @Expose
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }

        public static final class Coordinates {
            @Expose
            @SerializedName("lat")
            private double lat;
            @SerializedName("lng")
            @Expose
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }

    public static final class Route {
        @SerializedName("legs")
        @Expose
        private Leg[] legs;

        public Leg[] getLegs() {
            return legs;
        }
    }
}
