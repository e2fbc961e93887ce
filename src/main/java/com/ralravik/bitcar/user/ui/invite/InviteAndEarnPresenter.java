package com.ralravik.bitcar.user.ui.invite;

import android.app.Activity;
import android.net.Uri;

import java.lang.ref.WeakReference;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.flow.invite.InviteUseCase;
import com.ralravik.bitcar.user.model2.PageQuery;
import com.ralravik.bitcar.user.utils.AppRestarter;

/**
 * Presenter that loads the invite list and builds the shareable invite links.
 */
public class InviteAndEarnPresenter extends BCPresenter<InviteAndEarnView> {

  InviteUseCase inviteUseCase;

  InviteAndEarnPresenter(InviteAndEarnView inviteView) {
    super(inviteView);
  }

  public void loadInviteCode(PageQuery pagedQuery) {
    view.showProgress();
    inviteUseCase.setQuery(pagedQuery);
    // The query must be set before execute, because the use case reads it when it runs.
    execute(inviteUseCase, new InviteCodeCallback(this));
  }

  public void createShareLink(String code, int shareMode, InviteAndEarnActivity activity) {
    // The completion listener keeps only this weak reference, so a finished activity can be
    // collected.
    WeakReference activityRef = new WeakReference<>(activity);
    ((InviteAndEarnActivity) activityRef.get()).showProgress();
    com.google.firebase.dynamiclinks.DynamicLink linkBuilder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.b().a();
    linkBuilder.a(Uri.parse(AppRestarter.buildInviteLink(code)));
    linkBuilder.a(AppRestarter.LINK_DOMAIN);
    linkBuilder.a(new com.google.firebase.b.a_2.a_3().a());
    linkBuilder.a(new com.google.firebase.b.c_2.a_2(AppRestarter.APP_ID).a());
    // The result arrives asynchronously and is handled by ShareCompleteListener, which hides the
    // progress shown above.
    linkBuilder.a().a((Activity) activityRef.get(), new ShareCompleteListener(this, activityRef, shareMode));
  }
}
