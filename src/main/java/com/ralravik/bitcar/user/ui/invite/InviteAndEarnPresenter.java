/*
 * Presenter for the invite screen with two jobs. It loads the invite list through the injected
 * InviteUseCase, answered by InviteCodeCallback. It also builds a short Firebase Dynamic Link for
 * an invite code, answered by ShareCompleteListener. inviteUseCase must be injected before
 * loadInviteCode is called.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.net.Uri;

import java.lang.ref.WeakReference;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.loaders.payment.InviteUseCase;
import com.ralravik.bitcar.user.model2.PageQuery;
import com.ralravik.bitcar.user.utils.AppRestarter;

public class InviteAndEarnPresenter extends BCPresenter<InviteAndEarnView> {

  InviteUseCase inviteUseCase;

  InviteAndEarnPresenter(InviteAndEarnView inviteView) {
    super(inviteView);
  }

  public void loadInviteCode(PageQuery pagedQuery) {
    // The progress shown here is hidden by InviteCodeCallback.setLoading. The page query is set on
    // the use case before it runs.
    view.showProgress();
    inviteUseCase.setPageQuery(pagedQuery);
    execute(inviteUseCase, new InviteCodeCallback(this));
  }

  public void createShareLink(String code, int shareMode, InviteAndEarnActivity activity) {
    // The listener holds the activity only weakly, so a pending link request does not keep a
    // closed screen alive.
    WeakReference<InviteAndEarnActivity> activityRef = new WeakReference<>(activity);
    activityRef.get().showProgress();
    com.google.firebase.dynamiclinks.DynamicLink.Builder linkBuilder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink();
    // The long link wraps the invite code under the app's dynamic-link domain, and Android and iOS
    // parameters are added for both platforms.
    linkBuilder.setLink(Uri.parse(AppRestarter.buildInviteLink(code)));
    linkBuilder.setDomainUriPrefix(AppRestarter.LINK_DOMAIN);
    linkBuilder.setAndroidParameters(new com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder().build());
    linkBuilder.setIosParameters(new com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder(AppRestarter.APP_ID).build());
    // Registering with the activity ties the listener to that activity's lifecycle, so Play
    // Services removes it when the activity stops.
    linkBuilder.buildShortDynamicLink().addOnCompleteListener(activityRef.get(), new ShareCompleteListener(this, activityRef, shareMode));
  }
}
