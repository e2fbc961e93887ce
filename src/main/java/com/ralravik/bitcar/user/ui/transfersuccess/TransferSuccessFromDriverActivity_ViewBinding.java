/*
 * Looks up each receipt text view in the inflated layout and stores it on the activity's fields.
 * It then wires the OK container to the activity's clickOk. Every lookup is required:
 * ButterKnife's Utils throws if an id is absent or the view has the wrong type. The error names
 * the field or method given in the quoted description, so a layout change that drops an id fails
 * as soon as the binding is built.
 */
package com.ralravik.bitcar.user.ui.transfersuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class TransferSuccessFromDriverActivity_ViewBinding extends BCActivity_ViewBinding {
  private TransferSuccessFromDriverActivity target;

  private View okView;

  public TransferSuccessFromDriverActivity_ViewBinding(final TransferSuccessFromDriverActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tvTransactionTime, "field 'tvTransactionTime'", TextView.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tvTransactionId, "field 'tvTransactionId'", TextView.class);
    target.tvValueDriverName = Utils.findRequiredViewAsType(source, R.id.tvValueDriverName, "field 'tvValueDriverName'", TextView.class);
    target.tvValuePlateLicense = Utils.findRequiredViewAsType(source, R.id.tvValuePlateLicense, "field 'tvValuePlateLicense'", TextView.class);
    target.tvValueEmail = Utils.findRequiredViewAsType(source, R.id.tvValueEmail, "field 'tvValueEmail'", TextView.class);
    target.tvValueAmount = Utils.findRequiredViewAsType(source, R.id.tvValueAmount, "field 'tvValueAmount'", TextView.class);
    target.tvValueDestination = Utils.findRequiredViewAsType(source, R.id.tvValueDestination, "field 'tvValueDestination'", TextView.class);
    target.tvValueAmountRemain = Utils.findRequiredViewAsType(source, R.id.tvValueAmountRemain, "field 'tvValueAmountRemain'", TextView.class);
    // lnlOk only needs to be a View rather than a TextView, because it serves as a click target.
    // Both this binding and the activity are handed to the listener, which calls clickOk on the
    // activity.
    view = Utils.findRequiredView(source, R.id.lnlOk, "method 'clickOk'");
    okView = view;
    view.setOnClickListener(new OkClickListener(this, target));
  }
}
