/*
 * Keeps a static reference to the running Application and, when the process starts, resets the
 * Logger adapters to one Android adapter and initialises DataUtil with this instance.
 */
package com.example.administrator.dmtest;

import android.app.Application;
import android.content.Context;

import com.example.administrator.dmtest.uti.DataUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class App extends Application {
    private static App application;

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        // Valid only after onCreate has assigned application; an earlier call throws a
        // NullPointerException.
        return application.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Clearing first leaves exactly one AndroidLogAdapter registered, so log lines are not
        // printed twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        DataUtil.init(this);
    }
}
