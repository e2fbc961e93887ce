/*
 * Filters the adapter's suggestions by the activity's pendingQuery, which is read when run, not
 * when this object is built.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

class AddressFilterRunnable implements Runnable {
    final SelectDestinationActivity activity;

    AddressFilterRunnable(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.getFilter().filter(activity.pendingQuery);
    }
}
