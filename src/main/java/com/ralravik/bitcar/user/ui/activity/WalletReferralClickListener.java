/*
 * Forwards a debounced click on the wallet screen to BitCarWalletActivity.referalWallet().
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletReferralClickListener extends DebouncingOnClickListener {

	final BitCarWalletActivity_ViewBinding binding;
	final BitCarWalletActivity walletActivity;

	WalletReferralClickListener(final BitCarWalletActivity_ViewBinding binding, final BitCarWalletActivity walletActivity) {

		this.binding = binding;
		this.walletActivity = walletActivity;
	}

	/**
	 * The base class invokes this only for clicks that pass its debounce. Quick repeat taps before
	 * clicks are re-enabled are dropped.
	 */
	@Override
	public void doClick(final View view) {

		walletActivity.referalWallet();
	}
}
