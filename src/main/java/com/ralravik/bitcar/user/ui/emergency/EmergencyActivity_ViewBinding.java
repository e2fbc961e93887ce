/*
 * Binds EmergencyActivity's views from the layout and attaches three debounced click listeners,
 * which route taps to notifyContact, emergencyContact and callPolice. The super constructor runs
 * first, so the base bindings exist. Each lookup uses a required finder that throws with the
 * quoted description if an id is missing from the layout. The clicked views are kept in fields
 * alongside the target.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

import butterknife.internal.Utils;

public class EmergencyActivity_ViewBinding extends BCActivity_ViewBinding {
    private EmergencyActivity target;
    private View viewNotifyContact;
    private View viewEmergencyContact;
    private View viewCallPolice;

    public EmergencyActivity_ViewBinding(EmergencyActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvTitleNotifyContact = Utils.findRequiredViewAsType(source, R.id.tvTitleNotifyContact, "field 'tvTitleNotifyContact'", TextView.class);
        target.tvCountDownTimerNotifyContact = Utils.findRequiredViewAsType(source, R.id.tvCountDownTimerNotifyContact, "field 'tvCountDownTimerNotifyContact'", TextView.class);
        target.ivArrowForwardNotifyContact = Utils.findRequiredViewAsType(source, R.id.ivArrowForwardNotifyContact, "field 'ivArrowForwardNotifyContact'", AppCompatImageView.class);
        // lnlNotifyContact is both a field and a click target, so it is found once, cast into the
        // field, and given the notify listener.
        View view = Utils.findRequiredView(source, R.id.lnlNotifyContact, "field 'lnlNotifyContact' and method 'notifyContact'");
        target.lnlNotifyContact = Utils.castView(view, R.id.lnlNotifyContact, "field 'lnlNotifyContact'", LinearLayout.class);
        this.viewNotifyContact = view;
        view.setOnClickListener(new EmergencyNotifyContactClickListener(this, target));
        target.tvSubTitleNotifyContact = Utils.findRequiredViewAsType(source, R.id.tvSubTitleNotifyContact, "field 'tvSubTitleNotifyContact'", TextView.class);
        view = Utils.findRequiredView(source, R.id.emergency_contact, "method 'emergencyContact'");
        this.viewEmergencyContact = view;
        view.setOnClickListener(new EmergencyContactClickListener(this, target));
        // The cards_rl_parent container acts as the police-call button.
        view = Utils.findRequiredView(source, R.id.cards_rl_parent, "method 'callPolice'");
        this.viewCallPolice = view;
        view.setOnClickListener(new EmergencyCallPoliceClickListener(this, target));
    }
}
