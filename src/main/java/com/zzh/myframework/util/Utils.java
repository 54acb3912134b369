/*
 * Keeps one Application for the util classes and a list of live activities in creation order, kept
 * up to date by lifecycle callbacks registered on that application. init must run before getApp,
 * which otherwise throws; ToastUtils gets its context through getApp.
 */
package com.zzh.myframework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the application the utils work with and the stack of live activities. The application
 * calls init once in its onCreate.
 */
public final class Utils {

    private static Application sApp;
    static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        // A second init with the same application returns here, so its callbacks are registered
        // only once for that application.
        if (sApp == app) {
            return;
        }
        sApp = app;
        // A new application starts with an empty list, so activities recorded under an earlier one
        // are dropped.
        ACTIVITY_LIST.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended on create and removed on destroy, so the list holds created, not yet
                // destroyed activities, with the newest last.
                ACTIVITY_LIST.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITY_LIST.remove(activity);
            }
        });
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return sApp;
    }
}
