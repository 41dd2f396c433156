package com.galtetia.myjejuolle;

import android.app.Application;

/**
 * Behaves exactly like Application; onCreate registers nothing of its own.
 */
public class JejuApplication extends Application {

    public JejuApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
