/*
 * Binds one payment row's views into its view holder and wires the row's main view to a debounced
 * click handler. Construction throws if any required view id is missing from the row layout.
 * unbind clears the holder's view fields and the click listener, and it may run only once; a
 * second call throws IllegalStateException because holder is already null.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class PaymentMethodAdapter$PaymentCardsViewHolder_ViewBinding
  implements Unbinder
{
  private PaymentMethodAdapter.PaymentCardsViewHolder holder;
  private View mainView;

  public PaymentMethodAdapter$PaymentCardsViewHolder_ViewBinding(PaymentMethodAdapter.PaymentCardsViewHolder holder, View view)
  {
    this.holder = holder;
    holder.ivCheck = Utils.findRequiredViewAsType(view, R.id.iv_selected, "field 'ivCheck'", ImageView.class);
    holder.ivType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_last_number, "field 'tvTitle'", TextView.class);
    holder.tvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_card_type, "field 'tvSubTitle'", TextView.class);
    mainView = Utils.findRequiredView(view, R.id.re_main, "method 'click'");
    mainView.setOnClickListener(new PaymentCardsClickListener(this, holder));
  }

  @Override
  public void unbind()
  {
    PaymentMethodAdapter.PaymentCardsViewHolder target = holder;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling holder before the fields are cleared is what makes a repeat call hit the guard
    // above.
    holder = null;
    target.ivCheck = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
