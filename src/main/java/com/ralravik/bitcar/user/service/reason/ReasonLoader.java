/*
 * Callable that reads every stored Place2 through RealmManager and converts them into PlacePayload
 * objects via the repository. ReasonRepositoryImpl.getReasons wraps it, so the read happens on
 * subscription.
 */
package com.ralravik.bitcar.user.service.reason;

import com.ralravik.bitcar.user.ride.place.Place2;
import com.ralravik.bitcar.user.ride.place.PlacePayload;
import com.ralravik.bitcar.user.storage.RealmManager;

import java.util.List;
import java.util.concurrent.Callable;

class ReasonLoader implements Callable<List<PlacePayload>> {
    final ReasonRepositoryImpl repository;

    ReasonLoader(ReasonRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public List<PlacePayload> call() {
        List<Place2> realmResults = RealmManager.getInstance().findAll(Place2.class);
        return this.repository.convertReasons(realmResults);
    }
}
