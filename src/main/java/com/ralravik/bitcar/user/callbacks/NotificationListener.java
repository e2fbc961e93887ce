/*
 * Callback that reports the position of a chosen notification in a list.
 */
package com.ralravik.bitcar.user.callbacks;

public interface NotificationListener {

    void onIndexSelected(int pos);
}
