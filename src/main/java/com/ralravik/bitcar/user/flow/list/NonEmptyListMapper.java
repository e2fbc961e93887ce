package com.ralravik.bitcar.user.flow.list;

import com.ralravik.bitcar.user.ride.place.PlacePayload;

import d.c.d.e_2;
import d.c.h_2;
import d.c.i_2;

import java.util.List;

/**
 * Turns an empty reason list into an error so subscribers see failure instead of an empty success.
 */
class NonEmptyListMapper implements e_2<List<PlacePayload>, i_2<List<PlacePayload>>> {
    final ListFlow owner;

    NonEmptyListMapper(ListFlow thisRef) {
        this.owner = thisRef;
    }

    @Override public i_2<List<PlacePayload>> apply(List<PlacePayload> value) {
        // An empty list becomes an error carrying the message "Empty".
        if (value.isEmpty()) {
            return h_2.a(new Exception("Empty"));
        }
        return h_2.a(value);
    }
}
