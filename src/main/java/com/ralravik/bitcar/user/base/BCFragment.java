/*
 * Abstract base for bottom-sheet dialog fragments in the MVP scheme. onCreate creates the
 * presenter and registers it for lifecycle events, and onDestroyView hides progress and drops the
 * presenter reference.
 */
package com.ralravik.bitcar.user.base;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;

import com.ralravik.bitcar.user.model.ApiError;

public abstract class BCFragment<V extends BaseView, P extends BCPresenter<V>> extends BottomSheetDialogFragment implements BaseView {
    protected P presenter;

    @Override
    public abstract void hideProgress();

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = createPresenter();
        if (this.presenter != null) {
            getLifecycle().addObserver(this.presenter);
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        this.presenter = null;
    }

    /**
     * Errors are ignored here unless a subclass overrides this method.
     */
    @Override
    public void showError(ApiError error) {
    }
}
