/*
 * Binds BitCarWalletActivity's two tappable rows. The parent row leads to topUPWallet and the
 * first row leads to referalWallet. Both views are required, and each listener is built with the
 * binding and the activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import butterknife.internal.Utils;

import android.view.View;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class BitCarWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BitCarWalletActivity target;

  private View topUpView;

  private View referralView;

  public BitCarWalletActivity_ViewBinding(final BitCarWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wallet_rl_parent, "method 'topUPWallet'");
    topUpView = view;
    view.setOnClickListener(new BitCarWalletTopUpListener(this, target));
    view = Utils.findRequiredView(source, R.id.wallet_rl_first, "method 'referalWallet'");
    referralView = view;
    view.setOnClickListener(new WalletReferralClickListener(this, target));
  }

}
