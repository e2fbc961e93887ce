/*
 * Callbacks that the emergency contact screen implements for the presenter's observers.
 * showDeleteError receives the swiped position and item so that the view can undo its local
 * removal.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;

interface ListEmergencyContactView extends BaseView {

  void showContacts(ItemListResponse response);

  void showDeleteError(ApiError error, int position, DeleteContactResponse removedItem);

  void showDeleteSuccess();
}
