/*
 * Binds the payment method screen's views. After the base binding it fills the activity's
 * recyclerView and puts a debounced listener on the add-card view that calls addCard. Construction
 * throws if either required id is absent from the layout.
 */
package com.ralravik.bitcar.user.ui.paymentmethod;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class SelectPaymentMethodActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectPaymentMethodActivity target;
    private View addCardView;

    public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        this.addCardView = Utils.findRequiredView(source, R.id.li_add_card, "method 'addCard'");

        this.addCardView.setOnClickListener(new AddCardClickListener(this, target));
    }
}
