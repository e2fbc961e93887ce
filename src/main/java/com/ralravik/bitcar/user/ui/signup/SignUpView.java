/*
 * Callbacks through which the country lookup reports a found code or a failure.
 */
package com.ralravik.bitcar.user.ui.signup;

import com.ralravik.bitcar.user.base.BaseView;

public interface SignUpView extends BaseView {
    void onCountryChanged(String code);

    void onCountryUnknown();
}
