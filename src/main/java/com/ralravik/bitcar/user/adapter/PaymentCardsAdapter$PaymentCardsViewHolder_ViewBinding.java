/*
 * Binds a payment-card row by assigning the holder's ivCheck from iv_selected and making a
 * debounced click on re_main call the holder's click. unbind clears that field and the listener; a
 * second call throws because target is already null.
 */
package com.ralravik.bitcar.user.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class PaymentCardsAdapter$PaymentCardsViewHolder_ViewBinding implements Unbinder {
  private PaymentCardsAdapter.PaymentCardsViewHolder target;

  private View mainView;

  public PaymentCardsAdapter$PaymentCardsViewHolder_ViewBinding(
      final PaymentCardsAdapter.PaymentCardsViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if iv_selected is missing or is not an AppCompatImageView.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivCheck'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.re_main, "method 'click'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the holder's ivCheck is cleared through
    // it.
    PaymentCardsAdapter.PaymentCardsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;

    mainView.setOnClickListener(null);
    mainView = null;
  }
}
