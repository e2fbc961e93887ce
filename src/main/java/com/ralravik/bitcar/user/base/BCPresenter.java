/*
 * Lifecycle-aware base presenter. It collects the observer of each executed use case in one
 * CompositeDisposable and disposes all of them when the owning lifecycle reaches ON_DESTROY.
 */
package com.ralravik.bitcar.user.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

public class BCPresenter<I extends BaseView> implements LifecycleObserver {

    private io.reactivex.disposables.CompositeDisposable disposables;
    public I view;

    public BCPresenter() {

    }

    public BCPresenter(I view) {
        this.view = view;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    protected <T, Params> void execute(UseCase<T, Params> useCase, ResponseCallback<T> callback) {
        // Created on the first execute call, so a presenter that never runs a use case has nothing
        // to dispose.
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(useCase.execute(callback));
    }
}
