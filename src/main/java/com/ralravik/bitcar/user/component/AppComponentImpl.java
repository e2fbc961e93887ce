/*
 * Implements AppComponent by wrapping the Application passed to the builder in Dagger providers
 * and returning it as the Context. The builder must receive a non-null Application before build is
 * called. The private constructor then sets up the providers once, and getContext reads from the
 * cached provider on each call.
 */
package com.ralravik.bitcar.user.component;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Provider<Application> applicationProvider;

    private Provider<Context> contextProvider;

    private AppComponentImpl(Application applicationParam) {
        initialize(applicationParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Application applicationParam) {
        this.applicationProvider = dagger.internal.InstanceFactory.create(applicationParam);
        // The raw Provider cast lets the Application provider serve as a Provider<Context>.
        // DoubleCheck keeps the first result, so every later getContext call returns that same
        // instance.
        this.contextProvider = dagger.internal.DoubleCheck.provider((Provider) applicationProvider);
    }

    public static Builder builder() {
        return new BuilderImpl();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    private static final class BuilderImpl implements Builder {
        private Application application;

        @Override
        public BuilderImpl setApplication(Application application) {
            // Rejects null at once, so an Application that is set is never null.
            dagger.internal.Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // Fails when setApplication was never called, because the field starts as null.
            if (application == null) throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            return new AppComponentImpl(application);
        }
    }
}
