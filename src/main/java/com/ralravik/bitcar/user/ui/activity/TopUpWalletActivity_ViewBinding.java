package com.ralravik.bitcar.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the top-up views and connects each clickable view to its listener. All of these views must
 * be present in the layout.
 */
public class TopUpWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopUpWalletActivity target;

    /**
     * The click views are kept so they can be released when the binding is torn down.
     */
    private View selectFirstView;
    private View selectSecondView;
    private View selectThirdView;
    private View addCardView;
    private View openWalletView;
    private View clickWalletView;
    private View topupView;

    public TopUpWalletActivity_ViewBinding(TopUpWalletActivity targets, View view) {
        super(targets, view);
        this.target = targets;

        // The ids do not match the field names: edt_rm_second is a TextView bound to tvRatioValue.
        targets.etEnterValue = Utils.findRequiredViewAsType(view, R.id.edt_rm_first, "field 'etEnterValue'", EditText.class);
        targets.tvRatioValue = Utils.findRequiredViewAsType(view, R.id.edt_rm_second, "field 'tvRatioValue'", TextView.class);

        // The three preset views each get their own listener class, so each passes its own view to
        // selectTopup.
        View vieww = Utils.findRequiredView(view, R.id.tv_rm_first, "field 'tvFirst' and method 'selectTopup'");
        targets.tvFirst = Utils.castView(vieww, R.id.tv_rm_first, "field 'tvFirst'", TextView.class);
        selectFirstView = vieww;
        vieww.setOnClickListener(new TopupClickListener(this, targets));

        View views = Utils.findRequiredView(view, R.id.tv_rm_second, "field 'tvSecond' and method 'selectTopup'");
        targets.tvSecond = Utils.castView(views, R.id.tv_rm_second, "field 'tvSecond'", TextView.class);
        selectSecondView = views;
        views.setOnClickListener(new TopupSecondClickListener(this, targets));

        View viewT = Utils.findRequiredView(view, R.id.tv_rm_third, "field 'tvThird' and method 'selectTopup'");
        targets.tvThird = Utils.castView(viewT, R.id.tv_rm_third, "field 'tvThird'", TextView.class);
        selectThirdView = viewT;
        viewT.setOnClickListener(new TopUpSelectClickListener(this, targets));

        targets.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_cards, "field 'recyclerView'", RecyclerView.class);
        addCardView = Utils.findRequiredView(view, R.id.top_up_add_card, "method 'addCard'");
        addCardView.setOnClickListener(new TopUpAddCardClickListener(this, targets));
        openWalletView = Utils.findRequiredView(view, R.id.wallet, "method 'openWallet'");
        openWalletView.setOnClickListener(new TopUpWalletClickListener(this, targets));

        clickWalletView = Utils.findRequiredView(view, R.id.rl_referral_wallet, "method 'clickWallet'");
        clickWalletView.setOnClickListener(new WalletClickListener(this, targets));

        topupView = Utils.findRequiredView(view, R.id.li_submit, "method 'topup'");
        topupView.setOnClickListener(new TopUpClickListener(this, targets));
    }
}
