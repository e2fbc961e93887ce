/*
 * Binds AllCardsActivity's title TextView from cards_all and sends clicks on the required
 * wallet_cards view to an AllCardsWalletListener, after the base class wires the optional back
 * view.
 */
package com.ralravik.bitcar.user.ui.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class AllCardsActivity_ViewBinding extends BaseActivity_ViewBinding {

  private AllCardsActivity target;

  private View walletView;

  public AllCardsActivity_ViewBinding(final AllCardsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cards_all, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_cards, "method 'wallet'");
    walletView = view;
    view.setOnClickListener(new AllCardsWalletListener(this, target));
  }
}
