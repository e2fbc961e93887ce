/*
 * Binds the emergency contact form for EmergencyContactActivity: the title, the country code
 * picker and the number and name inputs. It also attaches a listener to the add button, which
 * according to the method name it records should lead to onAddEmergencyContact. A layout without
 * any of these ids makes construction throw an exception.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;
import com.hbb20.CountryCodePicker;

public class EmergencyContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmergencyContactActivity target;

  private View addView;

  public EmergencyContactActivity_ViewBinding(final EmergencyContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Shares the cards_all title id with the delete card screen, so the layouts must keep that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cards_all, "field 'tvTitle'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.edtEmergencyNumber = Utils.findRequiredViewAsType(source, R.id.emergency_number, "field 'edtEmergencyNumber'", EditText.class);
    target.edtEmergencyName = Utils.findRequiredViewAsType(source, R.id.emergency_name, "field 'edtEmergencyName'", EditText.class);
    // The quoted method name is used only in the exception message if the add button id is
    // missing.
    view = Utils.findRequiredView(source, R.id.emergency_add, "method 'onAddEmergencyContact'");
    addView = view;
    view.setOnClickListener(new AddEmergencyContactClickListener(this, target));
  }
}
