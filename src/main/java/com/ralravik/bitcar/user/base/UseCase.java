/*
 * Base for one kind of request. Subclasses build the Observable from params, and execute
 * subscribes the callback's observer so the work runs on the io scheduler and results arrive on
 * the main thread.
 */
package com.ralravik.bitcar.user.base;

   public abstract class UseCase<T, Params>
   {
     protected io.reactivex.observers.DisposableObserver<T> subscriber;
     public Params params;
     
	  protected abstract io.reactivex.Observable<T> createObservable(Params params);
     
     public io.reactivex.observers.DisposableObserver<T> execute(ResponseCallback<T> callback)
     {
        // An earlier subscription that is still active is cancelled first, so only the latest
        // execute call delivers results.
        if(subscriber != null && !subscriber.isDisposed())
        {
            subscriber.dispose();
        }
       io.reactivex.Observable<T> observable = buildObservable();
         subscriber = callback.getSubscriber();
       observable.subscribe(subscriber);
       return subscriber;
     }
     
     public io.reactivex.Observable<T> buildObservable()
     {
       return createObservable(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
     }
   }
