/*
 * Rx observer that turns the outcome of a request into ResponseCallback calls. Emitted values go
 * to onSuccess. Errors are sorted into an ApiError and passed to onFailure, after loading is
 * switched off. Unreachable-host or refused-connection exceptions, HTTP errors whose body parses,
 * and everything else each take their own branch.
 */
package com.ralravik.bitcar.user.base;

import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.utils.DirectionsRequestBuilder;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.UnknownHostException;

class ApiSubscriber extends io.reactivex.observers.DisposableObserver {
    final ResponseCallback callback;

    ApiSubscriber(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ApiError error;

        this.callback.setLoading(false);
        // -1000: no connection, -1001: any other failure
        if ((e instanceof UnknownHostException) || (e instanceof ConnectException)) {
            error = new ApiError(-1000);
            this.callback.onFailure(error);
            return;
        }
        if (e instanceof HttpException) {
            try {
                HttpException httpException = (HttpException) e;
                int statusCode = httpException.code();
                // Reads the raw error body once so it can be parsed and also kept as the error's
                // tag; a null response or error body throws and ends in the catch below.
                String body = httpException.response().errorBody().string();

                error = DirectionsRequestBuilder.getGson().fromJson(body, ApiError.class);
                error.setHttpStatus(statusCode);
                error.setTag(body);
                this.callback.onFailure(error);
                return;
            } catch (Exception exception) {
                // Any failure while reading or parsing the body, including Gson rejecting it,
                // falls back to the generic code.
                this.callback.onFailure(new ApiError(-1001));
                return;
            }
        }
        this.callback.onFailure(new ApiError(-1001));
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.callback.onComplete();
    }

    @Override
    public void onNext(Object value) {
        this.callback.setLoading(true);
        this.callback.onSuccess(value);
    }
}
