/*
 * Runnable wrapper that calls HomeFragment.refresh when it runs, so a refresh can be posted or
 * scheduled.
 */
package com.ralravik.bitcar.user.ui.home;

class RefreshRunnable implements Runnable {

  final HomeFragment fragment;

  RefreshRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.refresh();
  }
}
