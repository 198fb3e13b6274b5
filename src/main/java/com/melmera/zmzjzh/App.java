/*
 * The application keeps itself in a static field during onCreate, so getInstance answers null
 * before that and the same object after; SPUtils is bound right after.
 */
package com.melmera.zmzjzh;

import android.app.Application;

import com.melmera.zmzjzh.utils.SPUtils;

/**
 * Hands SPUtils its context at start, before any screen reads the stored token, and serves the
 * application context to the classes that have none (toasts, the base URL settings).
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.getInstance(this);
    }
}
