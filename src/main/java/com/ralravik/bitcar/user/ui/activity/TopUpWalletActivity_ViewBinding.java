/*
 * Wires TopUpWalletActivity to its layout. Each field is looked up by id in source and assigned on
 * the target, and each clickable view gets its own listener built from this binding and the
 * target. The constructor performs every lookup in turn, so the activity's view fields are all set
 * only once it returns. ButterKnife's findRequiredView throws if an id is absent, and the quoted
 * text names the field or method in that error.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class TopUpWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopUpWalletActivity target;

    /**
     * The click views are kept so that this binding holds a reference to each one.
     */
    private View selectFirstView;
    private View selectSecondView;
    private View selectThirdView;
    private View addCardView;
    private View openWalletView;
    private View clickWalletView;
    private View topupView;

    public TopUpWalletActivity_ViewBinding(TopUpWalletActivity target, View source) {
        // The base binding runs first, with the same target and source.
        super(target, source);
        this.target = target;

        // These two fields have no listener, so findRequiredViewAsType finds and casts each view
        // in one step.
        target.etEnterValue = Utils.findRequiredViewAsType(source, R.id.edt_rm_first, "field 'etEnterValue'", EditText.class);
        target.tvRatioValue = Utils.findRequiredViewAsType(source, R.id.edt_rm_second, "field 'tvRatioValue'", TextView.class);

        // One lookup serves both the field and its click listener. castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_rm_first, "field 'tvFirst' and method 'selectTopup'");
        target.tvFirst = Utils.castView(view, R.id.tv_rm_first, "field 'tvFirst'", TextView.class);
        selectFirstView = view;
        view.setOnClickListener(new TopupClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_rm_second, "field 'tvSecond' and method 'selectTopup'");
        target.tvSecond = Utils.castView(view, R.id.tv_rm_second, "field 'tvSecond'", TextView.class);
        selectSecondView = view;
        view.setOnClickListener(new TopupSecondClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_rm_third, "field 'tvThird' and method 'selectTopup'");
        target.tvThird = Utils.castView(view, R.id.tv_rm_third, "field 'tvThird'", TextView.class);
        selectThirdView = view;
        view.setOnClickListener(new TopUpSelectClickListener(this, target));

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cards, "field 'recyclerView'", RecyclerView.class);
        addCardView = Utils.findRequiredView(source, R.id.top_up_add_card, "method 'addCard'");
        addCardView.setOnClickListener(new TopUpAddCardClickListener(this, target));
        openWalletView = Utils.findRequiredView(source, R.id.wallet, "method 'openWallet'");
        openWalletView.setOnClickListener(new TopUpWalletClickListener(this, target));

        clickWalletView = Utils.findRequiredView(source, R.id.rl_referral_wallet, "method 'clickWallet'");
        clickWalletView.setOnClickListener(new WalletClickListener(this, target));

        topupView = Utils.findRequiredView(source, R.id.li_submit, "method 'topup'");
        topupView.setOnClickListener(new TopUpClickListener(this, target));
    }
}
