/*
 * Collects a new payment card, keeps the number and expiry fields formatted while the user types,
 * validates the fields and submits the card to the API. The text watchers bound in
 * AddCardActivity_ViewBinding call the ...TextChanged methods, which rebuild malformed text with
 * extractDigits and insertSeparators. Saving runs validateAndSubmit, which builds a CreditCard,
 * shows a loading dialog and calls ApiClient.addCard with this activity as the callback. Every
 * callback closes the dialog, and a successful one stores the card in Realm, sets RESULT_OK,
 * leaves the screen and logs an add_card event.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.payment.CardResponse;
import com.ralravik.bitcar.user.model2.CardExpiry;
import com.ralravik.bitcar.user.model2.CreditCard;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.suke.widget.SwitchButton;

public class AddCardActivity extends BaseActivity implements ApiCallback {

  /**
   * Inserts a separator at specified intervals in the original String. No separator is added to the
   * end of the String.
   */
  private String insertSeparators(char[] input, int interval, char separator) {
    StringBuilder result = new StringBuilder();
    for (int index = 0; index < input.length; index++) {
      // Cells left as '\0' by extractDigits are skipped, together with any separator they would
      // carry.
      if (input[index] != '\0') {
        result.append(input[index]);
        // For the 16 digits 1234567812345678 and an interval of 4, separators are appended after
        // indexes 3, 7 and 11, giving 1234-5678-1234-5678.
        if (index > 0 && index < input.length - 1 && (index + 1) % interval == 0) {
          result.append(separator);
        }
      }
    }

    return result.toString();
  }

  /**
   * Returns true when the text is longer than length or has a wrong character: each position where
   * index + 1 is a multiple of interval must hold the separator, and every other position a digit;
   * empty text counts as valid.
   */
  private boolean isInvalidFormat(Editable input, int length, int interval, char separator) {
    boolean isValid = input.length() <= length;
    for (int index = 0; index < input.length(); index++) {
      // With an interval of 5, card-number dashes belong at indexes 4, 9 and 14, which is where
      // groups of 4 from insertSeparators put them; typing 12345 puts a digit at index 4, so the
      // text is invalid.
      isValid &=
          index > 0 && (index + 1) % interval == 0 ? separator == input.charAt(index)
              : Character.isDigit(input.charAt(index));
    }
    return !isValid;
  }

  private char[] extractDigits(Editable input, int length) {
    // Copies at most length digits in order and drops every other character; cells left unused
    // stay '\0'.
    char[] result = new char[length];
    int count = 0;
    for (int index = 0; index < input.length() && count < length; index++) {
      char current = input.charAt(index);
      if (Character.isDigit(current)) {
        result[count] = current;
        count++;
      }
    }
    return result;
  }

  private void validateAndSubmit() {
    EditText nameEditText = findViewById(R.id.edt_add_card_name);
    EditText numberEditText = findViewById(R.id.edt_add_card_number);
    EditText expiryDateEditText = findViewById(R.id.tv_date);
    EditText cvvEditText = findViewById(R.id.cvv);

    // Dashes are stripped so the length test counts only the 16 card digits.
    String cardNumberString = numberEditText.getText().toString().replaceAll("-", "");

    // Fields are checked in on-screen order, and only the first failing one gets focus and an
    // error.
    if (TextUtils.isEmpty(nameEditText.getText())) {
      nameEditText.requestFocus();
      nameEditText.setError(getString(R.string.enter_card_name));
    } else if (TextUtils.isEmpty(cardNumberString) || cardNumberString.length() != 16) {
      numberEditText.requestFocus();
      numberEditText.setError(getString(R.string.enter_card_number));
    } else {
      String expirationDateString = expiryDateEditText.getText().toString().replaceAll("/", "");
      if (expirationDateString.length() != 4) {
        expiryDateEditText.requestFocus();
        expiryDateEditText.setError(getString(R.string.card_expiry_date));
      } else {
        if (cvvEditText.getText().length() != 3) {
          cvvEditText.requestFocus();
          cvvEditText.setError(getString(R.string.enter_cvv));
          return;
        }
        CreditCard creditCard = new CreditCard();
        // Email and phone come from the profile of the stored session, which must exist here.
        creditCard.setEmail(
            RealmManager.getInstance().findSession().getPassenger().getEmail()
        );
        creditCard.setPhone(
            RealmManager.getInstance().findSession().getPassenger().getPhoneNumber()
        );
        creditCard.setCvv(cvvEditText.getText().toString());
        creditCard.setCardNumber(cardNumberString);
        creditCard.setName(nameEditText.getText().toString());
        creditCard.setPrimary(((SwitchButton) findViewById(R.id.switch_button)).isChecked() ? 1 : 0);

        CardExpiry cardExpiry = new CardExpiry();
        // The month is the text before the slash and the year the text after it.
        cardExpiry.updateMonth(expiryDateEditText.getText().toString().split(String.valueOf('/'))[0]);
        cardExpiry.updateYear(expiryDateEditText.getText().toString().split(String.valueOf('/'))[1]);

        creditCard.setExpDate(cardExpiry);

        // The dialog shown here is closed in onFailure, onResponse and onError alike.
        LoadingDialog.show(this, getString(R.string.adding_card));
        ApiClient.getInstance().addCard(creditCard, this);
      }
    }
  }


  @Override
  public void onFailure(Object tag) {
    LoadingDialog.dismiss();
  }

  @Override
  public void onResponse(Object tag, retrofit2.Response apiResponse) {
    LoadingDialog.dismiss();
    CardResponse cardResponse = (CardResponse) apiResponse.body();
    // A missing body or a false success flag only closes the dialog.
    if (cardResponse != null && cardResponse.getSuccess()) {
      // RESULT_OK lets AllCardsActivity reload its list when this screen closes.
      setResult(RESULT_OK);
      RealmManager.getInstance().saveItem(cardResponse.getData());
      onBackPressed();

      Bundle params = new Bundle();
      params.putInt("success", AnalyticsEvents.successCode);
      params.putString(FirebaseAnalytics.Param.ITEM_NAME, cardResponse.getData().getSupplier());

      CarApplication.getInstance().getAnalyticsTracker()
          .trackEventWithBundle(AnalyticsEvents.addCardKey, params);

    }
  }

  @Override
  public void onError(String message) {
    LoadingDialog.dismiss();
    showToast(message);
  }

  TextView tvTitle;

  public void setupTitle() {
    tvTitle.setText(R.string.add_card);
    tvTitle.setTextColor(getResources().getColor(R.color.black));
  }

  void saveCard() {
    validateAndSubmit();
  }

  void myTripFinished() {
  }

  protected void onCardNumberTextChanged(Editable input) {
    // A number holds 16 digits and 3 dashes, at most 19 characters. Malformed text is rebuilt from
    // its first 16 digits, so 12345 becomes 1234-5; that text passes the check, so a repeat call
    // leaves it unchanged.
    if (isInvalidFormat(input, 19, 5, '-')) {
      input.replace(0, input.length(), insertSeparators(extractDigits(input, 16), 4, '-'));
    }
  }

  protected void onCardDateTextChanged(Editable input) {
    // The expiry must have 4 digits and a slash at index 2, so typing 1225 is rebuilt as 12/25.
    if (isInvalidFormat(input, 5, 3, '/')) {
      input.replace(0, input.length(), insertSeparators(extractDigits(input, 4), 2, '/'));
    }
  }

  protected void onCardCVCTextChanged(Editable input) {
    // Cuts the text to 3 characters, the exact length validateAndSubmit requires.
    if (input.length() > 3) {
      input.delete(3, input.length());
    }
  }

  public void setupTermsText() {
    String tos = getString(R.string.term_condition);
    Spannable termsText = new SpannableString(tos);
    // Styles the last 18 characters, so the terms string must be at least 18 characters long or
    // setSpan throws.
    termsText.setSpan(new UnderlineSpan(), tos.length() - 18, tos.length(), 0);
    termsText.setSpan(new ForegroundColorSpan(Color.BLUE), tos.length() - 18, tos.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


    TextView msg = findViewById(R.id.tv_msg_tc);
    msg.setMovementMethod(LinkMovementMethod.getInstance());

    msg.setText(termsText);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_card);
    // The binding assigns tvTitle, so it must run before setupTitle.
    bindViews();
    setupTitle();
    setupTermsText();
    CarApplication.getInstance().getAnalyticsTracker()
        .trackScreen(this, ScreenEvents.cardScreen);
  }
}
