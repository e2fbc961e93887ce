/*
 * Shows the referral wallet's balance and a paged list of its transactions. onCreate binds views,
 * sets the title and builds the list, which requests the first page at once. Each page request
 * looks up the type "2" wallet in Realm and passes the adapter's last transaction id as the
 * cursor. The loading flag stays true until a callback arrives. A successful page appends its
 * transactions, updates hasMore and refreshes the balance. The scroll listener gets this activity
 * and the list's layout manager.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.ReferralWalletAdapter;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.payment.WalletListResponse;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.LoadingDialog;

public class ReferalWalletActivity extends BaseActivity
    implements ApiCallback {

  ReferralWalletAdapter adapter;
  /**
   * Set true in loadTransactions and reset in every ApiCallback method, so it marks a request in
   * flight.
   */
  boolean loading = false;
  /**
   * Starts true so the first page can load, then takes the server's loadMore flag after each
   * successful page.
   */
  boolean hasMore = true;
  RecyclerView walletList;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, ReferalWalletActivity.class);

    // With CLEAR_TOP, any activities above an existing instance of this screen in the task are
    // cleared.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }

  private void showBalance(Wallet wallet) {
    TextView tvBalance = findViewById(R.id.tv_balance);

    // Shows the currency code, a space, then the formatted amount.
    tvBalance.setText(String.format("%s %s",
        wallet.getCurrencyCode(),
        AmountFormatter.format(wallet.getBalance())));
  }

  /**
   * The adapter must exist before this runs, since it supplies the paging cursor, so
   * setupRecyclerView creates it first. The wallet is the first stored one of type "2".
   */
  final void loadTransactions() {
    loading = true;
    Wallet wallet =
        (Wallet) RealmManager.getInstance().findFirstWhere(Wallet.class, "type", "2");
    LoadingDialog.show(this, "");
    ApiClient.getInstance().getTransactions(wallet.getId(), adapter.getLastTransactionId(), this);
  }

  /**
   * loading is reset on failure and error too, so the scroll listener can ask for the page again.
   */
  @Override public void onFailure(Object tag) {
    loading = false;
    LoadingDialog.hide();
  }

  /**
   * An unsuccessful response leaves the list, the balance and hasMore unchanged.
   */
  @Override public void onResponse(Object tag, retrofit2.Response apiResponse) {
    loading = false;
    LoadingDialog.hide();

    WalletListResponse response = (WalletListResponse) apiResponse.body();

    if (response.getSuccess()) {
      hasMore = response.getLoadMore();
      // Pages are appended, not replaced, so the list grows with each request.
      adapter.appendTransactions(response.getData());
      showBalance(response.getWallet());
    }
  }

  @Override public void onError(String message) {
    loading = false;
    LoadingDialog.hide();
    showToast(message);
  }

  public void setupToolbar() {
    TextView tvTitle = findViewById(R.id.cards_all);
    tvTitle.setText(R.string.referral_wallet);
    tvTitle.setTextSize(18);
    tvTitle.setTextColor(getResources().getColor(R.color.black));
  }

  /**
   * The adapter and scroll listener are attached before the first page is requested, so the
   * response has a list to fill.
   */
  public void setupRecyclerView() {
    walletList = findViewById(R.id.rc_referal_wallet);
    adapter = new ReferralWalletAdapter();
    // The scroll listener reads positions from the same manager the list uses.
    LinearLayoutManager manager = new LinearLayoutManager(this);
    walletList.setLayoutManager(manager);
    walletList.setAdapter(adapter);
    walletList.addOnScrollListener(new ReferalWalletScrollListener(this, manager));

    loadTransactions();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_referal_wallet);

    bindViews();

    setupToolbar();
    setupRecyclerView();
  }
}
