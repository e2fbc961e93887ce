/*
 * Shows the balances of the user's wallets and links to the top-up and referral screens.
 * setupViews runs from onCreate after the views are bound. It starts a country lookup and a wallet
 * fetch; the wallets reply is cached through RealmManager and written into the two balance labels.
 * Returning from the top-up screen with request code 1901 fetches the list again, so the balances
 * reflect any top-up.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.payment.WalletsResponse;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;

import java.util.List;

public class BitCarWalletActivity extends BaseActivity implements ApiCallback {
    private List<Wallet> wallets;

    public void setupViews() {
        TextView title = findViewById(R.id.cards_all);
        title.setText(R.string.bitcar_wallet);
        title.setTextColor(getResources().getColor(R.color.black));
        loadWalletsForCountry();
        fetchWalletList();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the top-up screen the balances may have changed.
        if (requestCode == 1901) fetchWalletList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bit_car_wallet);
        bindViews();
        setupViews();
    }

    void topUPWallet() {

        Intent intent = new Intent(BitCarWalletActivity.this, TopUpWalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 1901 must match the check in onActivityResult.
        startActivityForResult(intent,1901);
    }

    void referalWallet() {
        ReferalWalletActivity.start(this);
    }

    private void loadWalletsForCountry() {
        Session session = RealmManager.getInstance().findSession();
        // "MY" is used when there is no session, no passenger or an empty country code.
        String country = "MY";
        if (session != null && session.getPassenger() != null && !TextUtils.isEmpty(session.getPassenger().getCountryCode())) {
            country = session.getPassenger().getCountryCode();
        }
        ApiClient.getInstance().getCountry(country, 1);
    }

    private void fetchWalletList() {
        showProgress("");
        ApiClient.getInstance().getWallets(this);
    }

    /**
     * Each wallet is routed by its type string: "1" fills the top-up balance label and "2" fills
     * the referral one. Other types are ignored, and when two wallets share a type the later one
     * in the list wins.
     */
    private void updateBalances() {
        if (wallets != null) {
            for (Wallet wallet : wallets) {
                String amount;
                if (wallet.getType().equals("1")) {
                    // The label is the currency code, a space, then the balance as AmountFormatter
                    // formats it.
                    amount = String.format("%s %s", wallet.getCurrencyCode(), AmountFormatter.formatBalance(wallet.getBalance()));
                    ((TextView) findViewById(R.id.tv_topup_wallet_balence)).setText(amount);
                } else if (wallet.getType().equals("2")) {
                    amount = String.format("%s %s", wallet.getCurrencyCode(), AmountFormatter.formatBalance(wallet.getBalance()));
                    ((TextView) findViewById(R.id.tv_refrrel_wallet_balance)).setText(amount);
                }
            }
        }
    }

    @Override
    public void onFailure(Object tag) {
        hideProgress();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        // The progress indicator is hidden for every reply, whatever its tag.
        hideProgress();
        // Only replies tagged "wallets" are handled.
        if ("wallets".equals(tag)) {
            WalletsResponse walletsResponse = (WalletsResponse) response.body();
            if (walletsResponse.getSuccess()) {
                wallets = walletsResponse.getData();
                // The list is saved before the labels are updated, so the cache holds the server
                // copy even when no wallet matches a label.
                RealmManager.getInstance().saveList(wallets);
                updateBalances();
            }
        }
    }

    @Override
    public void onError(String message) {
        hideProgress();
        showToast(message);
    }

}
