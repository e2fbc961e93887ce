package com.ralravik.bitcar.user.base;

   public abstract class UseCase<T, Params>
   {
     protected d.c.f.a_2<T> subscriber;
     public Params params;
     
	  protected abstract d.c.h_2<T> createObservable(Params params);
     
     /**
      * An active earlier subscriber is disposed first, so only the latest execution delivers
      * results.
      */
     public d.c.f.a_2<T> execute(ResponseCallback<T> callback)
     {
        if(subscriber != null && !subscriber.b())
        {
            subscriber.p();
        }
       d.c.h_2<T> observable = buildObservable();
         subscriber = callback.getSubscriber();
       observable.c(subscriber);
       return subscriber;
     }
     
     public d.c.h_2<T> buildObservable()
     {
       // Uses params as currently set, so assign them before execute.
       return createObservable(params).b(d.c.h.b_2.a()).a(d.c.a.b.b_2.a());
     }
   }
