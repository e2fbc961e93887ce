/*
 * Pull-to-refresh handler for the contact list. It starts a fresh load through the activity and
 * then stops the swipe spinner at once, leaving the presenter's own progress display to cover the
 * request.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import android.support.v4.widget.SwipeRefreshLayout;

class ContactsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ListEmergencyContactActivity activity;

  ContactsRefreshListener(ListEmergencyContactActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.loadContacts();
    activity.swipeRefreshLayout.setRefreshing(false);
  }
}
