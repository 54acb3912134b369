/*
 * Reads the status bar height in pixels from the system dimension resource, or returns 0 when the
 * platform defines none.
 */
package com.zzh.myframework.util;

import android.content.res.Resources;

/**
 * Status bar sizes.
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
