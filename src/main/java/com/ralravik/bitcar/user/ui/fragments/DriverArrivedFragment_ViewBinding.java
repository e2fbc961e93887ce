/*
 * Butter Knife binding for DriverArrivedFragment. The constructor looks up each required view by
 * id, casts it into the fragment's field and attaches click listeners to five views, keeping those
 * views so unbind can detach them. unbind reverses this: it nulls every field it set and clears
 * every listener, and it may be called only once.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class DriverArrivedFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the bindings as already cleared.
     */
    private DriverArrivedFragment target;

    /**
     * Views that carry a click listener, held only so unbind can remove it.
     */
    private View phoneView;
    private View liPhoneView;
    private View chatView;
    private View liChatView;
    private View confirmView;

    public DriverArrivedFragment_ViewBinding(final DriverArrivedFragment target, View source) {
        this.target = target;

        target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.card, "field 'layoutBottomSheet'", ScrollView.class);
        View view;
        // findRequiredView throws if the id is missing; the description string, which names the
        // field and the method call, is used for that error.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'call'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", AppCompatImageView.class);
        phoneView = view;
        // The phone icon and the li_phone row each get their own listener, and both are paired
        // with the method call in their descriptions; chat likewise has two views.
        phoneView.setOnClickListener(new CallButtonAction(this, target));

        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'chat'");
        target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", AppCompatImageView.class);
        chatView = view;
        chatView.setOnClickListener(new ChatButtonAction(this, target));

        target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status, "field 'tvDriverStatus'", TextView.class);
        target.tvDriverStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_driver_status2, "field 'tvDriverStatus2'", TextView.class);

        // The confirm row is both the reButton field and the view paired with confirm, which
        // checks this view's tag to choose between cancelling and finishing.
        view = Utils.findRequiredView(source, R.id.re_confirm, "field 'reButton' and method 'confirm'");
        target.reButton = Utils.castView(view, R.id.re_confirm, "field 'reButton'", RelativeLayout.class);
        confirmView = view;
        confirmView.setOnClickListener(new ConfirmButtonAction(this, target));

        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", LinearLayout.class);
        target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivDriver'", AppCompatImageView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvDriverName'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tvLicencePlate'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.liCarName = Utils.findRequiredViewAsType(source, R.id.li_car_name, "field 'liCarName'", LinearLayout.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvPayByCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_card_number, "field 'tvPayByCardNumber'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.imvChatIcon = Utils.findRequiredViewAsType(source, R.id.imv_chat_icon, "field 'imvChatIcon'", ImageView.class);

        // The li_phone and li_chat rows are stored only as click views, not as fragment fields.
        liPhoneView = Utils.findRequiredView(source, R.id.li_phone, "method 'call'");
        liPhoneView.setOnClickListener(new CallButtonListener(this, target));

        liChatView = Utils.findRequiredView(source, R.id.li_chat, "method 'chat'");
        liChatView.setOnClickListener(new ChatButtonListener(this, target));
    }


    @Override
    @CallSuper
    public void unbind() {
        DriverArrivedFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure partway through still marks the
        // binding as cleared.
        this.target = null;

        // Every view field the constructor set is nulled, so the fragment holds no views after
        // unbind; setChatIconUnread checks imvChatIcon for this reason.
        target.layoutBottomSheet = null;
        target.ivPhone = null;
        target.ivChat = null;
        target.tvDriverStatus = null;
        target.tvDriverStatus2 = null;

        target.reButton = null;

        target.cardView = null;
        target.ivDriver = null;
        target.tvDriverName = null;
        target.tvCarModel = null;
        target.tvLicencePlate = null;
        target.tvPrice = null;
        target.liCarName = null;
        target.tvCarName = null;
        target.tvPayByCardNumber = null;
        target.ratingBar = null;
        target.imvChatIcon = null;

        // Each listener is removed before its view reference is dropped.
        phoneView.setOnClickListener(null);
        phoneView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        liPhoneView.setOnClickListener(null);
        liPhoneView = null;
        liChatView.setOnClickListener(null);
        liChatView = null;
    }
}
