package com.dalvirex.baseproject;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * Application base: starts xUtils and keeps the application context for the static helpers.
 */
public class BaseApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this runs, so static helpers need the application created
        // first.
        context = this;
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
