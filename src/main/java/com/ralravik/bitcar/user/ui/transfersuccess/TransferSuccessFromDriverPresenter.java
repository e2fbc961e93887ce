/*
 * Presenter for the transfer receipt; it only passes the view up to BCPresenter.
 */
package com.ralravik.bitcar.user.ui.transfersuccess;

import com.ralravik.bitcar.user.base.BCPresenter;

public class TransferSuccessFromDriverPresenter extends BCPresenter<TransferSuccessView> {

    public TransferSuccessFromDriverPresenter(TransferSuccessView view) {
        super(view);
    }

}
