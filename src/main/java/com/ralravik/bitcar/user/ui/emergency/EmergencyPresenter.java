/*
 * Turns the emergency screen's three actions into use-case runs. Each method sets the request on
 * its shared use case, then executes it with a callback that reports to the view. injectEmergency
 * is called on this presenter in EmergencyActivity.createPresenter before any of these methods
 * run.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.request.trip.TripRequest;
import com.ralravik.bitcar.user.flow.model.ModelByRequestAltFlow;
import com.ralravik.bitcar.user.flow.model.ModelByRequestFlow;
import com.ralravik.bitcar.user.flow.model.ModelByStringFlow;

public class EmergencyPresenter extends BCPresenter<EmergencyView> {
    ModelByRequestAltFlow callPoliceUseCase;
    ModelByStringFlow contactsUseCase;
    ModelByRequestFlow notifyContactUseCase;

    public EmergencyPresenter(EmergencyView view) {
        super(view);
    }

    /**
     * No progress is shown for this call, and its callback does nothing with the result.
     */
    public void callPolice(double lat, double lng, String tripId) {
        this.callPoliceUseCase.setRequest(new TripRequest(lat, lng, tripId));
        execute(this.callPoliceUseCase, new EmergencyNotifyCallback(this));
    }

    /**
     * Takes boxed Doubles; callers pass primitive doubles, which autobox. The reply reaches
     * onNotifySent through EmergencyPresenterCallback.
     */
    public void notifyContacts(Double latitude, Double longitude, String tripId) {
        this.notifyContactUseCase.setRequest(new TripRequest(latitude, longitude, tripId));
        this.view.showProgress();
        execute(this.notifyContactUseCase, new EmergencyPresenterCallback(this));
    }

    /**
     * Loads the passenger's emergency contacts; the reply drives the notify flow.
     */
    public void loadContacts(String passengerId) {
        // Progress is shown here and hidden by the callback's setLoading.
        this.view.showProgress();
        this.contactsUseCase.setRequest(passengerId);
        execute(this.contactsUseCase, new EmergencyContactsCallback(this));
    }
}
