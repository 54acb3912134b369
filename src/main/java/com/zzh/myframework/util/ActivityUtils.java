/*
 * Reports whether a live, non-finishing activity of an exact class is in Utils.ACTIVITY_LIST.
 */
package com.zzh.myframework.util;

import android.app.Activity;

/**
 * Questions about the activities that are alive.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : Utils.ACTIVITY_LIST) {
            // Exact class match only: an instance of a subclass does not count.
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
