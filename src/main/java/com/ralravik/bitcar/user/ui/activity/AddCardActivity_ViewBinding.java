/*
 * Adds AddCardActivity's views to the base binding: it assigns the title TextView, sends clicks on
 * the save button and the card image to listener objects that hold this binding and the activity,
 * and attaches text watchers to the card number, expiry and CVV fields. Each view is required, so
 * ButterKnife throws if the layout lacks one, and the message names the field or method.
 */
package com.ralravik.bitcar.user.ui.activity;

import butterknife.internal.Utils;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class AddCardActivity_ViewBinding extends BaseActivity_ViewBinding {

  private AddCardActivity target;

  private View visaCardView;
  private View saveView;
  private View cardNumberView;
  private TextWatcher cardNumberTextWatcher;
  private View dateView;
  private TextWatcher dateTextWatcher;
  private View cvvView;
  private TextWatcher cvvTextWatcher;

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    // The base constructor wires the optional back view first.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cards_all, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveCard'");
    saveView = view;
    view.setOnClickListener(new AddCardSaveListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_visa_card, "method 'myTripFinished'");
    visaCardView = view;
    view.setOnClickListener(new AddCardTripFinishedListener(this, target));
    // This is the same field that validateAndSubmit reads, so the watcher formats exactly the text
    // that is submitted.
    view = Utils.findRequiredView(source, R.id.edt_add_card_number, "method 'onCardNumberTextChanged'");
    cardNumberView = view;
    cardNumberTextWatcher = new CardNumberTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(cardNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_date, "method 'onCardDateTextChanged'");
    dateView = view;
    dateTextWatcher = new ExpiryDateTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(dateTextWatcher);
    view = Utils.findRequiredView(source, R.id.cvv, "method 'onCardCVCTextChanged'");
    cvvView = view;
    cvvTextWatcher = new CvcTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(cvvTextWatcher);
  }
}
