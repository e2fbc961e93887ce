/*
 * Per-request result handler. Subclasses implement the success, failure and loading hooks, and the
 * ApiSubscriber created together with the callback routes Rx events into them.
 */
package com.ralravik.bitcar.user.base;

import com.ralravik.bitcar.user.model.ApiError;

public abstract class ResponseCallback<T> {
    private io.reactivex.observers.DisposableObserver<T> subscriber = new ApiSubscriber(this);

    protected void onComplete() {
    }

    protected abstract void onFailure(ApiError error);

    protected abstract void onSuccess(T result);

    protected abstract void setLoading(boolean loading);

    public final io.reactivex.observers.DisposableObserver<T> getSubscriber() {
        return this.subscriber;
    }
}
