/*
 * View contract for the cancel-reason screen; it adds delivery of the loaded reasons to the base
 * view methods.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.ride.place.PlacePayload;

import java.util.List;

public interface CancelReasonView extends BaseView {
    void showReasons(List<PlacePayload> reasons);
}
