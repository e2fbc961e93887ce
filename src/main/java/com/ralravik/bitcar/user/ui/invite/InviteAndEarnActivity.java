/*
 * Invite-and-earn screen. On creation it shows the passenger's stored invite code, reports the
 * screen to analytics and starts loading the invite list, whose size becomes the title count. Copy
 * and share taps pass the code to InviteAndEarnPresenter.createShareLink with mode 2 or 1. When
 * the short link is built, ShareCompleteListener calls back copyToClipboard, shareInviteLink or
 * showInviteLinkFailed. The view fields are filled by InviteAndEarnActivity_ViewBinding, and
 * onCreate calls bindViews before it touches them.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.model.invitation.PagedList;
import com.ralravik.bitcar.user.model2.PageQuery;
import com.ralravik.bitcar.user.storage.RealmManager;

public class InviteAndEarnActivity extends BCActivity<InviteAndEarnView, InviteAndEarnPresenter> implements InviteAndEarnView {

  /**
   * Holds the invite code taken from the session; copy and share both read its current text.
   */
  TextView etInvite;
  TextView mInviteTitle;
  LinearLayout lnInviteList;

  @Override
  public void showInviteCount(PagedList invites) {
    // Skips the update when the activity is finishing, because the network result can arrive after
    // the user has left.
    if (!this.isFinishing()) {
      int count = 0;
      // A null list or null items count as zero; a page with 3 items puts 3 in the title.
      if (invites != null && invites.getItems() != null) {
        count = invites.getItems().size();
      }

      // invite_title is parsed as HTML, so its markup is rendered, and the count is substituted as
      // a string argument.
      this.mInviteTitle.setText(Html.fromHtml(this.getString(R.string.invite_title, String.valueOf(count))));
    }

  }

  void backClick() {
    this.onBackPressed();
  }

  /**
   * Does nothing for an empty code. Mode 2 makes ShareCompleteListener copy the built link instead
   * of opening the share chooser.
   */
  void copyCode() {
    String code = this.etInvite.getText().toString();
    if (!TextUtils.isEmpty(code)) {
      this.presenter.createShareLink(code, 2, this);
    }
  }

  /**
   * Called by ShareCompleteListener with the short link. It puts the link on the clipboard as
   * plain text labelled BitCar and confirms with a toast.
   */
  public void copyToClipboard(String link) {
    ((ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE))
        .setPrimaryClip(ClipData.newPlainText("BitCar", link));
    this.showToast(this.getResources().getString(R.string.copied));
  }

  /**
   * Runs Dagger member injection right after construction, so inviteUseCase is set as soon as the
   * presenter exists.
   */
  @Override
  protected InviteAndEarnPresenter createPresenter() {
    presenter = new InviteAndEarnPresenter(this);
    CarApplication.getInstance().getPresenterInjector().injectInviteAndEarn(presenter);
    return presenter;
  }

  /**
   * Sends the invitation text followed directly by the link, with no separator added, through a
   * system chooser.
   */
  public void shareInviteLink(String link) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT,
        this.getResources().getString(R.string.bitcar_invitation_code) + link);
    this.startActivity(Intent.createChooser(intent, this.getResources().getString(R.string.share_using)));
  }

  /**
   * Called by ShareCompleteListener when the short link could not be built.
   */
  public void showInviteLinkFailed() {
    this.showToast(this.getResources().getString(R.string.generate_invite_code_failed));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_invite_and_earn);
    this.bindViews();
    // The code comes from the passenger of the first Session stored in Realm.
    this.etInvite.setText(((Session) RealmManager.getInstance()
        .findFirst(Session.class)).getPassenger().getInviteCode());
    CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.inviteAndEarnScreen);
    // Must come after bindViews, because it writes mInviteTitle.
    this.showInviteTitle();
  }

  void referralList() {
    Intent intent = new Intent(this, ReferralListActivity.class);
    // An existing ReferralListActivity is reused instead of stacked.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.startActivity(intent);
  }

  /**
   * Mode 1 makes ShareCompleteListener open the share chooser. The share analytics event is logged
   * as soon as the request starts, before the link exists.
   */
  void share() {
    String code = this.etInvite.getText().toString();
    if (!TextUtils.isEmpty(code)) {
      this.presenter.createShareLink(code, 1, this);
      Bundle params = new Bundle();
      params.putString("value", code);
      params.putString("item_category", AnalyticsEvents.inviteCategoryKey);
      CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.shareKey, params);
    }
  }

  /**
   * Shows a count of 0 until page "1" of the invites arrives through showInviteCount.
   */
  private void showInviteTitle() {
    this.mInviteTitle.setText(Html.fromHtml(this.getString(R.string.invite_title, "0")));
    this.presenter.loadInviteCode(new PageQuery("1"));
  }
}
