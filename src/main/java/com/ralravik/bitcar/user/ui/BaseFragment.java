/*
 * Base fragment that loads UserPreferences in onCreate, binds ButterKnife views inside a given
 * root view, and shows short toasts.
 */
package com.ralravik.bitcar.user.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.storage.UserPreferences;

public class BaseFragment extends Fragment {

  protected UserPreferences dataManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dataManager = UserPreferences.getInstance(getContext());
  }

  /**
   * Pass the inflated root view, because the bindings are looked up inside it.
   */
  protected void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  protected void showToast(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }
}
