/*
 * Minimal view contract that presenters drive: show or hide progress, and report an ApiError.
 */
package com.ralravik.bitcar.user.base;

import com.ralravik.bitcar.user.model.ApiError;

public interface BaseView {
  void hideProgress();
  
  void showError(ApiError error);
  
  void showProgress();
}
