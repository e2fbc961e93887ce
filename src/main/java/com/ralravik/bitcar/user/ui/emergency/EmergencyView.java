/*
 * Callbacks the emergency screen receives: the loaded contact list and the reply to a sent
 * notification.
 */
package com.ralravik.bitcar.user.ui.emergency;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.model.BaseResponse;

public interface EmergencyView extends BaseView {

    void onContactsLoaded(ItemListResponse result);

    void onNotifySent(BaseResponse response);
}
