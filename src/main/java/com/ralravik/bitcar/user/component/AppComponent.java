/*
 * Declares the app-level component contract, which exposes a Context and is assembled through a
 * Builder that receives the Application.
 */
package com.ralravik.bitcar.user.component;

import android.app.Application;
import android.content.Context;

public interface AppComponent {

    Context getContext();

    interface Builder {

        Builder setApplication(Application application);

        AppComponent build();
    }

}
