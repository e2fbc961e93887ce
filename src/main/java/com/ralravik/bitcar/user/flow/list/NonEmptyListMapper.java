/*
 * Serves as a flatMap step that lets a non-empty reason list through and rejects an empty one.
 */
package com.ralravik.bitcar.user.flow.list;

import com.ralravik.bitcar.user.ride.place.PlacePayload;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

class NonEmptyListMapper implements Function<List<PlacePayload>, ObservableSource<List<PlacePayload>>> {
    final ListFlow owner;

    NonEmptyListMapper(ListFlow owner) {
        this.owner = owner;
    }

    @Override public ObservableSource<List<PlacePayload>> apply(List<PlacePayload> value) {
        // An empty list becomes an error stream carrying Exception "Empty", so subscribers get
        // onError instead of an empty list. Otherwise the same list is re-emitted exactly once.
        if (value.isEmpty()) {
            return Observable.error(new Exception("Empty"));
        }
        return Observable.just(value);
    }
}
