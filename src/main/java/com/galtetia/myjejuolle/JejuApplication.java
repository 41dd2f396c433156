package com.galtetia.myjejuolle;

import android.app.Application;

/**
 * Starts the app-open ad manager, which shows an ad each time the app comes to the foreground.
 */
public class JejuApplication extends Application {
    AppOpenManager appOpenManager;

    public JejuApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
