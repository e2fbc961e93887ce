/*
 * Receipt screen contract; it adds no methods to BaseView.
 */
package com.ralravik.bitcar.user.ui.transfersuccess;

import com.ralravik.bitcar.user.base.BaseView;

public interface TransferSuccessView extends BaseView {
}
