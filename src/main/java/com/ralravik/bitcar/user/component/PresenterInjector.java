/*
 * Declares one inject method for each of fifteen presenter types, ranging from cancel reasons to
 * trip processing. Each method takes a presenter instance and returns nothing, so any dependencies
 * must be set on the passed object itself rather than handed back to the caller. Adding a
 * presenter that needs the same treatment means adding another method of this shape.
 */
package com.ralravik.bitcar.user.component;

import com.ralravik.bitcar.user.ui.cancelreason.CancelReasonPresenter;
import com.ralravik.bitcar.user.ui.emergency.EmergencyPresenter;
import com.ralravik.bitcar.user.ui.favouriteplace.FavouritePlacePresenter;
import com.ralravik.bitcar.user.ui.helpandsupport.HelpCenterPresenter;
import com.ralravik.bitcar.user.ui.home.HomePresenter;
import com.ralravik.bitcar.user.ui.invite.InviteAndEarnPresenter;
import com.ralravik.bitcar.user.ui.invite.ReferralListPresenter;
import com.ralravik.bitcar.user.ui.listemergency.ListEmergencyContactPresenter;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodePresenter;
import com.ralravik.bitcar.user.ui.notification.NotificationPresenter;
import com.ralravik.bitcar.user.ui.setting.LanguageSettingPresenter;
import com.ralravik.bitcar.user.ui.signinaccount.SignInPresenter;
import com.ralravik.bitcar.user.ui.signup.SignUpPresenter;
import com.ralravik.bitcar.user.ui.transfersuccess.TransferSuccessFromDriverPresenter;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingPresenter;

public interface PresenterInjector {

    void injectCancelReason(CancelReasonPresenter cancelReasonPresenter);

    void injectEmergency(EmergencyPresenter emergencyPresenter);

    void injectFavouritePlace(FavouritePlacePresenter favouritePlacePresenter);

    void injectHelpCenter(HelpCenterPresenter helpCenterPresenter);

    void injectHome(HomePresenter homePresenter);

    /**
     * The invite package has two presenters, InviteAndEarn and ReferralList, and each is injected
     * through its own method.
     */
    void injectInviteAndEarn(InviteAndEarnPresenter inviteAndEarnPresenter);

    void injectReferralList(ReferralListPresenter referralListPresenter);

    void injectListEmergencyContact(ListEmergencyContactPresenter listEmergencyContactPresenter);

    void injectMyQRCode(MyQRCodePresenter myQRCodePresenter);

    void injectNotification(NotificationPresenter notificationPresenter);

    void injectLanguageSetting(LanguageSettingPresenter languageSettingPresenter);

    void injectSignIn(SignInPresenter signInPresenter);

    void injectSignUp(SignUpPresenter signUpPresenter);

    /**
     * The method name is injectTransferSuccess, while the parameter type is
     * TransferSuccessFromDriverPresenter.
     */
    void injectTransferSuccess(TransferSuccessFromDriverPresenter transferSuccessFromDriverPresenter);

    void injectTripProcessing(TripProcessingPresenter tripProcessingPresenter);

}
