/*
 * Referral list screen opened from the invite screen. onCreate binds views, sets up the list and
 * header, and then fires two independent presenter requests. The invite list answer fills the
 * header count and the adapter through showReferralSummary. The bonus balance answer fills the
 * amount and validity dates through showBonusInfo. The two answers may arrive in either order, and
 * each handler dismisses the loading dialog itself.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.ReferralListAdapter;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.model.invitation.PagedList;
import com.ralravik.bitcar.user.model2.PageQuery;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.LoadingDialog;

public class ReferralListActivity extends BCActivity<ReferralListView, ReferralListPresenter> implements ReferralListView, CardActionListener {
  /**
   * Created in setupRecyclerView. showReferralSummary appends to it, so it must exist before the
   * list request returns.
   */
  private ReferralListAdapter adapter;
  TextView mInviteNum;
  TextView mTimeStart;
  TextView mTimeEnd;
  TextView tvBalance;
  RecyclerView recyclerView;

  /**
   * Loads the bonus balance; the result is shown by showBonusInfo.
   */
  private void loadBonusInfo() {
    presenter.loadBalance();
  }

  private void setupToolbar() {
    // The title view is looked up directly by id rather than through the view binding.
    TextView title = this.findViewById(R.id.cards_all);
    title.setText(R.string.referral_list);
    title.setTextSize(18.0F);
    title.setTextColor(this.getResources().getColor(R.color.black));
  }

  /**
   * Card actions from the adapter are received here but cause no action.
   */
  @Override
  public void onCardAction(Object data, Object additionalData) {

  }

  /**
   * Shows the message as a short Toast.
   */
  @Override
  public void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Starts the header at 0 and requests page "1"; only that page is requested.
   */
  private void setupInviteHeader() {
    mInviteNum.setText(Html.fromHtml(this.getString(R.string.invite_title, "0")));
    presenter.requestInviteList(new PageQuery("1"));
  }

  private void setupRecyclerView() {
    // This activity is passed as both context and card action listener.
    this.adapter = new ReferralListAdapter(this, this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(this.adapter);
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void showBonusInfo(BonusInfo bonusInfo) {
    // The loading dialog is dismissed even when the screen is finishing or the info is null.
    LoadingDialog.dismiss();
    if (!this.isFinishing() && bonusInfo != null) {
      // Shows the currency code, a space and the formatted bonus; for example, code USD and a
      // formatted amount of 12.50 give USD 12.50.
      tvBalance.setText(String.format("%s %s", bonusInfo.getCurrencyCode(), AmountFormatter.format(bonusInfo.getBonus())));
      // Each date is optional; a missing start or end leaves that label as it was.
      if (bonusInfo.getStartTime() != null) {
        try {
          // Medium date and time, formatted in the device locale and time zone.
          DateFormat startFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
          startFormat.setTimeZone(TimeZone.getDefault());
          this.mTimeStart.setText(startFormat.format(bonusInfo.getStartTime()));
        } catch (Exception e) {
          Log.d("ReferralListActivity", e.getMessage());
        }
      }

      if (bonusInfo.getEndTime() != null) {
        try {
          DateFormat endFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
          endFormat.setTimeZone(TimeZone.getDefault());
          this.mTimeEnd.setText(endFormat.format(bonusInfo.getEndTime()));
        } catch (Exception e) {
          Log.d("ReferralListActivity", e.getMessage());
        }
      }

    }
  }

  @Override
  public void showReferralSummary(PagedList referrals) {
    // Dismisses the dialog before any checks, in the same way as showBonusInfo.
    LoadingDialog.dismiss();
    if (!this.isFinishing() && referrals != null && referrals.getItems() != null) {
      // The header counts only the items in this page; for example, 5 items give 5.
      mInviteNum.setText(Html.fromHtml(this.getString(R.string.invite_title, String.valueOf(referrals.getItems().size()))));
      // Items are appended to whatever the adapter already holds.
      adapter.addItems(referrals.getItems());
    }

  }

  void backClick() {
    this.onBackPressed();
  }

  @Override
  protected ReferralListPresenter createPresenter() {
    // Injection runs right after construction, so both use cases are set as soon as the presenter
    // exists.
    presenter = new ReferralListPresenter(this);
    CarApplication.getInstance().getPresenterInjector().injectReferralList(presenter);
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_referral_list);
    this.bindViews();
    // The adapter is built before setupInviteHeader starts the request whose answer is added to
    // it.
    this.setupRecyclerView();
    this.setupToolbar();
    this.setupInviteHeader();
    this.loadBonusInfo();
  }
}
