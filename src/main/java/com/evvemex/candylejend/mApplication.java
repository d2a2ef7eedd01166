/*
 * Application class that, on creation, installs MultiDex and then starts the OneSignal SDK with no
 * extra options.
 */
package com.evvemex.candylejend;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;

public class mApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        OneSignal.startInit(this).init();
    }
}
