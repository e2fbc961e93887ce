/*
 * Lets the user choose a top-up amount, either typed or one of three presets scaled by a stored
 * ratio, and a source, either a selected payment card or the type "2" wallet, then sends the
 * matching API request. onCreate must run bindBalances before any top-up, because it sets ratio
 * and currencyCode. setupRecycler creates cardsAdapter, which topup and the result handlers use.
 * The highlighted preset is kept as view alpha, and the chosen source as the visibility of the
 * iv_check_visa icon; topup reads both back. API replies arrive in onResponse, onFailure or
 * onError, and each of them dismisses the loading dialog.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.PaymentCardsAdapter;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.CardsResponse;
import com.ralravik.bitcar.user.model.PaymentCard;
import com.ralravik.bitcar.user.payment.PaymentRecord;
import com.ralravik.bitcar.user.payment.PaymentRecordResponse;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.LoadingDialog;

import java.text.MessageFormat;

public class TopUpWalletActivity extends BaseActivity implements CardActionListener,
        ApiCallback {

    /**
     * These view fields are assigned by TopUpWalletActivity_ViewBinding from the layout and must
     * not be read before that binding has run.
     */
    EditText etEnterValue;

    TextView tvRatioValue;

    TextView tvFirst;

    TextView tvSecond;

    TextView tvThird;

    RecyclerView recyclerView;

    /**
     * Created in setupRecycler. topup, clickWallet, onActivityResult and onResponse all call it,
     * so they need onCreate to have finished first.
     */
    private PaymentCardsAdapter cardsAdapter;
    /**
     * Only bindBalances sets this. It stays null when no type "1" wallet is stored, and
     * finishTopUp passes it on as it is.
     */
    private String currencyCode;
    /**
     * Every amount is multiplied by this value. If no type "1" wallet is stored it stays 0, so
     * every amount is 0 and topup shows plz_enter_value.
     */
    private double ratio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_top_up_wallet);

        bindViews();

        etEnterValue.clearFocus();

        // Highlights the first preset, so a top-up with nothing typed defaults to ratio times 1.
        selectTopup(tvFirst);

        // Must run before any topup, because it sets ratio and currencyCode.
        bindBalances();

        // Builds cardsAdapter and starts fetching cards. The reply arrives in onResponse.
        setupRecycler();

        CarApplication.getInstance().getAnalyticsTracker().trackScreen(
                this,
                ScreenEvents.walletScreen);
    }

    /**
     * Both this method and openWallet use request code 8978. onActivityResult therefore refreshes
     * the cards after either screen returns.
     */
    void addCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 8978);
    }

    void openWallet() {
        Intent intent = new Intent(this, AllCardsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 8978);
    }

    /**
     * Picks the referral wallet as the source. The visible check makes topup choose type "2", and
     * deselecting all cards keeps a single source; onCardAction reverses this.
     */
    void clickWallet() {
        findViewById(R.id.iv_check_visa).setVisibility(View.VISIBLE);
        cardsAdapter.deselectAll(false);
    }

    /**
     * Leaves the passed view at alpha 1 and the other presets at 0.5. topup compares against
     * exactly 1f to find the chosen preset.
     */
    void selectTopup(TextView view) {
        tvFirst.setAlpha(0.5f);
        tvSecond.setAlpha(0.5f);
        tvThird.setAlpha(0.5f);
        view.setAlpha(1f);

    }

    void topup() {
        double amount = 0.0f;

        // A typed amount is rounded through AmountFormatter and multiplied by ratio. If parsing
        // fails, amount is 0 and the preset is used instead.
        String enteredValue = etEnterValue.getText().toString().trim();
        // A typed value that ends up as 0 also leaves amount at 0, so it falls back to the preset
        // below.
        if (!TextUtils.isEmpty(enteredValue)) {
            try {
                amount = Double.parseDouble(AmountFormatter.format(Double.parseDouble(enteredValue))) * ratio;
            } catch (Exception e) {
                amount = 0;
            }
        }
        // Without a typed amount, use the preset that is currently highlighted
        if (amount == 0.0f) {
            // The presets are ratio * 1, 5 and 10, as their labels show.
            if (tvFirst.getAlpha() == 1f) {
                amount = ratio;
            } else if (tvSecond.getAlpha() == 1f) {
                amount = ratio * 5;
            } else if (tvThird.getAlpha() == 1f) {
                amount = ratio * 10;
            }
        }
        // The source is checked in this order: the referral wallet check first, then a selected
        // card. Example: ratio 10, second preset highlighted, check hidden and a card selected
        // gives startTopUp(50.0, "1").
        if (amount != 0) {
            if (findViewById(R.id.iv_check_visa).getVisibility() == View.VISIBLE) {
                startTopUp(amount, "2");
                return;
            }
            if (cardsAdapter.getSelectedCard() != null) {
                startTopUp(amount, "1");
                return;
            } else {
                showToast(getString(R.string.select_payment_option_message));
            }
        } else {
            showToast(getString(R.string.plz_enter_value));
        }
    }

    // Wallet type "1" is paid from a card, type "2" is moved into wallet type "1"
    private void startTopUp(double value, String walletType) {
        // fromWallet is looked up by type; a source wallet that is not stored can't be paid from.
        Wallet fromWallet = (Wallet) RealmManager.getInstance().findFirstWhere(Wallet.class, "type", walletType);
        if (fromWallet == null) {
            showToast(getString(R.string.select_payment_option_message));
            return;
        }
        // Shown before either request is sent. onResponse, onFailure and onError each dismiss it.
        LoadingDialog.show(this, "");
        if (walletType.equals("1")) {
            // topup passes "1" only after confirming that getSelectedCard() is not null, and this
            // call relies on that.
            ApiClient.getInstance().topupWallet(fromWallet.getId(), cardsAdapter.getSelectedCard().getId(), value, this);
        } else if (walletType.equals("2")) {
            Wallet toWallet = (Wallet) RealmManager.getInstance().findFirstWhere(Wallet.class, "type", "1");
            ApiClient.getInstance().transferWallet(fromWallet.getId(), toWallet.getId(), value, this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and non-OK results leave the card list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 8978) {
            cardsAdapter.refresh();
        }
    }

    @Override
    public void onFailure(Object tag) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        LoadingDialog.dismiss();
        // The tag "topup_wallet" marks a top-up or wallet transfer response. Every other tag is
        // read as a CardsResponse.
        if (tag.equals("topup_wallet")) {
            PaymentRecordResponse recordResponse = (PaymentRecordResponse) response.body();
            // When getSuccess is false the screen stays open and only the dialog is dismissed.
            if (recordResponse.getSuccess()) {
                finishTopUp(recordResponse, currencyCode);
            }
        } else {
            CardsResponse cardsResponse = (CardsResponse) response.body();
            if (cardsResponse.getSuccess()) {
                // Stored cards are deleted before the new list is saved, so cards missing from
                // this reply are not kept. refresh then redraws the list.
                RealmManager.getInstance().deleteAllOf(PaymentCard.class);
                RealmManager.getInstance().saveList(cardsResponse.getCards());
                cardsAdapter.refresh();
            }
        }
    }

    @Override
    public void onCardAction(Object tag, Object message) {
        // Any card action hides the referral check, so topup will pay by card. Together with
        // clickWallet, this keeps a single source selected.
        findViewById(R.id.iv_check_visa).setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        LoadingDialog.dismiss();
        showToast(message);
    }

    /**
     * Replaces the stored payment records with the returned one and opens TopUpSucceedActivity. It
     * then finishes, so Back does not return to this form.
     */
    private void finishTopUp(PaymentRecordResponse recordResponse, String currencyCode) {
        RealmManager.getInstance().deleteAllOf(PaymentRecord.class);
        RealmManager.getInstance().saveItem(recordResponse.getData());
        TopUpSucceedActivity.start(this, currencyCode);
        finish();
    }

    private void loadCards() {
        LoadingDialog.show(this, getString(R.string.getting_cards));
        ApiClient.getInstance().getCards(this);
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardsAdapter = new PaymentCardsAdapter(this, this);
        recyclerView.setAdapter(cardsAdapter);
        loadCards();
    }

    private void bindBalances() {
        // Wallets are read from local storage by type. Either one may be missing, and each balance
        // is shown only if its wallet is found.
        Wallet mainWallet = (Wallet) RealmManager.getInstance().findFirstWhere(Wallet.class, "type", "1");
        Wallet refWallet = (Wallet) RealmManager.getInstance().findFirstWhere(Wallet.class, "type", "2");
        if (mainWallet != null) {
            ((TextView) findViewById(R.id.tv_topup_wallet_balence)).setText(MessageFormat.format("{0} {1}", mainWallet.getCurrencyCode(), AmountFormatter.formatBalance(mainWallet.getBalance())));
            // Read from dataManager under the key "_b", falling back to 10.
            ratio = dataManager.getFloat("_b", 10f);
            currencyCode = mainWallet.getCurrencyCode();
            String ratioFormat = "x " + this.currencyCode + " %s";
            String presetFormat = this.currencyCode + " %s";
            // Example: currency "USD" and ratio 10 give preset labels of "USD " followed by
            // AmountFormatter's text for 10, 50 and 100. The ratio label becomes "x USD " plus the
            // text for 10.
            tvFirst.setText(String.format(presetFormat, AmountFormatter.format(ratio * 1.0f)));
            tvSecond.setText(String.format(presetFormat, AmountFormatter.format(ratio * 5.0f)));
            tvThird.setText(String.format(presetFormat, AmountFormatter.format(ratio * 10.0f)));
            tvRatioValue.setText(String.format(ratioFormat, AmountFormatter.format(ratio)));
        }
        if (refWallet != null) {
            ((TextView) findViewById(R.id.tv_refrrel_wallet_balance)).setText(MessageFormat.format("{0} {1}", refWallet.getCurrencyCode(), AmountFormatter.formatBalance(refWallet.getBalance())));
        }
    }
}
