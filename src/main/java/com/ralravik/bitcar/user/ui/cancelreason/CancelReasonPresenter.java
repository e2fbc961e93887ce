/*
 * Presenter behind the cancel-reason sheet. loadReasons runs the list use case with a
 * ReasonsCallback, and requestCancel runs the cancel use case with a CancelRequestCallback.
 * CancelReasonPresenterInjector fills both use-case fields after construction.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.flow.list.CancelUseCase;
import com.ralravik.bitcar.user.flow.list.ListFlow;
import com.ralravik.bitcar.user.ride.place.Place2;
import com.ralravik.bitcar.user.ride.place.PlacePayload;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonPresenter extends BCPresenter<CancelReasonView> {

    ListFlow reasonsUseCase;

    CancelUseCase cancelUseCase;

    public CancelReasonPresenter(CancelReasonView view) {
        super(view);
    }

    /**
     * Converts each payload with toPlace, keeping the input order; an empty list gives an empty
     * list.
     */
    List<Place2> toReasonEntities(List<PlacePayload> responseList) {
        List<Place2> reasonEntities = new ArrayList<>();
        for (PlacePayload payload:responseList) {
            reasonEntities.add(payload.toPlace());
        }
        return reasonEntities;
    }

    public void loadReasons() {
        execute(reasonsUseCase, new ReasonsCallback(this));
    }

    public void requestCancel(boolean reachedEnd) {
        // The spinner is shown only when reachedEnd is true, and only such a request has its
        // callback hide it again.
        if (reachedEnd) {
            view.showProgress();
        }
        execute(cancelUseCase, new CancelRequestCallback(this,reachedEnd));
    }

}
